/*
 * Tests the event QR scanner opened from the main screen. A real QR image of a payload is encoded
 * and decoded with zxing, then handed to the scanner view's result handler as its decoder thread
 * would, and the test polls for the dialog that shows the backend's reply. Each test signs in a
 * fresh random account and registers a back camera before any scanner opens; every controller made
 * through build is recorded and destroyed after the test. The cases are joining, an unknown code
 * followed by a retry, joining an event a second time, and refusing the camera.
 */
package com.quarovia.depoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quarovia.depoc.views.activities.MainActivity;
import com.quarovia.depoc.views.activities.ScanQrActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** Scan an event's QR code from the main screen; the backend's answer shows in the code's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrTest {
    /** Screens this test started; destroyed after it, so a later theme switch does not recreate them. */
    private static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    private static <T extends android.app.Activity> ActivityController<T> build(Class<T> type, Intent... intent) {
        // The varargs parameter makes the intent optional; only its first element is used.
        ActivityController<T> controller = intent.length == 0 ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent[0]);
        started.add(controller);
        return controller;
    }

    @org.junit.After
    public void destroyScreens() {
        // Stops and destroys every screen this test built, in lifecycle order, then clears the
        // static list so the next test starts with none.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }


    @Before
    public void signIn() throws Exception {
        CurrentEventTest.noOutsideImages();
        // A random address gives every test a new account, so an event joined in one test is never
        // already joined in another.
        TestBackend.signIn("scan-" + UUID.randomUUID() + "@example.com");
        // Robolectric reports no camera until one is registered; a back-facing camera is added at
        // index 0 for the scanner to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    static void idle() {
        // Unlike a plain idle, this advances the looper clock by 100 ms, running posts delayed by
        // up to that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The scan intent the main screen's scan button starts. */
    static Intent scanIntentFromMainScreen() {
        MainActivity main = build(MainActivity.class).setup().get();
        idle();
        // The main screen's scan button records the scanner intent instead of opening it.
        main.findViewById(R.id.scanButton).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanQrActivity.class.getName(), scan.getComponent().getClassName());
        return scan;
    }

    /** Opens the scan screen with the camera permission granted. */
    static ScanQrActivity openScanner(Intent scan) {
        Application app = RuntimeEnvironment.getApplication();
        // With the permission granted before creation, the screen goes straight to the camera
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanQrActivity screen = build(ScanQrActivity.class, scan).setup().get();
        idle();
        return screen;
    }

    /**
     * The camera's part: a QR image of the payload made with zxing, decoded by zxing, handed to the scanner view the
     * way its decoder thread does (a decode-succeeded message to the view's result handler).
     */
    static void showCode(ScanQrActivity screen, String payload) throws Exception {
        // Encodes the payload as a 240 by 240 matrix; each set module becomes an opaque black
        // pixel and each blank one opaque white, stored row by row at index y times width plus x.
        BitMatrix matrix = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // Decoding the drawn image back yields a complete zxing Result, with its text, points and
        // format, rather than one assembled by hand.
        Result decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels))));
        // The scanner view carries the id navbar_left; its inner BarcodeView owns the handler that
        // receives decode results.
        BarcodeView view = ((DecoratedBarcodeView) screen.findViewById(R.id.navbar_left)).getBarcodeView();
        // resultHandler is a private field of BarcodeView, so reflection opens it.
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        // The message is queued on the handler, so the view handles it on the main looper during a
        // later idle, not within this call.
        Message.obtain((Handler) handler.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(decoded, null)).sendToTarget();
    }

    /** Waits for the backend's answer: the dialog that shows text in view id. */
    static Dialog awaitDialog(int id) throws InterruptedException {
        // The reply arrives from another thread, so this sleeps 50 ms and advances the looper 100
        // ms per round, up to 100 rounds, about 5 s of real time; a dialog counts only when it is
        // showing and its view id already has text, so one shown before its text is set is passed
        // over.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                    && ((TextView) dialog.findViewById(id)).getText().length() > 0) {
                return dialog;
            }
        }
        throw new AssertionError("no answer dialog");
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void scanningAnEventCodeJoinsTheEventAndItsDialogClosesTheScanner() throws Exception {
        Intent scan = scanIntentFromMainScreen();
        // The main screen asks the scanner for the SCAN_NFT type.
        assertEquals("SCAN_NFT", scan.getStringExtra("SCAN_QR_TYPE"));
        // Without the camera permission the screen asks for it (request 1001).
        ActivityController<ScanQrActivity> asking = build(ScanQrActivity.class, scan).create();
        ShadowActivity.PermissionsRequest request = shadowOf(asking.get()).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        ScanQrActivity screen = openScanner(scan);
        assertEquals("Scan the event QR code", ((TextView) screen.findViewById(R.id.tvToolbarTitle)).getText().toString());
        // The payload reaches the screen exactly as a camera decode would.
        showCode(screen, "EVENT-8-AUTUMN");

        Dialog answer = awaitDialog(R.id.tvMessage);
        assertEquals("You have joined the event", text(answer, R.id.tvMessage));
        // The join dialog's OK closes the scanner as well.
        answer.findViewById(R.id.cardOk).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnknownCodeOffersAnotherScanAndAJoinedEventSaysWhenItWasJoined() throws Exception {
        ScanQrActivity screen = openScanner(scanIntentFromMainScreen());
        showCode(screen, "NOT-A-CODE-" + UUID.randomUUID());
        Dialog unknown = awaitDialog(R.id.tvMessage);
        assertEquals("This QR code is not recognised", text(unknown, R.id.tvMessage));
        // The unknown-code dialog offers Try again; it dismisses without finishing, so the same
        // scanner scans again.
        assertEquals("Try again", text(unknown, R.id.tvOk));
        unknown.findViewById(R.id.tvOk).performClick();
        assertFalse(screen.isFinishing());

        showCode(screen, "EVENT-7-SUMMER");
        Dialog joined = awaitDialog(R.id.tvMessage);
        assertEquals("You have joined the event", text(joined, R.id.tvMessage));
        joined.findViewById(R.id.cardOk).performClick();

        // A second scanner, opened from a new main screen, scans the same event; the reply gives
        // when it was joined as two-digit fields ending in a space, matched by shape so the
        // current time does not matter.
        ScanQrActivity again = openScanner(scanIntentFromMainScreen());
        showCode(again, "EVENT-7-SUMMER");
        String already = text(awaitDialog(R.id.tvMessage), R.id.tvMessage);
        assertTrue(already, already.matches("Already joined: \\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d "));
    }

    @Test
    public void refusingTheCameraClosesTheScanner() {
        ActivityController<ScanQrActivity> controller = build(ScanQrActivity.class, scanIntentFromMainScreen()).create();
        // The permission callback is called directly with the screen's request code and -1,
        // PackageManager.PERMISSION_DENIED; a refusal finishes the screen.
        controller.get().onRequestPermissionsResult(1001, new String[] {Manifest.permission.CAMERA}, new int[] {-1});
        assertTrue(controller.get().isFinishing());
    }
}
