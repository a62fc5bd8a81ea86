/*
 * Lists explanation entries from ServiceExplainBean, binding each bean's image resource id and
 * text into one item_service_explain row. Rows have no click handling, and the adapter keeps no
 * selection state.
 */
package com.welrevel.znzi.business.pay.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.pay.bean.ServiceExplainBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceExplainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor always replaces the empty list from this initializer with its argument, so
     * passing null makes getItemCount throw NullPointerException.
     */
    private List<ServiceExplainBean> serviceExplainBeans = new ArrayList<>();

    public ServiceExplainAdapter(Context context, List<ServiceExplainBean> serviceExplainBeans) {
        this.context = context;
        this.serviceExplainBeans = serviceExplainBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the context given to the constructor rather than the parent view's
        // context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_explain, viewGroup, false);
        return new ServiceExplainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ServiceExplainViewHolder serviceExplainViewHolder = (ServiceExplainViewHolder) viewHolder;
        // getPicId must return a valid drawable or mipmap resource id, because it is passed
        // straight to setImageResource.
        serviceExplainViewHolder.ivPic.setImageResource(serviceExplainBeans.get(i).getPicId());
        serviceExplainViewHolder.tvContent.setText(serviceExplainBeans.get(i).getContent());
    }

    @Override
    public int getItemCount() {
        return serviceExplainBeans.size();
    }

    private class ServiceExplainViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPic;
        private TextView tvContent;

        ServiceExplainViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
