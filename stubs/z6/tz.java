// Stand-in for an ads-internal task: calls the callback back with no result.
package z6;

public final class tz implements Runnable {
    public final a42 callback;

    public tz(a42 callback, int kind) { this.callback = callback; }

    @Override
    public void run() { callback.e(null); }
}
