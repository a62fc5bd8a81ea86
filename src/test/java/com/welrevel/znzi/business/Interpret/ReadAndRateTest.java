/*
 * Builds answered applications in the stub store and opens each detail screen with the extras an
 * order list would pass. The checks cover the doctor's texts, the check report's points and
 * questions, the week's nightly heart rows, and the season's average score and date range. The day
 * test also opens two screens on one answer and rates the doctor from the first. It then checks
 * the stored state, star, comment and doctor score, the hidden rating button, and that a rating
 * from the second screen is refused with a toast.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.New.view.InterpretCheckReportOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailyOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretMonthAndSeasonOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretWeekOrderDetailActivity;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stub.server.InterpretStore.Apply;
import stub.server.MonitorStore.Night;
import stub.server.ReportStore;
import stub.server.Store.User;

/** J51: the doctor's answers (day, week, season, check report) are read and the doctor rated, once. */
public class ReadAndRateTest extends InterpretTestBase {

    /** How the order list opens an answered day order. */
    static Intent detailOf(Apply a) {
        // The day detail is found by the application's report id, passed as the daily id, together
        // with its date, user and device.
        return new Intent(RuntimeEnvironment.getApplication(), InterpretDailyOrderDetailActivity.class)
                .putExtra(Content.userId, a.userId).putExtra(Content.dailyId, a.reportId)
                .putExtra(Content.date, a.reportDate).putExtra(Content.deviceId, a.deviceId);
    }

    @Test
    public void readsTheAnswerAndRatesTheDoctor() throws Exception {
        User user = signIn();
        // Index 2 is the answered but unrated order of ordersInEveryState, whose general
        // impression the screen must show.
        Apply answered = OrderListsTest.ordersInEveryState(user)[2];
        InterpretDailyOrderDetailActivity screen = open(detailOf(answered));
        assertTrue(waitFor(() -> "睡眠尚可".equals(((TextView) screen.findViewById(R.id.tv_doctor_global_content)).getText().toString())));
        assertEquals("王医生", ((TextView) screen.findViewById(R.id.tv_doctor_name)).getText().toString());
        shot(screen, "J51_answer");
        // The same answer opened a second time before rating: its rating button stays shown there.
        InterpretDailyOrderDetailActivity second = open(detailOf(answered));
        // The second screen is opened before any rating, so it still offers the rating button that
        // the refusal below is tested on.
        assertTrue(waitFor(() -> "睡眠尚可".equals(((TextView) second.findViewById(R.id.tv_doctor_global_content)).getText().toString())));

        ((RatingBar) screen.findViewById(R.id.rb_star)).setRating(4);
        ((EditText) screen.findViewById(R.id.etMyContent)).setText("解读很细致");
        // The tap sends four stars and the comment, after which the store is polled for state 4.
        click(screen, R.id.btn_evaluation);
        assertTrue(waitFor(() -> "4".equals(answered.state)));
        assertEquals("4", answered.star);
        assertEquals("解读很细致", answered.comment);
        assertTrue(waitFor(() -> "解读很细致".equals(((TextView) screen.findViewById(R.id.tv_show_eva)).getText().toString())));
        // The doctor's score of 4.5 matches the mean of the 5 stars already on orders[3], rated
        // for the same doctor, and the 4 given here.
        assertEquals("4.5", store.score(store.doctor(answered.doctorId)));

        // Rated once, the button no longer shows; a second rating from the other screen is refused.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_evaluation).getVisibility());
        ((RatingBar) second.findViewById(R.id.rb_star)).setRating(3);
        click(second, R.id.btn_evaluation);
        settle();
        // The refusal is seen only as the failure toast, which toast reads through ShadowToast.
        assertTrue(toast(screen.getString(R.string.eva_failure_hint)));
    }

