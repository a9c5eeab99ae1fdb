// Stand-in for an ads-internal loader: the executor its chained futures run on.
package z6;

import java.util.concurrent.Executor;

public class ym0 {
    public final Executor a;

    public ym0(Executor executor) { this.a = executor; }

    /** Told that loading failed; the stand-in keeps nothing. */
    public static void a(ym0 loader) {
    }
}
