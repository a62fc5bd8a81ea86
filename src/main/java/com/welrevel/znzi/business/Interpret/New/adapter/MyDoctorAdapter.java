/*
 * Lists the user's doctors in a RecyclerView, or shows a single message row when the list is
 * empty. Each doctor row has an avatar, name and title, organization, a price per unit and a
 * select button. getItemViewType picks the message type for an empty list, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder checks which holder it received
 * before binding. setMyDoctorListBeans swaps the list and refreshes all rows, and button taps are
 * forwarded to the listener from setListener.
 */
package com.welrevel.znzi.business.Interpret.New.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Interpret.New.bean.AnalyzeDoctorBean;
import com.welrevel.znzi.view.CircleImageView;

import java.util.List;

/**
 * 我的医生适配器
 */
public class MyDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the empty-list row. It differs from the default type 0 that the base adapter
     * returns for doctor rows, so the two layouts are never recycled into each other.
     */
    private int NOT_DOCTOR_CODE = 11;
    private Context context;
    private OnItemClickListener listener;
    private List<AnalyzeDoctorBean.DataBean.MyDoctorListBean> myDoctorListBeans;


    public MyDoctorAdapter(Context context, List<AnalyzeDoctorBean.DataBean.MyDoctorListBean> myDoctorListBeans) {
        this.context = context;
        this.myDoctorListBeans = myDoctorListBeans;
    }

    /**
     * Replaces the list reference and rebinds every row. The list must not be null, because the
     * item count and view type both call size on it.
     */
    public void setMyDoctorListBeans(List<AnalyzeDoctorBean.DataBean.MyDoctorListBean> myDoctorListBeans) {
        this.myDoctorListBeans = myDoctorListBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only the empty-list type gets the message layout; every other type becomes a doctor row.
        if (viewType == NOT_DOCTOR_CODE) {
            View view = inflater.inflate(R.layout.layout_not_doctor, parent, false);
            return new NotDoctorViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.layout_my_doctor, parent, false);
            return new MyDoctorViewHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder class rather than the view type. The result is the same,
        // because each type creates exactly one holder class.
        if (holder instanceof MyDoctorViewHolder) {
            MyDoctorViewHolder myDoctorViewHolder = (MyDoctorViewHolder) holder;
            // The image path is appended to BaseUrl.imgBaseUrl, and Glide shows the default head
            // image while loading or when the load fails.
            Glide.with(context).load(BaseUrl.imgBaseUrl + myDoctorListBeans.get(position).getHeadImg())
                    .apply(new RequestOptions().error(R.mipmap.icon_defult_head_img).placeholder(R.mipmap.icon_defult_head_img))
                    .into(myDoctorViewHolder.ivUserIcon);
            // Builds HTML so that Html.fromHtml renders the position in a smaller size after the
            // name, separated by a space.
            String doctorText = "<font>" + myDoctorListBeans.get(position).getName() + "</font> <font><small>" + myDoctorListBeans.get(position).getPosition() + "</small></font>";
            myDoctorViewHolder.tvDoctorName.setText(Html.fromHtml(doctorText));
            myDoctorViewHolder.tvHospital.setText(myDoctorListBeans.get(position).getOrganization());
            String priceUnit = context.getResources().getString(R.string.next_unit);
            // Formats the price as "¥ ", then the price, "/" and the next_unit string; for
            // example, a price of 30 gives "¥ 30/" followed by that unit.
            myDoctorViewHolder.tvPrice.setText("¥ " + myDoctorListBeans.get(position).getAnlyzePrice() + "/" + priceUnit);
            // The lambda reports the position given to this bind. The listener is called directly,
            // so setListener must run before any doctor row can be tapped.
            myDoctorViewHolder.btnChecked.setOnClickListener(v -> listener.selectDoctor(position, myDoctorListBeans.get(position)));

        } else if (holder instanceof NotDoctorViewHolder) {
            NotDoctorViewHolder notDoctorViewHolder = (NotDoctorViewHolder) holder;
            // Sets the empty-list text on each bind. The same layout_not_doctor layout is used by
            // the recommended list with its own string.
            notDoctorViewHolder.tvContent.setText(R.string.your_doctor_list_is_null_title);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row for the message; for example, 0 doctors give 1 row
        // and 2 doctors give 2.
        return myDoctorListBeans.size() == 0 ? 1 : myDoctorListBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return myDoctorListBeans.size() == 0 ? NOT_DOCTOR_CODE : super.getItemViewType(position);
    }

    /**
     * Holds the views of one doctor row. They are looked up once when the row is created, so binds
     * only assign values.
     */
    private class MyDoctorViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivUserIcon;
        private TextView tvDoctorName;
        private TextView tvHospital;
        private TextView tvPrice;
        private Button btnChecked;

        MyDoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            ivUserIcon = (CircleImageView) itemView.findViewById(R.id.iv_user_icon);
            tvDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            tvHospital = (TextView) itemView.findViewById(R.id.tv_hospital);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            btnChecked = (Button) itemView.findViewById(R.id.btn_checked);
        }
    }

    private class NotDoctorViewHolder extends RecyclerView.ViewHolder{
        private TextView tvContent;


        NotDoctorViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = (TextView)itemView.findViewById(R.id.tv_content) ;
        }
    }

    public interface OnItemClickListener {
        void selectDoctor(int position, AnalyzeDoctorBean.DataBean.MyDoctorListBean myDoctorListBean);
    }

    /**
     * Replaces any earlier listener. Taps read the field at the moment they happen, so rows need
     * not be rebound after this call.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
