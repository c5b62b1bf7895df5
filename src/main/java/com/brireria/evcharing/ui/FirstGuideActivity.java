package com.brireria.evcharing.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.databinding.ActivityFirstGuideBinding;
import com.brireria.evcharing.ui.mainPage.MainActivity;

/**
 * First-run guide, opened by SplashActivity instead of the main screen on the first launch. It
 * pages through a few short introductions; the button on the last page opens MainActivity. The
 * "isfirst" flag in the "flag" store is already written by SplashActivity, so the next launch goes
 * straight to the main screen whether or not the guide was finished.
 */
public class FirstGuideActivity extends BaseActivity<ActivityFirstGuideBinding> {

    private static final String[] TITLES = {"附近电站，一目了然", "扫码即充，方便快捷", "钱包支付，账单清晰"};
    private static final String[] TEXTS = {
            "地图上查看附近的充电站和空闲电桩",
            "扫描电桩上的二维码即可开始充电",
            "充电结束自动结算，订单随时可查"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which builds the binding used below.
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        binding.viewPager.setAdapter(new GuideAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        binding.start.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MainActivity.class));
            finish();
        });
        showPage(0);
    }

    /**
     * Updates the page counter; the button is shown only on the last page.
     */
    private void showPage(int position) {
        binding.indicator.setText((position + 1) + "/" + TITLES.length);
        binding.start.setVisibility(position == TITLES.length - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_first_guide;
    }

    @Override
    protected void initTitle() {
    }

    /**
     * One page per entry of TITLES: a title and a line of text, centred.
     */
    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(container.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            TextView title = new TextView(container.getContext());
            title.setText(TITLES[position]);
            title.setTextSize(22);
            title.setTextColor(getResources().getColor(R.color.text_black));
            TextView text = new TextView(container.getContext());
            text.setText(TEXTS[position]);
            text.setTextSize(15);
            text.setTextColor(getResources().getColor(R.color.hint));
            text.setPadding(0, 24, 0, 0);
            page.addView(title);
            page.addView(text);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
