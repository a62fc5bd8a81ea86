/*
 * Drives the check report description screen as a signed-in patient with camera and storage
 * granted. A first tap on the doctor button, with no photos picked, must start nothing. Two photos
 * are then picked and two question rows are added and filled in, and a second tap must hand
 * photos, questions, package and save type to the next screen in one bundle.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.New.view.InterpretCheckReportDescribeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J46: photos of a check report with one question each go to the doctor choice; photos come first. */
public class CheckReportQuestionTest extends InterpretTestBase {

    @Test
    public void photosAndTheirQuestionsGoToTheDoctorChoice() throws Exception {
        signIn();
        grantCameraAndStorage();
        InterpretCheckReportDescribeActivity screen = open(new Intent(RuntimeEnvironment.getApplication(),
                InterpretCheckReportDescribeActivity.class));
        click(screen, R.id.btn_select_doctor);
        // Peeking leaves Robolectric's list of started activities untouched, so an empty list here
        // proves the first tap started nothing.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        click(screen, R.id.ll_select_image);
        pickPhotos(screen, 2);
        ViewGroup questions = screen.findViewById(R.id.ll_edit_main_rely);
        // Each tap adds one question row to questions. Both taps use the same id, so the second
        // waits in click until 520 ms have passed since the first was handled.
        click(screen, R.id.btn_add_view);
        click(screen, R.id.btn_add_view);
        ((EditText) questions.getChildAt(0).findViewById(R.id.etProblemContent)).setText("血糖偏高吗");
        ((EditText) questions.getChildAt(1).findViewById(R.id.etProblemContent)).setText("需要复查吗");
        shot(screen, "J46_check_report");

        click(screen, R.id.btn_select_doctor);
        Bundle bundle = started(screen).getBundleExtra("bundle");
        // The two rows' texts are joined in row order with #split# between them, so the first
        // row's question comes first.
        assertEquals("血糖偏高吗#split#需要复查吗", bundle.getString(Content.questions));
        assertEquals(2, bundle.getStringArrayList("uriList").size());
        assertEquals("13001", bundle.getString(Content.packageId));
        assertEquals("1", bundle.getString(Content.saveType));
    }
}
