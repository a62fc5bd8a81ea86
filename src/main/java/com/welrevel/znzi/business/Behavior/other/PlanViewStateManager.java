/*
 * Renders one of three plan panels (in progress, completed, not started) into a caller-supplied
 * LinearLayout and reads the user's chosen times back out as JSON. A caller passes a data bean and
 * a state code to notifyDataSetChangeView. The bean is cached per subclass, the code is stored in
 * curType, and changeStatus empties the container, unbinds every holder, inflates the layouts for
 * that state and fills them from the cached bean. Holders, adapters, beans and listeners are
 * shared instance state; getSelectTime and removeUnPunchItem act only when curType and the
 * matching holder agree, and destroy drops all of it.
 */
package com.welrevel.znzi.business.Behavior.other;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.tsy.sdk.myutil.ListUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Behavior.bean.TimeSelectBean;
import com.welrevel.znzi.business.Behavior.bean.TimeSelectParamBean;
import com.welrevel.znzi.business.Behavior.bean.UnSignBean;
import com.welrevel.znzi.business.Behavior.bean.plantype.PlanTypeBaseBean;
import com.welrevel.znzi.business.Behavior.bean.plantype.PlanTypeCompletedBean;
import com.welrevel.znzi.business.Behavior.bean.plantype.PlanTypeNoStartedBean;
import com.welrevel.znzi.business.Behavior.bean.plantype.PlanTypeProcessBean;
import com.welrevel.znzi.business.Behavior.listadapter.TimeSelectAdapter;
import com.welrevel.znzi.business.Behavior.listadapter.UnPunchAdapter;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.OnListItemClickListener;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.view.itemDecoration.LinearMarginItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 状态管理View
 * </pre>
 */

public class PlanViewStateManager {
    //region Declare Variables
    final static String TAG = PlanViewStateManager.class.getSimpleName();
    /**
     * Static, so calling setDebug on any instance switches logging for every instance of this
     * class.
     */
    static boolean isDebug = false;

    /**
     * Writes the static flag, not a per-instance field.
     */
    public void setDebug(boolean b) {
        PlanViewStateManager.isDebug = b;
    }

    //父容器
    private LinearLayout rootView;
    /**
     * Taken from the inflater in both constructors and used for resources, adapters and layout
     * managers; null after destroy.
     */
    private Context context;
    //加载布局用的
    private LayoutInflater inflate;
    //Holder
    private NotStartedHolder notStartedHolder;
    /**
     * Each holder field is non-null only while its panel is in the container; unBindViewHolder
     * resets all three to null on every state change.
     */
    private ProcessHolder processHolder;
    private CompletedHolder completedHolder;
    //Adapter
    private UnPunchAdapter unPunchAdapter;
    /**
     * Both adapters outlive panel rebuilds: later renders call updateList on the existing adapter
     * instead of building a new one, and only destroy drops them.
     */
    private TimeSelectAdapter timeSelectAdapter;
    //事件监听
    private OnListItemClickListener<UnSignBean> unPunchCLickListener;
    private OnPunchClickListener punchClickListener;

    /**
     * Latest bean of each subclass, kept across state changes; a state is rendered only if its
     * bean here is non-null.
     */
    private PlanTypeNoStartedBean noStartedBean;
    private PlanTypeProcessBean processBean;
    private PlanTypeCompletedBean completedBean;

    /**
     * Output list of handlerSelectTimeData, cleared at the start of each call, so only the
     * returned JSON string is a stable snapshot.
     */
    private List<TimeSelectParamBean> paramBeans;
    private Gson gson;

    public int getCurType() {
        return curType;
    }

    private void setCurType(int curType) {
        this.curType = curType;
    }

    /**
     * -1 means no state yet; getSelectTime, removeUnPunchItem and the button updaters compare it
     * with 0, 1 and 2 to decide whether to act.
     */
    private int curType = -1;//当前类型：0进行中、1完成、2未开始

    //endregion

    public PlanViewStateManager(@NonNull LayoutInflater inflate, @NonNull LinearLayout rootView) {
        // Stores the inflater, its context and the container without drawing anything; nothing
        // appears until notifyDataSetChangeView.
        gson = new Gson();
        this.inflate = inflate;
        context = inflate.getContext();
        this.rootView = rootView;
    }

