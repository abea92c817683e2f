// Stand-in: shared by the ad network stand-ins in stubs/sdk; not part of any network's SDK.
package standin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs each call a stand-in receives and posts its callbacks to the main looper, as the real SDKs
 * answer later on the main thread.
 */
public final class StandIn {
    private StandIn() {
    }

    /** Writes one line "call(arg, arg…)" under the network's tag. */
    public static void log(String network, String call, Object... args) {
        List<String> shown = new ArrayList<>();
        for (Object arg : args) {
            shown.add(arg instanceof Object[] ? java.util.Arrays.toString((Object[]) arg) : String.valueOf(arg));
        }
        Log.i(network, call + "(" + String.join(", ", shown) + ")");
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
