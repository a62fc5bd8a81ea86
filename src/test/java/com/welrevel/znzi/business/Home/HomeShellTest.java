/*
 * Exercises the home activity in several ways: signing in from LoginActivity, routing push
 * payloads that LoginActivity hands on as a dataBundle, the time-zone bar, the weather widget, and
 * the web tabs with their JavaScript bridge. Most tests seed users through HomeTestBase's user and
 * signIn, open Home with home(), and read the intents each screen starts through started. shown
 * finds the tab page currently filling Home's frame. push builds the login intent a notification
 * would carry and returns the Home it leads to. The sign-in test raises the app version on the
 * static, shared monitor store and sets version 1 back in its finally block.
 */
package com.welrevel.znzi.business.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myutil.DateUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Follow.New.View.MyFollowActivity;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.NewHomeMainFragment;
import com.welrevel.znzi.business.Home.New.NewHomeWebFragment;
import com.welrevel.znzi.business.Home.New.NewMineFragment;
import com.welrevel.znzi.business.Home.New.WeatherH5Activity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretCheckReportDescribeActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretMonthAndSeasonOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectTypeActivity;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.business.message.view.NotifyMsgActivity;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.widget.UpdateAlertDialog;
import com.welrevel.znzi.widget.webview.MyWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import stub.server.Store.User;

/** J11, J15, J16, J18: the home shell, the time-zone prompt, the weather widget and the web tabs. */
public class HomeShellTest extends HomeTestBase {

    /** The page shown in Home's frame (image loaders add fragments of their own to the activity). */
    private static Fragment shown(HomeActivity home) {
        // The manager also holds fragments that sit outside the frame. Matching the frame id, plus
        // added and not hidden, returns the first visible page there.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.homeOutFrameLayout && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        // Null while no page qualifies; waitFor conditions such as page.isInstance(shown(home))
        // then read false and keep waiting.
        return null;
    }

