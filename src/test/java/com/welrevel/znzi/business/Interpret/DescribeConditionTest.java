/*
 * Walks the day interpretation describe screen, opened with an intent that carries the signed-in
 * user's ids, the day order type, a package, a version and a price. The medication and
 * self-description fields are filled and the night is confirmed on the day picker. Two photos are
 * then picked, and the intent the doctor button starts is checked for the date, both texts, the
 * photo count and the save type. The confirmed date is read back from a static field of the
 * describe screen, which still holds it after the picker has finished.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailySelectActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDescribeActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectDoctorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store.User;

/** J45: the condition is described, the night confirmed on the day picker and two photos attached. */
public class DescribeConditionTest extends InterpretTestBase {

    @Test
    public void describesTheNightConfirmsItsDateAttachesPhotosAndGoesToTheDoctors() throws Exception {
        User user = signIn();
        grantCameraAndStorage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterpretDescribeActivity.class);
        intent.putExtra(Content.userId, user.userId);
        intent.putExtra(Content.deviceId, user.deviceId);
        intent.putExtra(Content.orderType, "dayType");
        intent.putExtra(Content.packageId, "3002");
        intent.putExtra(Content.versionType, "1");
        intent.putExtra(Content.orderPrice, "60.00");
        InterpretDescribeActivity describe = open(intent);
        ((EditText) describe.findViewById(R.id.et_description_01)).setText("阿司匹林");
        ((EditText) describe.findViewById(R.id.et_description_03)).setText("夜里常醒");

        click(describe, R.id.rl_select_daily);
        InterpretDailySelectActivity day = next(describe);
        // The picker's confirm button is tapped only after it has become visible; waitFor returns
        // false if that never happens, failing the assertion.
        assertTrue(waitFor(() -> day.findViewById(R.id.btn_sure_select).getVisibility() == View.VISIBLE));
        shot(day, "J45_day");
        click(day, R.id.btn_sure_select);
        assertTrue(waitFor(day::isFinishing));
        // signIn seeds nights from seven days back up to YESTERDAY, and the confirmed picker is
        // expected to leave YESTERDAY in the describe screen's static date.
        assertEquals(YESTERDAY, InterpretDescribeActivity.date);

        click(describe, R.id.ll_select_image);
        pickPhotos(describe, 2);
        // The photo list's adapter holds one item per URI that pickPhotos handed back, here two.
        assertEquals(2, ((RecyclerView) describe.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        shot(describe, "J45_describe");

        click(describe, R.id.btn_select_doctor);
        Intent doctors = started(describe);
        // The started intent is compared by class name, since started only peeks at whatever the
        // screen launched last.
        assertEquals(InterpretSelectDoctorActivity.class.getName(), doctors.getComponent().getClassName());
        Bundle bundle = doctors.getBundleExtra("bundle");
        assertEquals(YESTERDAY, bundle.getString(Content.date));
        assertEquals("阿司匹林", bundle.getString("MedicationSitution"));
        assertEquals("夜里常醒", bundle.getString("SelfHealthDesc"));
        assertEquals(2, bundle.getStringArrayList("uriList").size());
        // Save type 0 marks this day application; the check report screen sends 1 in its bundle
        // instead.
        assertEquals("0", bundle.getString(Content.saveType));
    }
}
