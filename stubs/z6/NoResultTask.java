// Stand-in for an ads-internal task: calls the callback back with no result.
package z6;

public final class NoResultTask implements Runnable {
    public final ResultCallback callback;

    public NoResultTask(ResultCallback callback, int kind) { this.callback = callback; }

    @Override
    public void run() { callback.onResult(null); }
}
