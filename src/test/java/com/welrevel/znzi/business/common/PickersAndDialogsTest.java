/*
 * Tests the app's small pickers and dialogs, each opened from the screen or host that normally
 * shows it. Helpers seed a signed-in user with a full profile, build the profile intent extra,
 * find views of a type, and drag a WheelView by whole items. A Received subscriber captures
 * EventBus messages around one confirm tap. Most tests drive views with synthetic touch events and
 * advance the main looper by hand. They then check the values shown, posted, saved on the stub
 * server, or loaded into a chart WebView.
 */
package com.welrevel.znzi.business.common;

import static com.welrevel.znzi.business.remark.SleepNoteTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseMsg;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Behavior.bean.TimeSelectBean;
import com.welrevel.znzi.business.Behavior.view.SetBloodPressureFragment;
import com.welrevel.znzi.business.Behavior.listadapter.TimeSelectAdapter;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.View.UserInfoActivity;
import com.welrevel.znzi.business.Mine.view.LedSelectFragment;
import com.welrevel.znzi.business.Mine.view.MineInfoEditActivity;
import com.welrevel.znzi.business.Mine.view.TimeSelectedActivity;
import com.welrevel.znzi.business.Mine.view.wiget.WheelView;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.widget.AllChartAlertDialog;
import com.welrevel.znzi.widget.ChartAlertDialog;
import com.welrevel.znzi.widget.ChartAlertTwoDialog;
import com.welrevel.znzi.widget.ItemSelectDialog;
import com.welrevel.znzi.widget.PayHintDialog;
import com.welrevel.znzi.widget.bean.Item;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import stub.server.MonitorStore;
import stub.server.Store;

/** J83: the small pickers and dialogs, from the screens that open them. */
public class PickersAndDialogsTest extends AppTestBase {

    Store.User user;

    @Before
    public void signIn() {
        // The profile values are the starting points the tests count from: height 170 and weight
        // 65 for the wheel turns, and the birthday for the date dialog.
        user = server.store().addUser("pick" + System.nanoTime(), null, Store.md5("pw"), "0");
        user.sex = "1";
        user.age = "34";
        user.height = "170";
        user.weight = "65";
        user.birthDay = "1990-05-07";
        ACache.get(RuntimeEnvironment.getApplication()).put(Content.userId, user.userId);
    }

    /** The profile as the app's screens receive it under "info". */
    Intent withInfo(Class<?> screen) {
        Bundle bundle = new Bundle();
        // Round-tripping the user through Gson inside a "data" wrapper builds the same
        // PersonInfoBean the app parses from a server reply. getData() unwraps it for the
        // parcelable extra.
        bundle.putParcelable("info", server.gson().fromJson(server.gson().toJson(
                Collections.singletonMap("data", user.info())), PersonInfoBean.class).getData());
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
    }

    /**
     * Depth-first search that includes the root itself. It appends matches to found in tree order
     * and returns that same list, so get(0) is the first match.
     */
    static <T extends View> List<T> all(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found;
    }

