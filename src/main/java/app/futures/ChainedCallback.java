package app.futures;

import java.util.Iterator;
import java.util.List;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.futures.d_2;

import z6.a42;
import z6.h42;
import z6.h4_2;
import z6.hw0;
import z6.tz;
import z6.vm0;
import z6.wm0;
import z6.xm0;
import z6.ym0;

/**
 * e and g cast delegate to a42 and factory to ym0. The Object constructor must receive them in
 * that order or those casts throw ClassCastException.
 */
public final class ChainedCallback implements d_2, a42, hw0 {

    public final Object delegate;
    public final Object factory;

    public ChainedCallback(Object delegate, Object factory) {
        this.delegate = delegate;
        this.factory = factory;
    }
    public ChainedCallback(ym0 factory, a42 delegate) {
        this.factory = factory;
        this.delegate = delegate;
    }

    @Override
    public final void d(Object obj) {
        // Nothing to do here
    }

    @Override
    public final void e(Object obj) {
        Object chain;
        vm0 result = (vm0) obj;
        ym0 parent = (ym0) this.factory;
        List list = result.a;
        a42 callback = (a42) this.delegate;
        // A null or empty list skips chaining and hands the callback to parent.a directly.
        if (list == null || list.isEmpty()) {
            parent.a.execute(new tz(callback, 1));
            return;
        }
        // Chain the futures one after another, recovering from each failure
        chain = Futures.immediateFuture(null);
        Iterator<h42> it = ((List<h42>) list).iterator();
        while (it.hasNext()) {
            // Each element is appended after the previous chain, so elements are handled in list
            // order.
            chain = Futures.transformAsync(Futures.catchingAsync((ListenableFuture) chain, Throwable.class, new wm0(callback), parent.a), new xm0(parent, callback, it.next()), parent.a);
        }
        Futures.addCallback((ListenableFuture) chain, new h4_2(parent, callback, 2), parent.a);
    }

    @Override
    public final void g(Throwable error) {
        ((a42) this.delegate).g(error);
        ym0.a((ym0) this.factory);
    }
}
