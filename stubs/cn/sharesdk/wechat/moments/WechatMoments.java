/*
 * Stand-in for ShareSDK, which no registry serves: only the members this app calls. A share and
 * sign-in service is not rebuilt here; see README.md.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
