/*
 * Binds the user info screen's views and clicks to a UserInfoActivity using the ButterKnife
 * runtime helpers. The constructor looks up each view by resource id under a root view, stores
 * eleven of them in the activity's fields, and routes every click listener to the activity's
 * single userClick method. The views that carry listeners are also kept here, so unbind can later
 * null the activity's fields and detach each listener. An instance supports one unbind; the target
 * reference records whether that has already happened.
 */
package com.welrevel.znzi.business.Home.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrevel.znzi.R;
import com.welrevel.znzi.view.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    private UserInfoActivity target;

    /**
     * Each field holds a view that received a click listener, so unbind can remove that listener
     * without another id lookup.
     */
    private View ivBackClick;
    private View btnSaveClick;
    private View rlTouXiangClick;
    private View rlNameClick;
    private View rlSexClick;
    private View rlBirthdayClick;
    private View rlShengaoClick;
    private View rlTizhongClick;
    private View rlXueyaClick;
    private View rlXuetangClick;
    private View rlXueyangClick;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole window; the activity's content view must already be set or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        // Every lookup below is required: a missing id or a view of the wrong class throws at
        // once, and the quoted description string names the field or method in that exception's
        // message.
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'userClick'");
        // ivBack is both stored on the activity and made clickable, so the same view object goes
        // into the field and into ivBackClick.
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackClick = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap reaches userClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All listeners in this constructor forward to userClick, so that method must tell
                // the source apart by the clicked view, for example by its id.
                target.userClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'userClick'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        btnSaveClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userClick(clickedView);
            }
        });
        // These views are only stored on the activity and get no listener, so unbind just nulls
        // their fields.
        target.ivTouXiang = Utils.findRequiredViewAsType(source, R.id.ivTouXiang, "field 'ivTouXiang'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tvUserSex, "field 'tvUserSex'", TextView.class);
        target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tvUserBirthday, "field 'tvUserBirthday'", TextView.class);
        target.tvUserShengao = Utils.findRequiredViewAsType(source, R.id.tvUserShengao, "field 'tvUserShengao'", TextView.class);
        target.tvUserTizhong = Utils.findRequiredViewAsType(source, R.id.tvUserTizhong, "field 'tvUserTizhong'", TextView.class);
        target.tvUserXueya = Utils.findRequiredViewAsType(source, R.id.tvUserXueya, "field 'tvUserXueya'", TextView.class);
        target.tvUserxueyang = Utils.findRequiredViewAsType(source, R.id.tvUserxueyang, "field 'tvUserxueyang'", TextView.class);
        target.tvXuetang = Utils.findRequiredViewAsType(source, R.id.tvXuetang, "field 'tvXuetang'", TextView.class);
        // The row views from here on only get listeners and are not stored on the activity; the
        // reference kept in this class is the only one unbind uses.
        view = Utils.findRequiredView(source, R.id.rlTouXiang, "method 'userClick'");
        rlTouXiangClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlName, "method 'userClick'");
        rlNameClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSex, "method 'userClick'");
        rlSexClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBirthday, "method 'userClick'");
        rlBirthdayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userClick(clickedView);
            }
        });
        // The lookup id is R.id.rlshengao in lower case, unlike the field name, so a layout change
        // must keep this exact id.
        view = Utils.findRequiredView(source, R.id.rlshengao, "method 'userClick'");
        rlShengaoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlTizhong, "method 'userClick'");
        rlTizhongClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlXueya, "method 'userClick'");
        rlXueyaClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlXuetang, "method 'userClick'");
        rlXuetangClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlXueyang, "method 'userClick'");
        rlXueyangClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second call throws instead of failing later on the already-nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so this object marks itself as unbound even if a
        // later step throws.
        this.target = null;

        // After this point any access to these fields from the activity yields null, so code
        // running after unbind must not touch them.
        target.ivBack = null;
        target.btnSave = null;
        target.ivTouXiang = null;
        target.tvUserName = null;
        target.tvUserSex = null;
        target.tvUserBirthday = null;
        target.tvUserShengao = null;
        target.tvUserTizhong = null;
        target.tvUserXueya = null;
        target.tvUserxueyang = null;
        target.tvXuetang = null;

        // Removing each listener drops the anonymous listener that captures the activity, so the
        // views no longer keep it reachable through their listeners.
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
        btnSaveClick.setOnClickListener(null);
        btnSaveClick = null;
        rlTouXiangClick.setOnClickListener(null);
        rlTouXiangClick = null;
        rlNameClick.setOnClickListener(null);
        rlNameClick = null;
        rlSexClick.setOnClickListener(null);
        rlSexClick = null;
        rlBirthdayClick.setOnClickListener(null);
        rlBirthdayClick = null;
        rlShengaoClick.setOnClickListener(null);
        rlShengaoClick = null;
        rlTizhongClick.setOnClickListener(null);
        rlTizhongClick = null;
        rlXueyaClick.setOnClickListener(null);
        rlXueyaClick = null;
        rlXuetangClick.setOnClickListener(null);
        rlXuetangClick = null;
        rlXueyangClick.setOnClickListener(null);
        rlXueyangClick = null;
    }
}
