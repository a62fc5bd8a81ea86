/*
 * Builds the view data for a plan card in one of three states (not started, in progress or
 * completed) from a server PlanDetailBean.PlanBean. A lazily created singleton caches one bean per
 * state. Each public getter calls restore() on its cached bean, or creates the bean on first use,
 * and then a private handler copies the plan's fields into it, passing text through
 * Utils.checkNull and flags through Utils.isTrue. Because every call for a state returns the same
 * bean object, a later call overwrites what an earlier caller holds. When
 * PlanViewStateManager.isDebug is set, each filled bean is logged as JSON.
 */
package com.welrevel.znzi.business.Behavior.other;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.tsy.sdk.myutil.ListUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Behavior.bean.PlanDetailBean;
import com.welrevel.znzi.business.Behavior.bean.UnPunchBean;
import com.welrevel.znzi.business.Behavior.bean.plantype.PlanTypeCompletedBean;
import com.welrevel.znzi.business.Behavior.bean.plantype.PlanTypeNoStartedBean;
import com.welrevel.znzi.business.Behavior.bean.plantype.PlanTypeProcessBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;

import java.util.List;
import java.util.Locale;

/**
 * Plan data parser.<br>
 * used to parse PlanBean to three State ViewBean.
 */
public class PlanDataParser {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static PlanDataParser sInstance;

    /**
     * One reusable bean per state, created on its first request and kept for the life of the
     * singleton.
     */
    private PlanTypeNoStartedBean noStartedBean;
    private PlanTypeProcessBean processBean;
    private PlanTypeCompletedBean completedBean;

    private PlanDataParser() {

    }

    public static PlanDataParser getInstance() {
        // The unsynchronized first check skips the lock once the instance exists; the second check
        // inside the lock stops two threads from both constructing one.
        if (sInstance == null) {
            synchronized (PlanDataParser.class) {
                if (sInstance == null) {
                    sInstance = new PlanDataParser();
                }
            }
        }
        return sInstance;
    }

    public PlanTypeNoStartedBean getNoStartedBean(@NonNull PlanDetailBean.PlanBean planBean) {
        if (noStartedBean != null) {
            noStartedBean.restore();
        } else {
            noStartedBean = new PlanTypeNoStartedBean();
        }
        return handlerNoStartedBean(noStartedBean, planBean);
    }

    private PlanTypeNoStartedBean handlerNoStartedBean(@NonNull PlanTypeNoStartedBean origin, @NonNull PlanDetailBean.PlanBean planBean) {
        origin.setTimeSelectList(planBean.getUserTimeList());
        origin.setShowEffect(Utils.isTrue(planBean.getEffectShow()));
        origin.setPlanEffectType(Utils.checkNull(planBean.getEffectTitle()));
        origin.setPlanEffectValue(Utils.checkNull(planBean.getEffectDes()));

        if (PlanViewStateManager.isDebug) {
            Log.d(PlanViewStateManager.TAG,
                    Utils.logFormatJson(new Gson().toJson(origin),
                            "构造 [ 未开始 ] 数据，如下"));
        }
        return origin;
    }

    public PlanTypeProcessBean getProcessBean(@NonNull PlanDetailBean.PlanBean planBean) {
        if (processBean != null) {
            processBean.restore();
        } else {
            processBean = new PlanTypeProcessBean();
        }
        return handlerProcessBean(processBean, planBean);
    }

