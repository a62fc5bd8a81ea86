/*
 * Checks the three exits of the first-login welcome screen for a signed-in user: binding a device,
 * buying one and skipping to Home. Buy is pressed twice. The first press, with no app registered
 * for the shop scheme, falls back to a browser view of BaseUrl.weikang. The second press comes
 * after a matching activity and intent filter are added to Robolectric's package manager, and it
 * opens the shop deep link instead.
 */
package com.welrevel.znzi.business.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.View.FirstLoginWelcomeActivity;
import com.welrevel.znzi.business.Mine.New.NewDeviceSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J10: the first-login welcome offers to bind a device, buy one in the shop, or skip to Home. */
public class FirstLoginWelcomeTest extends SignInTestBase {

    @Test
    public void bindBuyOrSkip() throws Exception {
        // The welcome screen needs a cached userId as a sign-in would leave it.
        cache().put(Content.userId, seedUser("secret12", "0").userId);
        FirstLoginWelcomeActivity welcome = open(new Intent(RuntimeEnvironment.getApplication(), FirstLoginWelcomeActivity.class));
        shot(welcome, "J10_welcome");
        click(welcome, R.id.btn_bind_device);
        Intent bind = started(welcome);
        assertStarted(NewDeviceSettingActivity.class, bind);
        // Opening the bind intent checks that NewDeviceSettingActivity can actually start from
        // what the button sent.
        open(bind);

        click(welcome, R.id.btn_buy_device);
        Intent web = started(welcome);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(BaseUrl.weikang, web.getDataString());

        // A registered activity with a VIEW filter for the shopapp scheme makes the deep link
        // resolvable, and that is what changes the intent the buy button sends.
        ComponentName shop = new ComponentName("com.partner.shop", "com.partner.shop.GoodsActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(shop);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("shopapp");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(shop, filter);
        click(welcome, R.id.btn_buy_device);
        Intent app = started(welcome);
        // The deep link carries a fixed goods id and action.
        assertEquals("shopapp://schema.partner.example?action=buygood&goodid=30378", app.getDataString());

        click(welcome, R.id.btn_cancel);
        assertStarted(HomeActivity.class, started(welcome));
    }
}
