/*
 * A general confirm dialog with a title, short and long text, and OK and cancel buttons; back
 * press and outside taps are blocked. Callers set the texts and hide parts through the setters,
 * and may register a MakeSureClickListener. Either button closes the dialog first and then reports
 * which one was pressed. The short and long text views hide themselves when given empty text.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;

/**
 * 常用的公共提示对话框
 */
public class CommonAlertDialog extends BaseDialog {

    private TextView txv_dialog_title, tvContentLong, txv_content, ok, cancel;
    private LinearLayout ll_dialog_title;
    private ImageView centerImg;

    public CommonAlertDialog(Context context) {
        super(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.widget_dialog_common);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ll_dialog_title = findViewById(R.id.ll_dialog_title);
        txv_dialog_title = findViewById(R.id.txv_dialog_title);
        ok = findViewById(R.id.ok);
        cancel = findViewById(R.id.cancel);
        centerImg = findViewById(R.id.centerImg);
        txv_content = findViewById(R.id.txv_content);
        tvContentLong = findViewById(R.id.tv_content_long);

        // Cancel first, then notify; with no listener set, a click only closes the dialog.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if (inputClickListener!=null){
                    inputClickListener.SureClick();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if (inputClickListener!=null){
                    inputClickListener.CancelClick();
                }
            }
        });
    }

    public void setMakeSureClickListener(MakeSureClickListener inputClickListener) {
        this.inputClickListener = inputClickListener;
    }

    public void setTitle(String title) {//设置标题
        // The title goes through Html.fromHtml, so markup in it is rendered rather than shown as
        // literal text.
        txv_dialog_title.setText(Html.fromHtml(title));
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string resource and sends it through the HTML title path above.
        setTitle(getContext().getString(titleId));
    }

    public void setContent(String content) {//设置短内容
        // Empty content hides the short text view entirely instead of leaving blank space.
        if (!StringUtils.isEmpty(content)) {
            txv_content.setVisibility(View.VISIBLE);
            txv_content.setText(content);
        } else {
            txv_content.setVisibility(View.GONE);
        }
    }

    /**
     * Chosen for non-String text such as styled spans; unlike the String overload, it always shows
     * the view, even for empty text.
     */
    public void setContent(CharSequence content) {//设置短内容
        txv_content.setVisibility(View.VISIBLE);
        txv_content.setText(content);
    }

    public void setLongContent(String longContent) {//设置长内容
        if (!StringUtils.isEmpty(longContent)) {
            tvContentLong.setVisibility(View.VISIBLE);
            tvContentLong.setText(longContent);
        } else {
            tvContentLong.setVisibility(View.GONE);
        }
    }

    public void setCancel(String cancelContent) {//取消按钮内容
        cancel.setText(cancelContent);
    }

    public void setOk(String okContent) {//确定按钮内容
        ok.setText(okContent);
    }

    public void setTitleHide() {//隐藏标题
        ll_dialog_title.setVisibility(View.GONE);
    }

    /**
     * centerImg is hidden together with either button.
     */
    public void setCancelHide() {//隐藏取消按钮
        cancel.setVisibility(View.GONE);
        centerImg.setVisibility(View.GONE);
    }
    public void setOkHide() {//隐藏确定按钮
        ok.setVisibility(View.GONE);
        centerImg.setVisibility(View.GONE);
    }

    /**
     * Affects only the short content view and takes Gravity constants.
     */
    public void setContentGravity(int value){
        txv_content.setGravity(value);
    }
    /**
     * Null until setMakeSureClickListener is called; the button handlers check it at click time,
     * so it can be set before or after show.
     */
    private MakeSureClickListener inputClickListener;

    public interface MakeSureClickListener {
        void SureClick();

        void CancelClick();
    }


}
