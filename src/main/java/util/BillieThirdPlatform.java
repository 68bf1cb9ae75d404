/*
 * Wraps one ShareSDK Platform for third-party login and for sharing content. doLogin clears any
 * stored authorization, registers a listener and calls showUser. The listener packs each outcome
 * into a Message with what 151 and arg1 MSG_ERR, MSG_SUCCESS or MSG_CANCEL, and ActivityHandler
 * turns it into a toast or reads the user's fields. doShare builds Platform.ShareParams from a
 * ModelContentNew by platform name, then registers its own listener and shares. The platform holds
 * a single listener, so whichever method ran last receives the callbacks.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ralnevex.szyundj.BaseApplication;
import com.ralnevex.szyundj.R;

import java.util.HashMap;

/**
 * 第三方登陆
 */
public class BillieThirdPlatform extends Activity {
    /**
     * Set once in the constructor; every login and share call acts on it.
     */
    Platform pf;
    private Context context;
    /**
     * Created in doLogin before the listener that posts to it is registered, so that listener
     * never sees it null.
     */
    private ActivityHandler handlerActivity;
    /**
     * These go in Message.arg1 to say which callback fired, while Message.what marks the flow: 151
     * for login and 153 for share.
     */
    private static final int MSG_ERR = 1;
    private static final int MSG_SUCCESS = 2;
    private static final int MSG_CANCEL = 3;
    private static final int MSG_REG = 4;


    /**
     * Turns on single sign-on with SSOSetting(true) before any login or share call is made.
     */
    public BillieThirdPlatform(Context contexts, Platform platform) {
        this.pf = platform;
        context = contexts;
        pf.SSOSetting(true);
    }

