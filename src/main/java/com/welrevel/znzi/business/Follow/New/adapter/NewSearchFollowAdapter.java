/*
 * Shows search results as one row per user data bean, with head image, display name, phone, sex,
 * age, and either an add-follow button or an added label. The list is held by reference and drives
 * every row. There is no empty view, so an empty list shows no rows at all. Tapping add-follow
 * hands the row's position and bean to the OnItemBtnClick set through setOnItemBtnClick, which
 * must be set before any tap.
 */
package com.welrevel.znzi.business.Follow.New.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.utils.OnItemBtnClick;

import java.util.List;

/**
 * 搜索数据页面的recyclerview 适配器
 */
public class NewSearchFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference; the caller must notify the adapter after changing it, since click
     * handlers keep the position captured at bind time.
     */
    private List<PersonInfoBean.DataBean> mDatas;
    private OnItemBtnClick onItemBtnClick;


    public NewSearchFollowAdapter(Context context, List<PersonInfoBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses the same layout, so viewType is ignored.
        View view = inflater.inflate(R.layout.item_search_result_new, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_defult_head_img).error(R.mipmap.icon_defult_head_img);
        // The image URL is the server base plus the bean's relative path, with the default head
        // icon while loading and on failure.
        Glide.with(mContext).load(BaseUrl.imgBaseUrl + mDatas.get(position).getHeadImg()).apply(options).into(userViewHolder.ivHeaderImage);
        // A non-empty remark replaces the user name.
        if (StringUtils.isEmpty(mDatas.get(position).getRemarks())){
            userViewHolder.tvName.setText(mDatas.get(position).getUserName());
        }else{
            userViewHolder.tvName.setText(mDatas.get(position).getRemarks());
        }
        userViewHolder.tvPhone.setText(mDatas.get(position).getMobile());
        // Sex 0 shows woman, 1 shows man and anything else the not-filled hint; a null value
        // throws, because a String switch cannot take null.
        switch (mDatas.get(position).getSex()){
            case "0":
                userViewHolder.tvSex.setText(R.string.sex_woman);
                break;
            case "1":
                userViewHolder.tvSex.setText(R.string.sex_man);
                break;
            default:
                userViewHolder.tvSex.setText(R.string.not_in_hint);
                break;
        }

        //年龄加岁
        String format = mContext.getResources().getString(R.string.age_unit_format);
        userViewHolder.tvAge.setText(String.format(format, mDatas.get(position).getAge()));
        // Comparing from the literal lets a null state fall to the not-added branch instead of
        // throwing; only exactly 1 counts as added.
        if ("1".equals(mDatas.get(position).getState())) {
            //添加状态
            userViewHolder.llAddFollow.setVisibility(View.GONE);
            userViewHolder.tvAddState.setVisibility(View.VISIBLE);
        } else {
            //未添加状态
            userViewHolder.llAddFollow.setVisibility(View.VISIBLE);
            userViewHolder.tvAddState.setVisibility(View.GONE);
        }
        userViewHolder.llAddFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemBtnClick is called without a null check, and the position passed is the
                // one captured when the row was bound.
                onItemBtnClick.setBtnClick(position, mDatas.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivHeaderImage;

        private TextView tvName;

        private TextView tvPhone;

        private TextView tvSex;
        private TextView tvAge;

        private LinearLayout llAddFollow;

        private TextView tvAddState;


        UserViewHolder(View view) {
            super(view);
            ivHeaderImage = (ImageView) view.findViewById(R.id.ivHeaderImage);
            tvName = (TextView) view.findViewById(R.id.user_name_tv);
            tvPhone = (TextView) view.findViewById(R.id.tv_user_phone);
            tvSex = (TextView) view.findViewById(R.id.tv_user_sex);
            tvAge = (TextView) view.findViewById(R.id.tv_user_age);
            llAddFollow = (LinearLayout) view.findViewById(R.id.ll_add_follow);
            tvAddState = (TextView) view.findViewById(R.id.tvAddState);
        }
    }

    public void setOnItemBtnClick(OnItemBtnClick onItemBtnClick) {
        this.onItemBtnClick = onItemBtnClick;
    }
}
