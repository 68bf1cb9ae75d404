/*
 * Stand-in for ShareSDK, which no registry serves: only the members this app calls. A share and
 * sign-in service is not rebuilt here; see README.md.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
