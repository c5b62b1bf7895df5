// Stand-in for EasyRecyclerView's EasyRecyclerView: a small working replacement, a FrameLayout
// holding a SwipeRefreshLayout around a RecyclerView plus a progress spinner. With
// setAdapterWithProgress the spinner shows until the adapter first reports a change; afterwards
// the rows show, or nothing when the adapter is empty.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecycler;
    private ProgressBar mProgress;
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // XML attributes are ignored here, unlike EasyRecyclerView, which reads settings such as
        // its empty and progress layouts from them.
        super(context, attrs, defStyleAttr);
        FrameLayout content = new FrameLayout(context);
        mRecycler = new RecyclerView(context);
        content.addView(mRecycler, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        content.addView(mProgress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        // The super constructor may call this from XML attributes before the list exists.
        if (mRecycler != null) mRecycler.setClipToPadding(clipToPadding);
    }

    /** Sets the adapter and shows the spinner until the adapter's data first changes. */
    public void setAdapterWithProgress(final RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update(adapter);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                update(adapter);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                update(adapter);
            }
        });
        mProgress.setVisibility(VISIBLE);
        mRecycler.setVisibility(INVISIBLE);
    }

    private void update(RecyclerView.Adapter adapter) {
        int count = adapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
        if (count == 0) {
            showEmpty();
        } else {
            mProgress.setVisibility(GONE);
            mRecycler.setVisibility(VISIBLE);
        }
    }

    /** Hides the spinner and the rows; pull to refresh still works. */
    public void showEmpty() {
        // There is no empty view in this stub, unlike EasyRecyclerView, which shows its empty
        // layout here.
        mProgress.setVisibility(GONE);
        mRecycler.setVisibility(INVISIBLE);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshListener = listener;
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int... colRes) {
        mRefreshLayout.setColorSchemeResources(colRes);
    }

    public void setRefreshing(boolean isRefreshing) {
        mRefreshLayout.setRefreshing(isRefreshing);
    }

    /** As setRefreshing, and when turning refresh on with callListener, runs the refresh listener. */
    public void setRefreshing(boolean isRefreshing, boolean callListener) {
        mRefreshLayout.setRefreshing(isRefreshing);
        if (isRefreshing && callListener && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }
}
