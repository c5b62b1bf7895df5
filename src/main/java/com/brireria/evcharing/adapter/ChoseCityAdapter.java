/*
 * Binds a list of city names into chose_city_layout rows, writing each string into the city text
 * view. setItemSel stores the selected index, which starts at 0, and asks the list to rebind.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireria.evcharing.R;

import java.util.List;

public class ChoseCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private int selPosition = 0;

    public ChoseCityAdapter(Context context, @Nullable List<String> list) {
        super(R.layout.chose_city_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.city, item);

    }

    /**
     * 设置选择的城市
     *
     * @param selPosition
     */
    public void setItemSel(int selPosition) {
        this.selPosition = selPosition;
        // Rebinds every row after the index changes.
        notifyDataSetChanged();
    }
}
