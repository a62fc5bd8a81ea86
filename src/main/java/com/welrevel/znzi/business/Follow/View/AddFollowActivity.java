/*
 * Lets the user look up another account by the text typed into etPhone and choose it as someone to
 * follow. A search click clears the list, rejects empty input or the user's own cached phone or
 * login name, then sends a request with the user id, the input and the app id. The reply is stored
 * in mUserSearchBean and a message is posted to handler, which either puts the single found record
 * into mDatas (the list shown by SearchFollowAdapter) or toasts the server message. Any edit to
 * the input clears the list, and tapping a result's button opens SendRequestMsgActivity for that
 * person and closes this screen.
 */
package com.welrevel.znzi.business.Follow.View;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Follow.adapter.SearchFollowAdapter;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.OnItemBtnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//添加关注
public class AddFollowActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.rlSearchBar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.rvSearchList)
    RecyclerView rvSearchList;
    @BindView(R.id.etPhone)
    EditText etPhone;

    /**
     * Shows search results; mDatas is handed to it and afterwards only changed in place, never
     * reassigned.
     */
    private SearchFollowAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<PersonInfoBean.DataBean> mDatas;
    /**
     * Last search reply, written by the network callback just before it posts to handler, which
     * reads it back.
     */
    private PersonInfoBean mUserSearchBean;
    private TextWatcher mWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow);
        // Views are bound before setInit so fields such as toolbar and etPhone are non-null when
        // the init hooks use them.
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        centerText.setText(mContext.getResources().getString(R.string.add_follow_title));
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the watcher is added, because afterTextChanged uses mDatas and mAdapter,
        // which are created there.
        initListView();

        mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit empties the list, so a found person is never shown next to input that
                // no longer matches the search.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            }
        };

        etPhone.addTextChangedListener(mWatcher);
    }

    private void initListView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchList.setLayoutManager(linearLayoutManager);
        mDatas = new ArrayList<>();
        mAdapter = new SearchFollowAdapter(this, mDatas);
        // The item button passes the clicked record as obj; it is cast to DataBean, so any other
        // type would throw ClassCastException.
        mAdapter.setOnItemBtnClick(new OnItemBtnClick() {
            @Override
            public void setBtnClick(int position, Object obj) {
                PersonInfoBean.DataBean dataBean = (PersonInfoBean.DataBean) obj;
                // The four extra keys must match the names that SendRequestMsgActivity.initData
                // reads back.
                Intent intent = new Intent(AddFollowActivity.this, SendRequestMsgActivity.class);
                intent.putExtra("headImg", dataBean.getHeadImg());
                intent.putExtra("userId", dataBean.getUserId());
                intent.putExtra("userName", dataBean.getUserName());
                intent.putExtra("mobile", dataBean.getMobile());
                startActivity(intent);
                // Closing this screen means that finishing the request screen does not return to
                // the search.
                finish();

            }
        });
        rvSearchList.setAdapter(mAdapter);
    }

    @OnClick({R.id.back, R.id.btnSearch})
    public void onClick(View view) {
        // Clicks that AntiDoubleUtils reports as invalid, such as quick repeats, are dropped
        // before any action.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnSearch:
                // Clearing before the request means that a rejected or failed search leaves the
                // list empty rather than stale.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                httpSearchFriend();
                break;
            default:
                break;

        }

    }

    private void httpSearchFriend() {
        // Kept final so the response callback can check that the reply still matches the current
        // text.
        final String input = etPhone.getText().toString();
        if (StringUtils.isEmpty(input)) {
            ToastUtils.showShort(this, R.string.please_input_content_hint);
            return;
        }

        ACache aCache = ACache.get(this);
        String mobile = aCache.getAsString(Content.phone);
        String loginName = aCache.getAsString(Content.loginName);

        // If the cache holds no phone or login name, equals(null) is false and the search goes
        // ahead.
        if (input.equals(mobile) || input.equals(loginName)) {
            ToastUtils.showShort(this, R.string.add_follow_not_me_hint);
            return;
        }

        Map<String, String> params = new HashMap<>();
        String userid = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, userid);
        // The typed text goes under the "mobile" key whether it is a phone number or a login name.
        params.put("mobile", input);
        params.put(Content.AppId, Content.APPID);

        MyOkHttp.get().getJson(BaseUrl.getUserByMobileOrLoginName,
                params, "", new MyGsonResponseHandler<PersonInfoBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.i("HttpError", error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, PersonInfoBean response) {
                        // A late reply is dropped: for example, if the user searched "abc" and
                        // then typed "abcd" before the answer came, the "abc" result is ignored.
                        if (!input.equals(etPhone.getText().toString())) {
                            return;
                        }
                        mUserSearchBean = response;
                        Message msg = new Message();
                        // Only codes 0 and -1 post a message; any other code leaves the list as
                        // cleared and shows nothing.
                        if (response.getCode() == 0) {
                            msg.what = 0;
                            handler.sendMessage(msg);
                        } else if (response.getCode() == -1) {
                            msg.what = -1;
                            handler.sendMessage(msg);
                        }

                    }
                });

    }


    /**
     * Built on the thread that creates the activity, which is the main thread, so list and toast
     * updates from network replies run there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    // The list is replaced by exactly one record, the data object of the latest
                    // reply.
                    mDatas.clear();
                    mDatas.add(mUserSearchBean.getData());
                    break;
                case -1:
                    ToastUtils.showShort(AddFollowActivity.this, mUserSearchBean.getMsg());
                    break;
                // Codes 10 and 11 carry the result of httpAddFollow; for 11 the text to show
                // travels in msg.obj.
                case 10:
                    ToastUtils.showShort(AddFollowActivity.this, mContext.getResources().getString(R.string.request_send_success_title));
                    break;
                case 11:
                    ToastUtils.showShort(AddFollowActivity.this, (String) msg.obj);
                    break;
                default:
                    break;
            }
            // Runs for every message, including the toast-only cases, so the adapter always
            // reflects mDatas.
            mAdapter.notifyDataSetChanged();
            return false;
        }
    });

    /**
     * Sends a follow request with the given remarks and maps the reply codes 0 and -1 to messages
     * 10 and 11 for handler.
     */
    private void httpAddFollow(PersonInfoBean.DataBean dataBean, String remarks) {
        Map<String, String> params = new HashMap<>();
        params.put(Content.AppId, Content.APPID);
        params.put(Content.userId, GlobalApp.getInstance().getUserid());
        params.put(Content.remarks, remarks);
        params.put(Content.attentionUserId, dataBean.getUserId());
        MyOkHttp.get().getJson(BaseUrl.addAttention, params, "", new MyGsonResponseHandler<PersonInfoBean>() {
            @Override
            public void onSuccess(int statusCode, PersonInfoBean response) {
                Message msg = new Message();
                if (response.getCode() == 0) {
                    msg.what = 10;
                    handler.sendMessage(msg);
                } else if (response.getCode() == -1) {
                    msg.what = 11;
                    msg.obj = response.getMsg();
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }


}
