/*
 * Covers two uses of ThrowableSnapshot. Built from a throwable, it copies the message, class name,
 * the frames a trimming function keeps and the cause chain. Built empty, its className field holds
 * a SimpleArrayMap from node to dependency list, and visit writes nodes out with dependencies
 * first.
 */
package graph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import androidx.collection.SimpleArrayMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;

public class ThrowableSnapshotTest {
    @Test
    public void snapshotsThrowableAndCauseChain() {
        IllegalStateException error = new IllegalStateException("outer", new RuntimeException("inner"));
        // The trimming function keeps only the first stack frame, so one frame is expected.
        ThrowableSnapshot snapshot = new ThrowableSnapshot(error, frames -> Arrays.copyOf(frames, 1));

        assertEquals("outer", snapshot.message);
        assertEquals(IllegalStateException.class.getName(), snapshot.className);
        assertArrayEquals(new StackTraceElement[] {error.getStackTrace()[0]}, (Object[]) snapshot.stackFrames);
        ThrowableSnapshot cause = (ThrowableSnapshot) snapshot.cause;
        assertEquals("inner", cause.message);
        // The inner exception has no cause, so the chain ends in null.
        assertNull(cause.cause);
    }

    @SuppressWarnings("unchecked")
    private static ThrowableSnapshot graph(Object... edges) {
        ThrowableSnapshot graph = new ThrowableSnapshot();
        for (int i = 0; i < edges.length; i += 2) {
            ((SimpleArrayMap<Object, ArrayList<Object>>) graph.className).put(edges[i], new ArrayList<>(Arrays.asList((Object[]) edges[i + 1])));
        }
        return graph;
    }

    @Test
    public void visitPutsDependenciesFirstAndRejectsCycles() {
        ArrayList<Object> order = new ArrayList<>();
        // c is reached from both a and b yet listed once, and each node comes after everything it
        // depends on.
        graph("a", new Object[] {"b", "c"}, "b", new Object[] {"c"}).visit("a", order, new HashSet<>());
        assertEquals(Arrays.asList("c", "b", "a"), order);

        ThrowableSnapshot cyclic = graph("a", new Object[] {"b"}, "b", new Object[] {"a"});
        // a and b depend on each other, which must end in a RuntimeException.
        assertThrows(RuntimeException.class, () -> cyclic.visit("a", new ArrayList<>(), new HashSet<>()));
    }
}
