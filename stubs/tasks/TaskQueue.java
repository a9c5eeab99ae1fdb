// Stand-in under an invented name for an outside library's piece, with what TraceHelper uses.
package tasks;

import java.util.ArrayDeque;

/** A queue of tasks, handing on to ArrayDeque. */
public class TaskQueue extends ArrayDeque<Runnable> {
    public TaskQueue(int capacity) { super(capacity); }
}
