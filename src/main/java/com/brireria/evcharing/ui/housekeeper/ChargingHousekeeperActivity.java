/*
 * Shows monthly charging data as a stack of swipeable cards under a horizontal month strip. A
 * month is picked by tapping the strip or by swiping the top card; either path sets the year-month
 * label and calls requestData, whose success callback stores the response and posts a message to a
 * background HandlerThread. handleMessage runs on that worker to build two ImageCardItems, then on
 * the main thread to append them to the card adapter. The month list and the selected index
 * currenPostion are shared by the strip listener, the swipe handler and ScoreView, and initView
 * must run before initData or any month change.
 */
package com.brireria.evcharing.ui.housekeeper;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.brireria.evcharing.R;
import com.brireria.evcharing.adapter.MonthAdapter;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.CustomDialog;
import com.brireria.evcharing.databinding.ActivityCharingHouseBinding;
import com.brireria.evcharing.json.ChargeBean;
import com.brireria.evcharing.model.BillModel;
import com.brireria.evcharing.net.Base.ProgressSubscriber;
import com.brireria.evcharing.ui.personal.LoginActivity;
import com.brireria.evcharing.util.StackCardsView;
import com.brireria.evcharing.util.StatusBarUtil;
import com.brireria.evcharing.util.week.DataBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 充电管家界面
 */
