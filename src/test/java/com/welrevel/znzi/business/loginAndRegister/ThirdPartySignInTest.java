/*
 * Drives third-party sign-in from LoginActivity and WXEntryActivity. The first test presses each
 * of the three provider buttons and checks that no dialog stays up and nothing is started. The
 * second hands a token straight to LoginActivity.onComplete for an openid the store does not know,
 * and expects the phone-binding screen with type "1" and that token. The third binds a token to a
 * seeded user in the store, posts it to WXEntryActivity's private handler through reflection, and
 * expects Home with that user's id cached.
 */
package com.welrevel.znzi.business.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.business.loginAndRegister.view.PhoneCheckedActivity;
import com.welrevel.znzi.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import stub.server.Store;

/**
 * J05: QQ / Weibo / WeChat sign-in. The SDK stand-ins report cancel; from the point where an SDK
 * hands back its token, the app's own code signs in through thirdPartLogin.
 */
public class ThirdPartySignInTest extends SignInTestBase {

    private LoginActivity login() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void cancelledSdkSignInStaysOnSignIn() throws Exception {
        LoginActivity login = login();
        for (int id : new int[]{R.id.qqchat_login_btn, R.id.wbchat_login_btn, R.id.wxchat_login_btn}) {
            click(login, id);
            // Idling after each click lets the cancel result run, so any dialog shown on click has
            // been closed before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // A cancelled attempt must not start any screen, permission requests aside.
        assertNull(nextStarted(login));
    }

    @Test
    public void qqTokenOfANewAccountGoesToPhoneBinding() throws Exception {
        LoginActivity login = login();
        click(login, R.id.qqchat_login_btn);
        String token = "{\"openid\":\"qq-" + newPhone() + "\",\"access_token\":\"t1\",\"expires_in\":7776000}";
        login.onComplete(new JSONObject(token));
        Intent bind = started(login);
        assertStarted(PhoneCheckedActivity.class, bind);
        assertEquals("1", bind.getStringExtra("type"));
        // Both sides go through JSONObject, so key order or spacing in the literal does not
        // matter.
        assertEquals(new JSONObject(token).toString(), bind.getStringExtra("token"));
    }

    @Test
    public void wechatTokenOfABoundAccountSignsIn() throws Exception {
        Store.User user = seedUser("secret12", "0");
        String token = "{\"access_token\":\"a\",\"expires_in\":7200,\"refresh_token\":\"r\",\"openid\":\"wx-" + user.phone + "\",\"scope\":\"snsapi_userinfo\"}";
        // The same token string is posted below, so the server finds this binding for type "0".
        server.store().bindThird("0", token, user);

        WXEntryActivity wx = open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        Field handler = WXEntryActivity.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((Handler) handler.get(wx)).obtainMessage(0, token).sendToTarget();
        assertStarted(HomeActivity.class, started(wx));
        assertEquals(user.userId, cachedUserId());
    }
}
