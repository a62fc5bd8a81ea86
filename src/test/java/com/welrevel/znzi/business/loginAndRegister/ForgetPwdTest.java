/*
 * Resets a seeded user's password through the texted-code form reached from the sign-in screen,
 * then proves the new password works. The store's copy of the user is checked for the new hash
 * before the confirmation dialog's button returns to LoginActivity. A fresh sign-in with the new
 * password must then reach HomeActivity.
 */
package com.welrevel.znzi.business.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.loginAndRegister.view.ForgetPwdActivity;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

/** J08: reset a forgotten password with a texted code (forgetPwd), then sign in with the new one. */
public class ForgetPwdTest extends SignInTestBase {

    @Test
    public void resetsThePasswordThenSignsInWithIt() throws Exception {
        Store.User user = seedUser("oldpass1", "0");
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.forget_pwd_tv);
        ForgetPwdActivity forget = open(started(login));
        type(forget, R.id.phone_et, user.phone);
        click(forget, R.id.getVerify);
        assertTrue(waitFor(() -> server.store().lastSmsCode(user.phone) != null));
        settle();
        type(forget, R.id.sms_code_et, server.store().lastSmsCode(user.phone));
        type(forget, R.id.pwd_et, "newpass2");
        type(forget, R.id.sure_pwd_et, "newpass2");
        click(forget, R.id.change_btn);
        Dialog[] shown = new Dialog[1];
        // Waits for a dialog that carries btn_dialog, since the latest dialog may still be an
        // earlier one without it; the array keeps the found dialog for the click below.
        assertTrue(waitFor(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].findViewById(R.id.btn_dialog) != null));
        shot(forget, "J08_reset");
        // The seeded object is the one the store updates, so the new hash shows on it without a
        // lookup.
        assertEquals(Store.md5("newpass2"), user.password);

        click(shown[0].findViewById(R.id.btn_dialog));
        assertStarted(LoginActivity.class, started(forget));
        // The account was seeded with newRegister "0", so sign-in goes to HomeActivity.
        assertStarted(HomeActivity.class, signIn(user.phone, "newpass2"));
    }
}
