package com.welrevel.znzi.business;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Behavior.view.HealthManagerActivity;
import com.welrevel.znzi.business.Follow.New.View.MyFollowActivity;
import com.welrevel.znzi.business.Follow.New.View.NewMyFollowListFragment;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.NewMineFragment;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.FollowStore;
import stub.server.PlanStore;
import stub.server.Store;
import stub.server.Store.User;

/** Plans and follow tests: accounts signed in through LoginActivity, Home's tabs, clicks and lists. */
public abstract class PlansFollowTestBase extends AppTestBase {
    protected static final PlanStore plans = PlanStore.of(server);
    protected static final FollowStore follows = FollowStore.of(server);
    private static int next = 100;

    /** Runs what the test left posted (e.g. butterknife's re-enabling of clicks) before the next test. */
    @After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A patient account (password "secret1") past its first-login setup. */
    protected static User newUser(String nickName) {
        int n = next++;
        User u = server.store().addUser("pf" + n, "1360000" + (1000 + n), Store.md5("secret1"), "0");
        u.nickName = nickName;
        u.newRegister = "0";
        u.sex = "1";
        u.age = "40";
        return u;
    }

    /** Signs out (as SystemSettingActivity leaves the session), signs in as u, returns Home. */
    protected static HomeActivity signIn(User u) throws Exception {
        ACache.get(RuntimeEnvironment.getApplication()).put(Content.userId, "");
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.etAccount)).setText(u.loginName);
        ((TextView) login.findViewById(R.id.pwd_et)).setText("secret1");
        click(login.findViewById(R.id.login_btn));
        return home(login);
    }

    /** The Home screen that the activity started. */
    protected static HomeActivity home(Activity from) throws Exception {
        Intent[] home = new Intent[1];
        until(() -> {
            Intent i = started(from);
            home[0] = i != null && i.getComponent().getClassName().equals(HomeActivity.class.getName()) ? i : home[0];
            return home[0] != null;
        });
        return open(home[0]);
    }

    /** The next screen the app started, skipping intents without a screen (permission requests). */
    protected static Intent started(Activity from) {
        Intent i;
        do {
            i = shadowOf(from).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    /** The next screen the app started, opened. */
    protected static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent[] i = new Intent[1];
        until(() -> (i[0] = started(from)) != null);
        return open(i[0]);
    }

    /** Taps a Home tab and returns its fragment once shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(HomeActivity home, int radioId, Class<T> type) {
        click(home.findViewById(radioId));
        Fragment[] found = new Fragment[1];
        until(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && !f.isHidden()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Signs in as u and opens Mine → health plan. */
    protected static HealthManagerActivity healthManager(User u) throws Exception {
        HomeActivity home = signIn(u);
        click(tab(home, R.id.mineRadioButton, NewMineFragment.class).getView().findViewById(R.id.rl_health_plan_rely));
        return next(home);
    }

    /** Signs in as u and opens Mine → my follows. */
    protected static MyFollowActivity myFollows(User u) throws Exception {
        HomeActivity home = signIn(u);
        click(tab(home, R.id.mineRadioButton, NewMineFragment.class).getView().findViewById(R.id.rl_my_follow_rely));
        return next(home);
    }

    /** Selects a tab of MyFollowActivity and returns its list (type 0 following, 1 followers, 2 requests). */
    protected static RecyclerView followList(MyFollowActivity screen, int type) {
        ((TabLayout) screen.findViewById(R.id.tl_follow)).getTabAt(type).select();
        // The pager slides to the page as frames pass; a finger waits for it to come to rest.
        ViewPager pager = screen.findViewById(R.id.vp_follow);
        until(() -> {
            pager.computeScroll();
            return pager.getScrollX() == type * pager.getWidth();
        });
        View[] list = new View[1];
        until(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewMyFollowListFragment && f.getView() != null && f.getArguments().getInt("type") == type) {
                    list[0] = f.getView().findViewById(R.id.follow_list);
                }
            }
            return list[0] != null;
        });
        return (RecyclerView) list[0];
    }

    /** The bottom sheet (dialog fragment) of that type once shown on the screen. */
    protected static <T extends Fragment> T sheet(MyFollowActivity screen, Class<T> type) {
        until(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
            return f != null && f.getView() != null && !f.isRemoving();
        });
        return type.cast(screen.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /**
     * Lets the main looper run (replies, frames, delayed posts) until done, or fails after 10 s;
     * then lets the replies still on their way arrive, so the next tap meets the screen they leave.
     */
    protected static void until(BooleanSupplier done) {
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        }));
        settle();
    }

    /** Clicks as a finger does, apart from any earlier click (AntiDoubleUtils, butterknife debounce). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View other = new View(view.getContext());
        other.setId(View.generateViewId());
        AntiDoubleUtils.isInvalidClick(other);
        touch(view);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The laid-out row at position of a list. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in the row at position, or null while that row is not laid out. */
    protected static String textAt(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        TextView view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A finger drag on the view from y to y + dy over a second, then held still and lifted. */
    protected static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + dy / 2, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 500 * i, actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
