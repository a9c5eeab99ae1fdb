/*
 * The class has two roles. The (Throwable, StackTraceTrimmer) constructor captures a throwable's
 * message, class name and trimmed stack, and turns its cause chain into nested snapshots. The
 * no-arg constructor instead fills the same fields with the graph structures that visit uses for a
 * depth-first topological sort. visit works only on an instance built by the no-arg constructor,
 * because it casts className to a map.
 */
package graph;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools.SimplePool;

import trace.StackTraceTrimmer;

public final class ThrowableSnapshot {
    public final Object message;
    public final Object className;
    public final Object stackFrames;
    public final Object cause;

    // Graph mode: node pool, edge map, sorted result and marked set
    public ThrowableSnapshot() {
        this.message = new SimplePool<Object>(10);
        this.className = new SimpleArrayMap<Object, ArrayList<Object>>();
        this.stackFrames = new ArrayList<Object>();
        this.cause = new HashSet<Object>();
    }

    public ThrowableSnapshot(Throwable throwable, StackTraceTrimmer converter) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        // Holds whatever the trimmer returns for this throwable's own frames; each cause is
        // trimmed separately by its own nested snapshot.
        this.stackFrames = converter.trim(throwable.getStackTrace());

        Throwable causeThrowable = throwable.getCause();
        if (causeThrowable != null) {
            ThrowableSnapshot causeSnapshotClass = new ThrowableSnapshot(causeThrowable, converter);
            this.cause = causeSnapshotClass;
        } else
            this.cause = null;
    }

    /**
     * Nodes already in arrayList are skipped, and meeting a node still in hashSet means a cycle. A
     * node is appended only after everything its edge list reaches, so edges a to b and b to c
     * give the order c, b, a.
     */
    public final void visit(Object object, ArrayList<Object> arrayList, HashSet<Object> hashSet) {
        if (arrayList.contains(object))
            return;
        if (hashSet.contains(object))
            throw new RuntimeException("This graph contains cyclic dependencies");

        hashSet.add(object);

        ArrayList<Object> list = ((SimpleArrayMap<Object, ArrayList<Object>>) this.className).getOrDefault(object, null);
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++)
                visit((Object) list.get(i), arrayList, hashSet);
        }

        // Leaving the in-progress set before appending means a later path that reaches this node
        // finds it in arrayList and returns.
        hashSet.remove(object);
        arrayList.add(object);
    }
}
