package com.soltefen.mobile.traversal;

import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.processing.SelectorBuilderSettings;

public interface Traversal<Node> {

    /**
     * Traverse each node in the tree
     */
    void traverse(Node node, TreeAdapter<Node> adapter);

    /**
     * Names the two kinds of masking traversal.
     */
    enum MaskingType {ViewMaskingTraversal, CanvasMaskingTraversal}

    /**
     * The result a visit returns, which controls how the traversal proceeds.
     */
    enum TraversalResult {
        /**
         * Continue traversing to other nodes in the tree.
         * This may result in calls to {@link TreeAdapter#visit(String, String, Object, int)} for child nodes.
         */
        Continue,
        /**
         * Stop traversing the tree.
         */
        Stop,
        /**
         * Skip child nodes in the tree. {@link TreeAdapter#visit(String, String, Object, int)} will not be called on any child nodes
         * or child trees. Traversal will continue from the next non-child tree.
         */
        IgnoreChildren
    }

    /**
     * Interface used to supply information about an object graph to the traversal algorithm.
     */
    interface TreeAdapter<Node> {

        /**
         * Called for each node
         */
        TraversalResult visit(String viewPath, String canvasPath, Node node, int depth);

        int childCount(Node node);

        Node getChild(Node node, int i);

        /**
         * Called by the traversal algorithm to see if a child can have children.
         */
        boolean isContainer(Node node);

        /**
         * Called by the traversal algorithm whenever visiting a node with children.
         * All children are not necessarily iterated over if {@code Stop} is returned from
         * {@link #visit(String, String, Object, int)}.
         */
        void onEnter(Node node);

        /**
         * Called by the traversal algorithm whenever visiting a node with children
         * just before returning up the stack.
         */
        void onExit(Node node);

        Object getParent(Node node);

        boolean isView(Object n);

        SelectorBuilderSettings getConfig();

        /**
         * Returns the traversal options (which masking paths to build)
         */
        TraversalOptions getOptions();
    }

    /**
     * Class to represent options for traversal classes.
     */
    class TraversalOptions {
        public final boolean viewMasking;
        public final boolean canvasMasking;

        public TraversalOptions(boolean maskViews, boolean maskCanvas) {
            viewMasking = maskViews;
            canvasMasking = maskCanvas;
        }

        /**
         * Returns true if view masking paths should be built
         */
        public boolean isViewMasking() {
            return viewMasking;
        }

        public boolean isCanvasMasking() {
            return canvasMasking;
        }

        /**
         * Builder for TraversalOptions
         */
        public static class Builder {
            public boolean viewMasking = false;
            public boolean canvasMasking = false;

            public static Builder create() {
                return new Builder();
            }

            public Builder maskAll() {
                // maskAll turns on both view and canvas masking.
                viewMasking = true;
                canvasMasking = true;
                return this;
            }

            /**
             * Turns on view masking and explicitly turns off canvas masking, even if maskAll was
             * called earlier.
             */
            public Builder maskViewsOnly() {
                viewMasking = true;
                canvasMasking = false;
                return this;
            }

            public TraversalOptions build() {
                return new TraversalOptions(viewMasking, canvasMasking);
            }
        }

    }

    /**
     * The base for adapters over Android views. Only ViewGroup instances have children.
     */
    abstract class ViewAdapter implements TreeAdapter<View> {



        @Override
        public void onEnter(View view) {
        }

        @Override
        public void onExit(View view) {
        }

        @Override
        public View getChild(View view, int i) {
            return view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(i) : null;
        }

        @Override
        public int childCount(View view) {
            return view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() : 0;
        }

        @Override
        public boolean isContainer(View view) {
            return view instanceof ViewGroup;
        }

        @Override
        public Object getParent(View view) {
            return view.getParent();
        }

        @Override
        public boolean isView(Object n) {
            return n instanceof View;
        }
    }


    /**
     * A view adapter that hands each visited view to {@link #visitView(View, int)}.
     */
    abstract class ViewVisitor extends ViewAdapter {

        /**
         * The options have both masking flags off, so visit always receives empty path strings.
         */
        public final TraversalOptions defaultOptions = TraversalOptions.Builder.create().build();

        @Override
        public TraversalResult visit(final String viewPath, final String canvasPath, final View view, final int depth) {
            return visitView(view, depth);
        }

        /**
         * Visits each view.
         */
        public abstract TraversalResult visitView(View view, int depth);

        @Override
        public TraversalOptions getOptions() {
            return defaultOptions;
        }

        @Override
        public SelectorBuilderSettings getConfig() {
            // Returns null; the traversals shown pass this value straight into the canvas path
            // builder.
            return null;
        }
    }

}
