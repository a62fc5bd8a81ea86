/*
 * Covers choosing a doctor for an application. describedDay builds the bundle for the doctor
 * choice; the tests open the screen, tap doctor rows and check the pay-screen intent and the
 * stored application. A doctor registered only for type "9" is refused for the day report with a
 * toast, and nothing is started. An accepted doctor gets an application carrying the report date,
 * the report id and both photos. Out of service hours, a confirm dialog decides which doctor is
 * ordered. For a check report, the doctor is found through the search screen and returned as an
 * activity result.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailyPayOrderActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailySearchDoctorActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectDoctorActivity;
import com.welrevel.znzi.widget.UploadProgressBarDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;

import stub.server.InterpretStore.Apply;
import stub.server.InterpretStore.Doctor;
import stub.server.Store.User;

/** J47: a doctor who takes the report (from the lists or a search) is chosen and the application goes up with its photos. */
public class SelectDoctorTest extends InterpretTestBase {

    /** What InterpretDescribeActivity hands on for a detailed day report with two photos. */
    static Intent describedDay(User user) throws Exception {
        // Granted before the intent is built, since the photos come from the two content URIs
        // below.
        grantCameraAndStorage();
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, user.userId);
        bundle.putString(Content.deviceId, user.deviceId);
        bundle.putString(Content.date, YESTERDAY);
        bundle.putString("MedicationSitution", "阿司匹林");
        bundle.putString("HospitalDiagnosis", "");
        bundle.putString("SelfHealthDesc", "夜里常醒");
        bundle.putStringArrayList("uriList", new ArrayList<>(Arrays.asList(
                "content://media/external/images/media/1", "content://media/external/images/media/2")));
        bundle.putString(Content.packageId, "3002");
        bundle.putString(Content.versionType, "1");
        bundle.putString(Content.orderPrice, "60.00");
        bundle.putString(Content.saveType, "0");
        bundle.putString(Content.orderType, "dayType");
        // The extra key is the literal "bundle", and the pay-screen intent is read back with the
        // same key.
        return new Intent(RuntimeEnvironment.getApplication(), InterpretSelectDoctorActivity.class).putExtra("bundle", bundle);
    }

    @Test
    public void aDoctorTakingTheReportGetsTheApplicationWithItsPhotos() throws Exception {
        User user = signIn();
        // Clearing recommended on the doctors already in the store means the rows looked up below
        // by name belong to the doctors this test adds.
        for (Doctor earlier : store.doctors()) {
            earlier.recommended = false;
        }
        // Registered only for report type "9", whereas the other doctor has types "1" to "3".
        Doctor checkOnly = doctor("赵医生", "9");
        Doctor daily = doctor("李医生", "1", "2", "3");
        InterpretSelectDoctorActivity screen = open(describedDay(user));
        RecyclerView recommended = screen.findViewById(R.id.rl_recommend_doctor);
        View checkOnlyRow = rowOf(recommended, checkOnly.name), dailyRow = rowOf(recommended, daily.name);
        shot(screen, "J47_doctors");

        click(checkOnlyRow.findViewById(R.id.btn_checked));
        assertTrue(toast("该医生暂不提供此项解读服务"));
        // The refusal starts no activity.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        // The photos are placed on the device before the accepted tap, which uploads them.
        photosOnDevice(screen, 2);
        click(dailyRow.findViewById(R.id.btn_checked));
        // Seeing the upload progress dialog shown is the sign that the application is being sent.
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UploadProgressBarDialog)));
        Intent pay = started(screen);
        assertEquals(InterpretDailyPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        Bundle bundle = pay.getBundleExtra("bundle");
        assertEquals("0", bundle.getString("anlyzeCount"));
        Apply apply = store.apply(bundle.getString(Content.anlyzeApplyId));
        assertEquals(daily.userId, apply.doctorId);
        assertEquals("1", apply.state);
        assertEquals(YESTERDAY, apply.reportDate);
        // The report id handed on must be the one the report store holds for this user's report of
        // yesterday.
        assertEquals(reports.report(user.userId, null, YESTERDAY).reportId(), bundle.getString("reportId"));
        assertEquals(2, apply.images.size());
        // The first stored photo's bytes decode to "photo 1", matching the first URI in uriList.
        assertEquals("photo 1", new String(apply.images.get(0), StandardCharsets.UTF_8));
        assertTrue(checkOnly.reportTypes.contains("9"));
    }

    /** Out of service hours, the hint confirmed for the second doctor tapped orders that doctor. */
    @Test
    public void outOfHoursTheConfirmedHintOrdersTheDoctorTappedLast() throws Exception {
        User user = signIn();
        for (Doctor earlier : store.doctors()) {
            earlier.recommended = false;
        }
        Doctor first = doctor("钱医生", "2"), second = doctor("孙医生", "2");
        for (Doctor d : Arrays.asList(first, second)) {
            // Service hours are set to start two hours and end three hours from now, in HHmm, so
            // the current time falls outside them.
            d.startTime = LocalTime.now().plusHours(2).format(DateTimeFormatter.ofPattern("HHmm"));
            d.endTime = LocalTime.now().plusHours(3).format(DateTimeFormatter.ofPattern("HHmm"));
        }
        InterpretSelectDoctorActivity screen = open(describedDay(user));
        photosOnDevice(screen, 2);
        RecyclerView recommended = screen.findViewById(R.id.rl_recommend_doctor);
        click(rowOf(recommended, first.name).findViewById(R.id.btn_checked));
        // Cancelling the hint for the first doctor orders nothing, so the next recorded start
        // belongs to the second doctor.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        click(rowOf(recommended, second.name).findViewById(R.id.btn_checked));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        Bundle bundle = started(screen).getBundleExtra("bundle");
        // The application belongs to the second doctor, whose hint was confirmed.
        assertEquals(second.userId, store.apply(bundle.getString(Content.anlyzeApplyId)).doctorId);
    }

    @Test
    public void aCheckReportGoesToADoctorFoundBySearchWithItsQuestions() throws Exception {
        User user = signIn();
        doctor("欧阳医生", "1");
        Doctor checks = doctor("欧阳检查", "9");
        grantCameraAndStorage();
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, user.userId);
        bundle.putStringArrayList("uriList", new ArrayList<>(Arrays.asList(
                "content://media/external/images/media/1", "content://media/external/images/media/2")));
        bundle.putString(Content.packageId, "13001");
        // The questions are joined by the #split# marker, and the store later holds them as two
        // separate entries.
        bundle.putString(Content.questions, "血糖偏高吗#split#需要复查吗");
        bundle.putString(Content.saveType, "1");
        // With order type "3" and saveType "1", the search started below is asked for report type
        // "9".
        bundle.putString(Content.orderType, "3");
        InterpretSelectDoctorActivity screen = open(new Intent(RuntimeEnvironment.getApplication(),
                InterpretSelectDoctorActivity.class).putExtra("bundle", bundle));
        photosOnDevice(screen, 2);
        click(screen, R.id.rlSearchBar);
        Intent searchIntent = started(screen);
        assertEquals("9", searchIntent.getStringExtra(Content.reportType));
        // The search screen is taken from the start recorded on the doctor screen.
        InterpretDailySearchDoctorActivity search = next(screen);
        ((EditText) search.findViewById(R.id.etSearch)).setText("欧阳");
        click(search, R.id.tvSearch);
        RecyclerView found = search.findViewById(R.id.rvSearchDoctor);
        // Asking for the second row means two doctors are expected among the results.
        row(found, 1);
        shot(search, "J47_search");
        // Row 0 is expected to be the type "1" doctor, who is refused for this check report; row 1
        // is the type "9" doctor.
        click(row(found, 0).findViewById(R.id.btn_checked));
        assertTrue(toast("该医生暂不提供此项解读服务"));
        click(row(found, 1).findViewById(R.id.btn_checked));
        assertTrue(waitFor(search::isFinishing));
        assertEquals(checks.userId, shadowOf(search).getResultIntent().getStringExtra(Content.doctorId));

        // The search result is fed back to the doctor screen as RESULT_OK, after which that screen
        // starts payment for the chosen doctor.
        shadowOf(screen).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        Bundle paid = started(screen).getBundleExtra("bundle");
        // Package 13001 is expected to give a pay price of 30.00.
        assertEquals("30.00", paid.getString(Content.payPrice));
        Apply apply = store.apply(paid.getString(Content.anlyzeApplyId));
        assertEquals(Arrays.asList("血糖偏高吗", "需要复查吗"), apply.questions);
        assertEquals(2, apply.images.size());
        // The application's kind follows the order type "3".
        assertEquals("3", apply.kind);
    }
}
