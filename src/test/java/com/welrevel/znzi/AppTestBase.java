package com.welrevel.znzi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.utils.AntiDoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stub.server.ZnziServer;

/**
 * Runs the app's screens under Robolectric against the server replacement on 127.0.0.1, which
 * starts once and stays up for the whole run; znzi.baseUrl points the app at it (weather.url the
 * HeWeather stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static final ZnziServer server = new ZnziServer();
    private static final String address;

    static {
        try {
            address = "http://127.0.0.1:" + server.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each Robolectric sandbox has its own server; the settings are JVM-wide, so each test points
     * them at its own sandbox's server again.
     */
    @Before
    public void pointAtServer() {
        System.setProperty("znzi.baseUrl", address);
        System.setProperty("weather.url", address + "/weather");
    }

    /**
     * butterknife blocks taps until the next frame after a tap, and AntiDoubleUtils a second tap on
     * the same view for 500 ms, through static state: a test that ended right after a tap must not
     * block the next test's first tap. ToastUtils keeps its toast in a static field too: one made
     * in an earlier test belongs to that test's app and is not seen by the next.
     */
    @Before
    public void enableTaps() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field lastClick = AntiDoubleUtils.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        Field toast = ToastUtils.class.getDeclaredField("mApplicationToast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /**
     * Lets the replies still on their way, and the frame the last click asked for, reach the test
     * that caused them; the next test gets a new EventBus, unheard by the screens left open.
     */
    @After
    public void endTest() throws ReflectiveOperationException {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Waits until the app's calls to the server are all answered and their replies handled. */
    protected static void settle() {
        okhttp3.Dispatcher calls;
        try {
            Field client = MyOkHttp.class.getDeclaredField("mClient");
            client.setAccessible(true);
            calls = ((okhttp3.OkHttpClient) client.get(MyOkHttp.get())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper, letting replies from the server arrive, until done or 10 s passed. */
    protected static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Starts, resumes and shows the activity that the intent names, once what it asked the server is answered. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The next activity that the app started, opened. */
    protected static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return open(intent);
    }

    /**
     * Touches the view as a finger does: its scrolling parents bring it into view, then it must be
     * shown, with a size, inside its window, and a down and an up at the middle of what shows of it
     * go to its window, so the view on top there gets them; a list's row takes the tap once the
     * pressed state's time has passed.
     */
    protected static void touch(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View window = v.getRootView();
        Rect shown = new Rect();
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " cannot be touched: not shown, with a size, inside its window",
                v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(shown)
                        && shown.intersect(0, 0, window.getWidth(), window.getHeight()));
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** Saves what the activity shows as target/screenshots/NAME.png. */
    protected static File shot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
