/*
 * Exercises password sign-in on LoginActivity for a seeded account, covering success and the two
 * error dialogs. The success test checks the session values cached after sign-in and opens Home.
 * The failure test types the login name with a wrong password, then an unknown account, and reads
 * each dialog's message through errorText. errorText also dismisses the dialog so the next wait
 * cannot pick up the same one.
 */
package com.welrevel.znzi.business.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

/** J03: sign in with login name or phone and password; wrong password and unknown account get their dialogs. */
public class PasswordSignInTest extends SignInTestBase {

    @Test
    public void signsInWithPhoneAndPasswordAndCachesTheSession() throws Exception {
        Store.User user = seedUser("secret12", "0");
        // Signs in with the phone rather than the login name; lastLoginName is expected to hold
        // the phone as typed.
        Intent home = signIn(user.phone, "secret12");
        assertStarted(HomeActivity.class, home);
        assertEquals(user.userId, cachedUserId());
        assertEquals(user.phone, cache().getAsString(Content.lastLoginName));
        assertEquals("0", cache().getAsString(Content.userType));

        HomeActivity screen = open(home);
        shot(screen, "J03_home");
    }

    @Test
    public void wrongPasswordAndUnknownAccountShowTheirDialogs() throws Exception {
        Store.User user = seedUser("secret12", "0");
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.etAccount, user.loginName);
        type(login, R.id.pwd_et, "wrong1");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.login_dialog_account_pwd_error_title), errorText());
        shot(login, "J03_wrong_password");

        // Prefixing the phone gives an account name no seeded user has.
        type(login, R.id.etAccount, "nobody" + user.phone);
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.login_dialog_account_not_find_title), errorText());
        // Neither failed attempt may leave a userId in the cache.
        assertTrue(cachedUserId() == null);
    }

    private static String errorText() {
        Dialog[] shown = new Dialog[1];
        // The dialog must be showing and carry tv_error_msg, since the latest dialog may be a
        // dismissed earlier one or a different kind.
        assertTrue(waitFor(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null
                && shown[0].isShowing() && shown[0].findViewById(R.id.tv_error_msg) != null));
        String text = ((TextView) shown[0].findViewById(R.id.tv_error_msg)).getText().toString();
        // Dismissing makes the next call wait for a new dialog instead of returning this one
        // again.
        shown[0].dismiss();
        return text;
    }
}
