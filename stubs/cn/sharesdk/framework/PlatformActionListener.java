/*
 * Stand-in for ShareSDK, which no registry serves: only the members this app calls. A share and
 * sign-in service is not rebuilt here; see README.md.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onError(Platform platform, int action, Throwable throwable);

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onCancel(Platform platform, int action);
}
