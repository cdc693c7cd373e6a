package com.soltefen.mobile.traversal;

import static com.soltefen.mobile.traversal.Traversal.TraversalResult.Continue;
import static com.soltefen.mobile.traversal.Traversal.TraversalResult.IgnoreChildren;
import static com.soltefen.mobile.traversal.Traversal.TraversalResult.Stop;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.soltefen.mobile.traversal.Traversal.TraversalResult;
import com.soltefen.mobile.traversal.Traversal.TreeAdapter;
import com.soltefen.mobile.traversal.Traversal.ViewVisitor;

import java.util.LinkedList;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Factory class for the different traversals.
 */
public class TraversalFactory<Node> {
    /**
     * Depth-First-Search
     */
    public static class DepthFirst<Node> extends TraversalBase<Node> {

        /**
         * Returns Stop for a non-container, so calling it on a leaf ends the whole traversal. The
         * root itself is never visited, only its descendants.
         */
        public TraversalResult visitDepth(Node node, TreeAdapter<Node> adapter, int depth) {
            if (!adapter.isContainer(node)) {
                return Stop;
            }
            adapter.onEnter(node);
            int childCount = adapter.childCount(node);
            for (int i = 0; i < childCount; i++) {
                Node child = adapter.getChild(node, i);
                // A null child is skipped without being visited; nothing is pushed or flushed for it.
                if (child != null) {
                    TraversalResult result = visitNode(child, adapter, depth);
                    // Returning early here skips flush and onExit. The leftover stack entries are
                    // cleared later by reset in traverse.
                    if (Stop == result) {
                        return result;
                    }

                    if (IgnoreChildren != result
                            && adapter.isContainer(child)) {
                        // The child stays on the path stacks while its subtree is visited, so
                        // descendants' paths include it.
                        result = visitDepth(child, adapter, depth + 1);
                        if (Stop == result) {
                            return result;
                        }
                    }
                    flush();
                }
            }
            adapter.onExit(node);
            return Continue;
        }

        @Override
        public void traverseTree(Node node, TreeAdapter<Node> adapter) {
            visitDepth(node, adapter, 1);
        }
    }

    /**
     * Depth-First-Search Reverse Order.
     */
    public static class ReverseDepthFirst<Node> implements Traversal<Node> {
        /**
         * Visits children from last to first and passes null for both paths. No stacks, onEnter or
         * onExit are involved.
         */
        private TraversalResult visitReverse(Node node, TreeAdapter<Node> adapter, int depth) {
            if (!adapter.isContainer(node)) {
                return Stop;
            }
            for (int i = adapter.childCount(node) - 1; i >= 0; i--) {
                Node child = adapter.getChild(node, i);
                // Unlike DepthFirst, null children are not skipped here, so the adapter must
                // accept null.
                TraversalResult result = adapter.visit(null, null, child, depth);
                if (Stop == result) {
                    return result;
                }
                if (IgnoreChildren != result
                        && adapter.isContainer(child)) {
                    result = visitReverse(child, adapter, depth + 1);
                    if (Stop == result) {
                        return result;
                    }
                }
            }
            return Continue;
        }

        @Override
        public void traverse(Node node, TreeAdapter<Node> adapter) {
            visitReverse(node, adapter, 1);
        }
    }

    /**
     * Visitor that searches for a view satisfying a predicate
     */
    public static class PredicateSearch extends ViewVisitor {

        public final Predicate<View> predicate;
        public boolean found;

        /**
         * @param predicate a predicate to be satisfied for the search to succeed
         */
        public PredicateSearch(Predicate<View> predicate) {
            this.predicate = predicate;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public TraversalResult visitView(View view, int depth) {
            // Keeps the result of the latest visit. Because the search stops on the first match,
            // found is true only when a match was seen.
            found = predicate.test(view);
            return found ? Stop : Continue;
        }

        /**
         * @return true if the search succeeded (a view found to satisfy the search predicate)
         */
        public boolean isFound() {
            return found;
        }
    }

    /**
     * Breadth-First-Search
     */
    public static class BreadthFirst<Node> extends TraversalBase<Node> {

