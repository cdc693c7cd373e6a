/*
 * Lazily builds an object through a Factory and holds it only by a weak reference, so get returns
 * the cached instance while it is still reachable and calls the factory again once the referent is
 * collected or clearReference drops it; a null result from the factory makes get throw
 * IllegalStateException.
 */
package com.soltefen.mobile.screen;

import com.soltefen.mobile.exception.SoltefenRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.ref.WeakReference;

public class WeakLazy<T> {

    public static final Logger logger = LogFactory.getLogger(WeakLazy.class);

    public interface Factory<T> {
        T create() throws SoltefenRuntimeException;
    }

    public WeakReference<T> ref;
    public Factory<T> factory;

    public WeakLazy(Factory<T> factory) {
        this.factory = factory;
    }

    public void clearReference(){
        if(ref != null){
            ref.clear();
            ref = null;
        }
    }

    public T get() {
        T actualObject;
        if(ref!=null){
            actualObject = ref.get();
            if(actualObject != null){
                return actualObject;
            }
        }

        // create logs a SoltefenRuntimeException and returns null, so a factory that throws also
        // ends in the exception below.
        actualObject = create();
        if (actualObject == null) {
            String exceptionFormat = "Could not retrieve %s object";
            String exceptionMessage = String.format(exceptionFormat, getClass().getGenericSuperclass().toString());
            throw new IllegalStateException(exceptionMessage);
        }

        ref = new WeakReference<>(actualObject);
        return ref.get();
    }

    public final T create() {
        try {
            return factory.create();
        } catch (SoltefenRuntimeException e) {
            logger.log('e', e.getMessage());
        }
        return null;
    }
}
