/*
 * Stand-in for ShareSDK, which no registry serves: only the members this app calls. A share and
 * sign-in service is not rebuilt here; see README.md.
 */
package cn.sharesdk.framework;

/** The stand-in holds no accounts, so every value is null. */
public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
