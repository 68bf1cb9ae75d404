/*
 * Stand-in for ShareSDK, which no registry serves: only the members this app calls. A share and
 * sign-in service is not rebuilt here; see README.md.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    static {
        for (String name : new String[]{QQ.NAME, QZone.NAME, SinaWeibo.NAME, Wechat.NAME, WechatMoments.NAME}) {
            platforms.put(name, new Platform(name));
        }
    }

    /** Nothing to set up: the stand-in has no keys and no service to reach. */
    public static void initSDK(Context context) {
    }

    /** The one Platform of that name, or null for a name the stand-in does not know. */
    public static Platform getPlatform(String name) {
        return platforms.get(name);
    }

    /** No sign-in page is ever opened, so there are no cookies to remove. */
    public static void removeCookieOnAuthorize(boolean remove) {
    }
}
