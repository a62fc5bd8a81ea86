package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.base.Content;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import stub.server.InterpretStore;
import stub.server.InterpretStore.Doctor;
import stub.server.MonitorStore;
import stub.server.ReportStore;
import stub.server.Store;
import stub.server.Store.User;

/** Seeding and clicking shared by the interpretation and payment tests. */
public abstract class InterpretTestBase extends AppTestBase {
    protected static final InterpretStore store = InterpretStore.of(server);
    protected static final ReportStore reports = ReportStore.of(server);
    protected static final MonitorStore monitor = MonitorStore.of(server);
    protected static final String YESTERDAY = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
    private static int next = 1;
    private static final Map<Integer, Long> CLICKED = new HashMap<>();

    /** A new patient with a device and a week of reports, signed in the way LoginActivity keeps it. */
    protected static User signIn() {
        User user = server.store().addUser("patient" + next, "1390000" + String.format("%04d", next++), Store.md5("pw"), "0");
        user.deviceId = "DEV" + user.userId;
        user.sex = "1";
        user.age = "52";
        reports.seedDemo(user.userId, user.deviceId, LocalDate.now().minusDays(7).format(DateTimeFormatter.BASIC_ISO_DATE), YESTERDAY);
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put(Content.userId, user.userId);
        cache.put(Content.deviceId, user.deviceId);
        cache.put(Content.loginName, user.loginName);
        cache.put(Content.nickName, user.nickName);
        cache.put(Content.userType, "0");
        return user;
    }

    /** The server is shared by all tests: only the doctors of the running test are recommended. */
    @Before
    public void onlyThisTestsDoctorsAreRecommended() {
        for (Doctor d : store.doctors()) {
            d.recommended = false;
        }
    }

    /** A doctor account taking the report types (codes of Utils.getReportType), available all day. */
    protected static Doctor doctor(String name, String... reportTypes) {
        User user = server.store().addUser("doctor" + next, "1380000" + String.format("%04d", next++), Store.md5("pw"), "1");
        return store.addDoctor(user.userId, name, "主任医师", "第一医院", "80.00", reportTypes);
    }

    protected static Map<String, Object> answer(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Waits for the toast with this text. */
    protected static boolean toast(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the view; a tap on an id tapped in the last 500 ms waits first, or AntiDoubleUtils drops it. */
    protected static void click(View view) throws InterruptedException {
        long wait = CLICKED.getOrDefault(view.getId(), 0L) + 520 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        touch(view);
        waitFor(() -> true);
        // Counted from when the tap was handled, as AntiDoubleUtils counts it.
        CLICKED.put(view.getId(), System.currentTimeMillis());
    }

    protected static void click(Activity activity, int id) throws InterruptedException {
        click(activity.findViewById(id));
    }

    /** The dialog shown last, once one holding the view is showing. */
    protected static Dialog dialog(int id) {
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The row that shows the name, once the list shows it: the server's lists also hold the
     * doctors of earlier tests. A failure names what the rows showed.
     */
    protected static View rowOf(RecyclerView list, String name) {
        View[] found = new View[1];
        StringBuilder seen = new StringBuilder();
        waitFor(() -> {
            seen.setLength(0);
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                View row = list.getLayoutManager().findViewByPosition(i);
                if (row == null) {
                    list.scrollToPosition(i);
                    return false;
                }
                seen.append(text(row).replace('\n', ' ')).append(" / ");
                if (text(row).contains(name)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        assertTrue(name + " not in: " + seen, found[0] != null);
        return found[0];
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }

    /** Row pos of the list, scrolled into view, once the list holds at least pos + 1 rows. */
    protected static View row(RecyclerView list, int pos) {
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos));
        list.scrollToPosition(pos);
        assertTrue(waitFor(() -> list.getLayoutManager().findViewByPosition(pos) != null));
        return list.getLayoutManager().findViewByPosition(pos);
    }

    /**
     * Answers the image picker the screen opened (Matisse) with n photos of the device's gallery,
     * whose MediaStore rows point at files holding "photo i".
     */
    protected static void pickPhotos(Activity screen, int n) throws IOException {
        photosOnDevice(screen, n);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction()));
        Intent data = new Intent();
        for (int i = 1; i <= n; i++) {
            ClipData.Item item = new ClipData.Item(Uri.parse("content://media/external/images/media/" + i));
            if (data.getClipData() == null) {
                data.setClipData(new ClipData("photos", new String[]{"image/jpeg"}, item));
            } else {
                data.getClipData().addItem(item);
            }
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, data);
    }

    /** Puts n photos in the device's gallery. */
    protected static void photosOnDevice(Activity screen, int n) throws IOException {
        Robolectric.setupContentProvider(Gallery.class, "media");
        for (int i = 1; i <= n; i++) {
            Files.write(new File(screen.getCacheDir(), "photo" + i + ".jpg").toPath(), ("photo " + i).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The device's MediaStore images: row i is the file photo{i}.jpg of the cache folder. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{new File(getContext().getCacheDir(), "photo" + uri.getLastPathSegment() + ".jpg").getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    protected static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The screen the app opens with the Alipay SDK's answer. Under Robolectric the clock starts near 0,
     * so the SDK's 3 s guard against repeated requests answers 5000 at once; later in a run it tries its
     * H5 payment, finds no network and answers 4000 after about 10 s. Either way the order stays unpaid.
     * The clock moves on meanwhile, for the app's delayed hand-over of the answer.
     */
    protected static Intent afterAlipay(Activity from) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        return shadowOf(from).peekNextStartedActivity();
    }

    /** The next activity the screen started, with its intent. */
    protected static Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }
}
