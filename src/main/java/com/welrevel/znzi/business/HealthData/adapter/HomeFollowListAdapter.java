/*
 * RecyclerView adapter for a list of PersonInfoBean users, where each row shows a head image
 * loaded with Glide plus name texts. When the list is empty, getItemCount reports one item and
 * getItemViewType marks it EMPTY_VIEW, so onCreateViewHolder inflates the empty layout instead of
 * a row. onBindViewHolder fills only MyFollowViewHolder rows and forwards row clicks to the
 * FollowOperateListener. addItem, removeItem and clearAll change the list in place and send the
 * matching notify call so the RecyclerView stays in step.
 */
package com.welrevel.znzi.business.HealthData.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class HomeFollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list reference is kept as is, so addItem, removeItem and clearAll change the
     * caller's list too.
     */
    List<PersonInfoBean> list;
    Context context;
    /**
     * Differs from the default view type 0 that super.getItemViewType returns for ordinary rows,
     * so the two layouts never mix.
     */
    private static final int EMPTY_VIEW = 1;
    /**
     * Null until setFollowOperateListener is called.
     */
    private FollowOperateListener followOperateListener;


    public HomeFollowListAdapter(List<PersonInfoBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Only reached when the list is empty, because getItemViewType returns EMPTY_VIEW in no
        // other case.
        if (viewType == EMPTY_VIEW){
            View inflate = layoutInflater.inflate(R.layout.layout_empt_view, parent, false);
            return new EmptyViewHolder(inflate);
        }else {
            View view = layoutInflater.inflate(R.layout.item_home_follow_list, parent, false);
            return new MyFollowViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An EmptyViewHolder gets no binding here, so it shows whatever its layout holds.
        if (holder instanceof MyFollowViewHolder) {
            MyFollowViewHolder myFollowViewHolder = (MyFollowViewHolder) holder;

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);

            // The placeholder is shown while loading and the error image on a failed load; the URL
            // is the base URL with the bean's head image path appended.
            Glide.with(context).load(BaseUrl.imgBaseUrl + list.get(position).getData().getHeadImg())
                    .apply(requestOptions)
                    .into(myFollowViewHolder.followHeadPicture);

            // phoneTv is given the user name, not a separate phone field.
            myFollowViewHolder.phoneTv.setText(list.get(position).getData().getUserName());
            // Prefer the remark as display name, fall back to the user name
            if (StringUtils.isEmpty(list.get(position).getData().getRemarks())) {
                myFollowViewHolder.userNameTv.setText(list.get(position).getData().getUserName());
            }else {
                myFollowViewHolder.userNameTv.setText(list.get(position).getData().getRemarks());
            }

            // setFollowOperateListener must be called before the first click, because the listener
            // is used without a null check. The position passed is the row's current adapter
            // position at click time.
            myFollowViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured position would go stale after addItem or removeItem, because
                    // item-level notifies do not rebind the rows that shift. NO_POSITION occurs
                    // while the row is being removed or laid out, and such clicks are dropped.
                    int currentPosition = myFollowViewHolder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        followOperateListener.details(currentPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still shows one item: the empty view
        if (list.size() == 0){
            // Example: with 0 users this returns 1, and position 0 then gets type EMPTY_VIEW.
            return 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (list.size() == 0){
            return EMPTY_VIEW;
        }
        // Returns 0 for every row of a non-empty list.
        return super.getItemViewType(position);
    }

    public void setFollowOperateListener(FollowOperateListener followOperateListener) {

        this.followOperateListener = followOperateListener;
    }

    /**
     * Index must be in [0, size), so inserting at the end is refused; with size 3, index 3 returns
     * false, and on an empty list every call returns false.
     */
    public boolean addItem(int index,PersonInfoBean personInfoBean){
        if (index < list.size() && index >= 0){
            list.add(index, personInfoBean);
            // Only the new row is announced, so rows after it keep their old bound data until
            // rebound.
            notifyItemInserted(index);
            return true;
        }
        return false;
    }

    public boolean removeItem(int index){
        // An out-of-range index returns false and leaves the list and views untouched.
        if (index < list.size() && index >= 0){
            list.remove(index);
            notifyItemRemoved(index);
            return true;
        }
        return false;
    }

    public void clearAll(){
        list.clear();
        // A full refresh lets getItemCount switch to 1 and the empty view replace all rows.
        notifyDataSetChanged();
    }


    /**
     * Row views are looked up with findViewById in the constructor, not through ButterKnife.
     */
    public class MyFollowViewHolder extends RecyclerView.ViewHolder{

        CircleImageView followHeadPicture;
        TextView userNameTv;
        TextView phoneTv;

        public MyFollowViewHolder(View itemView) {
            super(itemView);
            followHeadPicture = itemView.findViewById(R.id.follow_head_picture);
            userNameTv = itemView.findViewById(R.id.user_name_tv);
            phoneTv = itemView.findViewById(R.id.phone_tv);
        }
    }

    /**
     * ButterKnife.bind finds the generated HomeFollowListAdapter$EmptyViewHolder_ViewBinding
     * class, which assigns these fields; they must stay non-private for that code to write them.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_empty)
        public ImageView img;
        @BindView(R.id.empty_tip_tv)
        public TextView tipTv;
        @BindView(R.id.empty_msg_tv)
        public TextView msgTv;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface FollowOperateListener{
        /**
         * position is the clicked row's adapter index, which matches its index in list.
         */
        void details(int position);
    }
}
