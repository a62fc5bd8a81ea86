/*
 * Shows one image full screen in a pinch-zoomable PhotoView, taken from a URL, a drawable resource
 * id or a URI given as intent extras. onCreate reads the extras, and initData starts a Glide load
 * for each source that is present. When several are given, each starts its own load into the same
 * view, so the last one to display wins.
 */
package com.welrevel.znzi.business.reports.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;

/**
 * demo:
 * Intent intent = new Intent(mContext, PhotoViewActivity.class);
 * //intent.putExtra(PhotoViewActivity.EXTRA_TYPE_URI, uri);//URI
 * //intent.putExtra(PhotoViewActivity.EXTRA_TYPE_URL, url);//URL
 * //intent.putExtra(PhotoViewActivity.EXTRA_TYPE_ID, id); // ID
 * startActivity(intent);
 */
public class PhotoViewActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_TYPE_URI = "uri";
    public static final String EXTRA_TYPE_URL = "url";
    public static final String EXTRA_TYPE_ID = "id";

    private Unbinder unbinder;
    private String url;
    private int picId;
    private Uri uri;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.photoView)
    PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photoview);

        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(EXTRA_TYPE_URL);
            // 0 means no resource was supplied, since it is the default.
            picId = intent.getIntExtra(EXTRA_TYPE_ID, 0);
            // The URI arrives as a string and is parsed only when it is non-empty, so uri stays
            // null otherwise.
            if (!StringUtils.isEmpty(intent.getStringExtra(EXTRA_TYPE_URI)))
                uri = Uri.parse(intent.getStringExtra(EXTRA_TYPE_URI));
        }

        setInit();
    }

    @Override
    protected void initData() {
        super.initData();
        showPhotoView();
    }

    private void showPhotoView() {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.no_data);

        // Only the URL load uses the no-data fallback picture; the resource and URI loads have
        // none.
        if (!StringUtils.isEmpty(url))
            Glide.with(this).load(url).apply(options).into(photoView);
        if (picId != 0)
            Glide.with(this).load(picId).into(photoView);
        if (uri != null)
            Glide.with(this).load(uri).into(photoView);
    }

    @OnClick({R.id.back})
    @Override
    public void onClick(View view) {
        // Reached through the ButterKnife binding on the back view.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
