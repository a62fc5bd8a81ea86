package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailyOrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.InterpretStore.Apply;
import stub.server.Store.User;

/** J51: the doctor's answer to a day report is read and the doctor rated; a rated order stays rated. */
public class ReadAndRateTest extends InterpretTestBase {

    /** How the order list opens an answered day order. */
    static Intent detailOf(Apply a) {
        return new Intent(RuntimeEnvironment.getApplication(), InterpretDailyOrderDetailActivity.class)
                .putExtra(Content.userId, a.userId).putExtra(Content.dailyId, a.reportId)
                .putExtra(Content.date, a.reportDate).putExtra(Content.deviceId, a.deviceId);
    }

    @Test
    public void readsTheAnswerAndRatesTheDoctor() throws Exception {
        User user = signIn();
        Apply answered = OrderListsTest.ordersInEveryState(user)[2];
        InterpretDailyOrderDetailActivity screen = open(detailOf(answered));
        assertTrue(waitFor(() -> "睡眠尚可".equals(((TextView) screen.findViewById(R.id.tv_doctor_global_content)).getText().toString())));
        assertEquals("王医生", ((TextView) screen.findViewById(R.id.tv_doctor_name)).getText().toString());
        shot(screen, "J51_answer");

        ((RatingBar) screen.findViewById(R.id.rb_star)).setRating(4);
        ((EditText) screen.findViewById(R.id.etMyContent)).setText("解读很细致");
        click(screen, R.id.btn_evaluation);
        assertTrue(waitFor(() -> "4".equals(answered.state)));
        assertEquals("4", answered.star);
        assertEquals("解读很细致", answered.comment);
        assertTrue(waitFor(() -> "解读很细致".equals(((TextView) screen.findViewById(R.id.tv_show_eva)).getText().toString())));
        assertEquals("4.5", store.score(store.doctor(answered.doctorId)));

        click(screen, R.id.btn_evaluation);
        assertTrue(toast(screen.getString(R.string.eva_failure_hint)));
    }
}
