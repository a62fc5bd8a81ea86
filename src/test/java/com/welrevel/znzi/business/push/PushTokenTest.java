/*
 * Follows a push token from the HMS token broadcast into the local cache, and from there to the
 * server once Home opens. The user id is cached first so the upload is made for that user. The
 * receiver stores the token under Content.deviceToken, and opening HomeActivity sends it; the
 * server's copy is polled through MonitorStore.
 */
package com.welrevel.znzi.business.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.support.api.push.PushReceiver;
import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.broadcast.HUAWEIPushRevicer;
import com.welrevel.znzi.business.Home.New.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.MonitorStore;
import stub.server.Store;

/** J84: the push service hands the app its token, and the home screen uploads it for the user. */
public class PushTokenTest extends AppTestBase {

    @Test
    public void tokenFromThePushServiceIsUploadedWhenHomeOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The nanoTime suffix keeps the account name unique across runs and tests.
        Store.User user = server.store().addUser("push" + System.nanoTime(), null, Store.md5("pw"), "0");
        ACache.get(app).put(Content.userId, user.userId);
        // Ending the token with the user id ties the value found on the server to this user.
        Intent registration = new Intent(PushReceiver.ACTION_TOKEN).putExtra("device_token", "hms-" + user.userId);
        // Checks that the manifest routes the token action to the app's receiver before the
        // broadcast is sent.
        assertEquals(HUAWEIPushRevicer.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(registration, 0).get(0).activityInfo.name);
        app.sendBroadcast(registration);
        // sendBroadcast only queues delivery; idling the main looper runs onReceive before the
        // cache is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hms-" + user.userId, ACache.get(app).getAsString(Content.deviceToken));

        open(new Intent(app, HomeActivity.class));
        assertTrue(waitFor(() -> ("hms-" + user.userId).equals(MonitorStore.of(server).pushToken(user.userId))));
    }
}
