/*
 * Shows a bottom sheet with camera, album and cancel entries and reports the choice through
 * SelecteListener. Every click dismisses the sheet first. Cancel, or a missing listener, stops
 * there. Otherwise the camera entry reports CAMERA and the album entry reports ALBUM.
 */
package com.welrevel.znzi.business.Mine.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrevel.znzi.R;

/**
 * Bottom sheet to choose where the new head picture comes from. The choice goes to the
 * SelecteListener as ALBUM (1) or CAMERA (2), the values MineInfoEditActivity's handler switches on.
 */
public class PicWaySelectFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final int ALBUM = 1;
    public static final int CAMERA = 2;

    /**
     * This listener is not kept when the system recreates the fragment. A rebuilt sheet has no
     * listener until setSelecteListener is called again, and until then its clicks only dismiss
     * it.
     */
    private SelecteListener selecteListener;

    public static PicWaySelectFragment newInstance() {
        return new PicWaySelectFragment();
    }

    public void setSelecteListener(SelecteListener selecteListener) {
        this.selecteListener = selecteListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pic_way_select, container, false);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (selecteListener == null || v.getId() == R.id.tv_cancel) {
            return;
        }
        // By this point camera is the only other entry left, so only the album entry falls through
        // to ALBUM.
        selecteListener.select(v.getId() == R.id.tv_camera ? CAMERA : ALBUM);
    }

    public interface SelecteListener {
        void select(int position);
    }
}
