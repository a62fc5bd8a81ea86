/*
 * Asks the user to complete a device number: a fixed prefix set by the caller sits beside an input
 * box for the rest. OK accepts only input of at least three characters, then closes and passes
 * prefix plus input to the listener. Shorter input shows a toast and keeps the dialog open. Cancel
 * closes and reports a cancel, and back press and outside taps are ignored.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;

/**
 * 设备号输入对话框
 */
public class DeviceInputAlertDialog extends BaseDialog {

    private TextView txv_dialog_title, ok, cancel,deviceidHead,tvContentLong;
    private EditText deviceidEnd;
    private LinearLayout ll_dialog_title;
    private ImageView centerImg;

    public DeviceInputAlertDialog(Context context) {
        super(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.widget_dialog_common_input);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ll_dialog_title = findViewById(R.id.ll_dialog_title);
        txv_dialog_title = findViewById(R.id.txv_dialog_title);
        ok = findViewById(R.id.ok);
        cancel = findViewById(R.id.cancel);
        centerImg = findViewById(R.id.centerImg);
        deviceidEnd = findViewById(R.id.deviceid_end);
        deviceidHead = findViewById(R.id.deviceid_head);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Accepts three or more characters; for example, prefix AB12 with input 345 gives
                // AB12345, while input 34 only raises the hint toast.
                if (!StringUtils.isEmpty(deviceidEnd.getText().toString())&&deviceidEnd.getText().toString().length()>=3){
                    // Close before the callback, matching the cancel path.
                    cancel();
                    if (inputClickListener!=null){
                        inputClickListener.SureClick(deviceidHead.getText().toString()+deviceidEnd.getText().toString());
                    }
                }else {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.please_input_devices_last_three_number_hint);
                }


            }
        });
        cancel.setOnClickListener(view -> {
            cancel();
            if (inputClickListener!=null){
                inputClickListener.CancelClick();
            }
        });
    }

    public void setMakeSureClickListener(MakeSureClickListener inputClickListener) {
        this.inputClickListener = inputClickListener;
    }

    public void setTitle(String title) {//设置标题
        // The title is parsed as HTML.
        txv_dialog_title.setText(Html.fromHtml(title));
    }

    /**
     * The prefix is read back from this TextView when OK is pressed, so it must be set before the
     * user confirms.
     */
    public void setDeviceidHead(String deviceidHedd) {//设置设备号前缀
        deviceidHead.setText(deviceidHedd);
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
     * Hides centerImg together with the cancel button.
     */
    public void setCancelHide() {//隐藏取消按钮
        cancel.setVisibility(View.GONE);
        centerImg.setVisibility(View.GONE);
    }
    /**
     * Checked for null at click time; without a listener, OK and cancel only close the dialog.
     */
    private MakeSureClickListener inputClickListener;

    public interface MakeSureClickListener {
        void SureClick(String deviceId);

        void CancelClick();
    }


}
