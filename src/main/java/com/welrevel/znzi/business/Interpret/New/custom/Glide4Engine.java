/*
 * Adapts Glide 4 to the Matisse picker's ImageEngine, so the picker grid and its preview load
 * through one request pipeline. The gif thumbnail path reuses the static thumbnail path, and only
 * loadGifImage forces animated decoding.
 */
package com.welrevel.znzi.business.Interpret.New.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse图片加载引擎（Glide 4）：thumbnails are square, centre-cropped and show the placeholder while
 * loading; full images keep their aspect ratio inside resizeX x resizeY.
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a single static frame, which is what lets the gif thumbnail call reuse
        // this method; override(resize, resize) bounds the decoded size to the cell rather than
        // the source image.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // A gif thumbnail shows its first frame only.
        loadThumbnail(context, resize, placeholder, imageView, uri);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // With neither asBitmap nor asGif, Glide picks the decoder from the data; HIGH priority
        // puts the preview ahead of normal-priority requests such as the grid thumbnails.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif requests an animated drawable for the preview, which matches supportAnimatedGif
        // returning true.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
