/*
 * Downloads an application update and hands it to the system installer. checkUpdate queues a
 * CONFIRM message on mHandler, which opens the download dialog. That dialog starts
 * downloadApkThread, which streams downloadUrl into a file on external storage and reports
 * progress and completion back as messages on the handler's thread. On DOWNLOAD_FINISH, installApk
 * launches the installer only if the file's signatures match the running app's.
 * showCustomizeDialog is a separate path: it reads saved Settings for its version text and offers
 * to install a file from the Download folder.
 */
package com.ralnevex.szyundj.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ralnevex.szyundj.BaseApplication;
import com.ralnevex.szyundj.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import util.CONSTANTS;

public class UpdateManager {

    /**
     * Folder in which showCustomizeDialog looks for the file to install; the download thread
     * writes under mApkFileSavedPath instead.
     */
    public static final String DownloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/";
    public Dialog dialog;
    /**
     * Source URL for the download thread, set by checkUpdate; with the empty default, new URL
     * throws MalformedURLException, which the thread catches before dismissing its dialog.
     */
    public String downloadUrl = "";
    private String urlstr = "http://downloads.jianshu.io/apps/haruki/JianShu-2.2.3-17040111.apk";
    private Activity mActivity;
    private NumberProgressBar mProgressBar;
    private DownloadDialog mDownloadDialog;
    private String mServerUrl;
    private String mApkFileName;
    private Settings mSettingsInfo;
    private String mPackageName;
    /**
     * Taken from the CONFIRM message, and also part of the file name jrwh<code>.apk that
     * showCustomizeDialog installs.
     */
    private int serverVersionCode;
    private Context mContext;
    private SharedPreferences settingsSharedPreferences;
    private String settingsFileName = "userSettings";
    /* 下载中 */
    private static final int DOWNLOAD = 1;
    /* 下载结束 */
    private static final int DOWNLOAD_FINISH = 2;
    private static final int CONFIRM = 3;
    private static final int NO_NEED_UPDATE = 4;
    private static final int SDCARD_ERROR = 6;
    private static final int EXCEPTION_ERROR = 7;
    private static final int APK_QUIET_DOWNLOAD = 10;
    /**
     * Controls only the up-to-date and quiet-download toasts; the SD card toast is shown
     * regardless.
     */
    public Boolean needToast = false;
    private Dialog updateInfoDialog;
    private Dialog updateSelfDialog;
    private int progress;     // 进度
    /**
     * The download loop stops after any chunk during which this is true.
     */
    private boolean cancelUpdate = false;      // 是否取消更新
    /**
     * Written by the download thread just before it opens the connection, so installApk only finds
     * the file once that thread has run.
     */
    private String mApkFileSavedPath; // APK文件保存路径
    /**
     * When true, the process is killed straight after the installer activity starts, so the app
     * exits while the installer runs.
     */
    private boolean closeAppFlag = true;
    /**
     * A Handler built without a Looper binds to the Looper of the thread that creates this
     * UpdateManager, so that thread must have one; the download thread reaches the dialogs and
     * progress bar only through these messages.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // Reads the shared progress field at handling time, which may be newer than it
                    // was when the message was sent.
                    mProgressBar.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    installApk();
                    break;
                case CONFIRM:
                    // checkUpdate always sends forced=1, so on this path the download dialog
                    // always opens.
                    serverVersionCode = msg.getData().getInt("serverVersionCode");
                    if (msg.getData().getInt("forced") == 1) {
                        //  不静默下载
                        showDownloadDialog();
                    }
                    break;
                case NO_NEED_UPDATE:
                    // 存储检测更新的标识为false
                    SharedPreferences shared_flag = mContext.getSharedPreferences(
                            "update_apk", Context.MODE_PRIVATE);
                    // commit writes synchronously, storing false under the key update_apk in the
                    // update_apk preferences file.
                    shared_flag.edit().putBoolean("update_apk", false).commit();
                    if (needToast) {
                        Toast.makeText(BaseApplication.getInstance(),
                                "已是最新版本！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case SDCARD_ERROR:
                    Toast.makeText(BaseApplication.getInstance(), "SD卡不可写入！",
                            Toast.LENGTH_SHORT).show();
                    break;
                case EXCEPTION_ERROR:
                    break;
                // This case has no break and falls into default, which only breaks.
                case APK_QUIET_DOWNLOAD:
                    if (needToast) {
                        Toast.makeText(BaseApplication.getInstance(), "正在为您下载最新版本！",
                                Toast.LENGTH_SHORT).show();
                    }
                default:
                    break;
            }
        }
    };
    private final int IS_DOWNLOADING = 1;
    private final int COMPLETE_DOWNLOAD = 2;

    /**
     * Only stores the context; mActivity stays null until checkUpdate runs, and
     * showCustomizeDialog needs it.
     */
    public UpdateManager(Context context) {
        mContext = context;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public void setServerUrl(String mServerUrl) {
        this.mServerUrl = mServerUrl;
    }

    public String getApkFileName() {
        return mApkFileName;
    }

    public void setApkFileName(String mApkFileName) {
        this.mApkFileName = mApkFileName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    private String getfileName(String url) {
        int pos = urlstr.lastIndexOf("/");
        String filename = urlstr.substring(pos + 1);
        return filename;
    }

    /**
     * Makes no network version check. It queues CONFIRM with the fixed values forced=1 and
     * serverVersionCode=1 and records url as downloadUrl. Because the message is sent rather than
     * handled inline, the dialog opens after this returns. The serverUrl entry is never read by
     * the handler.
     */
    public void checkUpdate(Activity activity, String url) {
        Message msg = mHandler.obtainMessage(CONFIRM);
        Bundle b = new Bundle();
        mActivity = activity;
        b.putInt("forced", 1);      //强制更新
        b.putInt("serverVersionCode", 1);// 服务器版本号
        b.putString("serverUrl", url);
        downloadUrl = url;
        msg.setData(b);
        mHandler.sendMessage(msg);
    }

    /**
     * Loads the Settings object stored in the userSettings preferences through FilesUtils.getObj.
     * On IOException or ClassNotFoundException it returns whatever mSettingsInfo already held,
     * which is null on a first call.
     */
    private Settings getSettingsInfo() {
        settingsSharedPreferences = mContext.getSharedPreferences(settingsFileName, Context.MODE_PRIVATE);
        try {
            mSettingsInfo = (Settings) FilesUtils.getObj(mContext, settingsSharedPreferences, settingsFileName);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return mSettingsInfo;
    }

    /**
     * Returns 0 when the package is not installed.
     */
    private int getCurrentVersionCode(Context context, String packageName) {
        int currentVersionCode = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            currentVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return currentVersionCode;
    }

    /**
     * Falls back to "1.0.0" when the package is not installed.
     */
    private String getCurrentVersionName(Context context, String packageName) {
        String currentVersionName = "1.0.0";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            currentVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return currentVersionName;
    }

    //更新对话框
    private void showUpdateInfoDialog(Activity activity) {
        // One Dialog is reused across calls, but a fresh view is inflated each time. Because it
        // cannot be cancelled, update-now is the only way out, and that button dismisses it and
        // starts the download.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_info, null);
        if (updateInfoDialog == null) {
            updateInfoDialog = new Dialog(mContext, R.style.commonDialog);
        }

        updateInfoDialog.setContentView(view);
        updateInfoDialog.setCancelable(false);
        updateInfoDialog.setCanceledOnTouchOutside(false);
        updateInfoDialog.show();

        TextView tv_current = view.findViewById(R.id.tv_update_info_current_version);
        TextView tv_server = view.findViewById(R.id.tv_update_info_server_version);
        TextView tv_log = view.findViewById(R.id.tv_update_info_update_log_detail);
        TextView tv_update_now = view.findViewById(R.id.tv_update_info_update_now_button);

        tv_update_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInfoDialog.dismiss();
                showDownloadDialog();
            }
        });

        // Both version labels come from CONSTANTS, not from PackageManager.
        tv_current.setText("当前版本：" + CONSTANTS.serverVersionCode);
        tv_server.setText("更新版本：" + CONSTANTS.nextSerVesions);
        tv_log.setText("对系统进行了优化和改进");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Window window = updateInfoDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is three quarters of the display width in pixels, computed with integer math: 1080
        // * 3 / 4 = 810, and 1081 gives 3243 / 4 = 810.
        layoutParams.width = displayMetrics.widthPixels * 3 / 4;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }
    //下载对话框

