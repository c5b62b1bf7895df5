/*
 * Base for adapters that build item views by position: subclasses report the count, create each
 * view and bind it, while getItem reads the optional list, returning null when none is set.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class AutoWrapAdapter<T> {

	protected List<T> datas;

	public AutoWrapAdapter(List<T> datas) {
		this.datas = datas;
	}

	public AutoWrapAdapter() {
	}

	public T getItem(int position) {
		return datas != null ? datas.get(position) : null;
	}

	public void setDatas(List<T> datas){
		this.datas=datas;
	}

	public abstract int getItemCount();

	public abstract View createView(Context context, int position);

	public abstract void onBindView(View view, int position);

}
