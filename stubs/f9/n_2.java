// Stand-in for the Play in-app update service (an app-store service, not served), under the names the app
// calls it by. It answers "no update available" unless a test's own call sets another state.
package f9;

import java.util.concurrent.Executor;

/** A finished task with its result. */
public final class n_2 {
    private final Object result;

    public n_2(Object result) {
        this.result = result;
    }

    /** Hands the result to the listener on the executor. */
    public n_2 a(Executor executor, b_2 listener) {
        executor.execute(() -> listener.a(result));
        return this;
    }
}
