package com.soltefen.mobile.event;

import java.util.List;

/**
 * Queue of batchable elements with size-limited batch extraction.
 */
public interface EventQueue2<Element extends Batchable> extends Iterable<Element>{
    /**
     * Does not block. Returns an available element or <code>null</code> if no elements exist in the queue.
     * @return  An available element.
     */
    Element poll2();

    /**
     * Drains the elements of all partitions, keeping only as many as the given {@link Sizer} policy allows.
     * @param policy
     * @return The drained elements.
     */
    List<Element> extractBatches(Sizer<Element> policy);

    /**
     * Drains one partition into the given list, keeping only as many as the given policy allows.
     * @param elements
     * @param policy
     */
    void sendBatches(List<Element> elements, Sizer<Element> policy);

    /**
     * Adds to the tail of the element's partition.
     */
    boolean offer2(Element element);
    boolean offerAll(Iterable<Element> element);
    /**
     * Puts elements back at the head of their partitions, keeping their original order.
     */
    boolean requeueAll(List<Element> element);
    void drainAll(Sizer<Element> sizer);
    void extractBatch(Sizer<Element> sizer);

    boolean isPersistent();
    int getTotalEventBytes();
    boolean isEmpty();
    int size();
}
