/*
 * Static factories that wrap a given content view in a focusable, touchable PopupWindow; they
 * differ in size, in background and in whether outside touches are enabled. Each one reads the
 * default display's metrics, sets a background drawable, gives the content view match-parent
 * width, applies a computed or passed size, and returns the window without showing it, leaving
 * placement and display to the caller.
 */
package com.tsy.sdk.myutil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Description:自定义PopupWindow
 */
public class CustomerPopupwindow {

    /**
     * The anchor must already be laid out, because getWidth and getBottom return zero before
     * layout and would give a zero-width window.
     */
    public static  PopupWindow makePopupWindow(Context context,View anchor,View childView) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels; //获取屏幕高度
        PopupWindow popupWindow = new PopupWindow(context);
        Resources resources = context.getResources();
        popupWindow.setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.color_3D3D3D)));

        childView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//设置通用的布局参数

        popupWindow.setWidth(anchor.getWidth()); //设置PopupWindow的宽度为view的宽
        // Two thirds of the space below the anchor's bottom edge, in integer math: for a 1920 px
        // screen and an anchor bottom of 420, (1920-420)*2/3 = 1000 px.
        popupWindow.setHeight((screenHeight - anchor.getBottom())*2/3);

        popupWindow.setContentView(childView);
        popupWindow.setFocusable(true); //设置可获取焦点
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);//设置外部可点击

        return popupWindow;
    }
    /**
     * Sized from the screen alone: for a 1080x1920 display, 1080*7/8 = 945 wide and 1920*2/3 =
     * 1280 high. Outside touches are disabled here, unlike in the other factories.
     */
    public static  PopupWindow makePopupWindow(Context context,View childView) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels; //获取屏幕高度
        int screenWidth = metrics.widthPixels;
        PopupWindow popupWindow = new PopupWindow(context);
        Resources resources = context.getResources();
        popupWindow.setBackgroundDrawable(new ColorDrawable(resources.getColor(R.color.color_3D3D3D)));

        childView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//设置通用的布局参数

        popupWindow.setWidth(screenWidth*7/8); //宽度为屏幕宽度的7/8
        popupWindow.setHeight(screenHeight*2/3);

        popupWindow.setContentView(childView);
        popupWindow.setFocusable(true); //设置可获取焦点
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);//设置外部不可点击

        return popupWindow;
    }

    /**
     * Takes the size from the caller and a color resource id for the background. The height is
     * reduced by 20 px, so passing 500 gives 480.
     */
    public static  PopupWindow makePopupWindow(Context context,View anchor,View childView, int width, int height, int bgcolor) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels; //获取屏幕高度
        PopupWindow popupWindow = new PopupWindow(context);
        Resources resources = context.getResources();
        popupWindow.setBackgroundDrawable(new ColorDrawable(resources.getColor(bgcolor)));

        childView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//设置通用的布局参数

        popupWindow.setWidth(width); //设置PopupWindow的宽度
        popupWindow.setHeight(height-20);

        popupWindow.setContentView(childView);
        popupWindow.setFocusable(true); //设置可获取焦点
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);//设置外部可点击

        return popupWindow;
    }

    /**
     * Takes the exact size from the caller and uses the shape_load_bg drawable as background. The
     * content view is set to fill the window in both directions.
     */
    public static  PopupWindow makePopupWindowAlarm(Context context,View anchor,View childView, int width, int height) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels; //获取屏幕高度
        PopupWindow popupWindow = new PopupWindow(context);
        Resources resources = context.getResources();
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_load_bg));


        childView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//设置通用的布局参数

        popupWindow.setWidth(width); //设置PopupWindow的宽度
        popupWindow.setHeight(height);

        popupWindow.setContentView(childView);
        popupWindow.setFocusable(true); //设置可获取焦点
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);//设置外部可点击

        return popupWindow;
    }
}
