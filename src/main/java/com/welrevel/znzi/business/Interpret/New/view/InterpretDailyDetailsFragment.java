/*
 * Shows one day's simple health report (heart, breathing, snoring, sleep score and sleep time) for
 * a user and date passed in through the fragment arguments. newInstance stores the two strings,
 * initData reads them back, initView reveals the scroll view, and loadData shows the formatted
 * date and then requests the report over HTTP. The network callback stores the response data in a
 * field and posts a message to a Handler. If the activity is not finishing and the views are still
 * bound, the Handler either fills the text views from that stored data or swaps the report for the
 * empty-state container. onDestroyView clears pending messages and unbinds the views, and the
 * Handler checks for that through the unbinder field.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Interpret.New.bean.SimpleDailyReportBean;
import com.welrevel.znzi.utils.Utils;

import java.util.HashMap;

public class InterpretDailyDetailsFragment extends BaseFragment {
    private View view;
    /**
     * Set in onCreateView and reset to null in onDestroyView, so the Handler uses it to tell
     * whether the bound views still exist.
     */
    private Unbinder unbinder;


    @BindView(R.id.tv_date)
    TextView tvDate;

    //心脏功能部分
    @BindView(R.id.tv_heart_score)
    TextView tvHeartScore;
    @BindView(R.id.tv_heart_avg_value)
    TextView tvHeartAvgValue;
    @BindView(R.id.tvHeartRate)
    TextView tvHeartRate;
    //呼吸功能部分
    @BindView(R.id.tv_breath_score)
    TextView tvBreathScore;
    @BindView(R.id.tv_breath_avg_value)
    TextView tvBreathAvgValue;
    @BindView(R.id.tv_breath_status)
    TextView tvBreathStatus;
    //打鼾部分
    @BindView(R.id.tv_snoring_count)
    TextView tvSnoringCount;
    //睡眠质量评分
    @BindView(R.id.tv_sleep_score)
    TextView tvSleepScore;
    //睡眠时间
    @BindView(R.id.tv_sleep_time)
    TextView tvSleepTime;

    //空数据View容器
    @BindView(R.id.noDeviceImgRlay)
    RelativeLayout noDeviceImgRlay;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    private String userId;
    private String date;
    /**
     * Written by the network callback just before message 0 is sent and read only by
     * showSimpleDailyReport; it stays null until a response with code 0 arrives.
     */
    private SimpleDailyReportBean.DataBean simpleDailyReportBean;

    /**
     * The two values go into the argument bundle under the Content keys, and initData reads them
     * back with the same keys, so the keys here and there must match.
     */
    public static InterpretDailyDetailsFragment newInstance(String userId, String date) {
        Bundle args = new Bundle();
        InterpretDailyDetailsFragment fragment = new InterpretDailyDetailsFragment();
        args.putString(Content.userId, userId);
        args.putString(Content.date, date);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_interpret_daily_details, container, false);
        // Assigns every @BindView field from the inflated view; the returned Unbinder is kept so
        // onDestroyView can release those references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();

        // Without arguments, userId and date stay null and are still passed on by loadData to the
        // date formatting and the request.
        if (getArguments() != null) {
            userId = getArguments().getString(Content.userId);
            date = getArguments().getString(Content.date);
        }


    }

    @Override
    protected void initView() {
        super.initView();
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // The header first shows the requested date; showSimpleDailyReport may later replace it
        // with the report's own date.
        tvDate.setText(Utils.YYYYMMDDformatFromYYYYMMDD(date));

        //获取简单日报告
        getSimpleDailyReport(date);

    }

    private void getSimpleDailyReport(String date) {
        HashMap<String, String> param = new HashMap<>();
        param.put(Content.userId, userId);
        param.put(Content.date, date);

        // The request sends userId and date as parameters; the callback never touches views itself
        // and only hands its outcome to the Handler as a message.
        MyOkHttp.get().getJson(BaseUrl.getSimpleDailyReport, param, "", new MyGsonResponseHandler<SimpleDailyReportBean>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed request only shows a toast, so the report and empty-state containers
                // keep their current visibility.
                ToastUtils.showShort(GlobalApp.getContext(), GlobalApp.getContext().getString(R.string.load_failure_retry_hint));
            }

            @Override
            public void onSuccess(int statusCode, SimpleDailyReportBean response) {
                Message message = new Message();
                // Code 0 keeps the data and sends message 0, and code -1 sends -1 for the empty
                // state. Any other code returns without a message, so for example code 2 leaves
                // the screen as it was.
                if (response.getCode() == 0) {
                    simpleDailyReportBean = response.getData();
                    message.what = 0;
                } else if (response.getCode() == -1) {
                    message.what = -1;
                } else {
                    return;
                }
                handler.sendMessage(message);
            }
        });
    }


    /**
     * Built with a callback but no explicit Looper, so messages are delivered on the looper of the
     * thread that constructs the fragment.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // If the host activity is finishing or the view is gone, the message is dropped and no
            // view is touched.
            if (mActivity.isFinishing() || unbinder == null) {
                Log.d("DetailsFragment", "is Finishing! ");
            } else {
                // A what value other than 0 or -1 matches no case and changes nothing.
                switch (message.what) {
                    case 0://显示
                        showSimpleDailyReport();
                        break;
                    case -1://无数据显示
                        showNullDailyReports();
                        break;
                }
            }


            // Returning false lets the Handler's own handleMessage run afterwards as well.
            return false;
        }
    });


    /**
     * Hides the report and shows the empty-state container; nothing in this class hides the
     * empty-state container again.
     */
    private void showNullDailyReports() {
        scrollView.setVisibility(View.GONE);
        noDeviceImgRlay.setVisibility(View.VISIBLE);
    }


    /**
     * Relies on simpleDailyReportBean being non-null, which holds because message 0 is only sent
     * after it is assigned. Each section checks its fields with StringUtils.isEmpty. An empty
     * heart, breathing or sleep score leaves that view's existing text in place, while empty
     * average, rhythm, stability and sleep-time fields fall back to null_text.
     */
    private void showSimpleDailyReport() {

        if (!StringUtils.isEmpty(simpleDailyReportBean.getReportDate())) {
            tvDate.setText(Utils.YYYYMMDDformatFromYYYYMMDD(simpleDailyReportBean.getReportDate()));
        }
        //心脏部分
        if (!StringUtils.isEmpty(simpleDailyReportBean.getHeartScore())) {
            String htmlSocre = simpleDailyReportBean.getHeartScore();
            if (!StringUtils.isEmpty(simpleDailyReportBean.getHeartScoreColor())) {
                // The color code picks one of five font colors, applied to both the score and the
                // source_unit suffix. An unlisted code matches no case, so the score is shown
                // plain without the unit. For example, score "85" with color "2" shows 85 and the
                // unit in the third color, while color "7" shows just 85.
                switch (simpleDailyReportBean.getHeartScoreColor()) {
                    case "0":
                        htmlSocre = "<font color='#1ec31f'>" + htmlSocre + "</font><font color='#1ec31f'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "1":
                        htmlSocre = "<font color='#62b416'>" + htmlSocre + "</font><font color='#62b416'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "2":
                        htmlSocre = "<font color='#92a767'>" + htmlSocre + "</font><font color='#92a767'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "3":
                        htmlSocre = "<font color='#dd851a'>" + htmlSocre + "</font><font color='#dd851a'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "4":
                        htmlSocre = "<font color='#ff746c'>" + htmlSocre + "</font><font color='#ff746c'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                }
            }
            tvHeartScore.setText(Html.fromHtml(htmlSocre));
        }
        if (!StringUtils.isEmpty(simpleDailyReportBean.getHeartRateAvg())) {
            // The average is enlarged and its unit shrunk, in one fixed color that does not depend
            // on the score's color code.
            String htmlHeartRateAvg = "<font color='#62b416'><big>" + simpleDailyReportBean.getHeartRateAvg() + "</big><small>" + GlobalApp.getContext().getString(R.string.next_source_unit) + "</small></font>";
            tvHeartAvgValue.setText(Html.fromHtml(htmlHeartRateAvg));
        } else {
            tvHeartAvgValue.setText(R.string.null_text);
        }

        if (!StringUtils.isEmpty(simpleDailyReportBean.getHeartRegularityResult())) {
            // Codes "1" and "2" give the same abnormal text and color. Unrecognised codes show
            // null_text but keep whatever text color the view had before.
            switch (simpleDailyReportBean.getHeartRegularityResult()) {
                case "0":
                    tvHeartRate.setText(R.string.heart_rate_normal1);
                    tvHeartRate.setTextColor(mActivity.getResources().getColor(R.color.COLOR_62b416));
                    break;
                case "1":
                    tvHeartRate.setText(R.string.heart_rate_unnormal1);
                    tvHeartRate.setTextColor(mActivity.getResources().getColor(R.color.COLOR_ff746c));
                    break;
                case "2":
                    tvHeartRate.setText(R.string.heart_rate_unnormal1);
                    tvHeartRate.setTextColor(mActivity.getResources().getColor(R.color.COLOR_ff746c));
                    break;
                default:
                    tvHeartRate.setText(R.string.null_text);
                    break;
            }
        } else {
            tvHeartRate.setText(R.string.null_text);
        }

        //呼吸部分
        if (!StringUtils.isEmpty(simpleDailyReportBean.getRespScore())) {
            String htmlRespScore = simpleDailyReportBean.getRespScore();
            if (!StringUtils.isEmpty(simpleDailyReportBean.getRespScorColor())) {
                // Uses the same five-color mapping as the heart score, keyed on getRespScorColor;
                // an unlisted code again leaves the score plain without a unit.
                switch (simpleDailyReportBean.getRespScorColor()) {
                    case "0":
                        htmlRespScore = "<font color='#1ec31f'>" + htmlRespScore + "</font><font color='#1ec31f'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "1":
                        htmlRespScore = "<font color='#62b416'>" + htmlRespScore + "</font><font color='#62b416'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "2":
                        htmlRespScore = "<font color='#92a767'>" + htmlRespScore + "</font><font color='#92a767'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "3":
                        htmlRespScore = "<font color='#dd851a'>" + htmlRespScore + "</font><font color='#dd851a'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "4":
                        htmlRespScore = "<font color='#ff746c'>" + htmlRespScore + "</font><font color='#ff746c'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                }
            }
            tvBreathScore.setText(Html.fromHtml(htmlRespScore));
        }
        if (!StringUtils.isEmpty(simpleDailyReportBean.getRespRateAvg())) {
            String htmlRespRateAvg = "<font color='#62b416'><big>" + simpleDailyReportBean.getRespRateAvg() + "</big><small>" + GlobalApp.getContext().getString(R.string.next_source_unit) + "</small></font>";
            tvBreathAvgValue.setText(Html.fromHtml(htmlRespRateAvg));
        } else {
            tvBreathAvgValue.setText(R.string.null_text);
        }
        if (!StringUtils.isEmpty(simpleDailyReportBean.getRespStabilityResult())) {
            // "0" shows the normal text and "1" the abnormal one; any other code falls to
            // null_text and keeps the previous text color.
            switch (simpleDailyReportBean.getRespStabilityResult()) {
                case "0":
                    tvBreathStatus.setText(R.string.normal);
                    tvBreathStatus.setTextColor(mActivity.getResources().getColor(R.color.COLOR_62b416));
                    break;
                case "1":
                    tvBreathStatus.setText(R.string.un_normal);
                    tvBreathStatus.setTextColor(mActivity.getResources().getColor(R.color.COLOR_ff746c));
                    break;
                default:
                    tvBreathStatus.setText(R.string.null_text);
                    break;
            }
        } else {
            tvBreathStatus.setText(R.string.null_text);
        }
        //打鼾部分
        String htmlSnoreScore = "";
        if (!StringUtils.isEmpty(simpleDailyReportBean.getSnoreCount())) {
            htmlSnoreScore = simpleDailyReportBean.getSnoreCount();
            // Here "3", "2" and "1" each select a color, and every other value, including "0" and
            // "4", falls to the last branch. If the color code is empty, the count stays plain
            // with no unit.
            if (!StringUtils.isEmpty(simpleDailyReportBean.getSnoreScoreColor())) {
                if (simpleDailyReportBean.getSnoreScoreColor().equals("3")) {
                    htmlSnoreScore = "<font color='#62b416'>" + simpleDailyReportBean.getSnoreCount() + "</font><font color='#62b416'><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                } else if (simpleDailyReportBean.getSnoreScoreColor().equals("2")) {
                    htmlSnoreScore = "<font color='#92a767'>" + simpleDailyReportBean.getSnoreCount() + "</font><font color='#92a767'><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                } else if (simpleDailyReportBean.getSnoreScoreColor().equals("1")) {
                    htmlSnoreScore = "<font color='#dd851a'>" + simpleDailyReportBean.getSnoreCount() + "</font><font color='#dd851a'><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                } else {
                    htmlSnoreScore = "<font color='#ff746c'>" + simpleDailyReportBean.getSnoreCount() + "</font><font color='#ff746c'><small>" + GlobalApp.getContext().getString(R.string.next_unit) + "</small></font>";
                }
            }
        }
        // The level label is appended after the count, chosen by the same color code and in the
        // same color. For example, count "12" with code "2" shows the count, next_unit and
        // snore_level_light in one color, while code "9" shows snore_level_severe.
        if (!StringUtils.isEmpty(simpleDailyReportBean.getSnoreScoreColor())) {
            if (simpleDailyReportBean.getSnoreScoreColor().equals("3")) {
                htmlSnoreScore = htmlSnoreScore + "<font color='#62b416'>" + GlobalApp.getContext().getString(R.string.snore_level_slight) + "</font>";
            } else if (simpleDailyReportBean.getSnoreScoreColor().equals("2")) {
                htmlSnoreScore = htmlSnoreScore + "<font color='#92a767'>" + GlobalApp.getContext().getString(R.string.snore_level_light) + "</font>";
            } else if (simpleDailyReportBean.getSnoreScoreColor().equals("1")) {
                htmlSnoreScore = htmlSnoreScore + "<font color='#dd851a'>" + GlobalApp.getContext().getString(R.string.snore_level_heavy) + "</font>";
            } else {
                htmlSnoreScore = htmlSnoreScore + "<font color='#ff746c'>" + GlobalApp.getContext().getString(R.string.snore_level_severe) + "</font>";
            }
        }
        // Runs on every path, so this view is overwritten even when both snore fields are empty.
        tvSnoringCount.setText(Html.fromHtml(htmlSnoreScore));

        //睡眠部分
        if (!StringUtils.isEmpty(simpleDailyReportBean.getSleepScore())) {
            String htmlSleepScore = simpleDailyReportBean.getSleepScore();
            if (!StringUtils.isEmpty(simpleDailyReportBean.getSleepScoreColour())) {
                // Uses the same five-color mapping as the other scores, keyed on
                // getSleepScoreColour; an unlisted code shows the score plain.
                switch (simpleDailyReportBean.getSleepScoreColour()) {
                    case "0":
                        htmlSleepScore = "<font color='#1ec31f'>" + htmlSleepScore + "</font><font color='#1ec31f'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "1":
                        htmlSleepScore = "<font color='#62b416'>" + htmlSleepScore + "</font><font color='#62b416'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "2":
                        htmlSleepScore = "<font color='#92a767'>" + htmlSleepScore + "</font><font color='#92a767'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "3":
                        htmlSleepScore = "<font color='#dd851a'>" + htmlSleepScore + "</font><font color='#dd851a'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                    case "4":
                        htmlSleepScore = "<font color='#ff746c'>" + htmlSleepScore + "</font><font color='#ff746c'><small>" + GlobalApp.getContext().getString(R.string.source_unit) + "</small></font>";
                        break;
                }
            }
            tvSleepScore.setText(Html.fromHtml(htmlSleepScore));
        }
        if (!StringUtils.isEmpty(simpleDailyReportBean.getSleepTime())) {
            // Utils.getHourOfSum and Utils.getMinuteOfSum split the sleep time into an hour part
            // and a minute part, each enlarged and followed by its own shrunken unit.
            String htmlSleepTime = "<font color='#1ec31f'><big>" + Utils.getHourOfSum(simpleDailyReportBean.getSleepTime()) + "</big><small>" + GlobalApp.getContext().getString(R.string.hour_unit) + "</small><big>" + Utils.getMinuteOfSum(simpleDailyReportBean.getSleepTime()) + "</big><small>" + GlobalApp.getContext().getString(R.string.minute_unit) + "</small></font>";
            tvSleepTime.setText(Html.fromHtml(htmlSleepTime));
        } else {
            tvSleepTime.setText(R.string.null_text);
        }
    }

    /**
     * Returns the date read from the arguments, which is null before initData has run.
     */
    public String getDate() {
        return date;
    }

    @Override
    public void onDestroyView() {
        // Dropping queued messages first keeps a report message from reaching views that are about
        // to be unbound. A response arriving later still posts a message, and that one is dropped
        // by the unbinder check in handleMessage.
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the field tells the Handler the views are gone, and stops a later
            // onDestroyView from calling unbind a second time, which the binding rejects with
            // IllegalStateException.
            unbinder = null;
        }
        super.onDestroyView();
    }
}