        @Override
        public void traverseTree(Node node, TreeAdapter<Node> adapter) {
            if (!adapter.isContainer(node)) {
                return;
            }
            // The root is not visited and is never pushed; only its descendants are visited.
            LinkedList<Node> bfs = new LinkedList<Node>();
            bfs.add(node);
            boolean first = true;
            while (!bfs.isEmpty()) {
                Node cur = bfs.poll();
                if(cur == null)
                    continue;
                // The path stacks are rebuilt for each dequeued node: its ancestors below the root,
                // outermost first, then the node itself, so its children's paths name only their
                // own ancestors.
                if (!first) {
                    reset();
                    LinkedList<Node> path = new LinkedList<Node>();
                    for (Object up = cur; up != node && adapter.isView(up); up = adapter.getParent((Node) up)) {
                        path.addFirst((Node) up);
                    }
                    for (Node up : path) {
                        push(up);
                    }
                } else
                    first = false;
                int childCount = adapter.childCount(cur);
                for (int i = 0; i < childCount; i++) {
                    Node child = adapter.getChild(cur, i);
                    // Every breadth-first visit reports depth -1. Null children are not filtered
                    // out here.
                    TraversalResult result = visitNode(child, adapter, -1);
                    if (Stop == result) {
                        return;
                    }
                    if (IgnoreChildren != result
                            && adapter.isContainer(child)) {
                        bfs.add(child);
                    }
                    flush();
                }
            }
            return;
        }
    }


    public static class Ancestors<Node> implements Traversal<Node> {


        @Override
        public void traverse(Node node, TreeAdapter<Node> adapter) {
            if (node == null) {
                return;
            }
            // The starting node is visited at depth 0, and each ancestor further up gets a depth
            // one greater.
            int depth = 0;
            TraversalResult result = adapter.visit(null, null, node, depth);
            if (Stop == result) {
                return;
            }
            while (true) { // looking for ancestors
                Object parent = adapter.getParent(node);
                if (parent == null) {
                    return;    // no parent exists
                }
                if (!adapter.isView(parent)) {
                    return;    // parent is not a view
                }
                // Guards against a node that reports itself as its own parent, which would
                // otherwise loop forever.
                if (parent == node) {
                    return;   // parent is the node itself
                }
                depth++;
                result = adapter.visit(null, null, (Node) parent, depth);
                if (Stop == result) {
                    return;
                }
                node = (Node) parent;
            }
        }
    }

    /**
     * Created lazily without synchronization, so concurrent first calls may create separate
     * instances.
     */
    public static TraversalFactory<View> viewTraversal = null;
    public static TraversalFactory<Map<String, Object>> mapTraversal = null;

    /**
     * Returns the shared {@code TraversalFactory} for views, creating it on first use.
     *
     * @return the shared instance of TraversalFactory.
     */
    public static TraversalFactory<View> getViewTraversal() {
        if (viewTraversal == null) {
            viewTraversal = new TraversalFactory<View>();
        }
        return viewTraversal;
    }

    /**
     * Create a breadth-first traversal of elements in a tree using {@code TreeAdapter}
     *
     * @return the traversal
     */
    public Traversal<Node> createBreadthFirst() {
        return new BreadthFirst<Node>();
    }

    /**
     * Create a depth-first traversal of views in the tree using {@code TreeAdapter}
     *
     * @return the traversal
     */
    public Traversal<Node> createDepthFirst() {
        return new DepthFirst<Node>();
    }

    /**
     * Provides the default traversal, which is depth-first.
     *
     * @return the traversal
     */
    public Traversal<Node> createDefault() {
        return createDepthFirst();
    }

    /**
     * Create an Ancestors traversal of views in the tree using {@code TreeAdapter}
     *
     * @return the traversal
     */
    public Traversal<Node> createAncestors() {
        return new Ancestors<Node>();
    }

    /**
     * Create a Reverse depth-first traversal of views in the tree using {@code TreeAdapter}
     *
     * @return the traversal
     */
    public Traversal<Node> createReverse() {
        return new ReverseDepthFirst<Node>();
    }

    /**
     * Create a traversal visitor for searching a view that satisfies the predicate
     */
    public PredicateSearch createSearch(Predicate<View> predicate) {
        return new PredicateSearch(predicate);
    }

}
