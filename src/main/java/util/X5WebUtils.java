/*
 * Sets up Tencent X5 WebViews and their image uploads. X5Init starts the X5 core, and
 * initX5WebView turns on caching, storage, JavaScript, geolocation and cookie sync, then installs
 * one shared client that loads every navigated URL in the same view. setUploadListener sends page
 * file-picker requests to a system image chooser and keeps the page's callback in one of two
 * static fields. The host Activity must forward its activity results to getFileChooseContent,
 * which answers and clears that callback. Because the fields are static, a second picker request
 * before a result replaces the stored callback.
 */
package util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebView 工具
 */
public class X5WebUtils {


    /**
     * onShowFileChooser sets uploadFiles and the openFileChooser overloads set uploadFile;
     * getFileChooseContent nulls both once it has answered them.
     */
    private static ValueCallback<Uri[]> uploadFiles;
    private static ValueCallback<Uri> uploadFile;

    /**
     * A single static client is shared by every WebView passed to initX5WebView.
     */
    private static WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading in the same view and returning true keeps link navigation inside this
            // WebView instead of handing it elsewhere.
            view.loadUrl(url);
            return true;
        }
    };

    /**
     * Both callbacks are empty, so the caller gets no signal when the core or view has finished
     * initialising, or of the success flag.
     */
    public static void X5Init(Context context) {
        //初始化X5内核环境
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(context, cb);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initX5WebView(WebView mWebView, Context context) {
        // A null WebView is skipped with no error.
        if (mWebView != null) {
            WebSettings webSetting = mWebView.getSettings();
            // With multiple windows off, links that target a new window load in this view.
            webSetting.setSupportMultipleWindows(false);
            // 开启缓存和数据库
            webSetting.setAppCacheEnabled(true);
            webSetting.setDatabaseEnabled(true);
            // getDir creates the directory when it is missing.
            webSetting.setAppCachePath(context.getDir("appcache", Context.MODE_PRIVATE).getPath());
            webSetting.setDatabasePath(context.getDir("databases", Context.MODE_PRIVATE).getPath());
            webSetting.setDomStorageEnabled(true);
            webSetting.setJavaScriptEnabled(true);
            // 设置支持定位
            webSetting.setGeolocationEnabled(true);
            // 设置定位的数据库路径
            webSetting.setGeolocationDatabasePath(
                    context.getDir("geolocation", Context.MODE_PRIVATE).getPath());
            // 设置Web视图缓存
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            // 同步Cookie
            CookieSyncManager.createInstance(context);
            // createInstance must run before getInstance in this pair.
            CookieSyncManager.getInstance().sync();
            mWebView.setWebViewClient(client);
        }
    }

    /**
     * Replaces any WebChromeClient already set on the view; aty must be the activity that forwards
     * its results to getFileChooseContent.
     */
    public static void setUploadListener(WebView webView , final Activity aty){

        webView.setWebChromeClient(new WebChromeClient(){
            // The three openFileChooser overloads cover the single-file entry points that older
            // engines call, and each stores a single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                uploadFile = uploadMsg;
                openFileChooseProcess(aty);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
                uploadFile = uploadMsgs;
                openFileChooseProcess(aty);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadFile = uploadMsg;
                openFileChooseProcess(aty);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadFiles = filePathCallback;
                openFileChooseProcess(aty);
                // Returning true tells the WebView that the callback will be answered later, from
                // getFileChooseContent.
                return true;
            }
        });

    }

    private static void openFileChooseProcess(Activity aty) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, and the
        // type below limits it to images.
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request code 0 is the only case getFileChooseContent handles, so any other result
        // arriving with code 0 would be fed to the pending callback.
        aty.startActivityForResult(Intent.createChooser(i, "请选择图片:"), 0);
    }

    /**
     * Example: RESULT_OK, request 0 and an Intent carrying Uri u give uploadFile u and uploadFiles
     * [u], then null both fields. A result code that is neither OK nor CANCELED leaves both
     * callbacks pending.
     */
    public static void getFileChooseContent(int requestCode, int resultCode, Intent data){
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (null != uploadFile) {
                        // data may be null even on RESULT_OK, and then null is delivered.
                        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                        uploadFile.onReceiveValue(result);
                        // Clearing the field stops a later result from reaching a callback that
                        // has already been answered.
                        uploadFile = null;
                    }
                    if (null != uploadFiles) {
                        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                        // With no picked Uri this passes null, as a cancel does.
                        uploadFiles.onReceiveValue(result == null ? null : new Uri[]{result});
                        uploadFiles = null;
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (null != uploadFile) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (null != uploadFiles) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }
}