    /**
     * 授权登陆
     */
    public void doLogin() {
        if (handlerActivity == null) {
            handlerActivity = new ActivityHandler();
        }
        // Removing a still-valid authorization, and clearing cookies on authorize, makes every
        // login prompt again instead of reusing stored credentials.
        if (pf.isValid()) {
            pf.removeAccount();
        }
        ShareSDK.removeCookieOnAuthorize(true);
        // Each callback only fills a Message and hands it to handlerActivity, so toasts and field
        // reads run on the looper of the thread that called doLogin.
        pf.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = new Message();
                msg.what = 151;
                // The exception message can be null, and the handler then shows a fixed failure
                // text instead.
                msg.obj = throwable.getMessage();
                msg.arg1 = MSG_ERR;
                handlerActivity.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> stringObjectHashMap) {
                Log.i("onComplete:", "onComplete: "+stringObjectHashMap);
                Message msg = new Message();
                msg.what = 151;
                // The platform itself is passed, so the handler can read the authorized user from
                // its database.
                msg.obj = platform;
                msg.arg1 = MSG_SUCCESS;
                handlerActivity.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = new Message();
                msg.what = 151;
                msg.obj = platform;
                msg.arg1 = MSG_CANCEL;
                handlerActivity.sendMessage(msg);
            }
        });
        // showUser(null) starts the authorization and user lookup; the outcome arrives only
        // through the listener set above.
        pf.showUser(null);
    }

    //调用分享功能
    public void doShare(ModelContentNew modelContentNew) {
        String configHost = CONSTANTS.BaseUrl;
        String str_shareUrl = modelContentNew.getJumpURL();
        String str_shareTitle = modelContentNew.getTitle();
        String str_shareImgUrl = null;
        String str_shareContent = modelContentNew.getContent();
        String str_shareVedioUrl = null;
        boolean isVedio = false;
        if (modelContentNew.getLogo() == null) {
            str_shareImgUrl = "";
        } else {
            str_shareImgUrl = modelContentNew.getLogo();
        }

        // Title and text are set for every platform, and each branch below adds the fields its
        // platform needs, matched by the platform's NAME.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(str_shareTitle);
        sp.setText(str_shareContent);

        // QQ and QZone take the link as titleUrl, with the app name and configHost as site and
        // site URL.
        if (pf.getName().equals(QQ.NAME) || pf.getName().equals(QZone.NAME)) {
            sp.setTitleUrl(str_shareUrl);
            if (str_shareImgUrl != null) {
                sp.setImageUrl(str_shareImgUrl);

            } else {
                sp.setImageData(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher));
            }
            sp.setSite(context.getResources().getString(R.string.app_name));
            sp.setSiteUrl(configHost);

        } else if (pf.getName().equals(Wechat.NAME)
                || pf.getName().equals(WechatMoments.NAME)) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setImageUrl(str_shareImgUrl);
            sp.setUrl(str_shareUrl);
            if (isVedio) {
                sp.setShareType(Platform.SHARE_VIDEO);
                sp.setUrl(str_shareVedioUrl);
            }
        } else if (pf.getName().equals(SinaWeibo.NAME)) {
            sp.setImageUrl(str_shareImgUrl);
            // Weibo gets no separate link field, so the jump URL is appended to the text: text
            // "abc" with link "x" gives "abcx".
            sp.setText(str_shareContent + modelContentNew.getJumpURL());
        }
        pf.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = new Message();
                msg.what = 153;
                msg.arg1 = MSG_ERR;
            }

            @Override
            public void onComplete(Platform platform, int i,
                                   HashMap<String, Object> stringObjectHashMap) {
                Message msg = new Message();
                msg.what = 153;
                msg.arg1 = MSG_SUCCESS;
                Toast.makeText(BaseApplication.getInstance(), "分享成功！",
                        Toast.LENGTH_SHORT).show();
                sendTheShare();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = new Message();
                msg.what = 153;
                msg.arg1 = MSG_CANCEL;
            }
        });
        sendTheShare();
        pf.share(sp);
    }

    private void sendTheShare() {

    }

    /**
     * Only what 151 is handled. An error shows a toast, success fills platInfo, and cancel has no
     * case, so nothing is shown for it.
     */
    private class ActivityHandler extends Handler {
        private Context hacontext;

      
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 151) {
                switch (msg.arg1) {
                case MSG_ERR:
                    if (msg.obj != null) {
                        Toast.makeText(context, msg.obj.toString(),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "登陆失败", Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                case MSG_SUCCESS:
                    try {
                        // 授权登陆成功
                        Message msgsd = new Message();
                        msgsd.what = 152;

                        // Seven slots, of which indices 0 to 5 are filled: type, user id, token,
                        // icon, name and gender.
                        String[] platInfo = new String[7];
                        Platform pfinfo = (Platform) msg.obj;

                        // type
                        platInfo[0] = getTypeName(pfinfo);
                        // getTypeName gives null for any platform except QZone, SinaWeibo and
                        // Wechat (QQ, for example), and then no user data is read.
                        if (platInfo[0] != null) {
                            platInfo[1] = pfinfo.getDb().getUserId();
                           
                            platInfo[2] = pfinfo.getDb().getToken();
                            platInfo[3] = pfinfo.getDb().getUserIcon();
                            platInfo[4] = pfinfo.getDb().getUserName();
                            platInfo[5] = pfinfo.getDb().getUserGender();
                            if (platInfo[0].equals("qzone")) {
                            } else if (platInfo[0].equals("weixin")) {

                            }
                        }

                    } catch (Exception exp) {
                        // Any exception while reading the platform data, such as a failed cast,
                        // ends here with this toast.
                        Toast.makeText(context, "网络；链接失败",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            } else if (msg.what == 152) {

            }
        }
    }


    /**
     * Maps "QZone" to "qzone", "SinaWeibo" to "sina" and Wechat.NAME to "weixin". Any other name
     * is turned from empty into null, so callers must test for null.
     */
    private static String getTypeName(Platform platform) {
        String typename = "";
        if (platform.getName().equals("QZone")) {
            typename = "qzone";
        } else if (platform.getName().equals("SinaWeibo")) {
            typename = "sina";
        } else if (platform.getName().equals(Wechat.NAME)) {
            typename = "weixin";
        }
        if (typename.equals(""))
            typename = null;
        return typename;
    }

}
