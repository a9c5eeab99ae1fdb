// Stand-in for an ads-internal callback: hands the chain's end to the callback.
package z6;

import com.google.common.util.concurrent.FutureCallback;

public final class h4_2 implements FutureCallback<Object> {
    public final a42 callback;

    public h4_2(ym0 loader, a42 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) { callback.e(result); }

    @Override
    public void onFailure(Throwable error) { callback.g(error); }
}
