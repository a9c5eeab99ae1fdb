// Stands in under an invented name for androidx.core's Pools.SimplePool, to which it hands on.
package core;

import androidx.core.util.Pools;

public class ObjectPool extends Pools.SimplePool<Object> {
    public ObjectPool(int maxPoolSize) { super(maxPoolSize); }
}
