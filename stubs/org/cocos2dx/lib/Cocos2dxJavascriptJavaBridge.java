// Stand-in for the Cocos engine's JS bridge: there is no JS VM here, so the script is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "evalString";

    public static int evalString(String script) {
        Log.i(TAG, script);
        return 0;
    }
}