    public PlanViewStateManager(@NonNull LayoutInflater inflate, @NonNull LinearLayout rootView, int type) {
        gson = new Gson();
        this.inflate = inflate;
        context = inflate.getContext();
        this.rootView = rootView;
        curType = type;

        // No bean is cached yet, so this call only clears rootView and logs that no type matched;
        // the panel is drawn once notifyDataSetChangeView supplies data.
        changeStatus(curType);
    }

    //region 公开方法

    public void setUnPunchListener(OnListItemClickListener<UnSignBean> mListener) {
        // Handed to UnPunchAdapter only when initUnPunchList first builds that adapter, so it
        // should be set before the first in-progress render.
        unPunchCLickListener = mListener;
    }

    public void setPunchClickListener(OnPunchClickListener listener) {
        // Read at click time by the button handler set in processConvert, so it may be set or
        // replaced after rendering.
        punchClickListener = listener;
    }

    /**
     * Returns "-1" unless the state is 2 or 1, that state's holder exists and its bean has a
     * non-empty time list; state 0 always yields "-1". Otherwise it returns whatever
     * handlerSelectTimeData gives, which may be "-2".
     */
    public String getSelectTime() {
        List<TimeSelectBean> beans = null;
        if (curType == 2 && noStartedBean != null)
            beans = noStartedBean.getTimeSelectList();
        if (curType == 1 && completedBean != null)
            beans = completedBean.getTimeSelectList();
        RecyclerView recyclerView = null;
        if (curType == 2 && notStartedHolder != null)
            recyclerView = notStartedHolder.rvTimeSelect;
        if (curType == 1 && completedHolder != null)
            recyclerView = completedHolder.rvTimeSelect;
        if (recyclerView == null || ListUtils.isEmpty(beans))
            return "-1";
        return handlerSelectTimeData(recyclerView, beans);
    }

    /**
     * 根据汇报选择时间数量，计划汇报时间选择数量，返回json
     *
     * @param recyclerView 时间选择控件
     * @param timeBeans    时间选择list
     * @return -2：时间选择数量校验失败   正常时间选择数据json对象
     */
    private String handlerSelectTimeData(RecyclerView recyclerView, List<TimeSelectBean> timeBeans) {
        if (paramBeans == null)
            paramBeans = new ArrayList<>();
        else
            paramBeans.clear();

        //校验用户选择时间数量
        int recyclerViewCount = recyclerView.getChildCount();
        // Only child rows that are currently laid out are counted; if that differs from the bean
        // count, for example 3 beans but 2 attached rows, the method returns "-2" rather than
        // pairing rows with the wrong config ids.
        if (recyclerViewCount != timeBeans.size())
            return "-2";

        // Row i is paired with timeBeans.get(i), so the RecyclerView's child order must match the
        // adapter order.
        for (int i = 0; i < recyclerViewCount; i++) {
            // The cast requires each row's root to be a LinearLayout, or a ClassCastException is
            // thrown.
            LinearLayout childView = (LinearLayout) recyclerView.getChildAt(i);
            TextView tvHour, tvMinute;
            tvHour = childView.findViewById(R.id.tvHour);
            tvMinute = childView.findViewById(R.id.tvMinute);
            String hour, minute, signTime;
            hour = tvHour.getText().toString();
            minute = tvMinute.getText().toString();
            // Hour and minute text are joined without a separator: "08" and "30" give "0830".
            signTime = hour + minute;
            TimeSelectParamBean paramBean = new TimeSelectParamBean(timeBeans.get(i).getConfigId(), signTime);
            paramBeans.add(paramBean);
        }
        // Gson turns the list into a JSON array of TimeSelectParamBean objects, one per row.
        String searchXml = gson.toJson(paramBeans);
        if (isDebug)
            Log.d(TAG, Utils.logFormatJson(searchXml, "TimeSelectParamBean List"));
        return searchXml;
    }

