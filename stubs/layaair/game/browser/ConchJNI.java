package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's ConchJNI (the engine is the host and is not here): it runs no
 * script, it only logs the script it is given, so what the game would be told can be read.
 */
public class ConchJNI {
    /**
     * LayaAir runs the script; this only logs it.
     */
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
