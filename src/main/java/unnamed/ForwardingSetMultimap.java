/*
 * Forwards SetMultimap calls to the multimap that a subclass returns from delegate(). It narrows
 * entries, get, removeAll and replaceValues to Set results, so the delegate's set behaviour shows
 * through. Each call here calls delegate() again, so results follow whatever multimap it returns
 * at that moment.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.SetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

@Beta
@GwtCompatible
public abstract class ForwardingSetMultimap<K, V> extends ForwardingMultimap<K, V>
        implements SetMultimap<K, V> {
    public ForwardingSetMultimap() {}

    /**
     * Narrowed from Multimap to SetMultimap so the overrides below can return Set types without
     * casting.
     */
    @Override
    public abstract SetMultimap<K, V> delegate();

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return delegate().entries();
    }

    @Override
    public Set<V> get(@ParametricNullness K key) {
        return delegate().get(key);
    }

    @CanIgnoreReturnValue
    @Override
    public Set<V> removeAll(@CheckForNull Object key) {
        return delegate().removeAll(key);
    }

    @CanIgnoreReturnValue
    @Override
    public Set<V> replaceValues(@ParametricNullness K key, Iterable<? extends V> values) {
        return delegate().replaceValues(key, values);
    }

    public ForwardingSetMultimap(int i) {}
}
