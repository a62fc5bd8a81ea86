/*
 * Shows a titled vertical list of Items in a dialog and reports the tapped position to a
 * caller-supplied OnItemClick. The constructor only stores the context, title and list; views,
 * adapter and listeners are built in onCreate, so the title must be set before the dialog first
 * shows. Unlike the alert dialogs, it closes on back press or an outside tap. The close icon
 * dismisses it without a callback.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.OnItemClick;
import com.welrevel.znzi.widget.adapter.ItemAdapter;
import com.welrevel.znzi.widget.bean.Item;

import java.util.List;

public class ItemSelectDialog extends BaseDialog {
    private Context mContext;
    private List<Item> mDatas;
    private String mTitle;
    private ItemAdapter mAdapter;
    private OnItemClick mOnItemClick;
    private TextView tvTitle;
    private ImageView ivClose;
    private RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;
    public ItemSelectDialog(Context context,String mTitle,List<Item> mDatas) {
        super(context);
        this.mContext=context;
        this.mDatas=mDatas;
        this.mTitle=mTitle;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_select_dialog_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
        initRecyclerView();
    }

    private void initRecyclerView() {
        linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter=new ItemAdapter(mContext,mDatas);
        // Closes the dialog before forwarding the position; mOnItemClick is read at click time, so
        // it may be set after construction.
        mAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(int pos) {
                dismiss();
                cancel();
                if (mOnItemClick!=null){
                    mOnItemClick.onItemClick(pos);
                }
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    private void initViews() {
        tvTitle=findViewById(R.id.tvTitle);
        ivClose=findViewById(R.id.ivClose);
        recyclerView=findViewById(R.id.recyclerView);

        ivClose.setOnClickListener(view -> dismiss());

        // The title is copied into the view only here, once, during onCreate.
        tvTitle.setText(mTitle);
    }

    /**
     * Changes only the stored field; once onCreate has run, the shown title stays as it was.
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setOnItemClick(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }
}
