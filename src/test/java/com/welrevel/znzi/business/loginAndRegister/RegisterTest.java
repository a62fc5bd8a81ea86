/*
 * Registers new phones through RegisterActivity, reached from the sign-in screen, and checks the
 * password stored by the server. registerScreen opens the form, types the phone and asks for a
 * code, and each test continues from there. One test completes registration and signs in to reach
 * the first-login settings. Another leaves the form after asking for a code and registers on a
 * fresh visit with that earlier code. The third checks that an already registered phone is refused
 * before any code is sent.
 */
package com.welrevel.znzi.business.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.View.FirstLoginSettingActivity;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.business.loginAndRegister.view.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/** J07: register with phone, texted code and password (checkPhoneReg, register), then sign in. */
public class RegisterTest extends SignInTestBase {

    /**
     * Returns right after requesting the code; callers wait for the code themselves when they need
     * it.
     */
    private RegisterActivity registerScreen(String phone) throws Exception {
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.regisger_tv);
        RegisterActivity register = open(started(login));
        type(register, R.id.phone_et, phone);
        click(register, R.id.getVerify);
        return register;
    }

    @Test
    public void registersThenSignsIn() throws Exception {
        String phone = newPhone();
        RegisterActivity register = registerScreen(phone);
        assertTrue(waitFor(() -> server.store().lastSmsCode(phone) != null));
        settle();
        type(register, R.id.sms_code_et, server.store().lastSmsCode(phone));
        type(register, R.id.pwd_et, "newpass1");
        type(register, R.id.sure_pwd_et, "newpass1");
        // iv_hide_1 unmasks the first password field; the check is that it no longer uses
        // PasswordTransformationMethod.
        click(register, R.id.iv_hide_1);
        assertFalse(((EditText) register.findViewById(R.id.pwd_et)).getTransformationMethod() instanceof PasswordTransformationMethod);
        click(register, R.id.register_btn);
        Dialog[] shown = new Dialog[1];
        assertTrue(waitFor(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].findViewById(R.id.btn_dialog) != null));
        shot(register, "J07_registered");
        // Looked up by phone, since the account exists only after registration.
        assertEquals(Store.md5("newpass1"), server.store().userByPhone(phone).password);

        click(shown[0].findViewById(R.id.btn_dialog));
        assertStarted(LoginActivity.class, started(register));
        // A fresh registration leads to FirstLoginSettingActivity on its first sign-in.
        assertStarted(FirstLoginSettingActivity.class, signIn(phone, "newpass1"));
    }

    /** A code asked for on an earlier visit registers the number typed on this one. */
    @Test
    public void aCodeFromAnEarlierVisitRegistersTheTypedNumber() throws Exception {
        String phone = newPhone();
        RegisterActivity first = registerScreen(phone);
        assertTrue(waitFor(() -> server.store().lastSmsCode(phone) != null));
        settle();
        // Back returns to LoginActivity, whose intent is opened to reach the form again, so the
        // second visit is a new RegisterActivity on which no code was requested.
        click(first, R.id.back);
        LoginActivity login = open(started(first));
        click(login, R.id.regisger_tv);
        RegisterActivity register = open(started(login));
        type(register, R.id.phone_et, phone);
        // The code from the first visit is typed without pressing getVerify again.
        type(register, R.id.sms_code_et, server.store().lastSmsCode(phone));
        type(register, R.id.pwd_et, "newpass2");
        type(register, R.id.sure_pwd_et, "newpass2");
        click(register, R.id.register_btn);
        // Success is judged by the user appearing in the store, not by waiting for a dialog.
        assertTrue(waitFor(() -> server.store().userByPhone(phone) != null));
        assertEquals(Store.md5("newpass2"), server.store().userByPhone(phone).password);
    }

    @Test
    public void registeredPhoneIsRefused() throws Exception {
        Store.User user = seedUser("secret12", "0");
        registerScreen(user.phone);
        // The refusal comes as a toast with this exact text; String.valueOf turns the toast's
        // CharSequence into a String so equals compares text.
        assertTrue(waitFor(() -> "该手机号已注册".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // No code may be stored for a refused phone.
        assertEquals(null, server.store().lastSmsCode(user.phone));
    }
}