    private void showDownloadDialog() {
        // The dialog is created once and reused, and mProgressBar is fetched after show so that
        // DOWNLOAD messages update the current dialog's bar. Each call starts a new
        // downloadApkThread.
        if (mDownloadDialog == null) {
            mDownloadDialog = new DownloadDialog(mContext, R.style.commonDialog);
        }
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.setCanceledOnTouchOutside(false);
        mDownloadDialog.show();
        mProgressBar = mDownloadDialog.getProgressView();
        new downloadApkThread().start();
    }

    private void installApk() {
        // Same directory and name that downloadApkThread writes to.
        File apkFile = new File(mApkFileSavedPath, "aidangjian" + CONSTANTS.nextSerVesions);
        // Returns silently when the file is missing or signed differently from the installed app,
        // so such a file never reaches the installer.
        if (!apkFile.exists() || !hasSameSignature(apkFile)) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        mContext.startActivity(i);
        if (closeAppFlag) {
            // The installer was started in a new task, so it keeps running after this process
            // ends.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Parses the archive with GET_SIGNATURES and compares its signature array with the running
     * package's using Arrays.equals, which needs equal length and an equal Signature at each
     * index. An unparsable archive, one with no signatures, or a failed lookup of the app's own
     * package all return false.
     */
    private boolean hasSameSignature(File apkFile) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return ownInfo.signatures != null && Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Resolves this app's display label, which becomes a folder name in the download path.
     */
    public static String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            Log.d("test---", "getApplicationName: catch");
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    //以下为自定义
    public void showCustomizeDialog() {
        // Must run before the text fields below are filled, since they dereference
        // mSettingsInfo.getVersion().
        getSettingsInfo();
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_info, null);
        if (updateSelfDialog == null) {
            updateSelfDialog = new Dialog(mContext, R.style.commonDialog);
        }
        updateSelfDialog.setContentView(view);
        updateSelfDialog.setCancelable(false);
        updateSelfDialog.setCanceledOnTouchOutside(false);
        updateSelfDialog.show();

        TextView tv_current = view.findViewById(R.id.tv_update_info_current_version);
        TextView tv_server = view.findViewById(R.id.tv_update_info_server_version);
        TextView tv_log = view.findViewById(R.id.tv_update_info_update_log_detail);
        TextView tv_update_now = view.findViewById(R.id.tv_update_info_update_now_button);
        TextView tv_ya = view.findViewById(R.id.tips_ya);

        tv_ya.setText("版本更新");
        tv_update_now.setText("立即安装");
        TextView tv_update_later = view.findViewById(R.id.tv_update_info_update_later_button);
        // Showing the later button lets this dialog, unlike showUpdateInfoDialog, be closed
        // without installing.
        tv_update_later.setVisibility(View.VISIBLE);
        tv_update_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateSelfDialog != null) {
                    updateSelfDialog.dismiss();
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Builds the name from serverVersionCode; with the 1 that checkUpdate sends, the
                // file is DownloadPath/jrwh1.apk.
                File apkFile = new File(DownloadPath, "jrwh" + serverVersionCode + ".apk");
                // The dialog is already dismissed here, so a missing or differently signed file
                // just closes it without any message.
                if (!apkFile.exists() || !hasSameSignature(apkFile)) {
                    return;
                }
                i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                mContext.startActivity(i);
                if (closeAppFlag) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });

        tv_update_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; any downloaded file stays on disk.
                updateSelfDialog.dismiss();
            }
        });

        // mSettingsInfo was loaded above; checkUpdate must have set mActivity before this dialog
        // is built.
        tv_current.setText("当前版本：" + mSettingsInfo.getVersion().getCurrentVersionName());
        tv_server.setText("更新版本：" + mSettingsInfo.getVersion().getVersionName());
        tv_log.setText(mSettingsInfo.getVersion().getLog());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Window window = updateSelfDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Same three-quarter-width sizing as showUpdateInfoDialog.
        layoutParams.width = displayMetrics.widthPixels * 3 / 4;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * Runs the HTTP download off the handler's thread and reports back by messages, apart from the
     * final dismiss of the dialog.
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // Target folder is <external storage>/<app label>/apkUpdateFile/, created
                    // below if it is missing.
                    mApkFileSavedPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getApplicationName(mContext) + File.separator + "apkUpdateFile" + File.separator;
                    URL myURL = new URL(downloadUrl);
                    Log.d("downloadApk--->", "run: " + myURL);
                    HttpURLConnection conn = (HttpURLConnection) myURL
                            .openConnection();
                    conn.connect();
                    // HttpURLConnection returns -1 here when the server gives no length.
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    File file = new File(mApkFileSavedPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File apkFile = new File(mApkFileSavedPath, "aidangjian" + CONSTANTS.nextSerVesions);
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte buf[] = new byte[1024];
                    do {
                        // Each read takes up to 1024 bytes, and progress is the percentage of
                        // length read so far: 512000 of 2048000 bytes gives 0.25 * 100 = 25.
                        // DOWNLOAD is posted before the end check, so the final read, which
                        // returns -1, also posts one.
                        int numread = is.read(buf);
                        count += numread;
                        // 计算进度条的当前位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度条
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // 下载完成通知安装
                        if (numread <= 0) {
                            // At end of stream this queues installation, which the handler then
                            // runs on its own thread.
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 点击取消时停止下载
                    fos.close();
                    is.close();
                } else {
                    // Reached when external storage is not mounted; the handler shows the SD card
                    // toast.
                    Message msg = mHandler.obtainMessage(SDCARD_ERROR);
                    mHandler.sendMessage(msg);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // The handler takes no action for EXCEPTION_ERROR; the dialog is still dismissed
                // below.
                Message msg = mHandler.obtainMessage(EXCEPTION_ERROR);
                mHandler.sendMessage(msg);
            }
            // Runs after a completed download, a storage error or a caught exception alike, so in
            // these cases the dialog closes.
            mDownloadDialog.dismiss();
        }
    }

}
