/*
 * Lists users, showing each one's name and mobile number and either an add button or an
 * added-state label. The add button's click passes the row position and its data to an
 * OnItemBtnClick, which the caller must set before any button is tapped.
 */
package com.welrevel.znzi.business.Follow.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.utils.OnItemBtnClick;

import java.util.List;

public class SearchFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * This is held by reference from the constructor, and getItemCount dereferences it directly.
     */
    private List<PersonInfoBean.DataBean> mDatas;
    private OnItemBtnClick onItemBtnClick;

    public OnItemBtnClick getOnItemBtnClick() {
        return onItemBtnClick;
    }

    public void setOnItemBtnClick(OnItemBtnClick onItemBtnClick) {
        this.onItemBtnClick = onItemBtnClick;
    }

    public SearchFollowAdapter(Context context, List<PersonInfoBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_follow, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final UserViewHolder viewHolder = (UserViewHolder) holder;
        viewHolder.tvName.setText(mDatas.get(position).getUserName());
        viewHolder.tvPhone.setText(mDatas.get(position).getMobile());
        // Calling equals on the literal means a null state falls to the else branch. Null or any
        // value other than "1" shows the add button.
        if ("1".equals(mDatas.get(position).getState())) {
            viewHolder.ivAddFollow.setVisibility(View.GONE);
            viewHolder.tvAddState.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivAddFollow.setVisibility(View.VISIBLE);
            viewHolder.tvAddState.setVisibility(View.GONE);
        }
        viewHolder.ivAddFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at binding, and the item is read from mDatas
                // when the button is tapped.
                onItemBtnClick.setBtnClick(position, mDatas.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each item gets exactly one row. No placeholder is shown for an empty list.
        return mDatas.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeaderImage;
        private TextView tvName;
        private TextView tvPhone;
        private ImageView ivAddFollow;
        private TextView tvAddState;

        /**
         * The five views are looked up by id when the holder is created, and binding reuses them
         * for each item.
         */
        public UserViewHolder(View itemView) {
            super(itemView);
            ivHeaderImage = itemView.findViewById(R.id.ivHeaderImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            ivAddFollow = itemView.findViewById(R.id.ivAddFollow);
            tvAddState = itemView.findViewById(R.id.tvAddState);
        }
    }
}
