/*
 * Orders bill items by status ascending, then by deleted value descending, using the sign of an
 * integer subtraction; for example, two items with equal status and deleted values 1 and 0 put the
 * deleted 1 item first.
 */
package com.brireria.evcharing.util;

import com.brireria.evcharing.json.bill.BillListBean;

import java.util.Comparator;

public class BillDetailsCompartor implements Comparator<BillListBean.DataBean.ItemsBean> {

    @Override
    public int compare(BillListBean.DataBean.ItemsBean o1, BillListBean.DataBean.ItemsBean o2) {
        int i;
        //比较状态，升序排列
        i = o1.getStatus() - o2.getStatus();
        if (i == 0) {
            //状态相同的话，再根据是否被删除的值降序排列
            i = o2.getDeleted() - o1.getDeleted();
        }
        return i;
    }
}
