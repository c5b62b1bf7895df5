// Stand-in for EasyRecyclerView's RecyclerArrayAdapter: a small working replacement that keeps
// the items in mObjects, binds each through the subclass's holder, and shows a "more" footer
// (which asks its listener for the next page when it comes into view) or a "no more" footer
// once a page arrives empty.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = -1;

    protected List<T> mObjects = new ArrayList<>();
    private final Context mContext;

    private int mMoreLayout;
    private OnLoadMoreListener mLoadMoreListener;
    private int mNoMoreLayout;
    private boolean mNoMore;
    private boolean mLoading;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return mContext;
    }

    /** The "more" footer: when it is shown, the listener is asked for the next page. */
    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        mMoreLayout = layoutRes;
        mLoadMoreListener = listener;
    }

    /** The footer shown after a page came back empty. */
    public void setNoMore(int layoutRes) {
        mNoMoreLayout = layoutRes;
    }

    /** Appends a page; an empty page means there is nothing more to load. */
    public void addAll(Collection<? extends T> collection) {
        mLoading = false;
        if (collection == null || collection.isEmpty()) {
            mNoMore = true;
        } else {
            mObjects.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        mLoading = false;
        mNoMore = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    /** Number of items, without the footer. */
    public int getCount() {
        return mObjects.size();
    }

    private int footerLayout() {
        if (mObjects.isEmpty()) return 0;
        return mNoMore ? mNoMoreLayout : mMoreLayout;
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (footerLayout() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mObjects.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(parent);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).show(footerLayout());
            if (!mNoMore && !mLoading && mLoadMoreListener != null) {
                mLoading = true;
                // Asked after the layout pass, so the listener may change the list at once.
                holder.itemView.post(() -> mLoadMoreListener.onLoadMore());
            }
            return;
        }
        holder.setData(getItem(position));
    }

    private static class FooterHolder extends BaseViewHolder<Object> {
        private int shownLayout;

        FooterHolder(ViewGroup parent) {
            super(new android.widget.FrameLayout(parent.getContext()));
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void show(int layoutRes) {
            if (layoutRes == shownLayout) return;
            ViewGroup frame = (ViewGroup) itemView;
            frame.removeAllViews();
            View content = LayoutInflater.from(frame.getContext()).inflate(layoutRes, frame, false);
            frame.addView(content);
            shownLayout = layoutRes;
        }
    }
}
