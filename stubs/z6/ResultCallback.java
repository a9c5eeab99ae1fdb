// Stand-in for an ads-internal callback: a result, or an error.
package z6;

public interface ResultCallback {
    void onResult(Object result);

    void onError(Throwable error);
}
