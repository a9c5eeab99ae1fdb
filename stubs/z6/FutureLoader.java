// Stand-in for an ads-internal loader: the executor its chained futures run on.
package z6;

import java.util.concurrent.Executor;

public class FutureLoader {
    public final Executor executor;

    public FutureLoader(Executor executor) { this.executor = executor; }

    /** Told that loading failed; the stand-in keeps nothing. */
    public static void onFailure(FutureLoader loader) {
    }
}
