/*
 * Binds one station's charging piles to rows, each showing a two-digit pile number, the
 * title-prefixed pile name, a charge bar, a status label and an action button. While a row is
 * bound, its pile takes the id of the lock entry with the same sort number, and that id decides
 * whether an idle pile offers charging or opening its ground lock. Button taps pass the pile to
 * the listener set through setLockStatus.
 */
package com.brireria.evcharing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireria.evcharing.R;
import com.brireria.evcharing.json.LockListBean;
import com.brireria.evcharing.json.NearSiteBean;
import com.brireria.evcharing.ui.lock.MyLockActivity;

import java.util.List;

public class LockAdapter extends BaseQuickAdapter<NearSiteBean.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private List<NearSiteBean.DataBean.ListBean> mData;
    /**
     * Lock entries matched to piles by sort number during binding; this class keeps the list by
     * reference and never replaces it.
     */
    private List<LockListBean.DataBean.ListBean> lockBean;
    private MyLockActivity.getLockStatusListener mgetLock;
    private TextView swich;
    /**
     * Holds the status of the row bound most recently and is read only within that same convert
     * call.
     */
    private int status;
    private String name;

    public LockAdapter(Context mContext, List<NearSiteBean.DataBean.ListBean> mgetData, List<LockListBean.DataBean.ListBean> lockBean, String title) {
        super(R.layout.item_my_lock, mgetData);
        this.mContext = mContext;
        this.lockBean = lockBean;
        this.name = title;
    }

    //更新数据
    public void updateData(List<NearSiteBean.DataBean.ListBean> mgetData) {
        // Sets both this class's field and the base adapter's list, because the base adapter
        // renders from its own mData.
        this.mData = super.mData = mgetData;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holedr, NearSiteBean.DataBean.ListBean d) {
        ProgressBar progressBar = holedr.getView(R.id.progressBar);
        status = d.getStatus();
        swich = holedr.getView(R.id.swich);
        // Pads single-digit numbers: sort 7 shows "07", while sort 12 stays "12".
        if (String.valueOf(d.getSort()).length() > 1) {
            holedr.setText(R.id.pile_number, String.valueOf(d.getSort()));
        } else {
            holedr.setText(R.id.pile_number, "0" + String.valueOf(d.getSort()));
        }
        holedr.setText(R.id.pile, name + String.valueOf(d.getSort()) + "号桩");
        // Statuses 0 and 1 show an empty bar; any other status shows the reported battery percent,
        // so 64 gives "64%".
        if (d.getStatus() == 0 || d.getStatus() == 1) {
                progressBar.setProgress(0);
                holedr.setText(R.id.percentage, "0%");
            } else {
                progressBar.setProgress(d.getBattery_percent());
                holedr.setText(R.id.percentage, (String.valueOf(d.getBattery_percent())) + "%");
            }
        // Writes the lock id into the pile object itself, so the id outlasts this bind; with
        // several matches the last one wins.
        for (LockListBean.DataBean.ListBean l : lockBean) {
            if (d.getSort() == l.getSort()) {
                d.setLockId(String.valueOf(l.getId()));
            }
        }
        // A malfunction flag of 1 overrides every status: the row shows as faulty, with a grey car
        // and the button hidden.
        if (d.getMalfunction() == 1) {
            holedr.setText(R.id.status, "故障");
            holedr.setVisible(R.id.swich, false);
            holedr.setImageResource(R.id.car, R.mipmap.gray_car);
        } else {
            switch (status) {
                case 0://空闲
                    holedr.setVisible(R.id.swich, true);
                    // An idle pile without a lock goes straight to charging; with a matched lock
                    // the button instead offers to open the lock and is styled grey.
                    if (d.getLockId() == null) {
                        holedr.setText(R.id.status, "空闲");
                        holedr.setText(R.id.swich, "去充电");
                        holedr.setImageResource(R.id.car, R.mipmap.colour_car);
                        holedr.setBackgroundRes(R.id.swich, R.drawable.filtrate_select_btn_blue);
                        holedr.setTextColor(R.id.swich, mContext.getResources().getColor(R.color.white));
                    } else {
                        holedr.setText(R.id.status, "空闲");
                        holedr.setText(R.id.swich, "开地锁");
                        holedr.setImageResource(R.id.car, R.mipmap.colour_car);
                        holedr.setBackgroundRes(R.id.swich, R.drawable.frltrate_select_btn_lock);
                        holedr.setTextColor(R.id.swich, mContext.getResources().getColor(R.color.base_gray));
                    }
                    break;
                case 1://已接入
                    holedr.setVisible(R.id.swich, true);
                    holedr.setText(R.id.status, "插抢");
                    holedr.setText(R.id.swich, "去充电");
                    holedr.setImageResource(R.id.car, R.mipmap.colour_car);
                    holedr.setBackgroundRes(R.id.swich, R.drawable.filtrate_select_btn_blue);
                    holedr.setTextColor(R.id.swich, mContext.getResources().getColor(R.color.white));
                    break;
                // Statuses 2 and 3 both show in use with the button hidden. Any other value leaves
                // the status views as the recycled row last set them.
                case 2://服务中
                    holedr.setText(R.id.status, "使用中");
                    holedr.setImageResource(R.id.car, R.mipmap.gray_car);
                    holedr.setVisible(R.id.swich, false);
                    break;
                case 3:
                    holedr.setVisible(R.id.swich, false);
                    holedr.setText(R.id.status, "使用中");
                    holedr.setImageResource(R.id.car, R.mipmap.gray_car);
                    break;
            }
        }

        // The listener is checked at tap time, so setLockStatus may be called after the rows are
        // bound.
        swich.setOnClickListener(view -> {
            if (mgetLock != null) {
                mgetLock.getLockStatus(view, d);
            }
        });
    }

    public void setLockStatus(MyLockActivity.getLockStatusListener mgetLock) {
        this.mgetLock = mgetLock;
    }
}
