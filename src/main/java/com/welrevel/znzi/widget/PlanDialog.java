/*
 * Shows a dialog built from one PlanActionBean.DataBean that cannot be closed with back or an
 * outside tap. initView fills a title image, title, HTML description, suggestion text, a large
 * image and zero to two buttons. initListener ties each button to a URL taken from the same bean.
 * Each click closes the dialog and then passes that URL to the listener registered through
 * setMakeSureClickListener. If no listener is set, a click only closes the dialog.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Behavior.bean.PlanActionBean;

/**
 * 方案提示dialog
 */
public class PlanDialog extends BaseDialog {
    Button btn;
    ImageView closeImg;
    TextView ok, cancel;
    TextView title;
    TextView tipsTv;
    TextView msgtv;
    ImageView centerImg;
    ImageView conImg;
    ImageView titleImg;
    LinearLayout towBtnLay;
    /**
     * Stays null until setMakeSureClickListener is called, so every handler checks it before
     * calling it.
     */
    private MakeSureClickListener inputClickListener;

    public PlanDialog(Context context, PlanActionBean.DataBean dataBean) {
        super(context);
        // ADJUST_PAN makes the window pan rather than resize if a soft keyboard appears over the
        // dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.widget_dialog_plan);
        // Because the dialog cannot be cancelled this way, it closes only through ok, cancel, btn
        // or closeImg.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView(dataBean);
        initListener(dataBean);
    }

    /**
     * Button index 0 is the cancel-side action and index 1 is the confirm action, matching the
     * labels set in initView. The one-button layout treats index 0 as a confirm.
     */
    private void initListener(PlanActionBean.DataBean dataBean) {
        ok.setOnClickListener(v -> {
            cancel();
            if (null != inputClickListener) {
                // ok is visible only when the list has more than one entry, so index 1 exists
                // whenever this can be tapped.
                inputClickListener.SureClick(dataBean.getButton().get(1).getButtonUrl());
            }
        });
        cancel.setOnClickListener(v -> {
            cancel();
            dismiss();
            if (null != inputClickListener) {
                inputClickListener.CancelClick(dataBean.getButton().get(0).getButtonUrl());
            }
        });
        // The close icon reports a cancel with the bean's separate close URL, not a button URL.
        closeImg.setOnClickListener(v -> {
            cancel();
            if (null != inputClickListener) {
                inputClickListener.CancelClick(dataBean.getCloseUrl());
            }
        });
        btn.setOnClickListener(v -> {
            cancel();
            if (null != inputClickListener) {
                // In the single-button layout, button 0 goes to SureClick, but in the two-button
                // layout the same entry goes to CancelClick.
                inputClickListener.SureClick(dataBean.getButton().get(0).getButtonUrl());
            }
        });
    }

    private void initView(PlanActionBean.DataBean dataBean) {
        ok = findViewById(R.id.ok);
        btn = findViewById(R.id.btn);
        msgtv = findViewById(R.id.msgtv);
        tipsTv = findViewById(R.id.tipsTv);
        conImg = findViewById(R.id.conImg);
        cancel = findViewById(R.id.cancel);
        centerImg = findViewById(R.id.centerImg);
        towBtnLay = findViewById(R.id.twoBtn);
        titleImg = findViewById(R.id.titleImg);
        closeImg = findViewById(R.id.closeImg);
        title = findViewById(R.id.title);
        //图片
        if (!StringUtils.isEmpty(dataBean.getActionTitleImg())) {
            // DiskCacheStrategy.RESOURCE caches the decoded, fitted image on disk rather than the
            // original download.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fitCenter();
            // The bean holds a path that is appended to BaseUrl.imgBaseUrl. When the path is
            // empty, titleImg is left as laid out and nothing is loaded; conImg is hidden instead.
            Glide.with(GlobalApp.getContext()).load(BaseUrl.imgBaseUrl + dataBean.getActionTitleImg())
                    .apply(requestOptions).into(titleImg);
        }

        setContext(dataBean.getActionTitle(), title);
        if (!StringUtils.isEmpty(dataBean.getActionDesc())){
            // The description is parsed as HTML, so markup such as bold tags renders instead of
            // showing as text.
            msgtv.setText(Html.fromHtml(dataBean.getActionDesc()));
        }else{
            msgtv.setVisibility(View.GONE);
        }
        setContext(dataBean.getActionSuggest(), tipsTv);

        if (!StringUtils.isEmpty(dataBean.getActionBigImg())) {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fitCenter();
            Glide.with(GlobalApp.getContext()).load(BaseUrl.imgBaseUrl + dataBean.getActionBigImg())
                    .apply(requestOptions).into(conImg);
        } else {
            conImg.setVisibility(View.GONE);
        }
        //按钮
        if (dataBean.getButton() != null && dataBean.getButton().size() == 1) {
            ok.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
            btn.setText(dataBean.getButton().get(0).getButtonName());
        } else if (dataBean.getButton() != null && dataBean.getButton().size() > 1) {
            ok.setVisibility(View.VISIBLE);
            ok.setText(dataBean.getButton().get(1).getButtonName());
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(dataBean.getButton().get(0).getButtonName());
            btn.setVisibility(View.GONE);
        } else {
            ok.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the view when StringUtils.isEmpty reports the text empty; otherwise it sets the text
     * and leaves visibility unchanged.
     */
    private void setContext(String context, TextView textView) {
        if (StringUtils.isEmpty(context)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(context);
        }
    }

    public void setMakeSureClickListener(MakeSureClickListener inputClickListener) {
        this.inputClickListener = inputClickListener;
    }

    public interface MakeSureClickListener {
        void SureClick(String url);

        void CancelClick(String url);
    }

}
