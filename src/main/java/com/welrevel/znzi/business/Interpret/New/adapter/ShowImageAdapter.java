/*
 * Displays a read-only list of image Uris loaded by Glide and reports which position was tapped
 * through OnItemClickListener. It has no add, replace or delete methods, so the list given to the
 * constructor stays the only data source.
 */
package com.welrevel.znzi.business.Interpret.New.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrevel.znzi.R;

import java.util.List;

public class ShowImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Uri> uris;

    public ShowImageAdapter(Context context, List<Uri> uris) {
        this.context = context;
        this.uris = uris;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.show_image_item, viewGroup, false);
        ShowImageViewHolder holder = new ShowImageViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ShowImageViewHolder holder = (ShowImageViewHolder) viewHolder;
        Glide.with(context).load(uris.get(i)).into(holder.ivImage);
        // The click handler calls the listener directly, so setListener must be called before any
        // image can be tapped. showImage receives the position captured at bind time.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showImage(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    class ShowImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;

        ShowImageViewHolder(@NonNull View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
        }
    }

    public interface OnItemClickListener {
        void showImage(int postion);
    }

    /**
     * Stays null until setListener is called.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
