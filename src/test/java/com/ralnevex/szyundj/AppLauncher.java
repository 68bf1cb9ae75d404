/*
 * Starts MainActivity against the app.baseUrl property through MainActivityTest.start, prints each
 * button's label and the address the inner system WebView last loaded, then draws the decor view
 * into a bitmap and saves it. NATIVE graphics mode makes drawing produce real pixels, and the
 * fixed qualifier fixes the screen size.
 */
package com.ralnevex.szyundj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, prints what the screen shows and writes target/screen.png.
 * Not part of the plain test run: mvn -B -ntp test -Dtest=AppLauncher -Dapp.baseUrl=http://127.0.0.1:8000/
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppLauncher {

    @Test
    public void launch() throws IOException {
        MainActivity activity = MainActivityTest.start(System.getProperty("app.baseUrl", "http://127.0.0.1:8000/"));
        for (int id : new int[]{R.id.share_button, R.id.login_button, R.id.update_button}) {
            System.out.println("button: " + ((Button) activity.findViewById(id)).getText());
        }
        // The X5 view wraps a system WebView, whose shadow records the last loadUrl.
        System.out.println("web view loaded: " + shadowOf(MainActivityTest.systemView(activity)).getLastLoadedUrl());
        View decor = activity.getWindow().getDecorView();
        // setup() has laid the window out, so the decor has a size: 360x640 dp at mdpi is 360x640
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream fails if target does not
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
