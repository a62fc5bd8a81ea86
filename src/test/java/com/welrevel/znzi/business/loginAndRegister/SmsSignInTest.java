/*
 * Covers sign-in with a texted code on the sign-in screen's SMS tab. smsTab opens LoginActivity,
 * switches tab, types the phone and asks for a code. A seeded phone then signs in with the code
 * the server stored, while a fresh phone gets a dialog whose go button opens RegisterActivity.
 */
package com.welrevel.znzi.business.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.View.FirstLoginSettingActivity;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.business.loginAndRegister.view.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

/** J04: sign in with phone and the texted code; an unregistered phone is offered registration. */
public class SmsSignInTest extends SignInTestBase {

    private LoginActivity smsTab(String phone) throws Exception {
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.btn_sms_login);
        type(login, R.id.etPhone, phone);
        click(login, R.id.getVerify);
        return login;
    }

    @Test
    public void signsInWithTheTextedCode() throws Exception {
        // newRegister "1" makes this sign-in end on FirstLoginSettingActivity.
        Store.User user = seedUser("secret12", "1");
        LoginActivity login = smsTab(user.phone);
        // The code button turning unclickable is taken as the sign that the request went through;
        // only then is the stored code read.
        assertTrue(waitFor(() -> !login.findViewById(R.id.getVerify).isClickable()));
        String code = server.store().lastSmsCode(user.phone);
        assertNotNull(code);
        shot(login, "J04_code_sent");

        type(login, R.id.etSmsCode, code);
        click(login, R.id.login_btn);
        assertStarted(FirstLoginSettingActivity.class, started(login));
        assertEquals(user.userId, cachedUserId());
        // SMS sign-in also leaves isVerifyNumLogin as "1" in the cache.
        assertEquals("1", cache().getAsString("isVerifyNumLogin"));
    }

    @Test
    public void unregisteredPhoneLeadsToRegister() throws Exception {
        LoginActivity login = smsTab(newPhone());
        Dialog[] shown = new Dialog[1];
        // Waits for the dialog that carries btn_go, which is the offer to register.
        assertTrue(waitFor(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].findViewById(R.id.btn_go) != null));
        shot(login, "J04_not_registered");
        click(shown[0].findViewById(R.id.btn_go));
        assertStarted(RegisterActivity.class, started(login));
    }
}
