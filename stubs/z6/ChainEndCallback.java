// Stand-in for an ads-internal callback: hands the chain's end to the callback.
package z6;

import com.google.common.util.concurrent.FutureCallback;

public final class ChainEndCallback implements FutureCallback<Object> {
    public final ResultCallback callback;

    public ChainEndCallback(FutureLoader loader, ResultCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) { callback.onResult(result); }

    @Override
    public void onFailure(Throwable error) { callback.onError(error); }
}
