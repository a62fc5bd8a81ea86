/*
 * Opens two chart detail screens straight from intents built by chart() for the night two days ago
 * and follows each into its full-screen viewer. Once its stored image has loaded, the heart chart
 * opens PhotoViewActivity, and its normal sample opens the same viewer by resource id. The breath
 * PSD chart opens a web page whose URL carries the same user, device and date. PhotoActivity reads
 * its picture from a static field, so that field is set before the activity opens. The second test
 * taps the chart inside a block synchronized on the report store and expects no viewer to start.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Common.view.ChartWebViewActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathPSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartPPTActivity;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.utils.PhotoActivity;
import com.welrevel.znzi.view.GestureImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J31: a chart image, a sample picture and a chart page full screen, and the zoomable picture viewer. */
public class ViewersTest extends ReportsBase {

    /**
     * Uses Content's keys for user and device and the plain "date" key, pointing at the night that
     * signIn(3, 2) seeded last.
     */
    private Intent chart(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(Content.userId, user.userId)
                .putExtra(Content.deviceId, user.deviceId).putExtra("date", day(2));
    }

    /**
     * Matrix.getValues fills nine entries row by row, and MSCALE_X picks the horizontal scale.
     */
    private static float scale(ImageView v) {
        float[] values = new float[9];
        v.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Sends a down and then an up 20 ms later at the same point, both with down time `at`.
     */
    private static void tap(ImageView v, long at) {
        v.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void fullScreen() throws Exception {
        signIn(3, 2);
        reports.putImage(user.userId, user.deviceId, day(2), "heart/getEchartsPSDofHeartBeatImg", png(0xFF22AA22), "image/png");
        DetailHeartPPTActivity ppt = open(chart(DetailHeartPPTActivity.class));
        assertTrue(waitFor(() -> ppt.findViewById(R.id.ivPPT).isClickable()));
        click(ppt.findViewById(R.id.ivPPT));
        PhotoViewActivity photo = opened(ppt, PhotoViewActivity.class);
        ImageView image = photo.findViewById(R.id.photoView);
        assertTrue(waitFor(() -> image.getDrawable() != null));
        click(photo.findViewById(R.id.back));
        assertTrue(photo.isFinishing());
        click(ppt.findViewById(R.id.normalPic));
        PhotoViewActivity sample = opened(ppt, PhotoViewActivity.class);
        // The sample viewer gets a drawable resource id under "id" rather than a downloaded image.
        assertEquals(R.drawable.heart_ppt_normal, sample.getIntent().getIntExtra("id", 0));
        assertTrue(waitFor(() -> ((ImageView) sample.findViewById(R.id.photoView)).getDrawable() != null));

        reports.putImage(user.userId, user.deviceId, day(2), "resp/getRespPSDImg", png(0xFF2222AA), "image/png");
        DetailBreathPSDActivity psd = open(chart(DetailBreathPSDActivity.class));
        // The breath chart lands as the view's background, so the wait checks for a BitmapDrawable
        // background, not an image drawable.
        assertTrue(waitFor(() -> psd.findViewById(R.id.ivChart).getBackground() instanceof BitmapDrawable));
        click(psd.findViewById(R.id.ivChart));
        ChartWebViewActivity web = opened(psd, ChartWebViewActivity.class);
        String url = loaded(web, R.id.wv);
        // A prefix check lets the URL carry further parameters after the date.
        assertTrue(url, url.startsWith(BaseUrl.PSDofRespiratory + "?userId=" + user.userId + "&deviceId=" + user.deviceId + "&date=" + day(2)));
        assertTrue(page(url).contains("呼吸功率谱"));

        // The 60 by 40 grey PNG is decoded into the static field before the activity is opened,
        // since the activity takes its picture from there.
        PhotoActivity.bmp = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                BitmapFactory.decodeByteArray(png(0xFF888888), 0, png(0xFF888888).length));
        PhotoActivity big = open(new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class));
        GestureImageView view = big.findViewById(R.id.imgView);
        assertTrue(frames(() -> view.getWidth() > 0));
        float fitted = scale(view);
        // Once fitted, the picture's scale must be 12, so its 60 pixels span 720.
        assertEquals(12f, fitted, 0.01f);
        // Two taps 100 ms apart at one point form a double tap, which must double the scale from
        // 12 to 24.
        tap(view, 1000);
        tap(view, 1100);
        assertEquals(2 * fitted, scale(view), 0.01f);
    }

    @Test
    public void chartTappedBeforeItArrivesOpensNothing() throws Exception {
        signIn(3, 2);
        DetailHeartPPTActivity ppt;
        synchronized (reports) {
            ppt = open(chart(DetailHeartPPTActivity.class));
            // The newest dialog is cancelled before the tap, still inside the synchronized block.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
            click(ppt.findViewById(R.id.ivPPT));
        }
        // started returns null when neither the screen nor the application started a
        // PhotoViewActivity.
        org.junit.Assert.assertNull(started(ppt, PhotoViewActivity.class));
    }

}
