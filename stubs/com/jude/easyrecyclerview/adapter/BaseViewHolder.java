// Stand-in for EasyRecyclerView's BaseViewHolder: a small working replacement, a RecyclerView
// row holder that RecyclerArrayAdapter fills through setData().
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Binds one item to the row; rows override it. */
    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
