/*
 * Keeps elements in one deque per getId value, and the deques are held in a concurrent map. Offers
 * append to the tail of a partition, while requeues push elements back to its head in their
 * original order. Draining moves whole partitions into a list and asks the Sizer how many leading
 * elements fit. The rest go back to the front of their own partitions for the next drain. Size,
 * emptiness, byte totals and iteration cover only the keyed partitions, and selectQueueToPoll
 * falls back to unkeyedQueue when all of those are empty.
 */
package com.soltefen.mobile.event;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.TypeMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Uses {@link Batchable#getId()} to partition elements into separate deques.
 */
@TypeMarker
public class PartitionedEventQueue<Element extends Batchable> implements EventQueue2<Element> {

    public static final Logger LOG = LogFactory.getLogger(PartitionedEventQueue.class);

    public final BlockingDeque<Element> unkeyedQueue = new LinkedBlockingDeque<>();
    /**
     * Partitions are created by getOrCreateQueue and never removed in this class, so each id keeps
     * reusing its deque.
     */
    public final Map<String, BlockingDeque<Element>> queuesByKey = new ConcurrentHashMap<>(16, 0.75F, 4);

    /**
     * Walks several iterators one after another, in the order given.
     */
    public static class ChainedIterator<T> implements Iterator<T> {
        public final Deque<Iterator<T>> iterators;

        public ChainedIterator(Collection<Iterator<T>> iterators) {
            this.iterators = new LinkedBlockingDeque<>(iterators);
        }

        @Override
        public boolean hasNext() {
            // skip iterators that have no more elements
            while (!iterators.isEmpty() && !iterators.peekFirst().hasNext()) {
                iterators.removeFirst();
            }
            return !iterators.isEmpty();
        }

        @Override
        public T next() {
            T next = iterators.peekFirst().next();
            // Removing the exhausted head right away keeps the next hasNext call cheap.
            if (!iterators.peekFirst().hasNext()) {
                iterators.removeFirst();
            }
            return next;
        }
    }

    @Override
    public boolean requeueAll(List<Element> elements) {
        if (null == elements) {
            return false;
        }
        return offerBatchReversed(elements);
    }

    /**
     * Iterates from the last element and pushes each one to the front, so [a, b, c] ends up as a,
     * b, c at the heads of their partitions, ahead of older elements. Once an offer fails, the &&
     * stops further offers and false is returned.
     */
    public final boolean offerBatchReversed(List<Element> elements) {
        boolean r = true;
        for (ListIterator<Element> iter = elements.listIterator(elements.size());
             iter.hasPrevious();) {
            Element element = iter.previous();
            r = r && getOrCreateQueue(element.getId()).offerFirst(element);
        }
        return r;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public int getTotalEventBytes() {
        int total = 0;
        for (Queue<Element> queue : queuesByKey.values()) {
            for (Element element : queue) {
                // Adds up getLevel of each element as its byte size.
                total += element.getLevel();
            }
        }
        return total;
    }

    public final Deque<Element> getOrCreateQueue(String id) {
        // The check and the put run under one lock, so a new id gets exactly one deque.
        synchronized (queuesByKey) {
            if (!queuesByKey.containsKey(id)) {
                queuesByKey.put(id, new LinkedBlockingDeque<Element>());
            }
        }
        return queuesByKey.get(id);
    }

    /**
     * Returns the first non-empty partition, or the unkeyed queue if all partitions are empty.
     * @return
     */
    public final BlockingQueue<Element> selectQueueToPoll() {
        // Partitions are checked in the map's iteration order, not in insertion order.
        for (BlockingQueue<Element> queue : queuesByKey.values()) {
            if (!queue.isEmpty()) {
                return queue;
            }
        }
        return unkeyedQueue;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator<Element> iterator() {
        List<Iterator<Element>> elements = new ArrayList<>();
        for (Iterable<Element> iter : queuesByKey.values()) {
            elements.add(iter.iterator());
        }
        return new ChainedIterator<>(elements);
    }

    @Override
    public int size() {
        int x = 0;
        for (Queue<Element> q : queuesByKey.values()) {
            x += q.size();
        }
        return x;
    }

    @Override
    public Element poll2() {
        if (!isEmpty()) {
            // Takes from the first non-empty partition found.
            return selectQueueToPoll().poll();
        }
        return null;
    }

    @Override
    public void drainAll(Sizer<Element> sizer) {
        sendBatches(new ArrayList<Element>(), sizer);
    }

    @Override
    public void extractBatch(Sizer<Element> sizer) {
        extractBatches(sizer);
    }

    @Override
    public List<Element> extractBatches(Sizer<Element> sizer) {
        // Always draining all current events in the store.
        List<Element> out = new ArrayList<>(size());
        // Ensuring we capture all keyed events.
        for (BlockingQueue<Element> elements : queuesByKey.values()) {
            // One shared output list collects every partition, so the sizer counts across
            // partitions, and trimmed elements go back to their own partitions by id.
            drainQueueBatches(elements, out, sizer);
        }
        return out;
    }

    @Override
    public void sendBatches(List<Element> elements, Sizer<Element> sizer) {
        if (isEmpty()) {
            return;
        }
        drainQueueBatches(selectQueueToPoll(), elements, sizer);
    }

    public final void drainQueueBatches(BlockingQueue<Element> queueToPoll, List<Element> output, Sizer<Element> sizer) {
        if (output == null || sizer == null) {
            return;
        }
        // Appends after whatever output already holds, and the sizer then counts the whole list.
        queueToPoll.drainTo(output);
        if (output.isEmpty()) {
            return;
        }
        // extract the amount of items that are not breaking the size policy.
        int i = sizer.count(output);
        // A count of zero means even the first element breaks the policy. That element is dropped,
        // the rest are requeued, and output is left empty.
        if (i == 0) {
            Element e = output.remove(0);
            LOG.log('w',"Dropping event %s as the event alone breaks size policy", e);
            offerBatchReversed(output);
            output.clear();
        } else if(i < output.size()) {
            // extract current redundant portion of the batch.
            List<Element> remaining = subList(output, i, output.size());
            // Example: with three elements and a count of 2, the first two stay in output and the
            // third is requeued ahead of the older elements in its partition.
            String format = "sending only %d events out of %s in current batch as total events size breaks size policy";
            LOG.log('w', format, i, output.size());
            // put the remainder back for the next batch.
            output.removeAll(remaining);
            offerBatchReversed(remaining);
        }
    }

    public final List<Element> subList(List<Element> elements, int from, int to) {
        // Copies into a new list, unlike the view that List.subList returns, so later removals
        // from output do not change it.
        List<Element> out = new ArrayList<>();
        for (int i = from; i < to; ++i) {
            out.add(elements.get(i));
        }
        return out;

    }

    @Override
    public boolean offer2(Element element) {
        // Creates the partition on the first offer for a new id.
        return getOrCreateQueue(element.getId()).offer(element);
    }

    @Override
    public boolean offerAll(Iterable<Element> elements) {
        if (elements == null) {
            return false;
        }
        boolean r = true;
        Iterator<Element> iter = elements.iterator();
        while (iter.hasNext()) {
            Element element = iter.next();
            // After a failed offer, the && skips the remaining elements and the method returns
            // false.
            r = r && offer2(element);
        }
        return r;
    }
}