    private PlanTypeProcessBean handlerProcessBean(@NonNull PlanTypeProcessBean origin, @NonNull PlanDetailBean.PlanBean planBean) {
        origin.setUnSignList(planBean.getUnSignList());
        origin.setShowEffect(Utils.isTrue(planBean.getEffectShow()));
        origin.setShowCompleteState(Utils.isTrue(planBean.getCompleteStateShow()));

        origin.setSignStatus(Utils.checkNull(planBean.getSignNow()));
        origin.setSignId(Utils.checkNull(planBean.getUserPlanSignId()));
        origin.setDaysOfSign(Utils.checkNull(String.valueOf(planBean.getSignCount())));//打卡天数
        origin.setEncourageContent(Utils.checkNull(planBean.getCurrentEffectDes()));
        origin.setPlanEffectTitleCur(Utils.checkNull(planBean.getEffectTitle()));
        origin.setPlanEffectValueCur(Utils.checkNull(planBean.getEffectDes()));
        origin.setPlanProcessValue(Utils.checkNull(planBean.getPlanGoingDate()));
        origin.setPlanCycle(Utils.checkNull(planBean.getPlanCycle()));

        if (PlanViewStateManager.isDebug) {
            Log.d(PlanViewStateManager.TAG,
                    Utils.logFormatJson(new Gson().toJson(origin),
                            "构造 [ 进行中 ] 数据，如下"));
        }

        return origin;
    }

    public PlanTypeCompletedBean getCompletedBean(@NonNull PlanDetailBean.PlanBean planBean) {
        if (completedBean != null) {
            completedBean.restore();
        } else {
            completedBean = new PlanTypeCompletedBean();
        }
        return handlerCompletedBean(completedBean, planBean);
    }

    private PlanTypeCompletedBean handlerCompletedBean(@NonNull PlanTypeCompletedBean origin, @NonNull PlanDetailBean.PlanBean planBean) {
        origin.setTimeSelectList(planBean.getUserTimeList());
        origin.setShowCurEffect(Utils.isTrue(planBean.getEffectShow()));
        // Last-effect visibility comes from lastCompleteShow, while last-completed visibility
        // reuses completeStateShow, the same flag the in-progress state uses for its complete
        // state.
        origin.setShowLastEffect(Utils.isTrue(planBean.getLastCompleteShow()));
        origin.setShowLastCompleted(Utils.isTrue(planBean.getCompleteStateShow()));

        origin.setPlanEffectTitleCur(Utils.checkNull(planBean.getEffectTitle()));
        origin.setPlanEffectValueCur(Utils.checkNull(planBean.getEffectDes()));
        origin.setPlanEffectTitleLast(Utils.checkNull(planBean.getLastCompleteTitle()));
        origin.setPlanEffectValueLast(Utils.checkNull(planBean.getLastCompleteDes()));
        origin.setLastCompletedDate(Utils.checkNull(planBean.getLastCompleteTime()));

        // For a completed plan, the punch-day count is taken from the plan's progress value.
        origin.setDaysOfPunch(Utils.checkNull(String.valueOf(planBean.getProgress())));
        origin.setUnPunchContent(Utils.checkNull(getLastUnPunchStr(planBean.getUnCompleteList())));

        if (PlanViewStateManager.isDebug) {
            Log.d(PlanViewStateManager.TAG,
                    Utils.logFormatJson(new Gson().toJson(origin),
                            "构造 [ 已完成 ] 数据，如下"));
        }

        return origin;
    }

    /**
     * Builds the missed-punch summary: the plan_days_unpunched_format string filled with the list
     * size, then each entry's date formatted as MONTH_OF_DAY in list order, joined by the
     * ideographic comma. For example, three entries give the header with 3, then
     * date1、date2、date3.
     */
    private String getLastUnPunchStr(List<UnPunchBean> list) {
        if (!ListUtils.isEmpty(list)) {
            int size = list.size();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(GlobalApp.getContext().getString(R.string.plan_days_unpunched_format, size));

            for (int i = 0; i < size; i++) {
                UnPunchBean unPunchBean = list.get(i);
                stringBuilder.append(DateSwitchUtils.getStandardDateByLong(
                        GlobalApp.getContext(),
                        unPunchBean.getDate(),
                        DateSwitchType.MONTH_OF_DAY));
                // The separator goes only between dates, never after the last one.
                if (i != (size - 1)) {
                    stringBuilder.append("、");
                }
            }

            return stringBuilder.toString();
        }
        // An empty list yields null, which the caller passes through Utils.checkNull like the
        // other text fields.
        return null;
    }
}
