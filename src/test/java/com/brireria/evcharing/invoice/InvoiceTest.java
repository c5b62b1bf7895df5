/*
 * Robolectric tests of invoicing recharges: the not-invoiced list with its selection rules and the
 * commit form, the invoiced list and its detail screen, both empty pages, and the form's field
 * checks in the order they are reported. member logs in with a company and paid Alipay recharges.
 * Screens are compared as text: texts joins the visible texts, or hints, of a view tree with a "|"
 * after each one, toast does the same for the latest dialog, and page waits until
 * AccountInvoiceActivity's fragment of a given type has a view.
 */
package com.brireria.evcharing.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brireria.evcharing.AppTest;
import com.brireria.evcharing.R;
import com.brireria.evcharing.base.MApplication;
import com.brireria.evcharing.json.InvoiceRequestBean;
import com.brireria.evcharing.ui.fragment.AccountInvoiceNFragment;
import com.brireria.evcharing.ui.fragment.AccountInvoiceYFragment;
import com.brireria.evcharing.ui.invoice.AccountInvoiceActivity;
import com.brireria.evcharing.ui.invoice.CommitInvoiceActivity;
import com.brireria.evcharing.ui.invoice.InvoiceDetailActivity;
import com.brireria.evcharing.util.DBUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class InvoiceTest extends AppTest {
    /**
     * Matches a time written as a four-digit year, two-digit month and day separated by dots, a
     * space, then hours and minutes.
     */
    private static final String TIME = "\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d";

    /** Logs in a member with a resident city and paid (Alipay) recharges of the given cents. */
    private static String[] member(String phone, int... cents) throws Exception {
        login(phone, "abc123");
        post("customer/v1/change_company_apply/create", "company_id_to", "1");
        String[] ids = new String[cents.length];
        for (int i = 0; i < cents.length; i++) {
            ids[i] = JsonParser.parseString(post("customer/v1/recharge/create", "money", String.valueOf(cents[i])))
                    .getAsJsonObject().getAsJsonObject("data").get("recharge_id").getAsString();
            server.paid(ids[i], 1);
        }
        return ids;
    }

    private static View page(Activity a, Class<? extends Fragment> type) {
        // Fragments are added and inflated asynchronously, so the wait holds until one of the type
        // has a view; the lookup after it then always finds one.
        waitUntil(() -> ((AccountInvoiceActivity) a).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return ((AccountInvoiceActivity) a).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    /** The first view of the type in the tree. */
    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first and parent before children; the first match wins, and null means none in the
        // tree.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T r = find(((ViewGroup) v).getChildAt(i), type);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static String texts(View v) {
        // A view that is not VISIBLE adds nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) {
            // an empty field shows its hint
            CharSequence t = ((TextView) v).length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
            // Each non-empty text ends in "|", e.g. "100|", so joined rows read like
            // "支付宝支付|...|150.5|".
            return t == null || t.length() == 0 ? "" : t + "|";
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static String toast() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The app's toasts show up as dialogs here; with no dialog yet the text is empty.
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the address row and picks the first province, city and district in the selector. */
    private static void pickAddress(Activity a) {
        a.findViewById(R.id.li_address).performClick();
        // The selector dialog holds one ListView whose items change from province to city to
        // district.
        ListView levels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // At most three taps, stopping early if the selector closes after fewer levels.
        for (int i = 0; i < 3 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            levels.performItemClick(null, 0, 0);
        }
    }

    @Test
    public void chooseRechargesAndCommitInvoice() throws Exception {
        // 150.5 and 100 yuan: the 100 yuan recharge, made second, is listed first.
        member("13900001201", 15050, 10000);
        Activity a = Robolectric.buildActivity(AccountInvoiceActivity.class).setup().get();
        View n = page(a, AccountInvoiceNFragment.class);
        RecyclerView rows = find(n, RecyclerView.class);
        waitUntil(() -> rows.getChildCount() >= 2);
        // newest first, the month header only over the first row of the month
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // Only the first row of the month carries the "<month>月|" header before its payment type.
        assertTrue(texts(rows.getChildAt(0)).matches(month + "月\\|支付宝支付\\|" + TIME + "\\|100\\|"));
        assertTrue(texts(rows.getChildAt(1)).matches("支付宝支付\\|" + TIME + "\\|150.5\\|"));
        // one row of 100 yuan: below the 200 yuan the button stays off
        rows.getChildAt(0).findViewById(R.id.item_choose).performClick();
        TextView info = n.findViewById(R.id.info);
        TextView next = n.findViewById(R.id.next_step);
        assertEquals("1个订单 共100.0元", info.getText().toString());
        assertFalse(next.isEnabled());
        assertEquals("200元起开", next.getText().toString());
        // The select-all box adds the 150.5 row: 100 + 150.5 = 250.5 yuan, which enables the
        // button.
        n.findViewById(R.id.check).performClick();
        waitUntil(() -> info.getText().toString().equals("2个订单 共250.5元"));
        assertTrue(next.isEnabled());
        next.performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(CommitInvoiceActivity.class.getName(), intent.getComponent().getClassName());

        Activity c = Robolectric.buildActivity(CommitInvoiceActivity.class, intent).setup().get();
        // The form repeats the 250.5 yuan chosen on the list.
        assertTrue(texts(c.findViewById(R.id.content)).contains("|250.5元|"));
        type(c, R.id.invoice_title, "杭州某某科技有限公司");
        type(c, R.id.name, "张三");
        // the recipient's phone, not the account's
        type(c, R.id.phone, "13900001299");
        pickAddress(c);
        type(c, R.id.detial_address, "文一西路1号");
        c.findViewById(R.id.change_commit).performClick();
        waitUntil(() -> c.findViewById(R.id.success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, c.findViewById(R.id.content).getVisibility());
        // The invoiced recharges returned by the server must carry the title and the recipient's
        // phone.
        String invoiced = post("customer/v1/recharge/info", "is_invoiced", "1", "page", "1", "page_size", "20");
        assertTrue(invoiced.contains("杭州某某科技有限公司"));
        assertTrue(invoiced.contains("\"phone\":\"13900001299\""));
    }

    @Test
    public void invoicedRechargesOpenTheirInvoice() throws Exception {
        // 120 and 130.5 yuan are invoiced together on the server, so one bill totals 250.5.
        String[] ids = member("13900001202", 12000, 13050);
        post("customer/v1/recharge_bill/create", "name", "杭州某某科技有限公司", "address", "浙江杭州西湖区文三路2号",
                "phone", "13900001202", "recharge_ids", ids[0] + "," + ids[1], "bill_name", "李四", "taxpayer_id", "");
        Activity a = Robolectric.buildActivity(AccountInvoiceActivity.class).setup().get();
        a.findViewById(R.id.alreadyBill).performClick();
        RecyclerView rows = find(page(a, AccountInvoiceYFragment.class), RecyclerView.class);
        waitUntil(() -> rows.getChildCount() >= 2);
        // The first invoiced row shows the time, the combined amount and the status "未处理".
        assertTrue(texts(rows.getChildAt(0)).matches(TIME + "\\|250.5\\|未处理\\|"));
        rows.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        Activity d = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        assertTrue(texts(d.findViewById(R.id.content)).matches("发票抬头：\\|杭州某某科技有限公司\\|发票金额：\\|250.5元\\|"
                + "收件地址：\\|浙江杭州西湖区文三路2号\\|申请时间：\\|" + TIME + "\\|"));
    }

    @Test
    public void withoutRechargesBothListsShowTheirEmptyPage() throws Exception {
        // No cents, so the member has no recharges at all.
        member("13900001204");
        Activity a = Robolectric.buildActivity(AccountInvoiceActivity.class).setup().get();
        View n = page(a, AccountInvoiceNFragment.class);
        waitUntil(() -> n.findViewById(R.id.account_empty).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.alreadyBill).performClick();
        View y = page(a, AccountInvoiceYFragment.class);
        waitUntil(() -> y.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void commitFormChecksItsFieldsAndShowsServerRefusal() throws Exception {
        member("13900001203");
        Activity c = Robolectric.buildActivity(CommitInvoiceActivity.class).setup().get();
        // Opened with nothing to invoice, the form reports that it could not load the order, then
        // closes after two seconds.
        waitUntil(() -> toast().equals("初始化订单信息失败|"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(c.isFinishing());

        // An InvoiceRequestBean stored under "invoice" lets the form open; its id R0 matches no
        // recharge, and money 30000 is 300 yuan.
        InvoiceRequestBean bean = new InvoiceRequestBean();
        bean.ids = "R0";
        bean.money = 30000;
        DBUtil.getInstance().open("invoice", MApplication.getContext()).put("invoice", bean);
        c = Robolectric.buildActivity(CommitInvoiceActivity.class).setup().get();
        View commit = c.findViewById(R.id.change_commit);
        // Each tap reports only the first failing field, in this order: address, detailed address,
        // phone, name, title.
        commit.performClick();
        assertEquals("请选择省、市、区|", toast());
        pickAddress(c);
        commit.performClick();
        assertEquals("请填写详细地址|", toast());
        type(c, R.id.detial_address, "文一西路1号");
        // Ten digits are refused as a phone number.
        type(c, R.id.phone, "1390000120");
        commit.performClick();
        assertEquals("手机号格式有误|", toast());
        type(c, R.id.phone, "13900001203");
        commit.performClick();
        assertEquals("收件人姓名不能为空|", toast());
        type(c, R.id.name, "张三");
        commit.performClick();
        assertEquals("发票抬头不能为空|", toast());
        type(c, R.id.invoice_title, "杭州某某科技有限公司");
        commit.performClick();
        // Once every field passes, the server refuses the recharge, and the form stays visible
        // rather than showing success.
        waitUntil(() -> toast().equals("充值记录不可开票|"));
        assertEquals(View.VISIBLE, c.findViewById(R.id.content).getVisibility());
    }
}
