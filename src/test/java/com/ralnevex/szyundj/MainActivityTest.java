/*
 * Robolectric tests of MainActivity that look through the X5 view at its inner system WebView: the
 * start address, how a baseUrl extra rebuilds CONSTANTS, links opening in place, and the image
 * file chooser. The package-level helpers start and systemView are shared with AppLauncher,
 * ShareTest and UpdateManagerTest, which all launch the activity the same way.
 */
package com.ralnevex.szyundj;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import util.CONSTANTS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() drives create, start and resume, so onCreate has already loaded the page when this
     * returns.
     */
    static MainActivity start(String baseUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("baseUrl", baseUrl);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The cast holds here because the X5 view wraps a system WebView, the only kind Robolectric
     * shadows.
     */
    static android.webkit.WebView systemView(MainActivity activity) {
        com.tencent.smtt.sdk.WebView x5 = activity.findViewById(R.id.web_view);
        return (android.webkit.WebView) x5.getView();
    }

    private static ShadowWebView webView(MainActivity activity) {
        return shadowOf(systemView(activity));
    }

    @Test
    public void appStartsAndLoadsTheBaseAddress() {
        // With no extra, BaseUrl keeps its current value, so the check compares with the constant,
        // not a literal.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric creates the app's Application, whose onCreate set the instance.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        assertEquals(CONSTANTS.BaseUrl, webView(activity).getLastLoadedUrl());
    }

    @Test
    public void baseUrlExtraRebuildsTheAddresses() {
        MainActivity activity = start("http://127.0.0.1:8123/");
        assertEquals("http://127.0.0.1:8123/", webView(activity).getLastLoadedUrl());
        // Each expected address shows the base's trailing slash followed by the path's leading
        // slash, hence the doubled slash.
        assertEquals("http://127.0.0.1:8123//download/update.txt", CONSTANTS.CheckUpdate);
        assertEquals("http://127.0.0.1:8123//e/member/weiboLogin", CONSTANTS.third_part_login_server_address);
        assertEquals("http://127.0.0.1:8123//e/ad/headline", CONSTANTS.homeAdUrl);
        assertEquals("http://127.0.0.1:8123//e/zgh/list", CONSTANTS.TradeUnionsDocumentUrl);
        assertEquals("http://127.0.0.1:8123//e/member/updateNickname", CONSTANTS.UPDATE_NICKNAME);
    }

    @Test
    public void linkOpensInTheSameWebView() {
        MainActivity activity = start("http://127.0.0.1:8123/");
        ShadowWebView shadow = webView(activity);
        // True means the client took over the load; the next line shows it loaded the link in this
        // same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(systemView(activity), "http://127.0.0.1:8123/next.html"));
        assertEquals("http://127.0.0.1:8123/next.html", shadow.getLastLoadedUrl());
    }

    @Test
    public void fileChooserPicksAnImageOrCancels() {
        MainActivity activity = start("http://127.0.0.1:8123/");
        WebChromeClient chrome = webView(activity).getWebChromeClient();
        final List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                answers.add(value);
            }
        };
        ShadowActivity shadowActivity = shadowOf(activity);
        Uri picked = Uri.parse("content://media/external/images/1");

        // Null FileChooserParams are passed, and the code still builds a chooser around an
        // image-only GET_CONTENT pick.
        assertTrue(chrome.onShowFileChooser(systemView(activity), callback, null));
        Intent chooser = shadowActivity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result goes through onActivityResult and X5WebUtils to the callback, as a
        // one-element Uri array.
        shadowActivity.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(0));

        // A cancel must also answer the callback, with null, or the page's pending request never
        // completes.
        chrome.onShowFileChooser(systemView(activity), callback, null);
        shadowActivity.receiveResult(shadowActivity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }
}