    /*
     * 打卡状态: 0未到打卡时间、1可打卡、2已打卡
     */
    @Deprecated
    private void updatePunchButtonStatus(String punchType) {
        // Acts only in the in-progress state with both holder and bean present, and writes the
        // code into processBean before restyling the button.
        if (curType == 0 && processHolder != null && processBean != null) {
            processBean.setPunchStatus(punchType);
            int type = -1;
            // Switching on a null String throws NullPointerException, so punchType must be
            // non-null; any code other than "0", "1" or "2" leaves type at -1 and the button
            // untouched.
            switch (punchType) {
                case "0":
                    type = 0;
                    break;
                case "1":
                    type = 1;
                    break;
                case "2":
                    type = 2;
                    break;
            }
            switch (type) {
                case 0: //当天未到打卡时间
                    processHolder.btnPunch.setBackgroundResource(R.drawable.shape_punch_un_touch_bg);
                    processHolder.btnPunch.setText(R.string.plan_punch_not_time);
                    break;
                case 1: //目前允许用户点击的打卡按钮
                    processHolder.btnPunch.setBackgroundResource(R.drawable.shape_punch_touch_bg);
                    processHolder.btnPunch.setText(R.string.plan_punch_title);
                    break;
                case 2:
                    processHolder.btnPunch.setBackgroundResource(R.drawable.shape_punch_un_touch_bg);
                    processHolder.btnPunch.setText(R.string.plan_punched);
                    break;
            }

        }
    }

    /*
     * 签到状态: 0,未签到, 1,已签到, 其他隐藏按钮
     */
    private void updateSignButtonStatus(String signType) {
        if (curType == 0 && processHolder != null && processBean != null) {
            // Writing the status back into processBean matters because the punch click handler
            // later passes processBean.getSignStatus() to the listener.
            processBean.setSignStatus(signType);
            int type = -1;
            // A null signType throws NullPointerException here; any value other than "0" or "1"
            // keeps type at -1 and reaches the default branch, which hides the button.
            switch (signType) {
                case "0":
                    type = 0;
                    break;
                case "1":
                    type = 1;
                    break;
            }
            switch (type) {
                case 0:     //立即签到
                    processHolder.btnPunch.setVisibility(View.VISIBLE);
                    processHolder.btnPunch.setBackgroundResource(R.drawable.shape_punch_touch_bg);
                    processHolder.btnPunch.setText(R.string.plan_sign_now);
                    break;
                case 1:     //已签到
                    processHolder.btnPunch.setVisibility(View.VISIBLE);
                    processHolder.btnPunch.setBackgroundResource(R.drawable.shape_punch_un_touch_bg);
                    processHolder.btnPunch.setText(R.string.plan_signed);
                    break;
                default:    //该功能入口关闭
                    processHolder.btnPunch.setVisibility(View.GONE);
                    break;
            }

        }
    }

    /**
     * 最外部调用。将数据、层级状态类型传递进来
     *
     * @param type            状态类型：0进行中、1完成、2未开始
     * @param planTypeDetails 数据
     * @param <T>             子类泛型
     */
    public <T extends PlanTypeBaseBean> void notifyDataSetChangeView(int type, T planTypeDetails) {
        // The bean must be cached before changeStatus runs, because changeStatus renders from the
        // cached fields, not from this argument. Type and bean class are not cross-checked: type 0
        // with a completed bean renders whatever processBean was cached earlier, or nothing.
        handlerDataBean(planTypeDetails);
        setCurType(type);
        changeStatus(type);
    }


    /**
     * Null input is ignored. Otherwise the slot for the bean's own subclass ends up holding t or
     * an equal object already there, while the slots of the other subclasses keep their older
     * beans.
     */
    private <T extends PlanTypeBaseBean> void handlerDataBean(T t) {
        if (t != null) {
            if (t instanceof PlanTypeNoStartedBean) {
                if (noStartedBean == null)
                    noStartedBean = (PlanTypeNoStartedBean) t;
                else if (!noStartedBean.equals(t)) {
                    noStartedBean = (PlanTypeNoStartedBean) t;
                }
            } else if (t instanceof PlanTypeProcessBean) {
                if (processBean == null)
                    processBean = (PlanTypeProcessBean) t;
                else if (!processBean.equals(t)) {
                    processBean = (PlanTypeProcessBean) t;
                }
            } else if (t instanceof PlanTypeCompletedBean) {
                if (completedBean == null)
                    completedBean = (PlanTypeCompletedBean) t;
                else if (!completedBean.equals(t)) {
                    completedBean = (PlanTypeCompletedBean) t;
                }
            }
        }
    }

