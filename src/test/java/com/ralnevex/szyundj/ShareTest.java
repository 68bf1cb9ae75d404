/*
 * Robolectric tests of the share sheet and Weibo sign-in. The ShareSDK Platform on the classpath
 * logs each share under the tag ShareSDK and reports success, while its sign-in always fails, so
 * the tests read the log and the toasts. openSheet starts MainActivity on PAGE, clicks share and
 * takes the most recent dialog as the sheet.
 */
package com.ralnevex.szyundj;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String PAGE = "http://127.0.0.1:8123/";

    private static Dialog openSheet() {
        MainActivity activity = MainActivityTest.start(PAGE);
        activity.findViewById(R.id.share_button).performClick();
        // The newest dialog is the one opened by the click, since the activity shows none before
        // it.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void sheetOpensFullWidthAtTheBottomAndCancelClosesIt() {
        Dialog sheet = openSheet();
        assertTrue(sheet.isShowing());
        WindowManager.LayoutParams params = sheet.getWindow().getAttributes();
        // Full width and bottom gravity place the sheet along the bottom edge of the screen.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM, params.gravity);
        for (int id : new int[]{R.id.qq_shot, R.id.sina_shot, R.id.wechat_shot, R.id.weichat_friends_img}) {
            assertTrue(sheet.findViewById(id) instanceof AppCompatImageView);
        }
        // getoff is the sheet's cancel control, and the check shows it dismisses the sheet.
        sheet.findViewById(R.id.getoff).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void eachIconHandsItsPlatformTheShare() {
        Dialog sheet = openSheet();
        // The page's title and address are both the loaded address under Robolectric.
        String[][] cases = {
                {"" + R.id.qq_shot, "QQ {title=" + PAGE + ", text=" + PAGE + ", titleUrl=" + PAGE
                        + ", imageUrl=, site=szyundj, siteUrl=" + PAGE + "}"},
                {"" + R.id.weichat_friends_img, "Wechat {title=" + PAGE + ", text=" + PAGE + ", shareType=4, imageUrl=, url=" + PAGE + "}"},
                {"" + R.id.wechat_shot, "WechatMoments {title=" + PAGE + ", text=" + PAGE + ", shareType=4, imageUrl=, url=" + PAGE + "}"},
                {"" + R.id.sina_shot, "SinaWeibo {title=" + PAGE + ", text=" + PAGE + PAGE + ", imageUrl=}"},
        };
        // Each row pairs a view id, kept as a string to fit the array, with the exact log line.
        // Keys appear in the order the share code calls the setters, because ShareParams keeps a
        // LinkedHashMap. shareType 4 is Platform.SHARE_WEBPAGE, and Weibo's text is the title
        // followed by the address, so PAGE appears twice.
        for (String[] c : cases) {
            // Both are reset each round, so the single log entry and the latest toast belong to
            // this click.
            ShadowLog.clear();
            ShadowToast.reset();
            sheet.findViewById(Integer.parseInt(c[0])).performClick();
            List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("ShareSDK");
            assertEquals(1, shares.size());
            assertEquals(c[1], shares.get(0).msg);
            // The toast follows onComplete, which the Platform calls from within share.
            assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        }
        // Sharing leaves the sheet open, so one sheet serves all four clicks.
        assertTrue(sheet.isShowing());
    }

    @Test
    public void weiboSignInShowsTheRefusal() {
        MainActivity activity = MainActivityTest.start(PAGE);
        activity.findViewById(R.id.login_button).performClick();
        // idle() runs whatever the sign-in path queued on the main looper before the toast is
        // read; its text is the error message from showUser.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SinaWeibo sign-in is not available", ShadowToast.getTextOfLatestToast());
    }
}
