/*
 * Shows picked image Uris through Glide, each with a delete button. Delete and tap events go to
 * one OnSelectImageListener by position. The host is only told about a delete tap and must call
 * deleteItem itself. Once the list has entries, setUris appends to it, so successive picks
 * accumulate.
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

public class SelectImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Uri> uris;
    private Context context;

    public SelectImageAdapter(Context context, List<Uri> uris) {
        this.context = context;
        this.uris = uris;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_image_item, null);
        ImageViewHolder holder = new ImageViewHolder(view);
        return holder;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private ImageView ivDelete;

        ImageViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        Glide.with(context).load(uris.get(i)).into(holder.ivImage);

        // Both handlers call the listener without a check, so setOnDeleteClickListener must run
        // before the first tap.
        holder.ivDelete.setOnClickListener(v -> {
            listener.delete(i);
        });
        holder.itemView.setOnClickListener(v -> {
            listener.show(i);
        });
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    public void setOnDeleteClickListener(OnSelectImageListener listener){
        this.listener = listener;
    }

    private OnSelectImageListener listener;

    /**
     * With items present, the new Uris are added into the existing list object, so 2 held plus 3
     * new gives 5. When empty, the given list becomes the backing list itself.
     */
    public void setUris(List<Uri> uris) {
        if (getItemCount() > 0) {
            this.uris.addAll(uris);
        } else {
          this.uris = uris;
        }
        notifyDataSetChanged();
    }

    /**
     * Does nothing on an empty list. Otherwise it removes by index and redraws every row.
     */
    public void deleteItem(int position){
        if (uris.size() > 0){
            uris.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null rather than an empty list when nothing is selected, so callers must test for
     * null.
     */
    public List<Uri> getUriAllList(){
        if (getItemCount() > 0){
            return uris;
        } else {
            return null;
        }
    }

    public interface OnSelectImageListener{
        void delete(int position);
        void show(int position);
    }
}
