/*
 * Shows a share dialog anchored to the bottom of the screen and sends each icon tap to one of four
 * social platforms. showPopupShare initialises ShareSDK with the activity, inflates the layout and
 * shows the dialog, then wires five click listeners: four icons each call one private handler, and
 * the text button dismisses the dialog. Each handler initialises ShareSDK again with the
 * application instance, looks up its platform by name, and gives the same ModelContentNew to a new
 * BillieThirdPlatform through doShare. A share tap does not close the dialog; only the text button
 * does.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ralnevex.szyundj.BaseApplication;
import com.ralnevex.szyundj.R;

public class ShareUtil {
    //显示下方的对话框
    public static void showPopupShare(View view, Context context, FragmentActivity mFragmentActivity,
                                      final ModelContentNew modelContentNew) {
        // The SDK is initialised before the dialog appears, although each share handler
        // initialises it again when tapped.
        initSharePlatform(mFragmentActivity);
        // Inflating with a null parent drops the root's XML layout params, so width and gravity
        // are set on the dialog window further down instead.
        View rootView = LayoutInflater.from(context).inflate(R.layout.share_his_index, null);
        final Dialog dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(rootView);
        dialog.show();
        AppCompatImageView sina_shot = rootView.findViewById(R.id.sina_shot);
        AppCompatImageView qq_shot = rootView.findViewById(R.id.qq_shot);
        AppCompatImageView wechat_shot = rootView.findViewById(R.id.wechat_shot);
        // The id weichat_friends_img is wired to the Wechat friends handler, not the moments one.
        AppCompatImageView wechat_friends = rootView.findViewById(R.id.weichat_friends_img);
        // This text button is the only control in the dialog that calls dismiss.
        TextView button = rootView.findViewById(R.id.getoff);
        qq_shot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // modelContentNew and mFragmentActivity are captured by the listener, so a tap
                // shares the object as it is at tap time, including later setter changes.
                onQQShare(mFragmentActivity,modelContentNew);
            }
        });
        wechat_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWechatFriendsShare(mFragmentActivity,modelContentNew);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sina_shot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSinaShare(mFragmentActivity,modelContentNew);
            }
        });
        wechat_shot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWechatMomentsShare(mFragmentActivity,modelContentNew);
            }
        });
        // The window attributes are changed after show(), and setAttributes applies them to the
        // window that is already showing.
        Window window = dialog.getWindow();
        //设置对话框布局充满全屏
        window.getDecorView().setPadding(0,0,0,0);
        //设置对话框底部显示
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width plus the zeroed decor padding above lets the sheet span the screen edge to
        // edge, and BOTTOM gravity pins it to the lower edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    //微信好友分享
    private static void onWechatFriendsShare(FragmentActivity mFragmentActivity,
                                  ModelContentNew modelContentNew) {
        // This uses the application instance as context, while showPopupShare initialised the SDK
        // with the activity.
        ShareSDK.initSDK(BaseApplication.getInstance());
        // Each click builds a new BillieThirdPlatform for the chosen platform and hands the whole
        // content object to doShare.
        BillieThirdPlatform fc_share = new BillieThirdPlatform(mFragmentActivity,
                ShareSDK.getPlatform(Wechat.NAME));
        fc_share.doShare(modelContentNew);
    }

    //初始化分享平台
    private static void initSharePlatform(FragmentActivity mFragmentActivity) {
        // Runs once for each showPopupShare call, with the activity as context.
        ShareSDK.initSDK(mFragmentActivity);
    }

    //新浪微博分享
    private static void onSinaShare(FragmentActivity mFragmentActivity,
                             ModelContentNew modelContentNew) {
        ShareSDK.initSDK(BaseApplication.getInstance());
        BillieThirdPlatform fc_share = new BillieThirdPlatform(mFragmentActivity,
                ShareSDK.getPlatform(SinaWeibo.NAME));
        fc_share.doShare(modelContentNew);
    }

    //QQ 分享
    private static void onQQShare(FragmentActivity mFragmentActivity,
                           ModelContentNew modelContentNew) {
        ShareSDK.initSDK(BaseApplication.getInstance());
        // The QQ platform is looked up by QQ.NAME; the rest of the steps match the other handlers.
        BillieThirdPlatform fc_share = new BillieThirdPlatform(mFragmentActivity, ShareSDK.getPlatform(QQ.NAME));
        fc_share.doShare(modelContentNew);
    }

    //微信朋友圈分享出去
    private static void onWechatMomentsShare(FragmentActivity mFragmentActivity,
                                        ModelContentNew modelContentNew) {
        ShareSDK.initSDK(BaseApplication.getInstance());
        // WechatMoments.NAME selects a platform separate from the Wechat.NAME one used by
        // onWechatFriendsShare.
        BillieThirdPlatform fc_share = new BillieThirdPlatform(mFragmentActivity,
                ShareSDK.getPlatform(WechatMoments.NAME));
        fc_share.doShare(modelContentNew);
    }
}