public class ChargingHousekeeperActivity extends BaseActivity<ActivityCharingHouseBinding> implements Handler.Callback, StackCardsView.OnCardSwipedListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Log tag used by onCardScrolled.
     */
    private static final String TAG = "StackCardsView-DEMO";

    /**
     * Message codes dispatched by handleMessage: 1 builds cards on the worker thread, 2 appends
     * them on the main thread.
     */
    private static final int MSG_START_LOAD_DATA = 1;
    private static final int MSG_DATA_LOAD_DONE = 2;

    private static final int PAGE_COUNT = 1;

    private Callback mCallback;
    private StackCardsView mCardsView;
    private CardAdapter mAdapter;

    private Handler mMainHandler;
    private Handler mWorkHandler;
    private HandlerThread mWorkThread;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MonthAdapter monthAdapter;
    private onMonthClick onMonthClick;
    /**
     * Index in list of the selected month; onMothClick and onCardScrodUped compare against it
     * before it is updated.
     */
    private int currenPostion;
    private int postion;
    private int firstPosition;
    private int lastPosition;
    private int left;
    private int right;
    private int currentYear;
    private int currentMonth;
    int frist;

    /**
     * Month and year stepped by previousMonthData and nextMonthData; cMonth is 1-based, and 0
     * stands for December of the year before cYear.
     */
    private int cMonth;
    private int cYear;
    /**
     * Year-month label passed to every ImageCardItem, with the month unpadded, for example a year
     * followed by -7.
     */
    private String year;
    /**
     * Written by the request success callback and read on the worker thread when cards are built.
     */
    private ChargeBean.DataBean chargeBeanData;
    /**
     * Written on the main thread after each load and read on the worker thread, hence volatile;
     * grows by the number of image cards appended.
     */
    private volatile int mStartIndex;
    int i = 0;
    /**
     * Evaluated at construction while mStartIndex is still 0, so it is min(0 + 1, 100) = 1 and
     * stays 1.
     */
    final int endIndex = Math.min(mStartIndex + PAGE_COUNT, 100);
    private List<BaseCardItem> result;
    private List<DataBean> list;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_charing_house;
    }

    @Override
    protected void initTitle() {
        binding.title.setTitle("充电管家");
        binding.title.addBackEvent(() -> finish());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        currentYear= calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to get 1 to 12.
        currentMonth = (calendar.get(Calendar.MONTH)+1);
        cYear =currentYear;
        cMonth = currentMonth;
        year = cYear+"-"+currentMonth;
        frist=currentMonth-1;
        // With mStartIndex 0 and endIndex 1 the initial capacity is 1 - 0 + 1 = 2, the number of
        // cards one load adds.
        result = new ArrayList<>(endIndex - mStartIndex + PAGE_COUNT);
        // The current month is requested first; mWorkHandler, which the success callback posts to,
        // is created by initView.
        currentMonthData();
        initView();
        initWidow();
        // initView must already have run because initData sets the adapter on recyclerView.
        initData(currentMonth);
    }
    /**
     * 设置年份
     */
    private void initData(int now) {
        // Builds November and December two years back, all twelve months of last year, January
        // through now of this year, then two months after now, giving now + 16 entries; for now =
        // 5 that is 21.
        list = new ArrayList<>();
        for (int i = 11; i < 13; i++) {
            DataBean dataBean = new DataBean();
            dataBean.setDate( "" + i );
            dataBean.setYear( cYear - 2 );
            list.add( dataBean );
        }
        for (int i = 1; i < 13; i++) {
            DataBean dataBean = new DataBean();
            dataBean.setDate( "" + i );
            dataBean.setYear( cYear - 1 );
            list.add( dataBean );
        }
        for (int i = 1; i < now + 1; i++) {
            DataBean dataBean = new DataBean();
            dataBean.setDate( "" + i );
            dataBean.setYear(cYear);
            list.add( dataBean );
        }
        for (int i = 1; i < 3; i++) {
            DataBean dataBean = new DataBean();
            int addNumber = (now + i);
            // Months past 12 wrap into the next year: with now = 11 the tail is 12 of cYear and 1
            // of cYear + 1.
            if ((now + i) < 13) {
                dataBean.setDate( (now + i) + "" );
                dataBean.setYear(cYear);
            } else {
                dataBean.setDate( (String.valueOf(addNumber - 12)) );
                dataBean.setYear(cYear+1);
            }
            list.add( dataBean );
        }
        // size - 3 is the entry for month now of cYear (index now + 13, e.g. 18 for now = 5),
        // which becomes the initial selection.
        currenPostion = list.size() - 3;
        monthAdapter = new MonthAdapter( this, list );
        onMothClick();
        monthAdapter.setOnMonthItemClick( onMonthClick );
        recyclerView.setAdapter( monthAdapter );
        recyclerView.scrollToPosition( list.size() - 3 );
        monthAdapter.setItemSel(list.size() - 3);
    }
    /**
     * Rebuilds the same month list and a new adapter as initData, but scrolls to and highlights
     * the given position and leaves currenPostion untouched; ScoreView calls it when the cell it
     * needs is not attached.
     */
    private void initRestData(int now, int position) {

        list = new ArrayList<>();
        for (int i = 11; i < 13; i++) {
            DataBean dataBean = new DataBean();
            dataBean.setDate( "" + i );
            dataBean.setYear( cYear - 2 );
            list.add( dataBean );
        }
        for (int i = 1; i < 13; i++) {
            DataBean dataBean = new DataBean();
            dataBean.setDate( "" + i );
            dataBean.setYear( cYear - 1 );
            list.add( dataBean );
        }
        for (int i = 1; i < now + 1; i++) {
            DataBean dataBean = new DataBean();
            dataBean.setDate( "" + i );
            dataBean.setYear(cYear);
            list.add( dataBean );
        }
        for (int i = 1; i < 3; i++) {
            DataBean dataBean = new DataBean();
            int addNumber = (now + i);
            if ((now + i) < 13) {
                dataBean.setDate( (now + i) + "" );
                dataBean.setYear(cYear);
            } else {
                dataBean.setDate( (String.valueOf(addNumber - 12)) );
                dataBean.setYear(cYear+1);
            }
            list.add( dataBean );
        }
        monthAdapter = new MonthAdapter( this, list );
        onMothClick();
        monthAdapter.setOnMonthItemClick( onMonthClick );
        recyclerView.setAdapter( monthAdapter );
        recyclerView.scrollToPosition(position);
        monthAdapter.setItemSel(position);
    }

    /**
     * 设置时间监听
     */
    private void onMothClick() {
        // The tapped position is compared with the previous selection before currenPostion is
        // overwritten: a later month removes the cover with 2, the same or an earlier month with
        // 1.
        onMonthClick = (View v, int position, DataBean item) -> {
            monthAdapter.setItemSel(position);
            if(position>currenPostion){
                mCardsView.removeCover(2);
            }else{
                mCardsView.removeCover(1);
            }
            year=item.getYear()+"-"+item.getDate();
            // The date field holds the month as a decimal string, so parseInt turns "7" into 7.
            requestData(item.getYear(), Integer.parseInt(item.getDate()));
            int firstPosition=layoutManager.findFirstVisibleItemPosition();
            int lastPosition=layoutManager.findLastVisibleItemPosition();
            // getChildAt indexes only attached children: position - firstPosition is the tapped
            // cell, lastPosition - position is the child that far from the start; the strip
            // scrolls by half the difference of their left edges.
            int left=recyclerView.getChildAt(position-firstPosition).getLeft();
            int right=recyclerView.getChildAt(lastPosition-(position)).getLeft();
            recyclerView.scrollBy((left-right)/2,0);
            currenPostion=position;
        };
    }
    /**
     * 集成状态栏， Android6.0
     */
    private void initWidow() {
        // API 23 and up set the light status bar flag directly; older versions go through
        // StatusBarUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        } else {
            StatusBarUtil.setStatusBarLightMode(getWindow());
        }

    }

    /**
     * 初始化试图，和数据
     */
    private void initView() {
        mCardsView = findViewById( R.id.cards );
        mCardsView.addOnCardSwipedListener(this);
        mAdapter = new CardAdapter();
        mCardsView.setAdapter(mAdapter);
        // Both handlers call back into handleMessage, mMainHandler on the thread running onCreate
        // and mWorkHandler on the data_loader thread, so the message code decides which thread a
        // step runs on.
        mMainHandler = new Handler(this);
        mWorkThread = new HandlerThread("data_loader");
        mWorkThread.start();
        mWorkHandler = new Handler(mWorkThread.getLooper(), this);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * The registered callback receives checked-state changes forwarded by onCheckedChanged; with
     * none set they are dropped.
     */
    void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCardsView.removeOnCardSwipedListener(this);
        // Quitting the worker and clearing both queues keeps a pending load from running or
        // delivering cards after destruction.
        mWorkThread.quit();
        mWorkHandler.removeMessages(MSG_START_LOAD_DATA);
        mMainHandler.removeMessages(MSG_DATA_LOAD_DONE);
        mStartIndex = 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mCallback != null) {
            mCallback.onViewPagerCbChanged(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCardDismiss(int direction) {
        try {
            // Index 1 is removed before index 0 so the first removal does not shift the second
            // target; any exception from either call is caught and discarded.
            mAdapter.remove(1);
            mAdapter.remove(0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCardScrolled(View view, float progress, int direction) {
        Log.d(TAG, "onCardScrolled: view=" + view.hashCode() + ", progress=" + progress + ",direction=" + direction);
        if (progress > 0) {
            switch (direction) {
                default:
                    break;
            }
        }
    }

    @Override
    public void onCardScrodUped(float progress, int direction) {
        // Swipes count only while currenPostion is strictly between 1 and list.size() - 1.
        if (progress > 0 && currenPostion > 1 && currenPostion < list.size() - 1) {
            switch (direction) {
                // Direction 1 advances one month but not past index size - 3, the current month;
                // with 21 entries, 17 moves to 18 and 18 shows the end-reached toast.
                case 1: {

                    if (currenPostion < list.size() - 3 && currenPostion > -1) {
                        ScoreView(false);
                    } else {
                        showToastOnCenter("已经到头了哦");
                    }
                    break;
                }
                // Direction 2 steps back one month; since the outer check requires currenPostion >
                // 1, the earliest index reached is 1.
                case 2: {

                    if (currenPostion < list.size() && currenPostion > -1) {
                        ScoreView(true);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void ScorLoopView(Boolean isLeft) {

    }
    /**
     * isLeft true moves the selection one month earlier, false one month later; the strip is then
     * recentred or rebuilt and that month's data requested.
     */
    private void ScoreView(Boolean isLeft) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (isLeft) {
            currenPostion--;
            monthAdapter.setItemSel(currenPostion);
            // When the child used for centering is not attached, the list and adapter are rebuilt
            // and scrolled straight to the new position instead.
            if (recyclerView.getChildAt(lastPosition - (currenPostion)) != null) {
                int left = recyclerView.getChildAt(currenPostion - firstPosition).getLeft();
                int right = recyclerView.getChildAt(lastPosition - (currenPostion)).getLeft();
                recyclerView.scrollBy((left - right) / 2, 0);
            } else {
                list.clear();
                initRestData(currentMonth, currenPostion);
            }
        } else {
            currenPostion++;
            monthAdapter.setItemSel(currenPostion);
            if (recyclerView.getChildAt(lastPosition - (currenPostion)) != null) {
                int left = recyclerView.getChildAt(currenPostion - firstPosition).getLeft();
                int right = recyclerView.getChildAt(lastPosition - (currenPostion)).getLeft();
                recyclerView.scrollBy((left - right) / 2, 0);
            } else {
                list.clear();
                initRestData(currentMonth, currenPostion);
            }
        }
        // Reads the entry at the new index after any rebuild by initRestData, so the label and
        // request match the highlighted cell.
        year=list.get(currenPostion).getYear()+"-"+list.get(currenPostion).getDate();
        requestData(list.get(currenPostion).getYear(), Integer.parseInt(list.get(currenPostion).getDate()));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Runs on the worker: builds cards from the latest response and hands the list to the
            // main thread.
            case MSG_START_LOAD_DATA: {
                List<BaseCardItem> data = loadData(chargeBeanData, mStartIndex);
                mMainHandler.obtainMessage(MSG_DATA_LOAD_DONE, data).sendToTarget();
                break;
            }
            // Runs on the main thread: appends the cards and advances mStartIndex by the count of
            // image cards, 2 per load.
            case MSG_DATA_LOAD_DONE: {
                List<BaseCardItem> data = (List<BaseCardItem>) msg.obj;
                mAdapter.appendItems(data);
                mStartIndex += sizeOfImage(data);
                break;
            }
            default:
                break;
        }
        // Returning true marks each message as handled by this callback.
        return true;
    }

    /**
     * Counts ImageCardItem instances, returning 0 for a null list; other BaseCardItem kinds add
     * nothing.
     */
    private int sizeOfImage(List<BaseCardItem> items) {
        if (items == null) {
            return 0;
        }
        int result = 0;
        for (BaseCardItem x : items) {
            if (x instanceof ImageCardItem) {
                result++;
            }
        }
        return result;
    }

    /**
     * Starts a fresh result list once the previous one has been handed out, so the list given to
     * the adapter is not changed by the next load; startIndex is not read.
     */
    private List<BaseCardItem> loadData(ChargeBean.DataBean chargeBeanData, int startIndex) {
        if (result != null && result.size() > 0) {
            result = new ArrayList<>();
        }
        {
            // Each load yields two cards for the same data and label, the first built with true
            // and the second with false; the first's dismiss settings equal the BaseCardItem
            // defaults.
            ImageCardItem item = new ImageCardItem(this.getApplicationContext(), chargeBeanData, year, true);
            item.dismissDir = 3;
            item.fastDismissAllowed = true;
            result.add(item);
            ImageCardItem item1 = new ImageCardItem(this.getApplicationContext(), chargeBeanData, year, false);
            result.add(item1);
        }
        return result;
    }

    /**
     * 请求当月充电管家数据
     */
    public void currentMonthData() {
        // Uses the 1-based month captured in onCreate.
        requestData(currentYear,currentMonth);
    }

    /**
     * 请求指定月份充电管家数据
     */
    private void requestData(int y,int m) {
        ProgressSubscriber<ChargeBean> ps = new ProgressSubscriber<>(getActivity());
        // Code 0 stores the data and starts a load on the worker; code 200231 shows the login
        // prompt; any other code shows the server message as a toast; a null response does
        // nothing.
        ps.setOnSuccessListener(o -> {
            ChargeBean chargeBean = o;
            if (chargeBean != null) {
                if (chargeBean.getCode() == 0) {
                    this.chargeBeanData = chargeBean.getData();
                    mWorkHandler.obtainMessage(MSG_START_LOAD_DATA).sendToTarget();
                } else if (chargeBean.getCode()==200231){
                    showLogin();
                }
                else {
                    showToastOnCenter( chargeBean.getMsg() );
                }
            }
        });
        // Year and month are sent as plain decimal strings, so month 3 goes out as "3" without
        // padding.
        new BillModel().getHouseKeeperDatabyMonth(ps,String.valueOf(y),String.valueOf(m));
    }

    /**
     * 登录提示
     */
    private void showLogin() {
        // Only the confirm button acts, opening LoginActivity with the boolean extra "is" set to
        // false; cancel starts nothing.
        new CustomDialog.Builder(getActivity())
                .setOnBtnClickListener( (boolean isConfirm)->{
                    if (isConfirm) {//是否登陆
                        Intent i = new Intent( getActivity(), LoginActivity.class );
                        Bundle b = new Bundle();
                        b.putBoolean("is", false);
                        i.putExtras(b);
                        startActivity( i );//去登陆
                    }
                } )
                .showCloseButton( false ).setMessage( "请先登录" )
                .setConfirmText("登录")
                .setCancelText("取消")
                .setIsShowCancelBtn(true).setDialogType( CustomDialog.DialogType.INFO )
                .build()
                .show();
    }

    /**
     * 上个月
     */
    public void previousMonthData() {
        // The 1-based cMonth is written into the 0-based MONTH field, so subtracting one leaves a
        // value equal to the previous 1-based month: cMonth 5 is set as June, stepped to May, read
        // back as 4.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,cYear);
        calendar.set(Calendar.MONTH,cMonth);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        cYear = calendar.get(Calendar.YEAR);
        cMonth = calendar.get(Calendar.MONTH);
        // A result of 0 means December of the previous year: from cMonth 1 the request is (cYear -
        // 1, 12) while cYear stays; the next step back gives cYear - 1 and 11.
        if (cMonth==0){
            year= (cYear-1)+"-"+12;
            requestData(cYear-1,12);
        }else {
            year=cYear+"-"+cMonth;
            requestData(cYear,cMonth);
        }
    }

    /**
     * 下个月
     */
    public void nextMonthData() {
        // Same shift forward: cMonth 5 is set as June, stepped to July, read back as 6; cMonth 11
        // rolls into January of cYear + 1, read as 0, which requests December of the original
        // year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,cYear);
        calendar.set(Calendar.MONTH,cMonth);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        cYear = calendar.get(Calendar.YEAR);
        cMonth = calendar.get(Calendar.MONTH);
        if (cMonth==0){
            year= (cYear-1)+"-"+12;
            requestData(cYear-1,12);
        }else {
            year=cYear+"-"+cMonth;
            requestData(cYear,cMonth);
        }
    }

    /**
     * Receives a tap on a month cell with its list position and entry; onMothClick builds the
     * instance the adapter uses.
     */
    public interface onMonthClick {

        void onClick(View v, int position, DataBean item);
    }

    /**
     * Receives checked-state changes forwarded by onCheckedChanged.
     */
    public interface Callback {
        void onViewPagerCbChanged(boolean isChecked);
    }
}
