/*
 * Robolectric tests of UpdateManager's download and install path against a local HTTP server that
 * answers every request with the same bytes. Each test starts MainActivity with that server as its
 * base, triggers the update through the button or directly, waits for the background download,
 * then checks the saved file, the toasts and the install intent. sign() sets the signatures the
 * code compares before it opens the installer.
 */
package com.ralnevex.szyundj;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralnevex.szyundj.utils.DownloadDialog;
import com.ralnevex.szyundj.utils.FilesUtils;
import com.ralnevex.szyundj.utils.Settings;
import com.ralnevex.szyundj.utils.UpdateManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import util.CONSTANTS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    /**
     * Every request gets these bytes whatever its path, and the saved file is compared with them.
     */
    private static final byte[] UPDATE = "update package bytes".getBytes(StandardCharsets.UTF_8);
    /**
     * Only equality matters: the app and an archive match when both carry this signature.
     */
    private static final Signature SIGNATURE = new Signature(new byte[]{1, 2, 3});
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws IOException {
        // Port 0 takes any free port, read back below, and backlog 0 keeps the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Giving the exact length sends a fixed-length body rather than a chunked one.
                exchange.sendResponseHeaders(200, UPDATE.length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(UPDATE);
                }
            }
        });
        server.start();
        // No trailing slash: this server refuses the "//" that CONSTANTS' addresses get after one.
        activity = MainActivityTest.start("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Stops at once without waiting for open exchanges.
        server.stop(0);
    }

    /** Clicks the update button and waits until the download thread has closed the dialog. */
    private void download() throws InterruptedException {
        activity.findViewById(R.id.update_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog shown is the download dialog; the thread may already have closed it.
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        // Polls at most 200 times 50 ms, about 10 seconds, idling the main looper each time so the
        // thread's posted dismiss can run.
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
    }

    /** Makes the file an archive signed like the app (or, with false, signed otherwise). */
    private static void sign(File apk, boolean likeTheApp) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The app itself is given SIGNATURE, so an archive can match it.
        pm.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures =
                new Signature[]{SIGNATURE};
        PackageInfo archive = new PackageInfo();
        archive.signatures = new Signature[]{likeTheApp ? SIGNATURE : new Signature(new byte[]{9})};
        // Archive info is keyed by absolute path, so it must be exactly the path the code checks,
        // and it can be set before the file exists.
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);
    }

    private static File savedUpdate() {
        // The path the download is saved to in these tests.
        return new File(Environment.getExternalStorageDirectory(), "szyundj/apkUpdateFile/aidangjian1.1.1");
    }

    private void assertInstallerOpened(File apk) {
        // getNextStartedActivity removes the intent it returns, and gives null when nothing was
        // started.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer gets a file: Uri for the saved archive.
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void downloadSavesTheFileAndSkipsTheInstallerWhenNotSignedLikeTheApp() throws Exception {
        // Mounted storage is what allows the download to be written; compare the removed case
        // below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        sign(savedUpdate(), false);
        download();
        assertArrayEquals(UPDATE, Files.readAllBytes(savedUpdate().toPath()));
        // The file is saved, but a signature mismatch means no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadSignedLikeTheAppOpensTheInstaller() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        sign(savedUpdate(), true);
        download();
        assertInstallerOpened(savedUpdate());
    }

    @Test
    public void unwritableStorageShowsAToast() throws Exception {
        // Removed storage gives a toast, and no file appears.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        download();
        assertEquals("SD卡不可写入！", ShadowToast.getTextOfLatestToast());
        assertFalse(savedUpdate().exists());
    }

    @Test
    public void installDialogShowsTheSavedSettingsAndInstallsTheDownloadedFile() throws Exception {
        Settings.Version version = new Settings.Version();
        version.setCurrentVersionName("1.1.0");
        version.setVersionName("1.1.1");
        version.setLog("修复了问题");
        Settings settings = new Settings();
        settings.setVersion(version);
        SharedPreferences preferences = activity.getSharedPreferences("userSettings", Context.MODE_PRIVATE);
        // Saved under the key "userSettings" in the preferences of the same name, which the test
        // expects the dialog to read.
        FilesUtils.saveObj(activity, preferences, "userSettings", settings);
        // Placed in advance so the install button has a file; the installer is then expected on
        // exactly this path.
        File apk = new File(UpdateManager.DownloadPath, "jrwh1.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), UPDATE);
        sign(apk, true);

        UpdateManager manager = new UpdateManager(activity);
        manager.checkUpdate(activity, CONSTANTS.CheckUpdate);
        // Idling finishes the check's main-thread work before the dialog is opened by hand.
        shadowOf(Looper.getMainLooper()).idle();
        manager.showCustomizeDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前版本：1.1.0", ((TextView) dialog.findViewById(R.id.tv_update_info_current_version)).getText().toString());
        assertEquals("更新版本：1.1.1", ((TextView) dialog.findViewById(R.id.tv_update_info_server_version)).getText().toString());
        assertEquals("修复了问题", ((TextView) dialog.findViewById(R.id.tv_update_info_update_log_detail)).getText().toString());
        View later = dialog.findViewById(R.id.tv_update_info_update_later_button);
        // The "later" button shows, so this update can be put off.
        assertEquals(View.VISIBLE, later.getVisibility());
        later.performClick();
        assertFalse(dialog.isShowing());

        // Reopened, then "install now" closes the dialog and opens the installer for the prepared
        // file.
        manager.showCustomizeDialog();
        dialog.findViewById(R.id.tv_update_info_update_now_button).performClick();
        assertFalse(dialog.isShowing());
        assertInstallerOpened(apk);
    }
}
