/*
 * Abstract type whose subclasses each give back a raw form of themselves through two methods.
 */
package unnamed;

/**
 * Base of the named types: each hands out its raw type.
 */
public abstract class NamedTypeBase {

    public abstract NamedTypeBase toRawType();

    public abstract NamedTypeBase rawType();
}
