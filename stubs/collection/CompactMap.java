// Stands in under an invented name for androidx.collection's SimpleArrayMap, to which it hands on.
package collection;

import androidx.collection.SimpleArrayMap;

public class CompactMap<K, V> extends SimpleArrayMap<K, V> {
}