    @Test
    public void readsTheAnswerToACheckReportWithItsPhotosAndQuestions() throws Exception {
        User user = signIn();
        // Type 3 with package 13 is a check report application, answered by a doctor taking report
        // type 9, with one question and one image.
        Apply a = store.addApply(user.userId, "3", "13");
        a.doctorId = doctor("孙医生", "9").userId;
        a.doctorName = "孙医生";
        a.questions.add("血糖偏高吗");
        a.images.add("photo".getBytes());
        // pointList and suggestList each hold a single map, so the detail screen is expected to
        // show one point row.
        store.answer(a.id, answer("pointList", Collections.singletonList(answer("problemPoint", "空腹血糖略高")),
                "suggestList", Collections.singletonList(answer("problemSuggest", "三个月后复查"))));
        InterpretCheckReportOrderDetailActivity screen = open(new Intent(RuntimeEnvironment.getApplication(),
                InterpretCheckReportOrderDetailActivity.class).putExtra(Content.userId, a.userId)
                .putExtra(Content.applyId, a.id).putExtra(Content.orderNum, a.orderNum));
        ViewGroup points = screen.findViewById(R.id.ll_doctor_question_rely);
        // The point rows appear only after the answer has loaded, so the test waits for at least
        // one child.
        assertTrue(waitFor(() -> points.getChildCount() > 0));
        assertEquals("空腹血糖略高", ((TextView) points.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        ViewGroup questions = screen.findViewById(R.id.ll_question_rely);
        assertEquals("血糖偏高吗", ((TextView) questions.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        shot(screen, "J51_check_report_answer");
    }

    @Test
    public void readsTheAnswersForAWeekAndASeason() throws Exception {
        User user = signIn();
        // One doctor taking report types 3 and 7 is set on both the week and the season
        // application, and both get the same general impression.
        String doctorId = doctor("李医生", "3", "7").userId;
        Apply week = store.addApply(user.userId, "2", "5");
        Apply season = store.addApply(user.userId, "2", "7");
        week.reportDate = ReportStore.addDays(YESTERDAY, -6) + "," + YESTERDAY;
        // The season spans 90 days, from YESTERDAY minus 89 through YESTERDAY.
        season.reportDate = ReportStore.addDays(YESTERDAY, -89) + "," + YESTERDAY;
        for (Apply a : new Apply[]{week, season}) {
            a.doctorId = doctorId;
            store.answer(a.id, answer("generalImpression", "本周睡眠规律"));
        }
        InterpretWeekOrderDetailActivity weekly = open(new Intent(RuntimeEnvironment.getApplication(), InterpretWeekOrderDetailActivity.class)
                .putExtra(Content.anlyzeApplyId, week.id).putExtra(Content.orderNum, week.orderNum));
        assertTrue(waitFor(() -> "本周睡眠规律".equals(((TextView) weekly.findViewById(R.id.tv_doctor_global_content_01)).getText().toString())));
        // One row a night of the week, each with that night's heart score.
        ViewGroup heartRows = weekly.findViewById(R.id.heartScoreLay);
        // There is one row per night of the week, in date order, so row 0 is the night of
        // YESTERDAY minus 6.
        assertEquals(7, heartRows.getChildCount());
        // That first night is read back from the report store, and its heart score plus the score
        // unit must match row 0.
        Night first = reports.report(user.userId, null, ReportStore.addDays(YESTERDAY, -6));
        assertEquals(first.heartScore + weekly.getString(R.string.source_unit),
                ((TextView) heartRows.getChildAt(0).findViewById(R.id.tv02)).getText().toString());
        shot(weekly, "J51_week_answer");

        InterpretMonthAndSeasonOrderDetailActivity seasonal = open(new Intent(RuntimeEnvironment.getApplication(),
                InterpretMonthAndSeasonOrderDetailActivity.class).putExtra(Content.userId, user.userId)
                .putExtra(Content.anlyzeApplyId, season.id).putExtra(Content.orderNum, season.orderNum)
                .putExtra(Content.interpretOrderType, "90Type"));
        assertTrue(waitFor(() -> "本周睡眠规律".equals(((TextView) seasonal.findViewById(R.id.tv_doctor_global_content_01)).getText().toString())));
        // The season's figures are those of its seeded nights, and its range runs from its first to its last day.
        int score = (int) Math.round(reports.reports(user.userId, null, YESTERDAY, 90).stream().filter(n -> n != null)
                .mapToInt(n -> n.score).average().getAsDouble());
        assertEquals(score + seasonal.getString(R.string.source_unit), ((TextView) seasonal.findViewById(R.id.tv_doctor_avg_number)).getText().toString());
        // The range label is both ends formatted in LONG style, joined by a tilde with a space on
        // each side.
        assertEquals(DateSwitchUtils.getStandardDateByLong(seasonal, ReportStore.addDays(YESTERDAY, -89), DateSwitchType.LONG) + " ~ "
                + DateSwitchUtils.getStandardDateByLong(seasonal, YESTERDAY, DateSwitchType.LONG),
                ((TextView) seasonal.findViewById(R.id.tv_report_date)).getText().toString());
        shot(seasonal, "J51_season_answer");
    }
}
