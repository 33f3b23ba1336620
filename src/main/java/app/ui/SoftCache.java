/*
 * A map that holds its values only through soft references, so the garbage collector may reclaim
 * them under memory pressure. Entries live in referenceMap, not in the inherited map. Each value's
 * reference is registered with the queue, and every get first drains the queue, removing the keys
 * of values that were collected.
 */
package app.ui;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftCache<K, V> extends HashMap<K, V> {
    public HashMap<K, SoftValue<K, V>> referenceMap = new HashMap<>();

    public ReferenceQueue<V> queue = new ReferenceQueue<>();

    /**
     * Keeps its key so that, once the value is collected and the reference reaches the queue, the
     * matching referenceMap entry can be found and removed.
     */
    public final class SoftValue<K, V> extends SoftReference<V> {
        public Object key;

        public SoftValue(Object key, Object value, ReferenceQueue queue) {
            super((V) value, queue);
            this.key = key;
        }
    }

    // === override methods ===

    @Override
    public final boolean containsKey(Object key) {
        // A key whose value has been collected counts as absent.
        return this.get(key) != null;
    }

    @Override
    public final V get(Object key) {
        // drop entries whose values were collected
        SoftValue<K, V> value = (SoftValue<K, V>) queue.poll();
        while(value != null) {
            referenceMap.remove(value.key);

            value = (SoftValue<K, V>) queue.poll();
        }

        // find real key
        SoftValue<K, V> ref = referenceMap.get(key);
        if (ref != null) {
            // The referent can already be null if it was collected but not yet drained from the
            // queue.
            return ref.get();
        } else {
            return null;
        }
    }

    @Override
    public final V put(K k, V v) {
        SoftValue<K, V> value = new SoftValue<K, V>(k, v, queue);

        referenceMap.put(k, value);

        return null;
    }
}