    /**
     * Always tears down first: restoreView empties rootView and unbinds every holder, so at most
     * one state's views exist afterwards. A state whose bean is still null falls to the log branch
     * and leaves the container empty; after destroy the inflater and container are null, so only
     * the log runs.
     */
    private void changeStatus(int type) {
        if (isDebug) Log.i(TAG, "Current type: " + type);

        //重置view 先把容器和holder处理
        restoreView();
        if (inflate != null && rootView != null) {
            //分发数据状态类型，添加子容器布局 和 创建Holder
            if (type == 2 && noStartedBean != null) {
                notStartedConvert(getNotStartHolder());
            } else if (type == 0 && processBean != null) {
                processConvert(getProcessHolder());
            } else if (type == 1 && completedBean != null) {
                completedConvert(getCompletedHolder());
            } else {
                if (isDebug) Log.e(TAG, "Not found type!!!");
            }
        } else {
            if (isDebug)
                Log.e(TAG, "LayoutInflate is Null, Activity life cycle is \"onDestroy\" !!!");
        }
    }

    // 创建NOT STARTED Holder
    private NotStartedHolder getNotStartHolder() {
        // Inflated with attachToRoot false and then added explicitly; the addView order fixes the
        // vertical order, panel above time selector.
        View noStartView = inflate.inflate(R.layout.layout_plan_status_not_started_panel, rootView, false);
        View timeSelectView = inflate.inflate(R.layout.layout_plan_select_time, rootView, false);
        rootView.addView(noStartView);
        rootView.addView(timeSelectView);
        // The holder binds against rootView rather than one inflated view, so ids in either added
        // layout resolve; this is why both layouts are added before binding.
        notStartedHolder = new NotStartedHolder(rootView);
        return notStartedHolder;
    }

    //创建Process Holder
    private ProcessHolder getProcessHolder() {
        View processView = inflate.inflate(R.layout.layout_plan_status_process_panel, rootView, false);
        rootView.addView(processView);
        // Bound against the whole container, like the other holders, after its single layout has
        // been added.
        processHolder = new ProcessHolder(rootView);
        return processHolder;
    }

    //  创建Completed Holder
    private CompletedHolder getCompletedHolder() {
        View lastCompletedView = inflate.inflate(R.layout.layout_plan_last_completed, rootView, false);
        View completedView = inflate.inflate(R.layout.layout_plan_status_completed_panel, rootView, false);
        View timeSelectView = inflate.inflate(R.layout.layout_plan_select_time, rootView, false);
        // Added top to bottom as last-completed section, completed panel, then time selector,
        // before the holder binds across all three.
        rootView.addView(lastCompletedView);
        rootView.addView(completedView);
        rootView.addView(timeSelectView);
        completedHolder = new CompletedHolder(rootView);
        return completedHolder;
    }

    /**
     * 还原初始状态
     */
    private void restoreView() {
        // Views are removed before the holders are unbound; a null rootView is only logged, and
        // unbinding still runs.
        if (rootView != null) {
            rootView.removeAllViews();
        } else {
            if (isDebug)
                Log.e(TAG, "Root View is Null !!!");
        }
        unBindViewHolder();
    }

    //UnBind Holder
    private void unBindViewHolder() {
        //解绑上一次的holder
        if (notStartedHolder != null) {
            // Each holder is checked and nulled independently, so the holder != null guards in
            // getSelectTime, the button updaters and removeUnPunchItem fail until the next render.
            notStartedHolder.unBind();
            notStartedHolder = null;
        } else if (isDebug) {
            Log.e(TAG, "Not Started Holder is Null !!!");
        }
        if (processHolder != null) {
            processHolder.unBind();
            processHolder = null;
        } else if (isDebug) {
            Log.e(TAG, "Process Holder is Null !!!");
        }
        if (completedHolder != null) {
            completedHolder.unBind();
            completedHolder = null;
        } else if (isDebug) {
            Log.e(TAG, "Completed Holder is Null !!!");
        }
    }

