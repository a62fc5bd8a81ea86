/*
 * Walks Home's share icon on the day page for a user whose reports cover the nights two and one
 * days ago. Once the day report has loaded, its target page must name yesterday's date. The share
 * select dialog leads either to the report's share dialog or to the product share. In the report's
 * dialog, WeChat shows the unavailable toast and buy-expert swaps in the payment type dialog. In
 * the product share, the buy-expert row is gone.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.reports.view.New.NewDayReportsFragment;
import com.welrevel.znzi.share.open.dialog.ShareDialog;
import com.welrevel.znzi.widget.PayTypeSelectDialog;
import com.welrevel.znzi.widget.ShareSelectDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J21: Home's share icon on the day page: share the report (WeChat) or the install link, buy the expert reading. */
public class ShareReportTest extends ReportsBase {

    @Test
    public void shareTheDayReport() throws Exception {
        signIn(2, 1);
        HomeActivity home = home(R.id.dayRadioButton);
        NewDayReportsFragment day = page(home, NewDayReportsFragment.class);
        assertTrue(waitFor(() -> day.dailyReportBean != null && day.dailyReportBean.getCode() == 0));
        // The page is fetched over HTTP as the web view would fetch it, and the URL doubles as the
        // failure message so a mismatch shows what was read.
        assertTrue(day.getTargetUrl(), page(day.getTargetUrl()).contains("日报告 " + day(1)));
        View share = main(home).getView().findViewById(R.id.shareImg);
        assertEquals(View.VISIBLE, share.getVisibility());

        click(share);
        Dialog select = ShadowDialog.getLatestDialog();
        assertTrue(select instanceof ShareSelectDialog);
        click(select.findViewById(R.id.dayReport));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the day report must close the select dialog and show ShareDialog in its place.
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing() && !select.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_buy_expert).getVisibility());
        click(dialog.findViewById(R.id.tv_share_wechat));
        assertEquals(home.getString(R.string.share_wechat_unavailable), ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.tv_buy_expert));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayTypeSelectDialog && !dialog.isShowing());

        // A second pass reopens the select dialog and picks the product entry, whose share dialog
        // hides buy-expert with GONE.
        click(share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.product));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy_expert).getVisibility());
    }
}
