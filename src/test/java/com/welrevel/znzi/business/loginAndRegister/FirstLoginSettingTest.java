/*
 * Fills in the first-login questionnaire as a new user and checks it through the server, along
 * with the stature field's in-place editing. The first test signs in a user whose newRegister is
 * "1" and opens the screen that sign-in returns. It picks gender, height, weight and today's date,
 * submits, and then reads the profile back with a direct userInfo request through MyOkHttp. The
 * second test edits the stature field's Editable directly to see what the field keeps. find walks
 * a view tree for a TextView with given text, and is used to press the date dialog's confirm
 * button.
 */
package com.welrevel.znzi.business.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Home.View.FirstLoginSettingActivity;
import com.welrevel.znzi.business.Home.View.FirstLoginWelcomeActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import stub.server.Store;

/** J09: the first-login questionnaire is stored (userInfoModify) and read back by userInfo. */
public class FirstLoginSettingTest extends SignInTestBase {

    @Test
    public void savesTheProfileThatUserInfoReadsBack() throws Exception {
        // newRegister "1" makes sign-in open the questionnaire rather than Home, so the returned
        // intent can be opened directly.
        Store.User user = seedUser("secret12", "1");
        Intent setting = signIn(user.phone, "secret12");
        FirstLoginSettingActivity screen = open(setting);
        click(screen, R.id.rb_woman);
        type(screen, R.id.et_stature, "165");
        type(screen, R.id.et_weight, "55");
        click(screen, R.id.tv_date_select);
        // The date picker is a dialog outside the activity's view hierarchy, so its decor view is
        // searched for the button whose text is the confirm string.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.hint_sure)));
        // Today is the date the picker confirms unchanged; the field shows it with slashes, so
        // yyyy-MM-dd is expected as yyyy/MM/dd.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today.replace('-', '/'), ((TextView) screen.findViewById(R.id.tv_date_select)).getText().toString());
        shot(screen, "J09_questionnaire");

        click(screen, R.id.btn_send);
        assertStarted(FirstLoginWelcomeActivity.class, started(screen));
        // Submitting clears the seeded user's first-login flag in the store, from "1" to "0".
        assertEquals("0", user.newRegister);

        // A one-element array lets the callback, which runs later, hand the response to the
        // polling lambda.
        PersonInfoBean[] info = new PersonInfoBean[1];
        MyOkHttp.get().getJson(BaseUrl.getUserInfo, Collections.singletonMap(Content.userId, user.userId), "",
                new MyGsonResponseHandler<PersonInfoBean>() {
                    @Override
                    public void onSuccess(int statusCode, PersonInfoBean response) {
                        info[0] = response;
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                    }
                });
        assertTrue(waitFor(() -> info[0] != null));
        PersonInfoBean.DataBean data = info[0].getData();
        // A single string comparison: sex "0" follows from choosing rb_woman, height and weight
        // are the typed values, the birthday is expected in its dashed form, and the last two
        // fields are expected as "0".
        assertEquals("0 165 55 " + today + " 0 0", data.getSex() + " " + data.getHeight() + " " + data.getWeight()
                + " " + data.getBirthDay() + " " + data.getAge() + " " + data.getVirtual());
    }

    @Test
    public void statureEditedInsideTheTextIsCheckedAsItReads() throws Exception {
        Store.User user = seedUser("secret12", "1");
        FirstLoginSettingActivity screen = open(signIn(user.phone, "secret12"));
        android.widget.EditText stature = screen.findViewById(R.id.et_stature);
        type(screen, R.id.et_stature, "65");
        // Inserting "1" before "65" builds "165" through the Editable, bypassing setText, so the
        // field must accept an edit made inside the text.
        stature.getText().insert(0, "1");
        assertEquals("165", stature.getText().toString());
        // Replacing all three characters with "80" must leave exactly "80" in the field.
        stature.getText().replace(0, 3, "80");
        assertEquals("80", stature.getText().toString());
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * (buttons included, being subclasses) whose text equals the given string, or null when none
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition makes leaf views skip the loop without a
        // separate branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
