/*
 * Shows CONSTANTS.BaseUrl in an X5 WebView and wires three buttons: share the current page, sign
 * in through Weibo, and check for updates. An optional baseUrl extra rewrites CONSTANTS before
 * anything reads it, so the page and every derived address follow the new server. Results of the
 * page's file chooser come back through onActivityResult and are handed to X5WebUtils.
 */
package com.ralnevex.szyundj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ralnevex.szyundj.utils.UpdateManager;
import com.tencent.smtt.sdk.WebView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import util.BillieThirdPlatform;
import util.CONSTANTS;
import util.ModelContentNew;
import util.ShareUtil;
import util.X5WebUtils;

/**
 * 启动页：X5 WebView 显示 CONSTANTS.BaseUrl，下方是分享、微博登陆和检查更新按钮
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 服务器地址可由启动参数 baseUrl 指定，须在使用任何接口地址之前
        String baseUrl = getIntent().getStringExtra("baseUrl");
        if (baseUrl != null) {
            CONSTANTS.BaseUrl = baseUrl;
            CONSTANTS.ChangeUrl();
        }
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.web_view);
        X5WebUtils.initX5WebView(webView, this);
        // The upload listener is bound to this activity, so its chooser result arrives in
        // onActivityResult below.
        X5WebUtils.setUploadListener(webView, this);
        webView.loadUrl(CONSTANTS.BaseUrl);
        findViewById(R.id.share_button).setOnClickListener(this);
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.update_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.share_button) {
            ModelContentNew content = new ModelContentNew();
            // The page title fills both the share title and body, and the link is the page now
            // shown, not BaseUrl.
            content.setTitle(webView.getTitle());
            content.setContent(webView.getTitle());
            content.setJumpURL(webView.getUrl());
            ShareUtil.showPopupShare(view, this, this, content);
        } else if (view.getId() == R.id.login_button) {
            // The SDK is initialised on every sign-in click, before the platform is looked up.
            ShareSDK.initSDK(this);
            new BillieThirdPlatform(this, ShareSDK.getPlatform(SinaWeibo.NAME)).doLogin();
        } else if (view.getId() == R.id.update_button) {
            new UpdateManager(this).checkUpdate(this, CONSTANTS.CheckUpdate);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its requestCode; a cancelled pick reaches the page's
        // callback as null.
        X5WebUtils.getFileChooseContent(requestCode, resultCode, data);
    }
}
