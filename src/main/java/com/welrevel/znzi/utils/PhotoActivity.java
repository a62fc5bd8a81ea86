package com.welrevel.znzi.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.view.GestureImageView;

/*
 用于 展示大图
 */
public class PhotoActivity extends Activity {

    @BindView(R.id.imgView)
    GestureImageView imgView;
    /**
     * Callers must set this before starting the activity. If it is null, the view shows no image.
     */
    public static Drawable bmp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        // When the isScale extra is true, the whole view is drawn at twice its size.
        boolean intentBoolean = getIntent().getBooleanExtra(Content.isScale, false);
        imgView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        imgView.setBackgroundColor(0xFF000000);
        imgView.setImageDrawable(bmp);
        if (intentBoolean) {
            imgView.setScaleX(2);
            imgView.setScaleY(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared once the screen closes, so the static field does not keep the drawable; a
        // recreation keeps it. The next caller must set it again.
        if (isFinishing()) {
            bmp = null;
        }
    }
}