    /** A push opened through sign-in, which hands its dataBundle on to Home. */
    private static HomeActivity push(String extra) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // The extra text is wrapped as an object inside "extra". For example,
        // push("\"type\":\"sysMsg\"") gives the dataBundle string {"extra":{"type":"sysMsg"}}.
        LoginActivity login = open(intent.putExtra("dataBundle", "{\"extra\":{" + extra + "}}"));
        // The HomeActivity intent that login started is opened and returned. started drains
        // login's queue up to that intent, so callers can still find other screens login started
        // before it.
        return open(started(login, HomeActivity.class));
    }

    @Test
    public void j11_signInOpensHomeWithTabsBadgesTokenUploadAndUpdateCheck() throws Exception {
        User ann = user("Ann", "znZI-A1");
        // Bob follows Ann before she signs in, so Home loads with that follow already on the
        // server.
        follows.add(user("Bob", null).userId, ann.userId, "0");
        // Server version 99 is set so the update check shows UpdateAlertDialog. The finally block
        // puts back version 1 with empty text and link.
        monitor.setAppVersion(99, "9.9", "新版本", "http://127.0.0.1:1/znzi.apk");
        // The push token is cached before sign-in. The server is then expected to hold it under
        // Ann's userId.
        ACache.get(RuntimeEnvironment.getApplication()).put(Content.deviceToken, "um-token-1");
        try {
            LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            ((EditText) login.findViewById(R.id.etAccount)).setText(ann.loginName);
            ((EditText) login.findViewById(R.id.pwd_et)).setText("secret1");
            touch(login.findViewById(R.id.login_btn));
            // Signing in finishes LoginActivity. The Home it started is opened next.
            assertTrue(waitFor(login::isFinishing));
            HomeActivity home = open(started(login, HomeActivity.class));
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAlertDialog));
            assertTrue(waitFor(() -> "um-token-1".equals(monitor.pushToken(ann.userId))));
            View header = main(home).getView();
            assertTrue(waitFor(() -> header.findViewById(R.id.ivNotice).getVisibility() == View.GONE));
            assertEquals(View.VISIBLE, header.findViewById(R.id.ivAttention).getVisibility());
            shot(home, "11_home");
            // The tabs whose pages show are the checked ones.
            assertTrue(((RadioButton) home.findViewById(R.id.homeRadioButton)).isChecked());
            assertTrue(((RadioButton) header.findViewById(R.id.liveRadioButton)).isChecked());

            // Tabs and expected page classes pair by index. The attention and report tabs both
            // show a NewHomeWebFragment. Touching home last checks that NewHomeMainFragment is
            // shown again.
            int[] tabs = {R.id.attentionRadioButton, R.id.reportRadioButton, R.id.mineRadioButton, R.id.homeRadioButton};
            Class<?>[] pages = {NewHomeWebFragment.class, NewHomeWebFragment.class, NewMineFragment.class, NewHomeMainFragment.class};
            for (int i = 0; i < tabs.length; i++) {
                touch(home.findViewById(tabs[i]));
                // Copied into a local so the waitFor lambda can capture the class for this round.
                Class<?> page = pages[i];
                assertTrue(waitFor(() -> page.isInstance(shown(home))));
            }
            // Back is delivered straight to onKeyDown. Home answers by starting an intent in the
            // home category instead of going back to login.
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        } finally {
            monitor.setAppVersion(1, "1.0", "", "");
        }
    }

    @Test
    public void j11_pushMessagesOpenTheirScreens() throws Exception {
        User ann = user("Ann", "znZI-A2");
        signIn(ann);
        // This Home is already open. The addMsg and reportMsg pushes below are checked through its
        // started intents and its main fragment, not the Home that push returns.
        HomeActivity running = home();

        // sysMsg is routed from the login screen itself, straight to NotifyMsgActivity.
        assertNotNull(started(push("\"type\":\"sysMsg\""), NotifyMsgActivity.class));
        Intent order = started(push("\"type\":\"interpretReportMsg\",\"interpretType\":\"5\",\"userId\":\"" + ann.userId
                + "\",\"anlyzeApplyId\":\"A7\",\"orderNum\":\"N7\""), InterpretMonthAndSeasonOrderDetailActivity.class);
        // interpretType 5 comes out as order type "90Type". orderNum N7 is passed on unchanged.
        assertEquals("90Type", order.getStringExtra(Content.interpretOrderType));
        assertEquals("N7", order.getStringExtra(Content.orderNum));

        push("\"type\":\"addMsg\"");
        // addMsg makes the running Home open MyFollowActivity with extra "setp" set to "1".
        assertEquals("1", started(running, MyFollowActivity.class).getStringExtra("setp"));
        push("\"type\":\"reportMsg\",\"date\":\"20240101\"");
        // A dated reportMsg switches the running Home's header to the day tab.
        assertTrue(waitFor(() -> main(running).getView().<android.widget.RadioButton>findViewById(R.id.dayRadioButton).isChecked()));
    }

    @Test
    public void j15_timeZoneBarMovesTheServerToTheDeviceZone() throws Exception {
        // The device zone is read first so the server zone can differ from it. The server gets
        // GMT+03:00 when the device is already at GMT+09:00, and GMT+09:00 otherwise.
        String device = DateUtils.getTimeZone();
        User ann = user("Ann", "znZI-G1");
        ann.timeZone = device.equals("GMT+09:00") ? "GMT+03:00" : "GMT+09:00";
        ann.timeZoneName = "Far away";
        signIn(ann);
        HomeActivity home = home();
        View v = main(home).getView();
        // Home caches the server zone under Content.timeZone. Once the cache matches Ann's zone,
        // the mismatch bar is expected to be visible.
        assertTrue(waitFor(() -> ann.timeZone.equals(ACache.get(home).getAsString(Content.timeZone))));
        assertEquals(View.VISIBLE, v.findViewById(R.id.changeTimeZoneLay).getVisibility());

        touch(v.findViewById(R.id.timeZone));
        // Confirming the dialog moves Ann's server record to the device's zone id and the default
        // TimeZone display name, and the bar hides.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertTrue(waitFor(() -> v.findViewById(R.id.changeTimeZoneLay).getVisibility() == View.GONE));
        assertEquals(device, ann.timeZone);
        assertEquals(TimeZone.getDefault().getDisplayName(), ann.timeZoneName);
    }

    @Test
    public void j16_weatherWidgetShowsTheServersWeatherAndOpensItsPage() throws Exception {
        // The stub weather is keyed by the positioning mode that Utils reports for this app, which
        // is the lookup the widget makes.
        monitor.setWeather(Utils.getWeatherPositioningMode(RuntimeEnvironment.getApplication()), "CN101010100", "北京", 21, "100", "晴");
        signIn(user("Ann", null));
        HomeActivity home = home();
        View v = main(home).getView();
        assertTrue(waitFor(() -> "21℃".equals(text(v, R.id.tvTem))));
        // A long press toasts the condition and temperature: "晴" and 21 give "晴, 21℃". A plain
        // touch opens WeatherH5Activity with the city id and name.
        v.findViewById(R.id.llWeatherRely).performLongClick();
        assertEquals("晴, 21℃", ShadowToast.getTextOfLatestToast());
        touch(v.findViewById(R.id.llWeatherRely));
        Intent page = started(home, WeatherH5Activity.class);
        assertEquals("CN101010100", page.getStringExtra(Content.cityId));
        assertEquals("北京", page.getStringExtra(Content.cityName));
    }

    @Test
    public void j18_webTabsLoadTheirPagesAndTheBridgeOpensInterpretation() throws Exception {
        User ann = user("Ann", "znZI-H1");
        signIn(ann);
        HomeActivity home = home();
        // Both web tabs append this query to their base URL: balance=2 and the current language
        // result.
        String query = "?balance=2&language=" + LanguageUtil.getLanguageResult();
        touch(home.findViewById(R.id.attentionRadioButton));
        assertTrue(waitFor(() -> shown(home) instanceof NewHomeWebFragment));
        Fragment jh = shown(home);
        MyWebView wv = jh.getView().findViewById(R.id.wv);
        String url = shadowOf(wv.mWebView).getLastLoadedUrl();
        assertEquals(BaseUrl.dayReportJh + query, url);
        // The page served at that URL calls the android bridge's weekReport. The test then invokes
        // that method directly.
        assertTrue(fetch(url).contains("javascript:android.weekReport()"));

        // The object registered under the name "android" is read from the shadow WebView and
        // called as the page would call it.
        NewHomeWebFragment.JsInteration android = (NewHomeWebFragment.JsInteration) shadowOf(wv.mWebView).getJavascriptInterface("android");
        android.weekReport();
        Intent select = started(home, InterpretSelectTypeActivity.class);
        // weekReport starts InterpretSelectTypeActivity with order type "7Type" and the signed-in
        // user's id.
        assertEquals("7Type", select.getStringExtra(Content.orderType));
        assertEquals(ann.userId, select.getStringExtra(Content.userId));
        open(select);
        android.materialReport();
        // materialReport starts InterpretCheckReportDescribeActivity, and that started intent is
        // opened.
        open(started(home, InterpretCheckReportDescribeActivity.class));

        touch(home.findViewById(R.id.reportRadioButton));
        // The report tab is its own NewHomeWebFragment. The wait therefore requires an instance
        // other than jh, not just the same class.
        assertTrue(waitFor(() -> shown(home) != jh && shown(home) instanceof NewHomeWebFragment));
        View show = shown(home).getView();
        // The report page loads dayReportShow with the same query the attention tab used.
        assertEquals(BaseUrl.dayReportShow + query, shadowOf(show.<MyWebView>findViewById(R.id.wv).mWebView).getLastLoadedUrl());
        assertEquals(View.GONE, show.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void j11_reportPushKeepsTheShareIconOnTheDayPage() throws Exception {
        User ann = user("Ann", "znZI-A9");
        signIn(ann);
        HomeActivity running = home();
        // This is the same dated reportMsg as in the push-routing test. Here the check goes past
        // the day tab to the share icon being visible on the day page.
        push("\"type\":\"reportMsg\",\"date\":\"20240101\"");
        View header = main(running).getView();
        assertTrue(waitFor(() -> header.<RadioButton>findViewById(R.id.dayRadioButton).isChecked()));
        assertTrue(waitFor(() -> header.findViewById(R.id.shareImg).getVisibility() == View.VISIBLE));
    }

}