    //计划：未开始
    private void notStartedConvert(NotStartedHolder notStartedHolder) {
        if (isDebug) Log.i(TAG, "Not Started Bind View");
        // When a string is empty according to StringUtils, the view is explicitly given "" instead
        // of being left untouched.
        if (noStartedBean != null) {
            //显示效果
            if (noStartedBean.isShowEffect()) {
                notStartedHolder.rlEffectRely.setVisibility(View.VISIBLE);
                String type = noStartedBean.getPlanEffectType();
                if (!StringUtils.isEmpty(type))
                    notStartedHolder.tvPlanEffectType.setText(type);
                else
                    notStartedHolder.tvPlanEffectType.setText("");

                String value = noStartedBean.getPlanEffectValue();
                if (!StringUtils.isEmpty(value))
                    notStartedHolder.tvPlanEffectValue.setText(value);
                else
                    notStartedHolder.tvPlanEffectValue.setText("");
            } else {
                notStartedHolder.rlEffectRely.setVisibility(View.GONE);
            }
            //显示时间选择
            if (!ListUtils.isEmpty(noStartedBean.getTimeSelectList())) {
                // The time section is shown only for a non-empty list; getSelectTime later reads
                // the chosen times from this RecyclerView's rows.
                notStartedHolder.llPlanTimeSelectRely.setVisibility(View.VISIBLE);
                initTimeSelectList(notStartedHolder.rvTimeSelect, noStartedBean.getTimeSelectList());
            } else {
                notStartedHolder.llPlanTimeSelectRely.setVisibility(View.GONE);
            }
        }
    }

    private void initTimeSelectList(RecyclerView recyclerView, List<TimeSelectBean> timeSelectBeans) {
        // Created once and refilled through updateList afterwards; the same adapter serves both
        // the not-started and the completed panel.
        if (timeSelectAdapter == null) {
            timeSelectAdapter = new TimeSelectAdapter(context, timeSelectBeans);
        } else {
            timeSelectAdapter.updateList(timeSelectBeans);
        }
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each render inflates a new RecyclerView, so adding one decoration here gives each list a
        // single bottom margin of size10 instead of stacking decorations.
        recyclerView.addItemDecoration(new LinearMarginItemDecoration(0,
                0,
                0,
                context.getResources().getDimensionPixelSize(R.dimen.size10)));
        recyclerView.setAdapter(timeSelectAdapter);
    }

