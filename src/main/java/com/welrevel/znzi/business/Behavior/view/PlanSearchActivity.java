/*
 * Runs a plan search screen. Each change to the query restarts a paged search against the server,
 * which returns up to ten results per page, and the load-more gesture appends further pages to the
 * list. Alongside the results sit a hot-search grid and up to five recent queries read from the
 * local database, and tapping an item in either one starts a new search. clearOldAndSearchNew and
 * the request callbacks share mSearchGeneration, so answers to a query that has been replaced are
 * ignored. Tapping a result saves the query to history and opens PlanDetailActivity.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.PaginationActivity;
import com.welrevel.znzi.business.Behavior.bean.HotSearchBean;
import com.welrevel.znzi.business.Behavior.bean.RecommendedPlanBean;
import com.welrevel.znzi.business.Behavior.bean.SearchPlanBean;
import com.welrevel.znzi.business.Behavior.db.DbUtils;
import com.welrevel.znzi.business.Behavior.db.PlanSearchItem;
import com.welrevel.znzi.business.Behavior.db.SearchHistory;
import com.welrevel.znzi.business.Behavior.listadapter.HotSearchAdapter;
import com.welrevel.znzi.business.Behavior.listadapter.SearchPlanAdapter;
import com.welrevel.znzi.utils.IntentUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.FlowTextLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.Operator;

public class PlanSearchActivity extends PaginationActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.llSearchTarget)
    LinearLayout llSearchTarget;
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.temp1)
    ImageView temp1;
    @BindView(R.id.flHistory)
    FlowTextLayout flHistory;
    @BindView(R.id.recycleViewHotSearch)
    RecyclerView recycleViewHotSearch;
    @BindView(R.id.recycleViewOnSearch)
    RecyclerView recycleViewOnSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llClearHistory)
    LinearLayout llClearHistory;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cvBack)
    CardView cvBack;
    @BindView(R.id.cvBack2)
    FrameLayout cvBack2;
    //                热搜
    private List<HotSearchBean.DataBean> mHotSearchData = new ArrayList<>();
    /**
     * This calls clearOldAndSearchNew(), so the current page and result list are reset before the
     * new query.
     */
    private HotSearchAdapter mHotSearchAdapter = new HotSearchAdapter(mHotSearchData, bean -> clearOldAndSearchNew(bean.getActionText()));

    //                搜索结果
    private List<RecommendedPlanBean> mSearchPlanData = new ArrayList<>();
    /**
     * Runs when a result is tapped. The current query text, not the plan title, is saved to
     * history, and the user id and plan id are passed to PlanDetailActivity.
     */
    private SearchPlanAdapter mSearchPlanAdapter = new SearchPlanAdapter(mSearchPlanData, bean -> {
        //保存本地搜索历史
        addOrUpDate(etSearch.getText().toString().trim());
        Bundle extras = new Bundle();
        extras.putString(Content.userId, this.mUserId);
        extras.putString("planId", bean.getId());
        extras.putInt("planType", 2);
        IntentUtils.getDefault().startActivity(PlanSearchActivity.this, PlanDetailActivity.class, extras);

    });

    //拿到搜索历史列表
    private List<SearchHistory> mSearchHistories = new ArrayList<>();

    private static final int NUM_PAGE = 10;

    /**
     * The next page to request. It starts at 1, clearOldAndSearchNew resets it, and it advances
     * only when the server's total count is greater than the number of rows already held.
     */
    private int mCurrentPage = 1;
    /**
     * The total result count the server reported for the current query. It is 0 before any answer,
     * which makes load-more report no more data.
     */
    private int mSumCount = 0;
    /**
     * Increased for every new query. Each request captures the value and drops its answer if the
     * value has changed, so a slow reply to an earlier query cannot append to the new list.
     * Load-more requests leave the value unchanged, so their answers are accepted.
     */
    private int mSearchGeneration = 0;

    private String mUserId;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty box hides and clears the results instead of searching. Any other edit
            // starts a fresh search from page 1 with the trimmed text.
            if (editable.length() == 0) {
                controlSearchData(false);
            } else {
                clearOldAndSearchNew(editable.toString().trim());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_search);
        // Binding must come after setContentView and before init, which uses the bound views.
        ButterKnife.bind(this);
        init();
        setInit();
    }

    private void init() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewHotSearch.setLayoutManager(gridLayoutManager);
        recycleViewHotSearch.setAdapter(mHotSearchAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The decoration gets the same list object the adapter shows, so it always sees the
        // current results.
        recycleViewOnSearch.addItemDecoration(new PlanSearchItem(mSearchPlanData,
                getResources().getDimension(R.dimen.size1), Color.parseColor("#f3f3f3"),
                getResources().getDimension(R.dimen.size20)));
        recycleViewOnSearch.setLayoutManager(linearLayoutManager);
        recycleViewOnSearch.setAdapter(mSearchPlanAdapter);

        //初始化flowtextlayout
        flHistory.setTextView(R.layout.layout_inter_type_flow);
        flHistory.setSpace((int) getResources().getDimension(R.dimen.size14),
                (int) getResources().getDimension(R.dimen.size15));
        flHistory.setClickListener((string) -> clearOldAndSearchNew(string));
        controlSearchData(false);
        //获取intent信息
        mUserId = getIntent().getStringExtra(Content.userId);
        // Without a user id, the screen closes before keyboard focus and load-more are set up.
        if (mUserId == null) {
            finish();
            return;
        }
        etSearch.postDelayed(() -> {
            etSearch.requestFocus();
            Utils.showDialogSoftInput(etSearch);
        }, 500);
        //加载更多
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // Load-more reuses the text in the box. The previous answer has already advanced
        // mCurrentPage, so this requests the next page without resetting anything.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            search(etSearch.getText().toString().trim());
        });
    }

    @Override
    protected void initData() {
        super.initData();

        getHistories();
//      热搜
        getHotSearchData();
    }

    /**
     * 清空旧列表，搜索字段
     */
    private void clearOldAndSearchNew(String str) {
        //等待清空旧列表
        mCurrentPage = 1;
        // Makes any request still running for the previous query drop its answer.
        mSearchGeneration++;
        mSumCount = 0;
        mSearchPlanData.clear();
        // Turns load-more back on, since the previous query may have ended it with no more data.
        refreshLayout.setNoMoreData(false);
        //进行新列表操作
        search(str);
    }

    //热搜列表
    private void getHotSearchData() {
        HashMap<String, String> map = new HashMap<>();
        // Asks for ten hot-search entries. A non-zero code or null data leaves the grid unchanged
        // and shows no message.
        map.put("count", "10");

        MyOkHttp.get().postJsonD(BaseUrl.getTopSearchList, map, new MyGsonResponseHandler<HotSearchBean>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                onError(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, HotSearchBean hotSearchBean) {
                if (hotSearchBean != null && hotSearchBean.getCode() == 0) {
                    List<HotSearchBean.DataBean> hotSearchBeanData = hotSearchBean.getData();
                    if (hotSearchBeanData != null) {
                        onGetHotSearchData(hotSearchBeanData);
                    }
                }
            }
        });
    }

    //加载失败处理
    void onError(String msg) {
        ToastUtils.showShort(PlanSearchActivity.this, msg);
    }

    //热门搜索请求返回数据
    private void onGetHotSearchData(List<HotSearchBean.DataBean> list) {
        // The list is passed to DbUtils.INSTANCE.sortHotSearchMsg before it is copied in. The
        // adapter watches this same list, so it is cleared and refilled rather than replaced.
        DbUtils.INSTANCE.sortHotSearchMsg(list);
        mHotSearchData.clear();
        mHotSearchData.addAll(list);
        mHotSearchAdapter.notifyDataSetChanged();
    }

    //获取本地搜索历史记录
    private void getHistories() {
        //获取本地数据库数据
        List<SearchHistory> list = Operator.order("createDate desc")
                .limit(5)
                .find(SearchHistory.class);
        // The query returns at most five rows, newest first, so the last entry is the oldest one
        // kept. addOrUpDate depends on this when it drops an entry.
        mSearchHistories.clear();
        mSearchHistories.addAll(list);
        onGetHistories();
    }

    //flowtextlayout处理
    private void onGetHistories() {
        flHistory.setTextContents(DbUtils.INSTANCE.getHistoryMsg(mSearchHistories));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.colorMain).titleBar(R.id.llTitleBar).init();
    }

    @Override
    protected void setListener() {
        super.setListener();
        //cancel
        tvCancel.setOnClickListener(view -> finish());
        etSearch.addTextChangedListener(textWatcher);
        llClearHistory.setOnClickListener(view -> {
            //清空历史记录
            Operator.deleteAll(SearchHistory.class);
            // Reloads so the flow layout is emptied to match the database.
            getHistories();
        });
        // The text watcher drives the search. This listener only asks for focus on the box and
        // returns the result as whether the action was handled.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            //点击搜索
            return etSearch.requestFocus();
        });

    }

    private void search(String string) {
        // Empty input only shows a hint. onGetSearchData then ends load-more with no more data
        // whenever mSumCount does not exceed the rows held.
        if (TextUtils.isEmpty(string)) {
            onGetSearchData(false, null, getString(R.string.search_content_empty_hint));
            return;
        }
        // The watcher is detached while the box is rewritten. Otherwise setText would fire
        // afterTextChanged, which would reset the page and call search again for the same text.
        etSearch.removeTextChangedListener(textWatcher);
        etSearch.setText(string);
        etSearch.setSelection(etSearch.getText().length());

        etSearch.addTextChangedListener(textWatcher);

//      方案搜索
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", mUserId);
        map.put("action", string);
        map.put("page", "" + mCurrentPage);
        map.put("num", "" + NUM_PAGE);
        // Captured before the request, so the callbacks can tell whether a newer query started in
        // the meantime.
        final int generation = mSearchGeneration;
        MyOkHttp.get().postJsonD(BaseUrl.getHuntPlanList, map, new MyGsonResponseHandler<SearchPlanBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (generation != mSearchGeneration) {
                    return;
                }
                // A null error message is replaced with a generic one, so the toast always has
                // text.
                onGetSearchData(false, null, error_msg == null ? getString(R.string.unknown_error_text) : error_msg);
            }

            @Override
            public void onSuccess(int statusCode, SearchPlanBean searchPlanBean) {
                if (generation != mSearchGeneration) {
                    return;
                }
                onGetSearchData(true, searchPlanBean, null);
            }
        });


    }

    /**
     * Adds one page of results or reports a failure, then tells the refresh layout whether more
     * pages remain. For example, with a count of 25, the first page brings 10 rows and, since 25 >
     * 10, the page advances to 2. After the third page, 25 rows are held, the page stays put and
     * load-more ends with no more data. A failure changes neither the count nor the page, so the
     * next pull requests the same page again.
     */
    private void onGetSearchData(boolean success, SearchPlanBean bean, String failMsg) {
        if (success) {
            List<RecommendedPlanBean> data = checkData(bean);
            if (data != null) {
                mSumCount = bean.getCount();
                mSearchPlanData.addAll(data);
                //判断是否还有下一页
                if (mSumCount > mSearchPlanData.size()) {
                    mCurrentPage++;
                }
                // An empty list after a successful answer means the query matched nothing.
                if (mSearchPlanData.isEmpty()) {
                    ToastUtils.showShort(PlanSearchActivity.this, getString(R.string.search_no_result_hint));
                }
                controlSearchData(!mSearchPlanData.isEmpty());
                mSearchPlanAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort(PlanSearchActivity.this, failMsg);
        }
        // Runs after both success and failure, so the load-more indicator is always finished.
        if (mSumCount <= mSearchPlanData.size()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }

    }

    private List<RecommendedPlanBean> checkData(SearchPlanBean bean) {
        // A null body or a non-zero code counts as bad data. A null data list with code 0 is
        // passed through, and the caller skips it.
        if (bean == null || bean.getCode() != 0) {
            ToastUtils.showShort(PlanSearchActivity.this, getString(R.string.data_error_hint));
            return null;
        }
        return bean.getData();
    }

    //保存本地数据库搜索记录
    private void addOrUpDate(String plant) {
        boolean isHave = false;
        // A query already among the loaded entries only has its timestamp refreshed, which moves
        // it to the front when the list is reloaded.
        for (SearchHistory history : mSearchHistories) {
            if (history.getHistory().equals(plant)) {
                isHave = true;
                history.setCreateDate(System.currentTimeMillis());
                history.save();
                break;
            }
        }
        if (!isHave) {
            SearchHistory history = new SearchHistory();
            history.setCreateDate(System.currentTimeMillis());
            history.setHistory(plant);
            history.save();
            // the loaded list holds at most 5 entries; drop the oldest once it is full
            if (mSearchHistories.size() >= 5) {
                mSearchHistories.get(mSearchHistories.size() - 1).delete();
            }
        }
        // Reloads so the flow layout shows the new order and contents.
        getHistories();
    }

    //搜索结果view控制
    private void controlSearchData(boolean haveSourceData) {
        // cvBack is shown while there are no results and cvBack2 while there are, so exactly one
        // of the two is visible at a time.
        cvBack.setVisibility(haveSourceData ? View.GONE : View.VISIBLE);
        cvBack2.setVisibility(haveSourceData ? View.VISIBLE : View.GONE);
        // Hiding the results also empties the list, so old rows do not reappear when the panel is
        // shown again.
        if (!haveSourceData && !mSearchPlanData.isEmpty()) {
            mSearchPlanData.clear();
            mSearchPlanAdapter.notifyDataSetChanged();
        }
    }
}
