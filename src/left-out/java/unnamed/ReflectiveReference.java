/*
 * Base for a property reference whose invoke reads the current value through get(). getGetter and
 * getDelegate forward to the callable from getReflectedCallable, which must implement
 * ReflectiveFunction or the cast throws ClassCastException. getReflected looks the property up
 * through ReflectionSupport.
 */
package unnamed;

public abstract class ReflectiveReference extends PropertyReferenceBase implements ReflectiveFunction {
    public ReflectiveReference() {
    }

    @SinceVersion(version = "1.1")
    public ReflectiveReference(Object receiver) {
        super(receiver);
    }

    @SinceVersion(version = "1.4")
    public ReflectiveReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public KClassRef getReflected() {
        return ReflectionSupport.propertyOf(this);
    }

    @Override
    public ReflectiveFunction.Getter getGetter() {
        return ((ReflectiveFunction) getReflectedCallable()).getGetter();
    }

    @Override
    @SinceVersion(version = "1.1")
    public Object getDelegate() {
        return ((ReflectiveFunction) getReflectedCallable()).getDelegate();
    }
}
