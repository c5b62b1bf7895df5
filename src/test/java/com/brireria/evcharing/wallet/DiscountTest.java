/*
 * Tests the three-tab coupon screen opened from the wallet: a new member has two coupons in the
 * first tab and none in the other two. tab and count are shared with the card scan test. tab
 * reaches each tab's fragment through the pager adapter and waits until the loading view next to
 * the list is gone before it returns the list.
 */
package com.brireria.evcharing.wallet;

import static com.brireria.evcharing.wallet.RechargeListTest.list;
import static com.brireria.evcharing.wallet.RechargeListTest.row;
import static com.brireria.evcharing.wallet.RechargeListTest.text;
import static com.brireria.evcharing.wallet.WalletTest.fromWallet;
import static com.brireria.evcharing.wallet.WalletTest.member;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.ui.discount.DiscountActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;

public class DiscountTest extends AppTest {

    /** The coupon list of tab i once its spinner is gone (rows or the empty state showing). */
    static RecyclerView tab(DiscountActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        // A one-slot array lets the waiting lambda keep the page it found, since a lambda cannot
        // assign a local variable.
        View[] page = new View[1];
        // Passes once the fragment has a view and the second child of the list's parent is gone.
        // An empty tab also passes, because only that child is checked.
        waitUntil(() -> (page[0] = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView()) != null
                && ((ViewGroup) list(page[0]).getParent()).getChildAt(1).getVisibility() == View.GONE);
        return list(page[0]);
    }

    static int count(RecyclerView list) {
        // Reads the adapter's own item count, so the result does not depend on rows having been
        // laid out.
        return ((RecyclerArrayAdapter) list.getAdapter()).getCount();
    }

    @Test
    public void unusedTabListsNewCouponsUsedAndExpiredTabsEmpty() throws Exception {
        member("13900110501");
        DiscountActivity a = fromWallet(R.id.discount);
        RecyclerView unused = tab(a, 0);
        assertEquals(2, count(unused));
        View first = row(unused, 0);
        assertEquals("新用户专享券", text(first, R.id.tv_name));
        // The amount is shown without decimals, while the limit carries two.
        assertEquals("5", text(first, R.id.tv_money));
        assertEquals("满20.00元可用", text(first, R.id.tv_money_limit));
        // The second coupon has no minimum spend.
        assertEquals("满任意金额可用", text(row(unused, 1), R.id.tv_money_limit));

        a.findViewById(R.id.already_discount).performClick();
        RecyclerView used = tab(a, 1);
        assertEquals(0, count(used));
        // An empty tab hides its list as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, used.getVisibility());
        a.findViewById(R.id.overdue).performClick();
        assertEquals(0, count(tab(a, 2)));
    }
}
