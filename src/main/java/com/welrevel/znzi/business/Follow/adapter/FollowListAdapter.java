/*
 * Shows a list of people in one of two row styles, chosen by the type given at construction, and
 * shows a single placeholder row when the list is empty. Mode 0 rows show a head picture and a
 * name, and report a tap or a long press. Rows in any other mode show a message, a request id and
 * agree or reject controls that depend on the item's state. onCreateViewHolder picks the layout
 * from the view type and the mode, and onBindViewHolder fills rows from the shared list and sends
 * every action to one listener. That listener must be set before any row is tapped. addItem,
 * removeItem and clearAll edit the caller's list in place and then notify the view.
 */
package com.welrevel.znzi.business.Follow.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.view.CircleImageView;

import java.util.List;

public class FollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is held by reference from the constructor, so the caller and the add, remove and clear
     * methods all work on the same list.
     */
    List<PersonInfoBean> list;
    Context context;
    /**
     * 0 selects the person rows, and any other value selects the request rows. The mode applies to
     * every row except the placeholder.
     */
    private int type;
    /**
     * This differs from the default view type 0 that the base class returns, so the placeholder
     * row never gets a person or request holder.
     */
    private static final int EMPTY_VIEW = 1;
    public FollowListAdapter(List<PersonInfoBean> list, Context context,int type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // This branch is reached only when the list is empty, because getItemViewType returns
        // EMPTY_VIEW only then.
        if (viewType == EMPTY_VIEW) {
            view = inflater.inflate(R.layout.layout_empt_view, parent, false);
            return new EmptyViewHolder(view);
        }
        if(type == 0){
            view = inflater.inflate(R.layout.item_follow_list, parent, false);
            return new MyFollowViewHolder(view);
        }else{
            view = inflater.inflate(R.layout.item_by_follow_list, parent, false);
            return new FollowMeViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are told apart by class, not by view type. The placeholder holder matches
        // neither branch and keeps its layout's own content.
        if (holder instanceof MyFollowViewHolder) {
            final MyFollowViewHolder myFollowHolder = (MyFollowViewHolder) holder;
            RequestOptions requestOptions =
                    new RequestOptions()
                            .placeholder(R.mipmap.icon_defult_head_img)
                            .error(R.mipmap.icon_defult_head_img);
            // The head image path is appended to the base image URL. The default head picture
            // shows while the image loads and if the load fails.
            Glide.with(context)
                    .load(BaseUrl.imgBaseUrl + list.get(position).getData().getHeadImg())
                    .apply(requestOptions)
                    .into(myFollowHolder.followHeadPicture);
            // The phone field shows the user name. The name field shows the remark, or the user
            // name when the remark is empty.
            myFollowHolder.phoneTv.setText(list.get(position).getData().getUserName());
            if (StringUtils.isEmpty(list.get(position).getData().getRemarks())) {
                myFollowHolder.userNameTv.setText(list.get(position).getData().getUserName());
            } else {
                myFollowHolder.userNameTv.setText(list.get(position).getData().getRemarks());
            }

            myFollowHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is tapped, so a row that moved after
                    // binding still reports its current item. NO_POSITION means the holder is
                    // being removed, and the tap is ignored.
                    int pos = myFollowHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String string = "";
                    if (StringUtils.isEmpty(list.get(pos).getData().getRemarks())) {
                        if (list.get(pos).getData().getUserName().isEmpty()) {
                            string = list.get(pos).getData().getLoginName();
                        } else {
                            string = list.get(pos).getData().getUserName();
                        }
                    } else {
                        string = list.get(pos).getData().getRemarks();
                    }
                    // followOperateListener must be set before rows are tapped. The position used
                    // is the holder's current adapter position.
                    followOperateListener.details(list.get(pos).getData());
                }
            });
            myFollowHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = myFollowHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return true;
                    }
                    // A long press sends the row's data to cancleFollow and returns true, which
                    // consumes the press.
                    followOperateListener.cancleFollow(list.get(pos).getData());
                    return true;
                }
            });

        }else if(holder instanceof FollowMeViewHolder){
            final FollowMeViewHolder followMeHolder = (FollowMeViewHolder) holder;
            RequestOptions requestOptions =
                    new RequestOptions()
                            .placeholder(R.mipmap.icon_defult_head_img)
                            .error(R.mipmap.icon_defult_head_img);
            Glide.with(context)
                    .load(BaseUrl.imgBaseUrl + list.get(position).getData().getHeadImg())
                    .apply(requestOptions)
                    .into(followMeHolder.followHeadPicture);
            // An empty message shows the hint_none text, so a recycled row never keeps the
            // previous row's message.
            if(!StringUtils.isEmpty(list.get(position).getData().getMessage())){
                followMeHolder.messageTv.setText(list.get(position).getData().getMessage());
            }else{
                followMeHolder.messageTv.setText(R.string.hint_none);
            }
            if (StringUtils.isEmpty(list.get(position).getData().getRemarks())) {
                followMeHolder.userNameTv.setText(list.get(position).getData().getUserName());
            } else {
                followMeHolder.userNameTv.setText(list.get(position).getData().getRemarks());
            }
            // The request id is stored as this view's text so the agree and reject handlers can
            // read it back from the holder without looking up the list.
            followMeHolder.followRequestId.setText(list.get(position).getData().getId());

            followMeHolder.agreeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id comes from whatever text the holder holds at tap time, which is the
                    // id of the item it was last bound to.
                    followOperateListener.agree(followMeHolder.followRequestId.getText().toString());
                }
            });
            followMeHolder.rejectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    followOperateListener.reject(followMeHolder.followRequestId.getText().toString());
                }
            });

            // This long press uses the position captured at bind time and passes the whole bean,
            // not only its data.
            followMeHolder.rlFollowMe.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    followOperateListener.canceleFollowMe(list.get(position));
                    return true;
                }
            });

            // State "0" shows the agree and reject buttons, "1" shows only the agreed label, and
            // "2" shows only the rejected label. Any other state leaves the four views as the
            // previous binding set them.
            switch (list.get(position).getData().getState()){
                case "0":
                    followMeHolder.stateAgreeTv.setVisibility(View.GONE);
                    followMeHolder.stateRejectTv.setVisibility(View.GONE);
                    followMeHolder.rejectTv.setVisibility(View.VISIBLE);
                    followMeHolder.agreeTv.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    followMeHolder.stateAgreeTv.setVisibility(View.VISIBLE);
                    followMeHolder.stateRejectTv.setVisibility(View.GONE);
                    followMeHolder.rejectTv.setVisibility(View.GONE);
                    followMeHolder.agreeTv.setVisibility(View.GONE);
                    break;
                case "2":
                    followMeHolder.stateAgreeTv.setVisibility(View.GONE);
                    followMeHolder.stateRejectTv.setVisibility(View.VISIBLE);
                    followMeHolder.rejectTv.setVisibility(View.GONE);
                    followMeHolder.agreeTv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {

        // An empty list still reports one row so the placeholder can appear. For example, size 0
        // gives 1 row of type EMPTY_VIEW, and size 3 gives 3 ordinary rows.
        if(list.size() == 0){
            return 1;
        }else {
            return list.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        if(list.size() == 0){
            return EMPTY_VIEW;
        }else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Holder for the person rows. Its views are looked up by id in the constructor, with no
     * ButterKnife binding.
     */
    public class MyFollowViewHolder extends RecyclerView.ViewHolder {
        CircleImageView followHeadPicture;
        TextView userNameTv;
        TextView phoneTv;
        TextView healthLevelTv;
        ImageView itemRightArrowIcon;

        public MyFollowViewHolder(View itemView) {
            super(itemView);
            followHeadPicture = itemView.findViewById(R.id.follow_head_picture);
            userNameTv = itemView.findViewById(R.id.user_name_tv);
            phoneTv = itemView.findViewById(R.id.phone_tv);
            healthLevelTv = itemView.findViewById(R.id.health_level_tv);
        }
    }

    /**
     * Holder for the request rows. Every field is set with findViewById in the constructor.
     * messageTv uses the phone_tv id, the same id that the person row uses for its phone field.
     */
    public class FollowMeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.state_agree_tv)
        TextView stateAgreeTv;
        @BindView(R.id.state_reject_tv)
        TextView stateRejectTv;
        @BindView(R.id.reject_tv)
        TextView rejectTv;
        @BindView(R.id.agree_tv)
        TextView agreeTv;
        CircleImageView followHeadPicture;
        TextView userNameTv;
        TextView messageTv;
        @BindView(R.id.follow_request_id)
        TextView followRequestId;
        private final RelativeLayout rlFollowMe;

        public FollowMeViewHolder(View itemView) {
            super(itemView);
            followHeadPicture = itemView.findViewById(R.id.follow_head_picture);
            userNameTv = itemView.findViewById(R.id.user_name_tv);
            messageTv = itemView.findViewById(R.id.phone_tv);
            stateAgreeTv = itemView.findViewById(R.id.state_agree_tv);
            stateRejectTv = itemView.findViewById(R.id.state_reject_tv);
            rejectTv = itemView.findViewById(R.id.reject_tv);
            agreeTv = itemView.findViewById(R.id.agree_tv);
            followRequestId = itemView.findViewById(R.id.follow_request_id);
            rlFollowMe=itemView.findViewById(R.id.rlFollowMe);
        }
    }

    /**
     * Holder for the placeholder row. Its three public fields are filled by ButterKnife.bind in
     * the constructor.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_empty)
        public
        ImageView img;
        @BindView(R.id.empty_tip_tv)
        public
        TextView tipTv;
        @BindView(R.id.empty_msg_tv)
        public
        TextView msgTv;

        public EmptyViewHolder(View view) {
            super(view);
            //绑定 ButterKnife
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This stays null until it is set, and every tap and long-press handler above calls it without
     * checking.
     */
    private FollowOperateListener followOperateListener;

    public void setFollowOperateListener(FollowOperateListener followOperateListener) {
        this.followOperateListener = followOperateListener;
    }

    /**
     * Person rows report a tap or a long press with the item's data. Request rows report agree or
     * reject with the request id text, and a long press with the whole bean.
     */
    public interface FollowOperateListener {
        void cancleFollow(PersonInfoBean.DataBean dataBean);

        void reject(String recordId);

        void agree(String recordId);

        void details(PersonInfoBean.DataBean dataBean);
        void canceleFollowMe(PersonInfoBean dataBean);
    }

    /**
     * Only an index that already exists is accepted, so position must be from 0 to size minus 1.
     * With 3 items, positions 0 to 2 insert and 3 returns false. On an empty list every call
     * returns false.
     */
    public boolean addItem(int position, PersonInfoBean beanData) {
        if (position >= list.size() || position < 0) {
            return false;
        }
        list.add(position, beanData);
        //通知数据与界面重新绑定
        notifyItemInserted(position);
        return true;
    }


    //删除指定位置的 item 并通知刷新
    public boolean removeItem(int position) {
        // The bounds are the same as in addItem. notifyItemRemoved refreshes only the affected
        // rows instead of the whole list.
        if (position >= list.size() || position < 0) {
            return false;
        }
        list.remove(position);
        notifyItemRemoved(position);
        return true;
    }
    /**
     * After clearing, getItemCount returns 1, and the full refresh shows the placeholder row.
     */
    public void clearAll() {
        list.clear();
        notifyDataSetChanged();
    }
}
