/*
 * Shows report entries in a RecyclerView, one row each with head image, name and update time, or a
 * single placeholder row when the list is empty. The adapter holds the caller's list itself, so
 * addItem, removeItem and clearAll change that list and then send the matching change notice. A
 * row click hands the clicked entry to an InterpretOperateListener, which must be set through
 * setFollowOperateListener first.
 */
package com.welrevel.znzi.business.Interpret.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myutil.StringUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Interpret.bean.ReportEntity;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.CircleImageView;

import java.util.List;

public class InterpretListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the placeholder row. Normal rows use the default type 0 from super, so the two
     * never clash.
     */
    private static final int EMPTY_VIEW = 0x01;


    private int type;
    List<ReportEntity> list;
    Context context;


    public InterpretListAdapter(List<ReportEntity> list, Context context, int type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    /**
     * 用来创建子条目的ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        // This type only appears when the list is empty, as decided in getItemViewType.
        if (viewType == EMPTY_VIEW) {
            view = inflater.inflate(R.layout.layout_empt_view, parent, false);
            return new InterpretListAdapter.EmptyViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_interpret_list, parent, false);
            return new UnscrambleViewHolder(view);
        }
    }

    /**
     * 用来设置子条目中数据的显示
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UnscrambleViewHolder) {
            final UnscrambleViewHolder unscrambleViewHolder = (UnscrambleViewHolder) holder;
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_defult_head_img)
                    .error(R.mipmap.icon_defult_head_img);

            // The head image path is appended to the image base URL. The default head icon shows
            // while loading and when the load fails.
            Glide.with(context).load(BaseUrl.imgBaseUrl + list.get(position).getHeadimg()).apply(options).into(unscrambleViewHolder.followHeadPicture);
            unscrambleViewHolder.phoneTv.setText(list.get(position).getMobile());
            // An empty name falls back to the mobile number, so the name line is not left blank
            // when a mobile exists.
            if (!StringUtils.isEmpty(list.get(position).getName())) {
                unscrambleViewHolder.userNameTv.setText(list.get(position).getName());
            } else {
                unscrambleViewHolder.userNameTv.setText(list.get(position).getMobile());
            }


            // Update time is shown in yy-MM-dd HH:mm form.
            unscrambleViewHolder.healthLevelTv.setText(Utils.formatFromYYYYMMDDHHMMSS(list.get(position).getUpdateTime(), "yy-MM-dd HH:mm"));


            // Position is read from the holder at click time. The click hands that entry to the
            // listener, which must be set before any click.
            unscrambleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = unscrambleViewHolder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an entry, for example
                    // after a removal, so there is nothing to hand on.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }

                    String username = null;
                    if (!StringUtils.isEmpty(list.get(pos).getName())) {
                        username = list.get(pos).getName();
                    } else if (!StringUtils.isEmpty(list.get(pos).getLoginName())) {
                        username = list.get(pos).getLoginName();
                    } else {
                        username = list.get(pos).getMobile();
                    }
                    interpretOperateListener.details(list.get(pos));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The placeholder counts as an item, so an empty list gives a count of 1 and one
        // EMPTY_VIEW row.
        if (list.size() == 0) {
            //如果数据源为空的时候，显示占位图, 占位图作为显示的条目，所以需要+1
            return 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (list.size() == 0) {
            //如果数据源为空的时候，显示占位图,占位图类型
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }


    public class UnscrambleViewHolder extends RecyclerView.ViewHolder {
        CircleImageView followHeadPicture;
        TextView userNameTv, phoneTv, healthLevelTv;
        ImageView itemRightArrowIcon;

        public UnscrambleViewHolder(View itemView) {
            super(itemView);
            // Views are looked up by id. A missing id leaves its field null.
            followHeadPicture = (CircleImageView) itemView.findViewById(R.id.unscramble_head_picture);
            userNameTv = (TextView) itemView.findViewById(R.id.user_name_tv);
            phoneTv = (TextView) itemView.findViewById(R.id.phone_tv);
            healthLevelTv = (TextView) itemView.findViewById(R.id.health_level_tv);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView tipTv;
        public TextView msgTv;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            tipTv = (TextView) itemView.findViewById(R.id.empty_tip_tv);
            msgTv = (TextView) itemView.findViewById(R.id.empty_msg_tv);
            // The placeholder shows the "none yet" hint string above an empty message line.
            tipTv.setText(R.string.none_yet_hint);
            msgTv.setText("");
            ButterKnife.bind(this, itemView);
        }
    }

    private InterpretOperateListener interpretOperateListener;

    public void setFollowOperateListener(InterpretOperateListener interpretOperateListener) {
        this.interpretOperateListener = interpretOperateListener;
    }

    /**
     * Callbacks for list actions. Only details is called in this adapter.
     */
    public interface InterpretOperateListener {
        void cancleFollow(PersonInfoBean.DataBean dataBean);

        void canceleFollowMe(PersonInfoBean dataBean);

        void agree(String reportId);

        void reject(String reportId);

        void details(ReportEntity personInfoBean);

    }


    public boolean addItem(int position, ReportEntity name) {
        // Only indexes 0 to size-1 are accepted. So position == size, or any insert into an empty
        // list, returns false and changes nothing.
        if (position >= list.size() || position < 0) {
            //项目位置越界
            return false;
        }
        list.add(position, name);
        notifyItemInserted(position);
        return true;
    }

    public boolean removeItem(int position) {
        if (position >= list.size() || position < 0) {
            //项目位置越界
            return false;
        }
        list.remove(position);
        // Removing the last entry turns the display from rows into the placeholder. That needs a
        // full refresh rather than a single-item removal notice.
        if (list.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
        return true;
    }

    public void clearAll() {
        // Clears the caller's list itself. The full refresh then brings back the placeholder row.
        list.clear();
        notifyDataSetChanged();
    }


}
