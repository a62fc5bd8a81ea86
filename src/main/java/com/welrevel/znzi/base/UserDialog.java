/*
 * Builds a dialog from an inflated layout through a Builder, then applies window settings when the
 * dialog is created. The Builder collects the view, the cancel and dim flags, a size in pixels and
 * an auto-close delay. Its addText, addBtnText and similar methods edit children of the inflated
 * layout right away, so view(...) must be called before them. build hands the Builder to a private
 * constructor, which copies its values. onCreate then sets the content view, centers and sizes the
 * window, and starts an auto-close thread when a delay is set.
 */
package com.welrevel.znzi.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.znzi.utils.Utils;

public class UserDialog extends Dialog {
    /**
     * View
     */
	private View view;
	/**
	 * 点击外部的时候是否消失
	 */
	private boolean cancelTouchOut;
	/**
	 * 是否能用返回键取消
	 */
	private boolean cancelable;
	/**
	 * 是否使背景变暗
	 */
	private boolean dimEnabled;
	/**
	 * 高
	 */
	private int height;
	/**
	 * 宽
	 */
	private int width;
	/**
	 * 时间(0 不需要自动消失)
	 */
	private long time;

	private UserDialog(@NonNull Builder builder) {
		// Passes -1, the value Builder also uses to mean no style was given.
		this(builder, -1);
	}

	private UserDialog(@NonNull Builder builder, int resStyle) {
		super(builder.context, resStyle);
		/**初始化所有有的属性*/
		this.cancelTouchOut = builder.cancelTouchOut;
		this.cancelable = builder.cancelable;
		this.dimEnabled = builder.dimEnabled;
		this.view = builder.view;
		this.height =builder.height;
		this.width = builder.width;
		this.time = builder.time;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is the view inflated by Builder.view; if that method was never called, it is null
		// here.
		setContentView(view);
		setCanceledOnTouchOutside(cancelTouchOut);
		setCancelable(cancelable);
		Window window = getWindow();
		// getWindow can return null, so each attribute change below is guarded on the window or
		// its params.
		WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
		if (params != null) {
			params.gravity =  Gravity.CENTER;
		}
		if (params != null) {
			// Height and width are pixel sizes from heightDimenRes and widthDimenRes; if those
			// were not called, the Builder's default of 0 is written as is.
			params.height = height;
		}
		if (params != null) {
			params.width = width;
		}
		if (window != null) {
			window.setAttributes(params);
		}
		if (params != null && !dimEnabled) {
			params.dimAmount = 0.0f;
		}
		// A negative delay is treated like 0, so no auto-close thread is started.
		if (time > 0) {
			new Thread(() -> {
				try {
					// The sleep runs on its own thread so onCreate returns at once; an interrupt
					// skips the dismiss.
					Thread.sleep(time);
					dismiss();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}).start();
		}

	}
	/**查找内部含有的View*/
	public <T extends View> T findUserDialogViewById(@IdRes int id) {
		// Searches only inside the Builder's inflated layout, and the result is cast to the type
		// the caller expects, so a mismatch fails at the call site with ClassCastException.
		return view.findViewById(id);
	}
	/**改变按钮等*/
	public void setBtnVisibility(@IdRes int id,int vis) {
		Button button = (Button) view.findViewById(id);
		button.setVisibility(vis);
	}
	/**设置获取焦点和自动弹出软键盘*/
	public void setEditTextShowInput(@IdRes int view) {
		EditText EditText1 = (EditText) findUserDialogViewById(view);
		// The field is cleared now, but the focus and soft-keyboard request are posted 500 ms
		// later on the field's own queue instead of running immediately.
		EditText1.setText("");
		EditText1.postDelayed(() -> {
			EditText1.requestFocus();
			Utils.showDialogSoftInput(EditText1);
		},500);
	}


	public static final class Builder {
		/**
		 * -1 marks that no style was given; build checks it to choose a constructor.
		 */
		private int resStyle = -1;
		private Context context;
		/**View*/
		private View view;
		/**点击外部的时候是否消失*/
		private boolean cancelTouchOut;
		/**是否能用返回键取消*/
		private boolean cancelable;
		/**是否使背景变暗*/
		private boolean dimEnabled;
		/**高*/
		private int height;
		/**宽*/
		private int width;
		/**时间*/
		private long time = 0;

		public Builder(Context context, int resStyle) {
			this.context = context;
			this.resStyle = resStyle;
		}

		public Builder view(@LayoutRes int resView) {
			// Inflating with a null parent means the root's layout parameters from the XML are not
			// applied; the later add and set methods look up ids inside this view.
			view = LayoutInflater.from(context).inflate(resView, null);
			return this;
		}

		public Builder cancelTouchOut(boolean val) {
			cancelTouchOut = val;
			return this;
		}

		public Builder cancelable(boolean val) {
			cancelable = val;
			return this;
		}

		public Builder setDimEnabled (boolean val) {
			dimEnabled = val;
			return this;
		}
		@Deprecated
		public Builder addBackground(@IdRes int id, Drawable drawable) {
			// Needs view(...) first; an id not in the layout gives null, and the next call throws
			// NullPointerException.
			ImageView iv_version = (ImageView) view.findViewById(id);
			iv_version.setImageDrawable(drawable);
			return this;
		}

		@Deprecated
		public Builder addIcon(@IdRes int id, int resId) {
			ImageView iv_version = (ImageView) view.findViewById(id);
			iv_version.setImageResource(resId);
			return this;
		}

		@Deprecated
		public Builder addDialogText(@IdRes int id, Drawable drawable) {
			ImageView iv_version_desc = (ImageView)view.findViewById(id);
			iv_version_desc.setImageDrawable(drawable);
			return this;
		}

		public Builder addBtnText(@IdRes int id, String text) {
			Button btn_cancel = (Button) view.findViewById(id);
			btn_cancel.setText(text);
			return this;
		}
		public Builder addText(@IdRes int id, String text) {
			TextView title = (TextView) view.findViewById(id);
			title.setText(text);
			return this;
		}


		public Builder addViewOnclick(int id, View.OnClickListener listener) {
			// Accepts any View, not only buttons, so images or text can serve as clickable
			// controls.
			View iv_close = view.findViewById(id);
			iv_close.setOnClickListener(listener);
			return this;
		}

		public Builder widthDimenRes(int widthDimenRes) {
			// getDimensionPixelOffset truncates to whole pixels; for example, 280.6 px becomes
			// 280.
			this.width = context.getResources().getDimensionPixelOffset(widthDimenRes);
			return this;
		}

		public Builder heightDimenRes(int heightDimenRes) {
			this.height = context.getResources().getDimensionPixelOffset(heightDimenRes);
			return this;
		}

		public Builder setTimeOut(long time) {
			// The delay is in milliseconds because onCreate passes it straight to Thread.sleep.
			this.time = time;
			return this;
		}
		public Builder setBtnVisibility(int id,int vis) {
			Button button = (Button) view.findViewById(id);
			button.setVisibility(vis);
			return this;
		}

		public UserDialog build() {
			// Both branches reach the two-argument constructor; only a style other than -1 is
			// passed on as given.
			if (resStyle != -1) {
				return new UserDialog(this, resStyle);
			} else {
				return new UserDialog(this);
			}
		}
	}
}
