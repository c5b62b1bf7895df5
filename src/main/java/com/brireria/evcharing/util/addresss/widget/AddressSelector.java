/*
 * Builds its whole UI in code (a header with a close mark, one tab per level and a list) and keeps
 * the picked row of each level in mPicked, which drives every list, tab text and tab visibility.
 * Tapping a row goes through pick(), which either moves on with showLevel() or ends in
 * finishPick(), where the picked rows of the JSON tree are copied into the bean types and
 * reported. namesOf() works out each level's rows afresh from mProvinces and mPicked on every
 * call, so mPicked is the only selection state to keep right.
 */
package com.brireria.evcharing.util.addresss.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brireria.evcharing.json.Region;
import com.brireria.evcharing.util.StrUtil;
import com.brireria.evcharing.util.addresss.bean.City;
import com.brireria.evcharing.util.addresss.bean.County;
import com.brireria.evcharing.util.addresss.bean.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks an address level by level: province, city, then district, from the app's own
 * province/city/district tree (assets/address.json, the file the pile application form reads).
 * A tab per level shows what was picked; tapping a tab goes back to that level. Picking a level
 * without children below finishes the choice and reports it; the tree has no street level, so the
 * street is always null.
 */
public class AddressSelector extends LinearLayout {

    /**
     * Called when the close mark in the header is tapped; the selector does nothing else on that
     * tap, so whoever listens must hide it.
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    /**
     * Gets the picked row of each level, -1 for a level not picked; the street position is always
     * -1.
     */
    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }

    private static final String ADDRESS_FILE = "address.json";
    private static final int LEVELS = 3;

    /**
     * Entries of the JSON tree, a different Province type from the bean that listeners get; never
     * null, empty when the file could not be parsed.
     */
    private final List<com.brireria.evcharing.json.Province> mProvinces;
    /** Picked position per level, -1 while not picked. */
    private final int[] mPicked = {-1, -1, -1};
    /**
     * Level whose rows the list shows and whose tab is drawn in the selected colours.
     */
    private int mLevel;

    private final TextView[] mTabs = new TextView[LEVELS];
    private final View[] mIndicators = new View[LEVELS];
    private final ListView mListView;
    /**
     * Backing list of mListAdapter; showLevel() refills this same list in place and notifies the
     * adapter, so it must never be replaced.
     */
    private final List<String> mNames = new ArrayList<>();
    private final ArrayAdapter<String> mListAdapter;

    /**
     * Colours until the setters below replace them with resolved colour resources.
     */
    private int mSelectedColor = 0xff057dff;
    private int mUnSelectedColor = 0xff333333;
    private int mIndicatorColor = 0xff057dff;

    private OnAddressSelectedListener mListener;
    private OnDialogCloseListener mCloseListener;
    private onSelectorAreaPositionListener mAreaListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        mProvinces = loadProvinces(context);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xff333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView close = new TextView(context);
        close.setText("×");
        close.setGravity(Gravity.CENTER);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        close.setOnClickListener(v -> {
            if (mCloseListener != null) {
                mCloseListener.dialogclose();
            }
        });
        // An empty 44 dp view on the left balances the close mark on the right, so the weighted
        // title stays centred.
        header.addView(new View(context), new LayoutParams(dp(44), dp(44)));
        header.addView(title, new LayoutParams(0, dp(44), 1));
        header.addView(close, new LayoutParams(dp(44), dp(44)));
        addView(header);

        LinearLayout tabs = new LinearLayout(context);
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setPadding(dp(12), 0, dp(12), 0);
            mTabs[i] = new TextView(context);
            mTabs[i].setGravity(Gravity.CENTER);
            mTabs[i].setMaxLines(1);
            // Only tabs that updateTabs() left visible can be tapped, so a level is shown only
            // once the level above it has a pick.
            mTabs[i].setOnClickListener(v -> showLevel(level));
            mIndicators[i] = new View(context);
            tab.addView(mTabs[i], new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(38)));
            tab.addView(mIndicators[i], new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tabs.addView(tab);
        }
        addView(tabs);

        mListView = new ListView(context);
        mListAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mNames);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> pick(position));
        // Height 0 with weight 1 lets the list take all the height left under the header and tabs.
        addView(mListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setTextSize(14);
        // Must come after the tabs and list exist, because it fills the list and calls
        // updateTabs().
        showLevel(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        mCloseListener = listener;
    }

    public void setSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        mAreaListener = listener;
    }

    /**
     * Size of the tab texts, in sp.
     */
    public void setTextSize(float sp) {
        for (TextView tab : mTabs) {
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        // Takes a colour resource id, not a colour, and repaints the tabs at once.
        mIndicatorColor = ContextCompat.getColor(getContext(), colorRes);
        updateTabs();
    }

    public void setTextSelectedColor(int colorRes) {
        mSelectedColor = ContextCompat.getColor(getContext(), colorRes);
        updateTabs();
    }

    public void setTextUnSelectedColor(int colorRes) {
        mUnSelectedColor = ContextCompat.getColor(getContext(), colorRes);
        updateTabs();
    }

    private void showLevel(int level) {
        mLevel = level;
        mNames.clear();
        mNames.addAll(namesOf(level));
        mListAdapter.notifyDataSetChanged();
        // Coming back to a level through its tab scrolls the list to the row picked there before.
        if (mPicked[level] >= 0) {
            mListView.setSelection(mPicked[level]);
        }
        updateTabs();
    }

    private void pick(int position) {
        mPicked[mLevel] = position;
        // Clearing deeper levels keeps the rule that a picked level has every level above it
        // picked; for example, changing the province from {3, 7, 2} gives {5, -1, -1}, so an old
        // city index is never read against a new province.
        for (int i = mLevel + 1; i < LEVELS; i++) {
            mPicked[i] = -1;
        }
        // The choice ends either after the third level or when the next level has no rows, for
        // example a city without districts, which is then reported with a null county.
        if (mLevel + 1 < LEVELS && !namesOf(mLevel + 1).isEmpty()) {
            showLevel(mLevel + 1);
        } else {
            // The tabs are refreshed here because showLevel() is not called on this path; the list
            // keeps showing the last level.
            updateTabs();
            finishPick();
        }
    }

    private void finishPick() {
        // Each lookup needs the level above it, so a level left unpicked makes every deeper one
        // null.
        com.brireria.evcharing.json.Province p = mPicked[0] >= 0 ? mProvinces.get(mPicked[0]) : null;
        com.brireria.evcharing.json.City c = p != null && mPicked[1] >= 0 ? p.getChildren().get(mPicked[1]) : null;
        Region r = c != null && mPicked[2] >= 0 ? c.getChildren().get(mPicked[2]) : null;
        if (mListener != null) {
            Province province = null;
            if (p != null) {
                province = new Province();
                // The id is the row position within its parent list, not a value read from the
                // file.
                province.id = mPicked[0];
                province.name = p.getName();
                province.code = p.getCode();
            }
            City city = null;
            if (c != null) {
                city = new City();
                city.id = mPicked[1];
                city.name = c.getName();
                city.code = c.getCode();
            }
            County county = null;
            if (r != null) {
                county = new County();
                county.id = mPicked[2];
                county.name = r.getName();
                county.code = r.getCode();
            }
            mListener.onAddressSelected(province, city, county, null);
        }
        // Called after the address listener, with the same positions that were used for the bean
        // ids.
        if (mAreaListener != null) {
            mAreaListener.selectorAreaPosition(mPicked[0], mPicked[1], mPicked[2], -1);
        }
    }

    /**
     * Names of the given level below what is picked above it; empty when there is nothing below.
     */
    private List<String> namesOf(int level) {
        List<String> names = new ArrayList<>();
        if (level == 0) {
            for (com.brireria.evcharing.json.Province p : mProvinces) {
                names.add(p.getName());
            }
        } else if (level == 1 && mPicked[0] >= 0 && mProvinces.get(mPicked[0]).getChildren() != null) {
            for (com.brireria.evcharing.json.City c : mProvinces.get(mPicked[0]).getChildren()) {
                names.add(c.getName());
            }
        } else if (level == 2 && mPicked[1] >= 0) {
            List<Region> regions = mProvinces.get(mPicked[0]).getChildren().get(mPicked[1]).getChildren();
            if (regions != null) {
                for (Region r : regions) {
                    names.add(r.getName());
                }
            }
        }
        return names;
    }

    private void updateTabs() {
        for (int i = 0; i < LEVELS; i++) {
            // A tab shows only once the level above it is picked; after picking province row 5,
            // mPicked is {5, -1, -1}, so tabs 0 and 1 show (the second with the placeholder text)
            // and tab 2 is gone.
            boolean reached = i == 0 || mPicked[i - 1] >= 0;
            mTabs[i].setVisibility(reached ? VISIBLE : GONE);
            mIndicators[i].setVisibility(reached ? VISIBLE : GONE);
            // Each picked tab rebuilds its level's row list to read the picked name.
            mTabs[i].setText(mPicked[i] >= 0 ? namesOf(i).get(mPicked[i]) : "请选择");
            mTabs[i].setTextColor(i == mLevel ? mSelectedColor : mUnSelectedColor);
            mIndicators[i].setBackgroundColor(i == mLevel ? mIndicatorColor : 0x00000000);
        }
    }

    private static List<com.brireria.evcharing.json.Province> loadProvinces(Context context) {
        String json = StrUtil.jsonFileReader(context, ADDRESS_FILE);
        List<com.brireria.evcharing.json.Province> provinces = new Gson().fromJson(json,
                new TypeToken<ArrayList<com.brireria.evcharing.json.Province>>() {
                }.getType());
        // A null from Gson, for example for empty file text, becomes an empty list, so the first
        // level simply has no rows.
        return provinces == null ? Collections.<com.brireria.evcharing.json.Province>emptyList() : provinces;
    }

    private int dp(float value) {
        // The result is cut to a whole pixel count, not rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
