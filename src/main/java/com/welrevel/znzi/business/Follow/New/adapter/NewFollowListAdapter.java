/*
 * Feeds a RecyclerView of people from a list of PersonInfoBean, using one row layout for the whole
 * list, chosen by the type passed at construction: 0 gives followed-user rows, 1 gives follower
 * rows and any other value gives new-friend request rows. An empty list reports a single row of a
 * separate empty view type, so the placeholder layout appears instead of a blank list. Binding
 * reads each row's data bean and turns taps into calls on the FollowOperateListener. The add and
 * remove helpers edit the shared list and notify the view so rows rebind with fresh positions.
 */
package com.welrevel.znzi.business.Follow.New.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class NewFollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the placeholder row; data rows keep the superclass default of 0, so the two
     * never clash.
     */
    private static final int EMPTY_VIEW = 1;
    /**
     * Used for image loading and resource strings while binding.
     */
    private Context context;
    private int type;//0 我的关注 1 关注我的
    /**
     * Held by reference, so the caller's list and this adapter's add, remove and clear helpers all
     * act on the same instance; outside changes need a notify call.
     */
    private List<PersonInfoBean> list;
    /**
     * Stays null until setFollowOperateListener is called; every click handler calls it unchecked,
     * so a tap before that throws NullPointerException.
     */
    private FollowOperateListener followOperateListener;

    public NewFollowListAdapter(List<PersonInfoBean> list, Context context, int type) {
        this.context = context;
        this.type = type;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The empty type is checked first; data rows then pick their layout from the type field,
        // not from viewType, because all data rows share view type 0.
        if (viewType == EMPTY_VIEW) {
            View view = inflater.inflate(R.layout.layout_empt_view, parent, false);
            return new EmptyViewHolder(view);
        }
        if (type == 0) {
            View view = inflater.inflate(R.layout.item_follow_list_new, parent, false);
            return new MyFollowViewHolder(view);
        } else if (type == 1) {
            View view = inflater.inflate(R.layout.item_follow_my_list, parent, false);
            return new FollowMeViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_new_friend_list, parent, false);
            return new NewFriendViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The empty holder matches none of these branches and keeps its layout as inflated. The
        // listeners set below capture this bind-time position and read the list only when fired,
        // so they depend on rows being rebound after list changes.
        if (holder instanceof MyFollowViewHolder) {
            final MyFollowViewHolder myFollowHolder = (MyFollowViewHolder) holder;
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            // The image URL is the server base plus the bean's relative path; the default head
            // icon shows while loading and on failure.
            Glide.with(context).load(BaseUrl.imgBaseUrl + list.get(position).getData().getHeadImg()).apply(options).into(myFollowHolder.followHeadPicture);
            // A remark set by the user takes precedence over the account's user name.
            if (StringUtils.isEmpty(list.get(position).getData().getRemarks())) {
                myFollowHolder.userNameTv.setText(list.get(position).getData().getUserName());
            } else {
                myFollowHolder.userNameTv.setText(list.get(position).getData().getRemarks());
            }
            Log.e("sex----",list.get(position).getData().getSex());
            // Sex code 0 shows woman, 1 shows man and anything else the not-filled hint; a null
            // code throws, because a switch on a null String fails.
            switch (list.get(position).getData().getSex()) {
                case "0":
                    myFollowHolder.userSexTv.setText(R.string.sex_woman);
                    break;
                case "1":
                    myFollowHolder.userSexTv.setText(R.string.sex_man);
                    break;
                default:
                    myFollowHolder.userSexTv.setText(R.string.not_in_hint);
                    break;
            }
            // Attention 1 shows the mutual badge and 0 the one-way badge; null, empty or any other
            // value leaves both layouts as the recycled holder last had them.
            if (!StringUtils.isEmpty(list.get(position).getData().getAttention()) && list.get(position).getData().getAttention().equals("1")) {
                //双向关注
                myFollowHolder.llFollowTypeSingle.setVisibility(View.GONE);
                myFollowHolder.llFollowTypeDouble.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(list.get(position).getData().getAttention()) && list.get(position).getData().getAttention().equals("0")) {
                //单向关注
                myFollowHolder.llFollowTypeSingle.setVisibility(View.VISIBLE);
                myFollowHolder.llFollowTypeDouble.setVisibility(View.GONE);
            }
            // The age is filled into the age_unit_format resource string, so the unit text comes
            // from resources.
            String format = context.getResources().getString(R.string.age_unit_format);
            myFollowHolder.userAgeTv.setText(String.format(format, list.get(position).getData().getAge()));
            myFollowHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(list.get(position).getData().getRemarks())) {
                        if (list.get(position).getData().getUserName().isEmpty()) {
                            list.get(position).getData().getLoginName();
                        } else {
                            list.get(position).getData().getUserName();
                        }
                    } else {
                        list.get(position).getData().getRemarks();

                    }
                    // A tap opens details through the listener with this row's data bean, and a
                    // long press asks it to cancel the follow.
                    followOperateListener.details(list.get(position).getData());
                }
            });
            myFollowHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    followOperateListener.cancelFollow(list.get(position).getData());
                    return true;
                }
            });
            // Only the last row hides its divider, so a row that stops being last shows its line
            // again only after it is rebound, which removeItem triggers for every row.
            if (position == list.size() - 1) {
                //隐藏分割线
                myFollowHolder.line.setVisibility(View.GONE);
            } else {
                //显示分割线
                myFollowHolder.line.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FollowMeViewHolder) {
            FollowMeViewHolder followMeHolder = (FollowMeViewHolder) holder;
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            Glide.with(context).load(BaseUrl.imgBaseUrl + list.get(position).getData().getHeadImg()).apply(options).into(followMeHolder.followHeadPicture);
            if (StringUtils.isEmpty(list.get(position).getData().getRemarks())) {
                followMeHolder.userNameTv.setText(list.get(position).getData().getUserName());
            } else {
                followMeHolder.userNameTv.setText(list.get(position).getData().getRemarks());
            }
            switch (list.get(position).getData().getSex()) {
                case "0":
                    followMeHolder.userSexTv.setText(R.string.sex_woman);
                    break;
                case "1":
                    followMeHolder.userSexTv.setText(R.string.sex_man);
                    break;
                default:
                    followMeHolder.userSexTv.setText(R.string.not_in_hint);
                    break;
            }
            String format = context.getResources().getString(R.string.age_unit_format);
            followMeHolder.userAgeTv.setText(String.format(format, list.get(position).getData().getAge()));
            // For followers, attention 0 offers the add-follow button so the user can follow back,
            // and 1 shows the mutual badge instead.
            if (!StringUtils.isEmpty(list.get(position).getData().getAttention()) && list.get(position).getData().getAttention().equals("1")) {
                //双向关注
                followMeHolder.llAddFollow.setVisibility(View.GONE);
                followMeHolder.llFollowTypeDouble.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(list.get(position).getData().getAttention()) && list.get(position).getData().getAttention().equals("0")) {
                //单向关注
                followMeHolder.llAddFollow.setVisibility(View.VISIBLE);
                followMeHolder.llFollowTypeDouble.setVisibility(View.GONE);
            }
            // The bean id is kept in a hidden-purpose text view on the row; this row's own
            // handlers pass the bean rather than reading it back.
            followMeHolder.followRequestId.setText(list.get(position).getData().getId());
            followMeHolder.llAddFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followOperateListener.addFollow(list.get(position).getData());
                }
            });
            followMeHolder.rlFollowMe.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Unlike the other callbacks, this one receives the whole PersonInfoBean
                    // rather than its data bean.
                    followOperateListener.cancelFollowMe(list.get(position));
                    return true;
                }
            });
            if (position == list.size() - 1) {
                //隐藏分割线
                followMeHolder.line.setVisibility(View.GONE);
            } else {
                //显示分割线
                followMeHolder.line.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof NewFriendViewHolder) {
            final NewFriendViewHolder holder1 = (NewFriendViewHolder) holder;
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);
            Glide.with(context).load(BaseUrl.imgBaseUrl + list.get(position).getData().getHeadImg()).apply(options).into(holder1.followHeadPicture);
            // A missing or empty request message falls back to the not-filled hint.
            if (!StringUtils.isEmpty(list.get(position).getData().getMessage())) {
                holder1.messageTv.setText(list.get(position).getData().getMessage());
            } else {
                holder1.messageTv.setText(R.string.not_in_hint);
            }
            if (StringUtils.isEmpty(list.get(position).getData().getRemarks())) {
                holder1.userNameTv.setText(list.get(position).getData().getUserName());
            } else {
                holder1.userNameTv.setText(list.get(position).getData().getRemarks());
            }
            holder1.followRequestId.setText(list.get(position).getData().getId());
            // Agree and reject read the request id back from the row's id view at tap time, so
            // they act on whatever id this holder was last bound with.
            holder1.agreeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followOperateListener.agree(holder1.followRequestId.getText().toString());
                }
            });
            holder1.rejectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followOperateListener.reject(holder1.followRequestId.getText().toString());
                }
            });
            //0->待审批 1->同意 2->拒绝
            switch (list.get(position).getData().getState()) {
                case "0":
                    holder1.stateAgreeTv.setVisibility(View.GONE);
                    holder1.stateRejectTv.setVisibility(View.GONE);
                    holder1.rejectTv.setVisibility(View.VISIBLE);
                    holder1.agreeTv.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder1.stateAgreeTv.setVisibility(View.VISIBLE);
                    holder1.stateRejectTv.setVisibility(View.GONE);
                    holder1.rejectTv.setVisibility(View.GONE);
                    holder1.agreeTv.setVisibility(View.GONE);
                    break;
                case "2":
                    holder1.stateAgreeTv.setVisibility(View.GONE);
                    holder1.stateRejectTv.setVisibility(View.VISIBLE);
                    holder1.rejectTv.setVisibility(View.GONE);
                    holder1.agreeTv.setVisibility(View.GONE);
                    break;
            }

            // Wires the delete button with the bean at the holder's adapter position; the tap then
            // reports the position current at that moment.
            holder1.bindView(list.get(holder1.getAdapterPosition()).getData());

            if (position == list.size() - 1) {
                //隐藏分割线
                holder1.line.setVisibility(View.GONE);
            } else {
                //显示分割线
                holder1.line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still counts one row so the empty view can be shown; for example, zero
        // items gives 1 and three items gives 3.
        if (list.size() == 0) {
            return 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A non-empty list returns the superclass default, 0, for every position, so only the
        // empty row has a different type.
        if (list.size() == 0) {
            //返回空视图
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);

    }

    /**
     * Views of a new-friend request row; bindView has to run on every bind so the delete button
     * refers to the bean now shown.
     */
    class NewFriendViewHolder extends RecyclerView.ViewHolder {

        CircleImageView followHeadPicture;
        TextView userNameTv;
        TextView messageTv;
        TextView stateAgreeTv;
        TextView stateRejectTv;
        TextView rejectTv;
        TextView agreeTv;
        TextView followRequestId;
        View line;
        Button btnDelete;

        NewFriendViewHolder(View view) {
            super(view);
            followHeadPicture = (CircleImageView) view.findViewById(R.id.follow_head_picture);
            userNameTv = (TextView) view.findViewById(R.id.user_name_tv);
            messageTv = (TextView) view.findViewById(R.id.tv_message);
            stateAgreeTv = (TextView) view.findViewById(R.id.state_agree_tv);
            stateRejectTv = (TextView) view.findViewById(R.id.state_reject_tv);
            rejectTv = (TextView) view.findViewById(R.id.reject_tv);
            agreeTv = (TextView) view.findViewById(R.id.agree_tv);
            followRequestId = (TextView) view.findViewById(R.id.follow_request_id);
            line = (View) view.findViewById(R.id.line);
            btnDelete = (Button) view.findViewById(R.id.btnDelete);

        }

        void bindView(PersonInfoBean.DataBean dataBean) {
            // The bean is fixed when bound, but getAdapterPosition is asked at tap time, so the
            // index passed to deleteItem follows later moves.
            btnDelete.setOnClickListener(v -> {
                followOperateListener.deleteItem(getAdapterPosition(), dataBean);
            });
        }
    }

    /**
     * Views of a follower row; rlFollowMe carries the long press that asks to remove the follower.
     */
    class FollowMeViewHolder extends RecyclerView.ViewHolder {

        CircleImageView followHeadPicture;
        TextView userNameTv;
        TextView userSexTv;
        TextView userAgeTv;
        LinearLayout llAddFollow;
        TextView followRequestId;
        RelativeLayout rlFollowMe;
        LinearLayout llFollowTypeDouble;
        View line;

        FollowMeViewHolder(View view) {
            super(view);
            followHeadPicture = (CircleImageView) view.findViewById(R.id.follow_head_picture);
            userNameTv = (TextView) view.findViewById(R.id.user_name_tv);
            userSexTv = (TextView) view.findViewById(R.id.tv_user_sex);
            userAgeTv = (TextView) view.findViewById(R.id.tv_user_age);
            llAddFollow = (LinearLayout) view.findViewById(R.id.ll_add_follow);
            followRequestId = (TextView) view.findViewById(R.id.follow_request_id);
            rlFollowMe = (RelativeLayout) view.findViewById(R.id.rlFollowMe);
            llFollowTypeDouble = (LinearLayout) view.findViewById(R.id.ll_follow_type_double);
            line = (View) view.findViewById(R.id.line);
        }
    }

    /**
     * Views of a followed-user row; the single and double layouts are the one-way and mutual
     * badges switched in onBindViewHolder.
     */
    public class MyFollowViewHolder extends RecyclerView.ViewHolder {

        CircleImageView followHeadPicture;
        TextView userNameTv;
        TextView userSexTv;
        TextView userAgeTv;
        LinearLayout llFollowTypeSingle;
        LinearLayout llFollowTypeDouble;
        View line;

        MyFollowViewHolder(View view) {
            super(view);
            followHeadPicture = (CircleImageView) view.findViewById(R.id.follow_head_picture);
            userNameTv = (TextView) view.findViewById(R.id.user_name_tv);
            userSexTv = (TextView) view.findViewById(R.id.tv_user_sex);
            userAgeTv = (TextView) view.findViewById(R.id.tv_user_age);
            llFollowTypeSingle = (LinearLayout) view.findViewById(R.id.ll_follow_type_single);
            llFollowTypeDouble = (LinearLayout) view.findViewById(R.id.ll_follow_type_double);
            line = (View) view.findViewById(R.id.line);
        }
    }

    /**
     * 空视图
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_empty)
        public ImageView img;
        @BindView(R.id.empty_tip_tv)
        public TextView tipTv;
        @BindView(R.id.empty_msg_tv)
        public TextView msgTv;

        EmptyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the three annotated fields through the binding class; the
            // adapter never sets their content, so they show what the layout defines.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row actions reported by the adapter; the agree and reject ids come from the row's id view,
     * and deleteItem gets the adapter position at tap time.
     */
    public interface FollowOperateListener {
        void addFollow(PersonInfoBean.DataBean data);

        void cancelFollowMe(PersonInfoBean personInfoBean);

        void cancelFollow(PersonInfoBean.DataBean data);

        void agree(String requestId);

        void reject(String requestId);

        void details(PersonInfoBean.DataBean data);

        void deleteItem(int pos, PersonInfoBean.DataBean dataBean);
    }

    public void setFollowOperateListener(FollowOperateListener followOperateListener) {
        this.followOperateListener = followOperateListener;
    }

    public boolean addItem(int index, PersonInfoBean bean) {
        // Only 0 to size-1 is accepted, so appending at index size returns false, as does any call
        // on an empty list.
        if (index >= list.size() || index < 0) {
            return false;
        }
        list.add(index, bean);
        notifyItemInserted(index);
        // Rebinds from the insert point to the end so the shifted rows refresh their captured
        // positions; for example, four items and addItem(2, b) give five and rebind positions 2 to
        // 4.
        notifyItemRangeChanged(index, list.size() - index);
        return true;
    }

    public boolean removeItem(int index) {
        // Indexes outside 0 to size-1 return false and leave the list unchanged.
        if (index >= list.size() || index < 0) {
            return false;
        }
        list.remove(index);
        notifyItemRemoved(index);
        // Rebinds every remaining row, which refreshes captured positions and lets the new last
        // row hide its divider; for example, five items and removeItem(4) leave four, and row 3
        // hides its line.
        notifyItemRangeChanged(0, list.size());
        return true;
    }

    public void clearAll() {
        list.clear();
        // After clearing, getItemCount reports the single empty-view row.
        notifyDataSetChanged();
    }
}
