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
import z6.a42;
import z6.h42;
import z6.vm0;
import z6.ym0;

public class ChainedCallbackTest {
    static class Recorder implements a42 {
        final List<Object> results = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();
        @Override public void e(Object result) { results.add(result); }
        @Override public void g(Throwable error) { errors.add(error); }
    }

    private final Recorder callback = new Recorder();
    private final ChainedCallback chained = new ChainedCallback(new ym0(MoreExecutors.directExecutor()), callback);

    @Test
    public void runsFuturesOneAfterAnotherRecoveringFromFailures() {
        SettableFuture<Object> first = SettableFuture.create();
        SettableFuture<Object> second = SettableFuture.create();
        chained.e(new vm0(Arrays.asList(new h42(first), new h42(second))));

        second.set("second");
        assertTrue(callback.results.isEmpty());
        first.setException(new IOException("lost"));
        assertEquals(Arrays.asList("second"), callback.results);
        assertTrue(callback.errors.isEmpty());
    }

    @Test
    public void emptyListCallsBackAtOnceAndErrorsGoToTheDelegate() {
        chained.e(new vm0(Collections.emptyList()));
        assertEquals(Collections.singletonList(null), callback.results);

        IOException error = new IOException("failed");
        chained.g(error);
        assertEquals(Arrays.asList(error), callback.errors);
    }
}
