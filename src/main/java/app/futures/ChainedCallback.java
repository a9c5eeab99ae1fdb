package app.futures;

import java.util.Iterator;
import java.util.List;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.futures.ValueListener;

import z6.ResultCallback;
import z6.ForwardingFuture;
import z6.ChainEndCallback;
import z6.ChainListener;
import z6.NoResultTask;
import z6.FutureList;
import z6.RecoverWithNull;
import z6.NextFutureStep;
import z6.FutureLoader;

/**
 * onResult and onError cast delegate to ResultCallback and factory to FutureLoader. The Object
 * constructor must receive them in that order or those casts throw ClassCastException.
 */
public final class ChainedCallback implements ValueListener, ResultCallback, ChainListener {

    public final Object delegate;
    public final Object factory;

    public ChainedCallback(Object delegate, Object factory) {
        this.delegate = delegate;
        this.factory = factory;
    }
    public ChainedCallback(FutureLoader factory, ResultCallback delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override
    public final void onValue(Object obj) {
        // Nothing to do here
    }

    @Override
    public final void onResult(Object obj) {
        Object chain;
        FutureList result = (FutureList) obj;
        FutureLoader parent = (FutureLoader) this.factory;
        List list = result.futures;
        ResultCallback callback = (ResultCallback) this.delegate;
        // A null or empty list skips chaining and hands the callback to parent.executor directly.
        if (list == null || list.isEmpty()) {
            parent.executor.execute(new NoResultTask(callback, 1));
            return;
        }
        // Chain the futures one after another, recovering from each failure
        chain = Futures.immediateFuture(null);
        Iterator<ForwardingFuture> it = ((List<ForwardingFuture>) list).iterator();
        while (it.hasNext()) {
            // Each element is appended after the previous chain, so elements are handled in list
            // order.
            chain = Futures.transformAsync(Futures.catchingAsync((ListenableFuture) chain, Throwable.class, new RecoverWithNull(callback), parent.executor), new NextFutureStep(parent, callback, it.next()), parent.executor);
        }
        Futures.addCallback((ListenableFuture) chain, new ChainEndCallback(parent, callback, 2), parent.executor);
    }

    @Override
    public final void onError(Throwable error) {
        ((ResultCallback) this.delegate).onError(error);
        FutureLoader.onFailure((FutureLoader) this.factory);
    }
}
