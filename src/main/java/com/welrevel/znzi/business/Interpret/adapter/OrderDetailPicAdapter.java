/*
 * Shows order images in a RecyclerView, one ImageView per stored path, each loaded from the image
 * base URL plus that path. Tapping an image passes its position to the OnItemClickListener, which
 * must be set through setListener before any tap.
 */
package com.welrevel.znzi.business.Interpret.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;

import java.util.List;

public class OrderDetailPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> mPic;

    public OrderDetailPicAdapter(Context context, List<String> mPic) {
        this.context = context;
        this.mPic = mPic;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.show_image_item, parent, false);
        return new ShowImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShowImageViewHolder showImageViewHolder = (ShowImageViewHolder) holder;
        Glide.with(context).load(BaseUrl.imgBaseUrl + mPic.get(position)).into(showImageViewHolder.ivImage);
        // The lambda captures the position from bind time, so the listener gets that index into
        // mPic.
        showImageViewHolder.ivImage.setOnClickListener(view -> listener.showImage(position));
    }

    @Override
    public int getItemCount() {
        // The count is the number of paths with no placeholder row, so an empty list shows
        // nothing.
        return mPic.size();
    }

    class ShowImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;

        ShowImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);

        }
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {

        void showImage(int position);
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
