/*
 * Question-and-answer screen that fills a list of question objects, each holding one answer as its
 * child, and shows them in an expandable RecyclerView. Every onResume replaces ps with a new empty
 * list. createProblem then shows a loading indicator, adds seven question entries on an IO thread,
 * and switches to the main thread to call show. show closes the loading indicator and builds the
 * adapter over that same ps list, mapping question objects to the title layout and answer objects
 * to the content layout. ps is shared by the background filler and the adapter, so it must be
 * assigned before createProblem runs.
 */
package com.brireria.evcharing.ui.help;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.brireria.evcharing.R;
import com.brireria.evcharing.base.BaseActivity;
import com.brireria.evcharing.common.View.expandableRecyclerAdapter.adapter.BaseExpandableAdapter;
import com.brireria.evcharing.databinding.ActivityHelpProblemBinding;
import com.brireria.evcharing.json.AnswerJson;
import com.brireria.evcharing.json.ProblemJson;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpProblemActivity extends BaseActivity<ActivityHelpProblemBinding> {
    /**
     * Top-level rows of the list: ProblemJson entries whose answers sit in their mChildList.
     */
    private List<Object> ps;
    private BaseExpandableAdapter mAdapter;
    /**
     * View types for the item layouts; getItemViewType returns the literals 0 and 1, which match
     * these constants.
     */
    private static final int TITLE = 0, CONTENT = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDataBindingEnable(true);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen rebuilds the list
        // and the adapter from scratch.
        initRecyclerView();
    }
    @Override
    protected void initTitle() {
        binding.title.addBackEvent(()->finish());
        binding.title.setTitle("常见问题");
    }

    private void initRecyclerView(){
        // A new list is assigned before createProblem because Observable.just captures this
        // reference and show hands the same one to the adapter.
        ps= new ArrayList<>();
        createProblem();
    }
    private void show(){
        closeLoading();
        mAdapter=new BaseExpandableAdapter(HelpProblemActivity.this,ps) {
            @Override
            @NonNull
            public int getItemLayout(int ViewType) {
                // Stays -1 for any view type other than TITLE or CONTENT.
                int layoutId = -1;
                switch (ViewType) {
                    case TITLE:
                        layoutId = R.layout.item_problem_title;
                        break;
                    case CONTENT:
                        layoutId = R.layout.item_problem_content;
                        break;
                }
                return layoutId;
            }
            @Override
            public int getItemViewType(Object t) {
                int viewType;
                if (t instanceof ProblemJson) {
                    viewType = 0;//title
                } else if (t instanceof AnswerJson) {
                    viewType = 1;//content
                } else {
                    // Objects of any other type fall back to the base adapter's own view type.
                    viewType = super.getItemViewType(t);
                }
                return viewType;
            }

            @Override
            public int getVariable(Object o, int index) {
                // data-binding variable ids for the item layouts
                int variable;
                // Picks the binding variable id per item: 19 for questions, 5 for answers, -1 for
                // anything else; the index argument is not used.
                if (o instanceof ProblemJson) {
                    variable = 19;
                } else if (o instanceof AnswerJson) {
                    variable = 5;
                } else {
                    variable = -1;
                }
                return variable;
            }
        };
        binding.problemList.setAdapter(mAdapter);
        binding.problemList.setLayoutManager(new LinearLayoutManager(this));

    }
    private void createProblem(){
        showLoading();
        // Observable.just emits the list itself; the lambda parameter ps shadows the field but is
        // the same list, so the adds in doOnNext fill the field.
        Observable.just(ps)
                .subscribeOn(Schedulers.io())
                .doOnNext(ps -> {
                    // Each block builds one ProblemJson with the "Q:" prefix and its question
                    // text, attaches exactly one AnswerJson to its mChildList, then appends it;
                    // the order of the add calls is the display order.
                    AnswerJson aj = new AnswerJson();
                    ProblemJson pj = new ProblemJson(this);
                    pj.setTextQ("Q:");
                    pj.setText("示例充电收停车费吗？");
                    aj.setText("在我们网点充电，享受停车免费一小时。");
                    pj.mChildList.add(aj);
                    ps.add(pj);

                    AnswerJson aj1 = new AnswerJson();
                    ProblemJson pj1 = new ProblemJson(this);
                    pj1.setTextQ("Q:");
                    pj1.setText("示例充电要预先办卡吗？");
                    aj1.setText("不需要。只是现场扫描充电。");
                    pj1.mChildList.add(aj1);
                    ps.add(pj1);

                    AnswerJson aj2 = new AnswerJson();
                    ProblemJson pj2 = new ProblemJson(this);
                    pj2.setTextQ("Q:");
                    pj2.setText("示例充电为什么显示其他公司的充电点？");
                    aj2.setText("为了方便车主，我们也显示其他公司的快充点。");
                    pj2.mChildList.add(aj2);
                    ps.add(pj2);

                    AnswerJson aj3 = new AnswerJson();
                    ProblemJson pj3 = new ProblemJson(this);
                    pj3.setTextQ("Q:");
                    pj3.setText("示例充电所有车都能充吗？");
                    aj3.setText("是的，其中特斯拉需自备转换接头。");
                    pj3.mChildList.add(aj3);
                    ps.add(pj3);

                    AnswerJson aj4 = new AnswerJson();
                    ProblemJson pj4 = new ProblemJson(this);
                    pj4.setTextQ("Q:");
                    pj4.setText("示例充电能多快？");
                    aj4.setText("以吉利帝豪为例，半小时内，电量从20%充至80%。");
                    pj4.mChildList.add(aj4);
                    ps.add(pj4);

                    AnswerJson aj5 = new AnswerJson();
                    ProblemJson pj5 = new ProblemJson(this);
                    pj5.setTextQ("Q:");
                    pj5.setText("快充会伤电池吗？");
                    aj5.setText("不会。");
                    pj5.mChildList.add(aj5);
                    ps.add(pj5);

                    AnswerJson aj6 = new AnswerJson();
                    ProblemJson pj6 = new ProblemJson(this);
                    pj6.setTextQ("Q:");
                    pj6.setText("电池如何保养？");
                    aj6.setText("不要过充过放。建议电量保持在10%到90%之间。");
                    pj6.mChildList.add(aj6);
                    ps.add(pj6);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objects -> show(),
                        throwable -> throwable.printStackTrace());
    }
    @Override
    protected int getLayoutResId() { return R.layout.activity_help_problem;}
}
