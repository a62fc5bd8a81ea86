package com.welrevel.znzi.business.Behavior.listadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Behavior.bean.PlanMessageBean;

import java.util.List;

public class MyBehaviorMsgAdapter extends BaseQuickAdapter<PlanMessageBean.DataBean.PlanListBean, BaseViewHolder> {

    public MyBehaviorMsgAdapter(int layoutResId, List<PlanMessageBean.DataBean.PlanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanMessageBean.DataBean.PlanListBean item) {
        // Rows with no message type return here before any view is set.
        if (StringUtils.isEmpty(item.getMessageType())) return;

        switch (item.getMessageType()) {
            // Only types "5" and "6" set an icon; any other type leaves the icon as it is.
            case "5":
                helper.setImageDrawable(R.id.icon, GlobalApp.getContext().getResources().getDrawable(R.mipmap.icon_tub));
                break;
            case "6":
                helper.setImageDrawable(R.id.icon, GlobalApp.getContext().getResources().getDrawable(R.mipmap.icon_jiedu_msg));
                break;
        }
        helper.setText(R.id.messageTicker, getContentStr(item.getMessageTicker()));
        helper.setText(R.id.messageTitle, getContentStr(item.getMessageTitle()));
        helper.setText(R.id.timePoint, getContentStr(item.getTimePoint()));
        // getReadFlag must not be null. "0" shows the red dot, and any other value hides it.
        helper.setVisible(R.id.redView, item.getReadFlag().equals("0"));
    }

    /**
     * item显示内容
     */
    private String getContentStr(String content) {
        // Null or empty text becomes "", so a row never shows the word null.
        return StringUtils.isEmpty(content) ? "" : content;
    }
}