    /** Turns the wheel by items (positive = later items) and lets it come to rest. */
    public static void turn(WheelView wheel, int items) {
        // Assumes each wheel item is 36dp tall. An upward drag of items × step moves to later
        // items; for example, 5 items drag 180dp.
        float step = 36 * wheel.getResources().getDisplayMetrics().density;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Spacing the move and the up a second apart makes the gesture a slow drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, y - items * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y - items * step, 0));
        View root = wheel.getRootView();
        // Three rounds of 300 ms of looper time, each followed by a draw, give the wheel time to
        // settle and update its selection. Math.max(1, …) is needed because Bitmap.createBitmap
        // rejects zero width or height.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void heightAndWeightPickersFeedTheProfileEditorWhichSavesAfterTheWarning() throws Exception {
        MineInfoEditActivity edit = open(withInfo(MineInfoEditActivity.class));
        click(edit.findViewById(R.id.hight_relay));
        Activity height = next(edit);
        // Five items up takes the height from 170 to 175.
        turn(height.findViewById(R.id.wv_data), 5);
        click(height.findViewById(R.id.tv_confirm));
        assertTrue(height.isFinishing());
        click(edit.findViewById(R.id.weight_relay));
        Activity weight = next(edit);
        // Three items back takes the weight from 65 to 62.
        turn(weight.findViewById(R.id.wv_data), -3);
        click(weight.findViewById(R.id.tv_confirm));
        assertEquals("175", ((TextView) edit.findViewById(R.id.hight_et)).getText().toString());
        assertEquals("62", ((TextView) edit.findViewById(R.id.weight_et)).getText().toString());
        // BMI is 62 / 1.75² = 62 / 3.0625 ≈ 20.24, shown to one decimal as 20.2.
        assertEquals("20.2", ((TextView) edit.findViewById(R.id.bmi_et)).getText().toString());

        // Saving first shows an attention dialog. Only its OK button sends the profile, which the
        // test then reads from the stub user.
        click(edit.findViewById(R.id.rightText));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.mine_info_edit_attention_title), ((TextView) warning.findViewById(R.id.txv_dialog_title)).getText().toString());
        touch(warning.findViewById(R.id.ok));
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("175", user.height);
        assertEquals("62", user.weight);
    }

    @Test
    public void birthdayDialogGivesTheProfileTheDayPicked() throws Exception {
        UserInfoActivity info = open(withInfo(UserInfoActivity.class));
        click(info.findViewById(R.id.rlBirthday));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = all(dialog.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        // Turns the first wheel 30 items back. The assertion below expects the saved birthday to
        // be today's date thirty years earlier.
        turn(wheels.get(0), -30);
        touch(dialog.findViewById(R.id.tvOK));
        click(info.findViewById(R.id.btnSave));
        // Saving the profile also goes through a confirmation dialog, whose OK button is pressed
        // here.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertTrue(waitFor(() -> LocalDate.now().minusYears(30).toString().equals(user.birthDay)));
    }

    /**
     * Subscriber that records every BaseMsg posted on the default EventBus while it is registered.
     */
    public static class Received {
        final List<BaseMsg> msgs = new ArrayList<>();

        @Subscribe
        public void on(BaseMsg msg) {
            msgs.add(msg);
        }
    }

    /** The monitoring time picker from start to end, with the health-management time 23:00 to 07:00. */
    private static TimeSelectedActivity timePicker(String start, String end) throws Exception {
        // The static type is set before the activity opens. The posted message carries this type,
        // as the test checks with 7.
        TimeSelectedActivity.type = 7;
        return open(new Intent(RuntimeEnvironment.getApplication(), TimeSelectedActivity.class)
                .putExtra("startTime", start).putExtra("endTime", end)
                .putExtra("summaryStartTime", "23:00").putExtra("summaryEndTime", "07:00"));
    }

    /** The messages that tapping confirm posts. */
    private static List<BaseMsg> confirm(TimeSelectedActivity a) {
        // Registering only around the confirm tap keeps messages from other code out of the list.
        // The finally block unregisters even if the tap throws, so no subscriber is left on the
        // shared default bus.
        Received received = new Received();
        EventBus.getDefault().register(received);
        try {
            click(a.findViewById(R.id.tv_confirm));
        } finally {
            EventBus.getDefault().unregister(received);
        }
        return received.msgs;
    }

    @Test
    public void timePickerPostsTheMonitoringTimes() throws Exception {
        TimeSelectedActivity a = timePicker("22:00", "08:00");
        // One item up on the end hour wheel moves 08:00 to 09:00, while the start stays at 22:00.
        turn(a.findViewById(R.id.dsv_end_time).findViewById(R.id.wv_hour), 1);
        List<BaseMsg> msgs = confirm(a);
        assertEquals(1, msgs.size());
        assertEquals(7, msgs.get(0).getType());
        assertEquals("22:00", msgs.get(0).getMsg1());
        assertEquals("09:00", msgs.get(0).getMsg2());
        assertTrue(a.isFinishing());
    }

    @Test
    public void timePickerKeepsMonitoringTimesThatLeaveOutTheManagementTime() throws Exception {
        // A span of 00:00 to 06:00 does not cover the 23:00 to 07:00 management time. Confirm
        // posts nothing and the picker stays open.
        TimeSelectedActivity a = timePicker("00:00", "06:00");
        assertEquals(0, confirm(a).size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void timePickerPostsTheWholeDayMonitoring() throws Exception {
        // Equal start and end times are treated as whole-day monitoring, which is accepted and
        // closes the picker.
        TimeSelectedActivity a = timePicker("00:00", "00:00");
        assertEquals(1, confirm(a).size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void sheetsAndDialogsReportWhatWasChosen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Slot 0 receives the LED choice and slot 1 the item position. Slot 1 starts at -1, so a
        // callback with position 0 would still be visible as a change.
        int[] chosen = {0, -1};
        LedSelectFragment led = LedSelectFragment.newInstance();
        led.setSelecteListener(type -> chosen[0] = type);
        led.show(host.getSupportFragmentManager(), "led");
        // Idling lets the dialog fragment's pending transaction run so that led.getView() exists.
        shadowOf(Looper.getMainLooper()).idle();
        touch(led.getView().findViewById(R.id.open_relay));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, chosen[0]);

        ItemSelectDialog items = new ItemSelectDialog(host, "Share", Arrays.asList(new Item("a"), new Item("b")));
        items.setOnItemClick(pos -> chosen[1] = pos);
        items.show();
        RecyclerView rv = items.findViewById(R.id.recyclerView);
        // The dialog is not laid out under the test, so the list is measured and laid out by hand
        // at 600 × 600. This creates the view holders that findViewHolderForAdapterPosition looks
        // up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 600);
        // Position 1 is the item "b". Tapping it must report 1 and dismiss the dialog.
        touch(rv.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, chosen[1]);
        assertFalse(items.isShowing());

        PayHintDialog pay = new PayHintDialog(host);
        pay.show();
        pay.setPayFail();
        assertEquals(host.getString(R.string.payfail_Text), ((TextView) pay.findViewById(R.id.tvPayHint)).getText().toString());
        touch(pay.findViewById(R.id.btnBack));
        assertFalse(pay.isShowing());

        AllChartAlertDialog chart = new AllChartAlertDialog(host);
        // These date, user and device values must show up as the query of the URL loaded into the
        // dialog's WebView.
        chart.setData("20240302233000", user.userId, "dev1", "1");
        chart.setWx();
        chart.show();
        assertEquals(BaseUrl.respArray1JSP + "?userId=" + user.userId + "&deviceId=dev1&date=20240302233000",
                shadowOf(all(chart.findViewById(R.id.chart), WebView.class, new ArrayList<>()).get(0)).getLastLoadedUrl());
        touch(chart.findViewById(R.id.closeImg));
        assertFalse(chart.isShowing());
    }

    @Test
    public void planTimeRowOpensTheTimePickerAndShowsThePick() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        // One plan row with time "0730", shown as hour 07 and minute 30.
        rows.setAdapter(new TimeSelectAdapter(host, new ArrayList<>(Collections.singletonList(
                server.gson().fromJson("{\"desc\":\"getUp\",\"time\":\"0730\"}", TimeSelectBean.class)))));
        host.setContentView(rows);
        // Idling for 100 ms lets the RecyclerView lay out, so getChildAt(0) returns the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = rows.getChildAt(0);
        touch(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One item up on the first wheel, the hour, gives 08; the minute is expected to stay 30.
        turn(all(dialog.getWindow().getDecorView(), WheelView.class, new ArrayList<>()).get(0), 1);
        touch(dialog.findViewById(R.id.tvOK));
        assertEquals("08", ((TextView) row.findViewById(R.id.tvHour)).getText().toString());
        assertEquals("30", ((TextView) row.findViewById(R.id.tvMinute)).getText().toString());
    }

    @Test
    public void tappingTheLiveChartsOpensTheirFiveMinuteCharts() throws Exception {
        // The home screen reads the cached device id, and the monitor sample is stored under the
        // same id.
        user.deviceId = "dev-" + user.userId;
        ACache.get(RuntimeEnvironment.getApplication()).put(Content.deviceId, user.deviceId);
        MonitorStore.of(server).addSample(user.userId, user.deviceId, System.currentTimeMillis() - 60000, true, 62, 15, 1, 1, 30, 0, 0, false);
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The chart may not exist yet, or may ignore taps until data arrives. The tap is retried,
        // with 400 ms of looper time after each, until a ChartAlertDialog is the latest dialog.
        assertTrue(waitFor(() -> {
            View chart = home.findViewById(R.id.home_heart_chat);
            if (chart != null) {
                long t = SystemClock.uptimeMillis();
                chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
                chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            }
            return ShadowDialog.getLatestDialog() instanceof ChartAlertDialog;
        }));
        Dialog chart = ShadowDialog.getLatestDialog();
        assertEquals(BaseUrl.heartArray3MoveJSP + "?userId=" + user.userId + "&deviceId=" + user.deviceId + "&date=",
                shadowOf(all(chart.findViewById(R.id.chart), WebView.class, new ArrayList<>()).get(0)).getLastLoadedUrl());
        touch(chart.findViewById(R.id.closeImg));
        assertFalse(chart.isShowing());

        // The body position chart is tapped once only; by now the home screen has loaded its data.
        View body = home.findViewById(R.id.home_body_pos_chat);
        long t = SystemClock.uptimeMillis();
        body.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        body.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ChartAlertTwoDialog moves = (ChartAlertTwoDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.body_pos_chat_five03), ((TextView) moves.findViewById(R.id.title)).getText().toString());
        String url = shadowOf(all(moves.findViewById(R.id.chart), WebView.class, new ArrayList<>()).get(0)).getLastLoadedUrl();
        assertEquals(BaseUrl.bodyArray2MoveJSP + "?userId=" + user.userId + "&deviceId=" + user.deviceId + "&date=", url);
        // The \A delimiter makes next() return the whole page. The page must contain a table row
        // whose last cell is 1.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(page.next().contains("</td><td>1</td></tr>"));
        }
    }

    @Test
    public void bloodPressureRulerShowsTheValueItStopsOn() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SetBloodPressureFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        TextView high = host.findViewById(R.id.tvHighValue);
        float start = Float.parseFloat(high.getText().toString());
        View ruler = host.findViewById(R.id.lrvHighPressure);
        long t = SystemClock.uptimeMillis();
        // Dragging 300 pixels to the left over the high-pressure ruler must raise the value shown
        // above it.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 10, 0));
        assertTrue(Float.parseFloat(high.getText().toString()) > start);
    }
}