    //计划：进行中
    private void processConvert(ProcessHolder processHolder) {
        if (isDebug) Log.i(TAG, "Process Bind View");
        if (processBean != null) {
            // Fallback text from R.string.null_text, shown when the encourage content is empty.
            String nullText = context.getText(R.string.null_text).toString();
            //显示激励语
            if (processBean.isShowEffect()) {
                processHolder.llEffectRely.setVisibility(View.VISIBLE);
                String value = processBean.getEncourageContent();
                if (!StringUtils.isEmpty(value))
                    processHolder.tvEncourageContent.setText(value);
                else
                    processHolder.tvEncourageContent.setText(nullText);

                String typeCur = processBean.getPlanEffectTitleCur();
                if (!StringUtils.isEmpty(typeCur))
                    processHolder.tvPlanEffectTitleCur.setText(typeCur);
                else
                    processHolder.tvPlanEffectTitleCur.setText("");

                String valueCur = processBean.getPlanEffectValueCur();
                if (!StringUtils.isEmpty(valueCur))
                    processHolder.tvPlanEffectValueCur.setText(valueCur);
                else
                    processHolder.tvPlanEffectValueCur.setText("");
            } else {
                processHolder.llEffectRely.setVisibility(View.GONE);
            }
            //显示签到
            if (processBean.isShowCompleteState()) {
                processHolder.llSignRely.setVisibility(View.VISIBLE);
                // updateSignButtonStatus requires curType to be 0 already; notifyDataSetChangeView
                // sets curType before changeStatus, so its guard passes here.
                updateSignButtonStatus(processBean.getSignStatus());
                // The handler reads processBean and punchClickListener when clicked, not when
                // bound, so it sees the current bean and listener; clicks that AntiDoubleUtils
                // reports as invalid are dropped.
                processHolder.btnPunch.setOnClickListener(view -> {
                    if (AntiDoubleUtils.isInvalidClick(view)) return;
                    if (punchClickListener != null)
                        punchClickListener.onPunch(processBean.getSignId(), processBean.getSignStatus());
                });

                String days = processBean.getDaysOfSign();
                // A missing day count is shown as "0" in the signed-days template.
                if (!StringUtils.isEmpty(days))
                    processHolder.tvDaysOfPunch.setText(context.getString(R.string.plan_days_signed_format, days));
                else
                    processHolder.tvDaysOfPunch.setText(context.getString(R.string.plan_days_signed_format, "0"));

                String successDays = processBean.getPlanProcessValue();
                String totalDays = processBean.getPlanCycle();
                // If either count is empty both are shown as zero; otherwise each is parsed with
                // Utils.toInt, so "3" and "21" become formatProcessTitleValue(3, 21).
                if (StringUtils.isEmpty(successDays) || StringUtils.isEmpty(totalDays))
                    processHolder.tvPlanProcessValue.setText(Utils.formatProcessTitleValue(0, 0));
                else
                    processHolder.tvPlanProcessValue.setText(Utils.formatProcessTitleValue(Utils.toInt(successDays), Utils.toInt(totalDays)));

                List<UnSignBean> unSignBeans = processBean.getUnSignList();
                // The list is shown only when it is non-empty and has more than zero items; both
                // other paths hide it.
                if (!ListUtils.isEmpty(unSignBeans)) {
                    if (unSignBeans.size() > 0) {
                        processHolder.rvUnPunchList.setVisibility(View.VISIBLE);
                        initUnPunchList(processHolder.rvUnPunchList, unSignBeans);
                    } else {
                        processHolder.rvUnPunchList.setVisibility(View.GONE);
                    }
                } else {
                    processHolder.rvUnPunchList.setVisibility(View.GONE);
                }
            } else {
                processHolder.llSignRely.setVisibility(View.GONE);
            }
        }
    }

