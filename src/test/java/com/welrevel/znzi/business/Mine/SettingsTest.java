/*
 * Exercises the system settings screens against the stub server: changing the password, reading
 * third-party bindings, logging out, moving the account to a new phone through two SMS-code steps,
 * switching language with an app restart, choosing a time zone and renaming the login name. Each
 * test signs in a fresh user and reaches settings either from the Mine tab or by opening the
 * screen directly. It then checks both what the screens show and what the server's user record or
 * the local cache holds afterwards.
 */
package com.welrevel.znzi.business.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Common.view.InputLoginNameActivity;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Mine.New.AccountSettingActivity;
import com.welrevel.znzi.business.Mine.New.ChangePhoneStepOneActivity;
import com.welrevel.znzi.business.Mine.New.ChangePhoneStepThreeActivity;
import com.welrevel.znzi.business.Mine.New.ChangePhoneStepTwoActivity;
import com.welrevel.znzi.business.Mine.New.LanguageActivity;
import com.welrevel.znzi.business.Mine.New.SystemSettingActivity;
import com.welrevel.znzi.business.Mine.New.ThirdBindSettingActivity;
import com.welrevel.znzi.business.Mine.New.TimeZoneActivity;
import com.welrevel.znzi.business.Mine.view.ChangePwdActivity;
import com.welrevel.znzi.business.loginAndRegister.view.LoadActivity;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import stub.server.Store;
import stub.server.Store.User;

/** J69-J73: account and system settings, phone, language, time zone and login name. */
public class SettingsTest extends MineTestBase {

