/*
 * Seeds one signed-in patient and four doctors taking report type 1: one tied by an application of
 * the patient set to state 2, one with the patient among its followers, one with the patient in
 * its following list, and one with no tie. The my-doctors screen must list three rows on its first
 * tab and one on each of the next two. The button of the row on the last selected tab must start
 * the type selection screen with the day order type.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Follow.New.View.MyDoctorActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.InterpretStore.Apply;
import stub.server.InterpretStore.Doctor;
import stub.server.Store.User;

/** J54: my doctors (ordered from, followed, following me) by tab; asking one starts a day interpretation. */
public class MyDoctorsTest extends InterpretTestBase {

    @Test
    public void listsMyDoctorsByTabAndAsksOne() throws Exception {
        User user = signIn();
        Doctor asked = doctor("王医生", "1");
        Apply a = store.addApply(user.userId, "1", "3");
        a.doctorId = asked.userId;
        a.state = "2";
        // The patient is added to this doctor's followers, while the next doctor gets the patient
        // in its following list; the two cases are meant to land on different tabs.
        doctor("李医生", "1").followers.add(user.userId);
        doctor("赵医生", "1").following.add(user.userId);
        // This doctor has no tie to the patient, and the first tab's count of three leaves it out.
        doctor("钱医生", "1");
        MyDoctorActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), MyDoctorActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_doctor);
        // row waits until the list holds at least three rows, so the count below is read only
        // after loading.
        row(list, 2);
        assertEquals(3, list.getAdapter().getItemCount());
        shot(screen, "J54_my_doctors");

        TabLayout tabs = screen.findViewById(R.id.tl_doctor);
        tabs.getTabAt(1).select();
        row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        tabs.getTabAt(2).select();
        row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());

        // The button is looked up in row 0 again on each poll, because the row view can change
        // while the list rebinds after the tab switch.
        assertTrue(waitFor(() -> row(list, 0).findViewById(R.id.btn_checked) != null));
        click(row(list, 0).findViewById(R.id.btn_checked));
        Intent ask = started(screen);
        assertEquals(InterpretSelectTypeActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("dayType", ask.getStringExtra(Content.orderType));
    }
}
