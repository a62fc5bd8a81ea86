/*
 * Drives the phone-binding screen that follows a first third-party sign-in, and checks both
 * outcomes through the test server's store and the app cache. bindWithCode opens
 * PhoneCheckedActivity with the token and type extras and asks for a code. It waits until the
 * server has recorded a code for that phone, types it and presses the register button, and each
 * test picks up from there. A fresh phone gets a password form and a new account that opens
 * FirstLoginSettingActivity, while a seeded phone is joined to its existing account and goes
 * straight to HomeActivity.
 */
package com.welrevel.znzi.business.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.View.FirstLoginSettingActivity;
import com.welrevel.znzi.business.loginAndRegister.view.PhoneCheckedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store;

/** J06: a new third-party account binds a phone (thirdPartRegister), creating an account or joining one. */
public class BindPhoneTest extends SignInTestBase {

    /** PhoneCheckedActivity as ThirdLoginHelper opens it, with the code for phone typed in. */
    private PhoneCheckedActivity bindWithCode(String type, String token, String phone) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneCheckedActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("type", type);
        PhoneCheckedActivity bind = open(intent);
        type(bind, R.id.phone_et, phone);
        click(bind, R.id.getVerify);
        // The code request is answered asynchronously, so this polls until the server has stored a
        // code for this exact phone; reading it earlier would give null.
        assertTrue(waitFor(() -> server.store().lastSmsCode(phone) != null));
        // Lets pending work from the code reply run on the main looper before the code is typed.
        settle();
        type(bind, R.id.sms_code_et, server.store().lastSmsCode(phone));
        click(bind, R.id.register_btn);
        return bind;
    }

    @Test
    public void newPhoneSetsAPasswordAndCreatesTheAccount() throws Exception {
        String phone = newPhone();
        // The openid embeds the phone, so each test's token is unique and the store can find the
        // account by type "1" and this exact token string.
        String token = "{\"openid\":\"qq-" + phone + "\"}";
        PhoneCheckedActivity bind = bindWithCode("1", token, phone);
        // With an unknown phone the screen reveals the password section instead of finishing, so
        // the test waits for it before typing.
        assertTrue(waitFor(() -> bind.findViewById(R.id.pwd_relay).getVisibility() == View.VISIBLE));
        shot(bind, "J06_set_password");

        type(bind, R.id.pwd_et, "bound123");
        type(bind, R.id.sure_pwd_et, "bound123");
        click(bind, R.id.register_btn);
        assertStarted(FirstLoginSettingActivity.class, started(bind));
        Store.User user = server.store().thirdUser("1", token);
        assertEquals(phone, user.phone);
        // The store keeps the MD5 of the password, so the expected value hashes the typed text the
        // same way.
        assertEquals(Store.md5("bound123"), user.password);
        assertEquals(user.userId, cachedUserId());
    }

    @Test
    public void registeredPhoneJoinsItsAccount() throws Exception {
        // Seeded with newRegister "0", matching a path that ends on HomeActivity rather than the
        // first-login settings.
        Store.User user = seedUser("secret12", "0");
        String token = "{\"openid\":\"wb-" + user.phone + "\"}";
        PhoneCheckedActivity bind = bindWithCode("2", token, user.phone);
        assertStarted(HomeActivity.class, started(bind));
        // Type "2" with this token must now map to the seeded user's id, not to a newly created
        // account.
        assertEquals(user.userId, server.store().thirdUser("2", token).userId);
        assertEquals(user.userId, cachedUserId());
    }
}