    /**
     * Opens the settings screen directly and returns it only once the phone row shows the user's
     * phone, so callers tap rows of a screen that has already loaded the account.
     */
    private static SystemSettingActivity settings(User u) throws Exception {
        SystemSettingActivity set = open(new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));
        assertTrue(waitFor(() -> text(set, R.id.tv_user_phone).equals(u.phone)));
        return set;
    }

    /** J69: from the Mine tab's settings: password, third-party bindings, then log out to sign-in. */
    @Test
    public void passwordBindingsAndLogOut() throws Exception {
        User u = signIn(null);
        // Set before any screen opens, so the bindings screen has a linked name to show while the
        // other binding stays on the not-bound hint.
        u.wxName = "wx-openid-1";
        HomeActivity home = home();
        View v = mineTab(home).getView();
        assertTrue(waitFor(() -> text(v, R.id.tv_user_name).equals(u.nickName)));
        click(v.findViewById(R.id.iv_setting));
        SystemSettingActivity set = next(home);
        assertTrue(waitFor(() -> text(set, R.id.tv_login_account).equals(u.loginName)));

        click(set.findViewById(R.id.rl_change_pwd_rely));
        ChangePwdActivity pwd = next(set);
        // The first attempt uses a wrong old password, so the screen must show the error toast and
        // stay open. Only the retry with secret1 finishes it and stores the MD5 of the new
        // password.
        type(pwd, R.id.et_old_pwd, "wrong1");
        type(pwd, R.id.et_new_pwd, "newpass1");
        type(pwd, R.id.et_sure_pwd, "newpass1");
        click(pwd.findViewById(R.id.btn_save));
        assertTrue(waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(pwd.isFinishing());
        type(pwd, R.id.et_old_pwd, "secret1");
        click(pwd.findViewById(R.id.btn_save));
        assertTrue(waitFor(pwd::isFinishing));
        assertEquals(Store.md5("newpass1"), u.password);

        click(set.findViewById(R.id.rl_bind_setting_rely));
        ThirdBindSettingActivity third = next(set);
        assertEquals("wx-openid-1", text(third, R.id.tv_wx_name));
        assertEquals(third.getString(R.string.third_setting_not_bind_title_hint), text(third, R.id.tv_qq_name));

        // A push token registered before logging out lets the last check prove that logging out
        // clears it on the server, as well as emptying the cached user id.
        monitor.setPushToken(u.userId, "token-1");
        click(set.findViewById(R.id.btn_exit_login));
        clickDialog(R.id.ok);
        Intent login = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", ACache.get(set).getAsString(Content.userId));
        assertTrue(waitFor(() -> "".equals(monitor.pushToken(u.userId))));
    }

    /** J70: the old phone's SMS code, then the new phone's, move the account to the new number. */
    @Test
    public void boundPhoneChangesAfterBothCodes() throws Exception {
        User u = signIn(null);
        String oldPhone = u.phone;
        SystemSettingActivity set = settings(u);
        click(set.findViewById(R.id.rl_user_phone_rely));
        ChangePhoneStepOneActivity one = next(set);
        click(one.findViewById(R.id.btn_next));
        ChangePhoneStepTwoActivity two = next(one);
        click(two.findViewById(R.id.getVerify));
        assertTrue(waitFor(() -> server.store().lastSmsCode(oldPhone) != null));
        settle();
        // Prefixing the real code with x makes it wrong, so the error toast must appear and no
        // next step may start; the real code then passes.
        type(two, R.id.et_sms_code, "x" + server.store().lastSmsCode(oldPhone));
        click(two.findViewById(R.id.btn_next));
        assertTrue(waitFor(() -> two.getString(R.string.sms_code_error_hint).equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(two).getNextStartedActivity());
        type(two, R.id.et_sms_code, server.store().lastSmsCode(oldPhone));
        click(two.findViewById(R.id.btn_next));
        assertTrue(waitFor(() -> shadowOf(two).peekNextStartedActivity() != null));
        ChangePhoneStepThreeActivity three = next(two);
        // Built from the user id, so each test account gets its own number. For a user id of 5042
        // the first character is dropped, giving 1390000042.
        String newPhone = "1390000" + u.userId.substring(1);
        type(three, R.id.et_new_phone, newPhone);
        click(three.findViewById(R.id.getVerify));
        assertTrue(waitFor(() -> server.store().lastSmsCode(newPhone) != null));
        settle();
        type(three, R.id.et_sms_code, server.store().lastSmsCode(newPhone));
        click(three.findViewById(R.id.btn_finish));
        // Finishing must first make the server move the account to the new phone; the step then
        // returns to the settings screen.
        assertTrue(waitFor(() -> newPhone.equals(u.phone)));
        assertTrue(waitFor(() -> shadowOf(three).peekNextStartedActivity() != null));
        assertEquals(SystemSettingActivity.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * J71: picking a language applies and keeps it, then restarts the app from its launcher; the
     * screens opened after it read that language's strings, the words of their layouts too.
     */
    @Test
    public void languageIsAppliedKeptAndTheAppRestarts() throws Exception {
        User u = signIn(null);
        LanguageActivity lang = languages();
        // The JVM default locale is saved here and restored in finally, because applying a
        // language can change it and later tests would otherwise run in that language.
        Locale before = Locale.getDefault();
        try {
            pick(lang, "Japanese");
            assertEquals("ja", ACache.get(lang).getAsString(Content.language));
            assertEquals("ja", lang.getApplicationContext().getResources().getConfiguration().locale.getLanguage());
            Intent restart = shadowOf(lang).getNextStartedActivity();
            assertEquals(LoadActivity.class.getName(), restart.getComponent().getClassName());
            // The restart goes to the launcher screen with FLAG_ACTIVITY_CLEAR_TASK set, so the
            // earlier screens are not kept beneath it.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

            // Screens opened after switching to Chinese must read Chinese strings: the language
            // screen's title and, after logging out, the sign-in button taken from its layout.
            pick(languages(), "Chinese");
            LanguageActivity zh = languages();
            assertEquals("语言", text(zh, R.id.centerText));
            SystemSettingActivity set = settings(u);
            click(set.findViewById(R.id.btn_exit_login));
            clickDialog(R.id.ok);
            assertEquals("登录", text(next(set), R.id.login_btn));
            pick(zh, "系统语言"); // the device's own language, English
            // The system-language row stores en here because the device's language is English, and
            // a freshly opened language screen then shows the English title.
            assertEquals("en", ACache.get(zh).getAsString(Content.language));
            assertEquals("Language", text(languages(), R.id.centerText));
        } finally {
            Locale.setDefault(before);
        }
    }

    private static LanguageActivity languages() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class));
    }

    /** Clicks the language row whose name starts with the text. */
    private static void pick(LanguageActivity lang, String name) {
        // Waits for more than one laid-out row, then clicks the first row whose name starts with
        // the text. Only laid-out children are searched, so a row outside the visible list ends in
        // the AssertionError.
        RecyclerView list = lang.findViewById(R.id.rvSearchList);
        assertTrue(waitFor(() -> list.getChildCount() > 1));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_language_name).startsWith(name)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** J72: the chosen time zone is stored on the account and shown. */
    @Test
    public void timeZoneIsStoredOnTheAccount() throws Exception {
        User u = signIn(null);
        SystemSettingActivity set = settings(u);
        click(set.findViewById(R.id.rl_time_zone_setting_rely));
        Intent[] req = new Intent[1];
        TimeZoneActivity tz = nextForResult(set, req);
        // Typing Tokyo filters the list until exactly two children are laid out, and the test
        // picks the second of them.
        type(tz, R.id.etName, "Tokyo");
        RecyclerView list = tz.findViewById(R.id.rvSearchList);
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        click(list.getChildAt(1));
        // Only after the result reaches settings must the server hold both the GMT offset and the
        // zone name. The screen then joins the two, and the cache keeps the offset alone.
        returnResult(set, req[0], tz);
        assertTrue(waitFor(() -> "GMT+09:00".equals(u.timeZone)));
        assertEquals("Tokyo", u.timeZoneName);
        assertTrue(waitFor(() -> text(set, R.id.tv_time_zone).equals("Tokyo GMT+09:00")));
        assertEquals("GMT+09:00", ACache.get(set).getAsString(Content.timeZone));
    }

    /** J73: a login name in use is refused; a free one is stored and shown. */
    @Test
    public void loginNameChangesWhenFree() throws Exception {
        // Another account exists first, so its login name is already taken when this user tries
        // it.
        User other = signIn(null);
        User u = signIn(null);
        SystemSettingActivity set = settings(u);
        click(set.findViewById(R.id.rl_login_account_rely));
        AccountSettingActivity account = next(set);
        click(account.findViewById(R.id.tv_login_name));
        Intent[] req = new Intent[1];
        InputLoginNameActivity input = nextForResult(account, req);
        assertEquals(u.loginName, text(input, R.id.etInfo));
        // Entering the other account's name must be refused with a toast and leave the screen
        // open; alias plus the user id is free, so that save finishes.
        type(input, R.id.etInfo, other.loginName);
        click(input.findViewById(R.id.btnSave));
        assertTrue(waitFor(() -> "该登录名已被使用".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(input.isFinishing());
        type(input, R.id.etInfo, "alias" + u.userId);
        click(input.findViewById(R.id.btnSave));
        assertTrue(waitFor(input::isFinishing));
        // The account screen shows the new name only after the input screen's result is returned,
        // and the server must then find this same user under that name.
        returnResult(account, req[0], input);
        assertEquals("alias" + u.userId, u.loginName);
        assertTrue(text(account, R.id.tv_login_name).contains("alias" + u.userId));
        assertEquals(u, server.store().userByName("alias" + u.userId));
    }
}
