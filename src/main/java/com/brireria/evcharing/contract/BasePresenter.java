/*
 * Presenter base whose context is fixed at construction. attach binds the view and then runs init,
 * so init may already use mView; detach sets it back to null.
 */
package com.brireria.evcharing.contract;

import android.content.Context;

public abstract class BasePresenter<T extends BaseView> {
    public T mView;
    public Context mContext;

    public BasePresenter(Context context) {
        mContext = context;
    }

    public void attach(T view) {
        mView = view;
        init();
    }

    public void detach() {
        mView = null;
    }

    protected abstract void init();

}
