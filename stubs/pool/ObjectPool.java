// The same pool under the name ThrowableSnapshot imports (see core.ObjectPool).
package pool;

public class ObjectPool extends core.ObjectPool {
    public ObjectPool(int maxPoolSize) { super(maxPoolSize); }
}
