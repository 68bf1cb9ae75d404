/*
 * Dialog that inflates dialog_download in its constructor and hands out its NumberProgressBar, so
 * a caller can show download progress.
 */
package com.ralnevex.szyundj.utils;

import android.app.Dialog;
import android.content.Context;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ralnevex.szyundj.R;

/**
 * 下载进度对话框
 */
public class DownloadDialog extends Dialog {

    public DownloadDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_download);
    }

    public NumberProgressBar getProgressView() {
        return findViewById(R.id.download_progress);
    }
}
