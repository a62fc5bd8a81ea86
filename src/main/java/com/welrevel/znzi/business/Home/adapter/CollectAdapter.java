/*
 * Reports an item count of zero, so a RecyclerView given this adapter displays no rows and has no
 * reason to call onCreateViewHolder or onBindViewHolder.
 */
package com.welrevel.znzi.business.Home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class CollectViewHolder extends RecyclerView.ViewHolder{

        public CollectViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