    private void initUnPunchList(RecyclerView recyclerView, List<UnSignBean> unSignBeans) {
        if (unPunchAdapter == null) {
            // The click listener is passed only here, at construction; later renders reuse this
            // adapter through updateList.
            unPunchAdapter = new UnPunchAdapter(inflate.getContext(), unSignBeans, unPunchCLickListener);
        } else {
            unPunchAdapter.updateList(unSignBeans);
        }
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LinearMarginItemDecoration(0, 0,
                0,
                context.getResources().getDimensionPixelSize(R.dimen.size10)));
        recyclerView.setAdapter(unPunchAdapter);
    }

    /**
     * Acts only in the in-progress state with an existing adapter; when the last row is removed
     * the whole list is hidden, the same rule processConvert applies on first render.
     */
    public void removeUnPunchItem(int index) {
        if (curType == 0 && processHolder != null) {
            if (unPunchAdapter != null) {
                unPunchAdapter.removeItem(index);
                if (unPunchAdapter.getItemCount() == 0)
                    processHolder.rvUnPunchList.setVisibility(View.GONE);
            }
        }
    }

    //计划：完成
    private void completedConvert(CompletedHolder completedHolder) {
        if (isDebug) Log.i(TAG, "Completed Bind View");
        if (completedBean != null) {
            // Fallback text from R.string.null_text, used for a missing punch-day count and a
            // missing last completion date.
            String nullText = context.getText(R.string.null_text).toString();
            if (completedBean.isShowLastCompleted()) {
                //显示上次完成情况
                completedHolder.llLastCompletedRely.setVisibility(View.VISIBLE);
                String day = completedBean.getDaysOfPunch();
                if (!StringUtils.isEmpty(day))
                    completedHolder.tvDaysOfPunch.setText(context.getString(R.string.plan_days_punched_format, day));
                else
                    completedHolder.tvDaysOfPunch.setText(context.getString(R.string.plan_days_punched_format, nullText));
                String content = completedBean.getUnPunchContent();
                if (!StringUtils.isEmpty(content)) {
                    completedHolder.tvUnPunchContent.setVisibility(View.VISIBLE);
                    completedHolder.tvUnPunchContent.setText(content);
                } else {
                    completedHolder.tvUnPunchContent.setVisibility(View.GONE);
                }
            } else {
                completedHolder.llLastCompletedRely.setVisibility(View.GONE);
            }

            // The outer frame is hidden only when both effect sections are off; it is never made
            // visible here, so otherwise it keeps the visibility the freshly inflated layout gives
            // it.
            if (!completedBean.isShowCurEffect() && !completedBean.isShowLastEffect()) {
                //隐藏完成后主要效果 框线
                completedHolder.llComMainEffectRely.setVisibility(View.GONE);
            }

            if (completedBean.isShowCurEffect()) {
                //显示 完成后主要效果
                completedHolder.llCurEffectRely.setVisibility(View.VISIBLE);
                String type = completedBean.getPlanEffectTitleCur();
                if (!StringUtils.isEmpty(type))
                    completedHolder.tvPlanEffectTitleCur.setText(type);
                else
                    completedHolder.tvPlanEffectTitleCur.setText("");

                String value = completedBean.getPlanEffectValueCur();
                if (!StringUtils.isEmpty(value))
                    completedHolder.tvPlanEffectValueCur.setText(value);
                else
                    completedHolder.tvPlanEffectValueCur.setText("");
            } else {
                completedHolder.llCurEffectRely.setVisibility(View.GONE);
            }

            if (completedBean.isShowLastEffect()) {
                //显示 上一次完成后主要效果
                completedHolder.llLastEffectRely.setVisibility(View.VISIBLE);
                String type = completedBean.getPlanEffectTitleLast();
                if (!StringUtils.isEmpty(type))
                    completedHolder.tvPlanEffectTitleLast.setText(type);
                else
                    completedHolder.tvPlanEffectTitleLast.setText("");

                String value = completedBean.getPlanEffectValueLast();
                if (!StringUtils.isEmpty(value))
                    completedHolder.tvPlanEffectValueLast.setText(value);
                else
                    completedHolder.tvPlanEffectValueLast.setText("");

                String data = completedBean.getLastCompletedDate();
                if (!StringUtils.isEmpty(data))
                    completedHolder.tvLastCompletedDate.setText(context.getString(R.string.plan_completed_on_format, DateSwitchUtils.getStandardDateByLong(context, data, DateSwitchType.LONG)));
                else
                    completedHolder.tvLastCompletedDate.setText(nullText);
            } else {
                completedHolder.llLastEffectRely.setVisibility(View.GONE);
            }

            if (!ListUtils.isEmpty(completedBean.getTimeSelectList())) {
                //显示 时间选择
                completedHolder.llPlanTimeSelectRely.setVisibility(View.VISIBLE);
                initTimeSelectList(completedHolder.rvTimeSelect, completedBean.getTimeSelectList());
            } else {
                completedHolder.llPlanTimeSelectRely.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unbinds the holders but leaves their views inside the container. With inflater and container
     * nulled, a later notifyDataSetChangeView still caches the bean but only logs instead of
     * drawing; curType is not reset.
     */
    public void destroy() {
        unBindViewHolder();
        if (rootView != null) {
            rootView = null;
        }
        if (inflate != null) {
            inflate = null;
        }
        if (context != null) {
            context = null;
        }
        if (unPunchAdapter != null) {
            unPunchAdapter = null;
        }
        if (timeSelectAdapter != null) {
            timeSelectAdapter = null;
        }
        if (unPunchCLickListener != null) {
            unPunchCLickListener = null;
        }
        if (punchClickListener != null) {
            punchClickListener = null;
        }
        if (noStartedBean != null) {
            noStartedBean = null;
        }
        if (processBean != null) {
            processBean = null;
        }
        if (completedBean != null) {
            completedBean = null;
        }
    }
    //endregion

    //region 计划流程状态
    //未开始
    static class NotStartedHolder extends BaseHolder {
        /**
         * ButterKnife.bind in the constructor fills these fields from ids found anywhere under the
         * view passed in, which is the whole container.
         */
        @BindView(R.id.rlEffectRely)
        RelativeLayout rlEffectRely;
        @BindView(R.id.tvPlanEffectValue)
        TextView tvPlanEffectValue;
        @BindView(R.id.tvPlanEffectType)
        TextView tvPlanEffectType;
        @BindView(R.id.llPlanTimeSelectRely)
        LinearLayout llPlanTimeSelectRely;
        @BindView(R.id.rvTimeSelect)
        RecyclerView rvTimeSelect;
        /**
         * Returned by getBind; unBindViewHolder calls unBind() on the holder before discarding it.
         */
        private final Unbinder bind;

        NotStartedHolder(@NonNull View view) {
            super(view);
            // Binding runs against rootView, so every annotated id must exist among its children
            // or the bind call throws.
            bind = ButterKnife.bind(this, view);
        }

        /**
         * Logs when debug is on, then returns the Unbinder created in the constructor.
         */
        @Override
        Unbinder getBind() {
            if (isDebug)
                Log.e(TAG, "Un Started Holder Unbind View !!!");
            return bind;
        }
    }

    //进行中
    static class ProcessHolder extends BaseHolder {
        /**
         * Filled by ButterKnife.bind from ids anywhere under the container, including btnPunch,
         * whose text and click handler processConvert sets.
         */
        @BindView(R.id.llSignRely)
        LinearLayout llSignRely;
        @BindView(R.id.tvDaysOfPunch)
        TextView tvDaysOfPunch;
        @BindView(R.id.tvPlanProcessValue)
        TextView tvPlanProcessValue;
        @BindView(R.id.rvUnPunchList)
        RecyclerView rvUnPunchList;
        @BindView(R.id.tvPlanEffectTitleCur)
        TextView tvPlanEffectTitleCur;
        @BindView(R.id.tvPlanEffectValueCur)
        TextView tvPlanEffectValueCur;
        @BindView(R.id.tvEncourageContent)
        TextView tvEncourageContent;
        @BindView(R.id.llEffectRely)
        LinearLayout llEffectRely;
        @BindView(R.id.btnPunch)
        Button btnPunch;
        private final Unbinder bind;

        ProcessHolder(@NonNull View view) {
            super(view);
            // Binds against the container after getProcessHolder has added the process layout.
            bind = ButterKnife.bind(this, view);
        }

        /**
         * Logs when debug is on, then hands back the Unbinder from the constructor.
         */
        @Override
        Unbinder getBind() {
            if (isDebug)
                Log.e(TAG, "Process Holder Unbind View !!!");
            return bind;
        }
    }

    //完成
    static class CompletedHolder extends BaseHolder {
        /**
         * These thirteen fields are filled from ids found across the three layouts that
         * getCompletedHolder adds to the container.
         */
        @BindView(R.id.llComMainEffectRely)
        LinearLayout llComMainEffectRely;
        @BindView(R.id.llCurEffectRely)
        LinearLayout llCurEffectRely;
        @BindView(R.id.llLastEffectRely)
        LinearLayout llLastEffectRely;
        @BindView(R.id.tvPlanEffectTitleCur)
        TextView tvPlanEffectTitleCur;
        @BindView(R.id.tvPlanEffectValueCur)
        TextView tvPlanEffectValueCur;
        @BindView(R.id.tvPlanEffectTitleLast)
        TextView tvPlanEffectTitleLast;
        @BindView(R.id.tvPlanEffectValueLast)
        TextView tvPlanEffectValueLast;
        @BindView(R.id.tvLastCompletedDate)
        TextView tvLastCompletedDate;
        @BindView(R.id.llPlanTimeSelectRely)
        LinearLayout llPlanTimeSelectRely;
        @BindView(R.id.rvTimeSelect)
        RecyclerView rvTimeSelect;
        @BindView(R.id.llLastCompletedRely)
        LinearLayout llLastCompletedRely;
        @BindView(R.id.tvDaysOfPunch)
        TextView tvDaysOfPunch;
        @BindView(R.id.tvUnPunchContent)
        TextView tvUnPunchContent;
        private final Unbinder bind;

        CompletedHolder(@NonNull View view) {
            super(view);
            // Binding needs all three layouts already in the container; a missing id makes the
            // bind call throw.
            bind = ButterKnife.bind(this, view);
        }

        /**
         * Logs when debug is on, then returns the stored Unbinder.
         */
        @Override
        Unbinder getBind() {
            if (isDebug)
                Log.e(TAG, "Completed Holder Unbind View !!!");
            return bind;
        }
    }

    //endregion
}
