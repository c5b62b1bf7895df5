/*
 * Expandable list item for a question, with an observable title and an observable content text for
 * data binding. A click on the title asks the shared expand/collapse listener to flip the current
 * state, which is read from isExpand. When the list later reports the toggle, onExpansionToggled
 * takes the holder's binding and rotates its arrow view to match.
 */
package com.brireria.evcharing.json;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.brireria.evcharing.common.View.expandableRecyclerAdapter.BindingViewHolder;
import com.brireria.evcharing.common.View.expandableRecyclerAdapter.observable.BaseExpandableObservable;
import com.brireria.evcharing.databinding.ItemProblemTitleBinding;

public class ProblemJson extends BaseExpandableObservable {

    private Context mContext;

    public ObservableField<String> title;

    public ObservableField<String> q;

    public ProblemJson(Context context){
        this.mContext = context;
        title = new ObservableField<String>();
        q     = new ObservableField<String>();
    }

    @Override
    public void onExpansionToggled(BindingViewHolder holder, int position, boolean isExpanded) {
        // The cast assumes the holder was bound with the problem title layout; any other binding
        // type throws ClassCastException here.
        ItemProblemTitleBinding binding = (ItemProblemTitleBinding) holder.getBinding();
        rotationArrow(binding,isExpanded);
    }

    private void rotationArrow(ItemProblemTitleBinding binding,boolean isExpanded){
        float beginNum;//开始的角度
        float endNum;//结束的角度

        // Expanding turns the arrow from 0 to 180 degrees over 300 ms and collapsing turns it from
        // 180 back to 0, so each toggle starts from the angle the previous toggle left.
        if(isExpanded){
            beginNum = 0;
            endNum   = 180;
        }else{
            beginNum = 180;
            endNum = 0;
        }
        ObjectAnimator oa = ObjectAnimator.ofFloat(binding.arrow, View.ROTATION, beginNum, endNum);
        oa.setDuration(300);
        oa.start();
    }


    public void setText(String text){
        title.set(text);
    }

    public void setTextQ(String text){
        q.set(text);
    }

    public void onTitleClick() {
        // Nothing happens until a listener is set; this method only asks the listener and does not
        // change isExpand itself.
        if (mItemListExpandCollapseListener != null) {
            if (isExpand.get()) {
                mItemListExpandCollapseListener.onItemListCollapsed(this);
            } else {
                mItemListExpandCollapseListener.onItemListExpanded(this);
            }
        }
    }

}
