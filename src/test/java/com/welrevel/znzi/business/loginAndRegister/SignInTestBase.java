package com.welrevel.znzi.business.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import stub.server.Store;

/** Helpers for the sign-in and register screens: seeded accounts, typing, clicking, what opens next. */
public abstract class SignInTestBase extends AppTestBase {
    private static final AtomicInteger PHONES = new AtomicInteger(100);

    /** A phone number no other test uses: other tests number theirs from 138 and 139. */
    protected static String newPhone() {
        return "137" + String.format("%08d", PHONES.incrementAndGet());
    }

    protected static Store.User seedUser(String password, String newRegister) {
        String phone = newPhone();
        Store.User user = server.store().addUser("u" + phone, phone, Store.md5(password), "0");
        user.newRegister = newRegister;
        return user;
    }

    protected static ACache cache() {
        return ACache.get(RuntimeEnvironment.getApplication());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view as a user does: after the screen has settled, apart from any click a moment before. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        AntiDoubleUtils.isInvalidClick(new View(view.getContext()));
        touch(view);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The next activity the screen (or the app) started, passing over the OS permission requests. */
    protected static Intent nextStarted(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** Waits for the next activity the screen (or the app) starts and returns its intent. */
    protected static Intent started(Activity from) {
        Intent[] intent = new Intent[1];
        assertTrue("nothing started", waitFor(() -> (intent[0] = nextStarted(from)) != null));
        return intent[0];
    }

    protected static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Signs in on LoginActivity with account (or phone) and password; returns what it opened. */
    protected static Intent signIn(String account, String password) throws Exception {
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, com.welrevel.znzi.R.id.etAccount, account);
        type(login, com.welrevel.znzi.R.id.pwd_et, password);
        click(login, com.welrevel.znzi.R.id.login_btn);
        return started(login);
    }

    /** The cached userId that a successful sign-in leaves, as LoginActivity/ThirdLoginHelper store it. */
    protected static String cachedUserId() {
        return cache().getAsString(Content.userId);
    }
}
