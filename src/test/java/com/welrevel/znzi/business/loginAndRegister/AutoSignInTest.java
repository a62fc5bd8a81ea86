/*
 * Checks what the sign-in screen does at start when a session is already cached. launch caches a
 * seeded user's id, a user type and the SMS-login flag before opening LoginActivity with a
 * dataBundle extra. A patient session without the SMS flag goes straight to home, forwarding the
 * bundle, and sign-in finishes. A doctor account or an SMS-code session starts nothing and leaves
 * sign-in open with a warning toast.
 */
package com.welrevel.znzi.business.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J02: a cached session signs in at once; doctor accounts and SMS-code sessions stay on sign-in. */
public class AutoSignInTest extends SignInTestBase {

    private LoginActivity launch(String userType, String smsLogin) throws Exception {
        cache().put(Content.userId, seedUser("pw1234", "0").userId);
        cache().put(Content.userType, userType);
        // "1" marks the last session as an SMS-code sign-in, which must not sign in again by
        // itself.
        cache().put("isVerifyNumLogin", smsLogin);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // This JSON is expected unchanged on the home intent.
        intent.putExtra("dataBundle", "{\"type\":\"1\"}");
        return open(intent);
    }

    @Test
    public void cachedPatientSessionOpensHomeWithTheDataBundle() throws Exception {
        LoginActivity login = launch("0", "0");
        Intent home = nextStarted(login);
        assertStarted(HomeActivity.class, home);
        assertEquals("{\"type\":\"1\"}", home.getStringExtra("dataBundle"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void doctorAndSmsCodeSessionsStayOnSignIn() throws Exception {
        // User type "1" is a doctor account. Sign-in stays open and shows the doctor-account
        // warning.
        LoginActivity login = launch("1", "0");
        assertNull(nextStarted(login));
        assertFalse(login.isFinishing());
        assertEquals(login.getString(R.string.login_doctor_account_waring_hint), ShadowToast.getTextOfLatestToast());

        // A second launch with a patient type but the SMS flag set must also start nothing, this
        // time with the SMS warning.
        login = launch("0", "1");
        assertNull(nextStarted(login));
        assertEquals(login.getString(R.string.login_last_sms_waring_hint), ShadowToast.getTextOfLatestToast());
    }
}
