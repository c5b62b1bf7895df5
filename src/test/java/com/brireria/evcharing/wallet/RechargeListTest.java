/*
 * Tests the recharge history opened from the wallet: it is empty for a new member, then shows one
 * row for a paid recharge and leaves an unpaid order out. Its helpers are shared with the other
 * wallet tests. list finds the first RecyclerView under a view by depth-first search, and row has
 * the list's adapter create and bind a fresh holder for an index, so a row can be read without
 * layout or scrolling. text reads a TextView by id from such a row.
 */
package com.brireria.evcharing.wallet;

import static com.brireria.evcharing.wallet.WalletTest.fromWallet;
import static com.brireria.evcharing.wallet.WalletTest.member;
import static com.brireria.evcharing.wallet.WalletTest.paidRecharge;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.ui.personal.RechargeListActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;

public class RechargeListTest extends AppTest {

    /** The list inside the screen's EasyRecyclerView. */
    static RecyclerView list(View root) {
        // The search is depth-first and the first match wins; it returns null when the tree holds
        // no RecyclerView.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Row i as the list's adapter draws it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter a = list.getAdapter();
        // Each call makes a new holder of the item's own view type, not one the list has on
        // screen.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsPaidRecharges() throws Exception {
        member("13900110201");
        RechargeListActivity empty = fromWallet(R.id.tv_recharge_detail);
        waitUntil(() -> empty.findViewById(R.id.biil_empty).getVisibility() == View.VISIBLE);

        paidRecharge("money", "10000", "package_id", "1");
        // This order is only created, not paid; the count of 1 below shows that the history lists
        // just the paid one.
        post("customer/v1/recharge/create", "money", "3000");
        // A fresh history screen is opened so that it loads after both orders exist.
        RechargeListActivity a = fromWallet(R.id.tv_recharge_detail);
        RecyclerView list = list(a.findViewById(R.id.recharge_list));
        waitUntil(() -> ((RecyclerArrayAdapter) list.getAdapter()).getCount() > 0);
        assertEquals(View.GONE, a.findViewById(R.id.biil_empty).getVisibility());
        assertEquals(1, ((RecyclerArrayAdapter) list.getAdapter()).getCount());
        View row = row(list, 0);
        // The 10000 sent is in fen and shows as 100; package 1 adds 10 on top.
        assertEquals("充100送10:", text(row, R.id.package_name));
        assertEquals("充100元", text(row, R.id.chong));
        assertEquals("送10元", text(row, R.id.song));
        assertEquals("100", text(row, R.id.money));
        assertEquals("支付宝支付", text(row, R.id.tv_payment));
    }
}
