/*
 * Drives the profile screen reached from the Mine tab against the stub server. A blood record
 * seeded before Home opens must show on the info screen. Name, sex and birthday are then edited
 * through their sub-screens and dialogs, and an avatar file goes through the pick and crop
 * results. Saving must leave every edited field on the server's user record. The steps keep this
 * order because each later check reads the state the earlier ones left on the same screen and
 * user.
 */
package com.welrevel.znzi.business.Mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.View.NameUpdateActivity;
import com.welrevel.znzi.business.Home.View.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.MineStore.Blood;
import stub.server.Store.User;

/** J64: the profile from the Mine tab: name, sex and birthday (age follows) edited and saved, the avatar picked, cropped and uploaded. */
public class ProfileTest extends MineTestBase {

    @Test
    public void profileEditsAndAvatarReachTheServer() throws Exception {
        User u = signIn(null);
        // The record's high and low values are set after it is added and before Home opens, so the
        // info screen must read them back as 128/82.
        Blood b = mine.addBlood(u.userId, "2", System.currentTimeMillis());
        b.high = "128";
        b.low = "82";
        HomeActivity home = home();
        View v = mineTab(home).getView();
        assertTrue(waitFor(() -> text(v, R.id.tv_user_name).equals(u.nickName)));
        click(v.findViewById(R.id.btn_show_user_info));
        UserInfoActivity info = next(home);
        assertTrue(waitFor(() -> text(info, R.id.tvUserXueya).equals("128/82")));
        assertEquals("175cm", text(info, R.id.tvUserShengao));

        click(info.findViewById(R.id.rlName));
        // One-slot holder that nextForResult fills with the request intent; returnResult needs
        // that intent later to route the name screen's result back to the info screen.
        Intent[] req = new Intent[1];
        NameUpdateActivity name = nextForResult(info, req);
        type(name, R.id.tvText, "Renamed");
        click(name.findViewById(R.id.btnOk));
        returnResult(info, req[0], name);
        assertEquals("Renamed", text(info, R.id.tvUserName));
        click(info.findViewById(R.id.rlSex));
        clickDialog(R.id.svWoman);
        clickDialog(R.id.tvOk);
        assertEquals(info.getString(R.string.sex_woman), text(info, R.id.tvUserSex));
        click(info.findViewById(R.id.rlBirthday));
        // Accepting the birthday dialog unchanged is why the save check below expects today's date
        // and an age of 0.
        clickDialog(R.id.tvOK);

        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        File picked = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(image);
        }
        click(info.findViewById(R.id.rlTouXiang));
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Answering the pick request with the file's URI makes the info screen start its crop
        // step, which the next started-for-result intent carries.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        Uri cropped = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // The bytes are written to the path that the crop intent names as its output, so the
        // result delivered below finds a cropped file to upload.
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            out.write(image);
        }
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertTrue(waitFor(() -> mine.avatar(u.userId) != null));
        // Lets replies still in flight arrive before the stored bytes are compared; the last wait
        // expects the app to delete the cropped file once it is uploaded.
        settle();
        assertArrayEquals(image, mine.avatar(u.userId));
        assertTrue(waitFor(() -> !new File(cropped.getPath()).exists()));

        click(info.findViewById(R.id.btnSave));
        clickDialog(R.id.ok);
        assertTrue(waitFor(info::isFinishing));
        assertEquals("Renamed", u.nickName);
        assertEquals("0", u.sex);
        assertEquals("175", u.height);
        assertEquals("70", u.weight);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), u.birthDay);
        assertEquals("0", u.age);
        shot(info, "J64_profile");
    }
}
