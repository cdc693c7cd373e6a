package com.soltefen.mobile.event;

import java.util.Collection;

/**
 * Element counter interface.
 *  @param <S> the collection element type.
 */
public interface Sizer<S> {

    /**
     * Counts the elements of a provided collection.
     * @param collection a collection to count.
     * @return the number of elements.
     */
    int count(Collection<S> collection);
}
