/*
 * Tests ChainedCallback, which receives a FutureList as a result and passes the futures' outcomes
 * to a recording callback through a FutureLoader. A direct executor runs every completion at once,
 * so each assertion sees the state right after the set call. The cases cover out-of-order
 * completion, a failing future, an empty list and a forwarded error.
 */
package app.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import z6.ResultCallback;
import z6.ForwardingFuture;
import z6.FutureList;
import z6.FutureLoader;

public class ChainedCallbackTest {
    /**
     * Records every result and error, in arrival order, so the assertions can compare whole lists.
     */
    static class Recorder implements ResultCallback {
        final List<Object> results = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();
        @Override public void onResult(Object result) { results.add(result); }
        @Override public void onError(Throwable error) { errors.add(error); }
    }

    private final Recorder callback = new Recorder();
    private final ChainedCallback chained = new ChainedCallback(new FutureLoader(MoreExecutors.directExecutor()), callback);

    @Test
    public void runsFuturesOneAfterAnotherRecoveringFromFailures() {
        SettableFuture<Object> first = SettableFuture.create();
        SettableFuture<Object> second = SettableFuture.create();
        chained.onResult(new FutureList(Arrays.asList(new ForwardingFuture(first), new ForwardingFuture(second))));

        second.set("second");
        // The second future finished first, but nothing is reported while the first is still
        // pending.
        assertTrue(callback.results.isEmpty());
        first.setException(new IOException("lost"));
        // The first future's failure produces no error; the chain goes on and delivers only the
        // second future's value.
        assertEquals(Arrays.asList("second"), callback.results);
        assertTrue(callback.errors.isEmpty());
    }

    @Test
    public void emptyListCallsBackAtOnceAndErrorsGoToTheDelegate() {
        chained.onResult(new FutureList(Collections.emptyList()));
        // An empty list calls back at once with a single null result.
        assertEquals(Collections.singletonList(null), callback.results);

        IOException error = new IOException("failed");
        chained.onError(error);
        assertEquals(Arrays.asList(error), callback.errors);
    }
}
