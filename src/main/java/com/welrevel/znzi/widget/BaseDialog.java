/*
 * Dialog subclass whose constructors only hand the context, and optionally a theme resource id, on
 * to Dialog.
 */
package com.welrevel.znzi.widget;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
