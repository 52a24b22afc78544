package c.e;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push-notification SDK that SplashScreen sets up. No registry serves it and
 * it is not rebuilt: it keeps the settings it is given and logs the init call, nothing more.
 */
public class i2 {

    /** Log levels. */
    public enum p { VERBOSE, NONE }

    /** How a notification shows while the app is open. */
    public enum s { Notification }

    /** The init builder. */
    public static class g {
        public Context a;
        public Object b, c_4;
        public boolean g, i;
        public s j;

        public g(Context context, Object handler) {
            a = context;
            b = handler;
        }
    }

    public static p g_3, f;
    public static g M = new g(null, null);

    public static void w(Context context, String projectNumber, String appId, Object opened, Object received) {
        Log.d("Push", "init app " + appId + " with project " + projectNumber);
    }
}
