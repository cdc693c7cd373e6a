/*
 * Abstract Set whose equals, hashCode, asObject and asCollection defer to the Set a subclass
 * returns from delegate(), while equalsImpl, hashCodeImpl and defaultRemoveAll pass this set to
 * static Hh1 helpers.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

@xO
@A90
public abstract class ImmutableSetBase<E> extends ImmutableCollectionBase<E> implements Set<E> {
  public ImmutableSetBase() {
    super(0);
  }

	@Override public Object asObject() {
		return delegate();
	}
	@Override public Collection asCollection() {
		return delegate();
	}

	@Override public boolean defaultRemoveAll(Collection<?> collection) {
		// fails fast on a null collection
		collection.getClass();
		return Hh1.I(this, (Collection) collection);
	}
	@Override public boolean equals(@tq Object object) {
		// Identity short-circuits; otherwise the delegate's own equals decides.
		return object == this || delegate().equals(object);
	}
	@Override public int hashCode() {
		return delegate().hashCode();
	}

	public boolean equalsImpl(@tq Object otherSet) {
		return Hh1.g(this, otherSet);
	}
	public int hashCodeImpl() {
		return Hh1.k(this);
	}

  public abstract Set<E> delegate();
}
