/*
 * Base for traversals that keep two path stacks of the nodes currently entered: one for view paths
 * and one for canvas paths. traverse reads the adapter's options, rebuilds both stacks, runs the
 * subclass's traverseTree and then resets them. Subclasses call visitNode to push a node and pass
 * its paths to the adapter, then flush to pop it once done. Each stack is touched only when its
 * masking option is on, so push and flush must see the same options.
 */
package com.soltefen.mobile.traversal;

import com.soltefen.mobile.processing.SelectorBuilderSettings;
import com.soltefen.mobile.processing.ViewPathBuilder;

import java.util.Arrays;

public abstract class TraversalBase<Node> implements Traversal<Node> {

    public ViewPathBuilder<Node> viewStack= ViewPathBuilder.createBottomUpViewPath();
    public ViewPathBuilder<Node> canvasStack= ViewPathBuilder.createBottomUpViewPath();

    public TraversalOptions options;

    /**
     * Pops the current node from the path stacks.
     */
    public void flush() {
        if (options.isViewMasking()) {
            viewStack.pop();
        }
        if (options.isCanvasMasking()) {
            canvasStack.pop();
        }
    }

    public final void reset() {
        viewStack.reset();
        canvasStack.reset();
    }

    public void push(Node node) {
        if (options.isViewMasking()) {
            viewStack.push(node);
        }
        if (options.isCanvasMasking()) {
            canvasStack.push(node);
        }
    }

    public abstract void traverseTree(Node node, TreeAdapter<Node> adapter);

    public TraversalResult visitNode(Node node, TreeAdapter<Node> adapter, int depth) {
        push(node);
        // only build the paths that are needed (empty string otherwise)
        return adapter.visit(options.isViewMasking() ? viewStack.buildPath() : "", options.isCanvasMasking() ? canvasStack.buildPath() : "", node, depth);
    }

    /**
     * Traverses a tree of nodes (eg. Android UI), calling the adapter for each node.
     */
    @Override
    public void traverse(Node node, TreeAdapter<Node> adapter) {
        // Must be set before traverseTree, since push, flush and visitNode all read it.
        options = adapter.getOptions();
        // The view stack always gets settings built from Integer.MAX_VALUE and the attributes id
        // and class_name; the canvas stack takes the adapter's config.
        viewStack= ViewPathBuilder.createConfiguredBottomUpPath(new SelectorBuilderSettings(Integer.MAX_VALUE, Arrays.asList("id", "class_name")));
        canvasStack= ViewPathBuilder.createConfiguredBottomUpPath(adapter.getConfig());
        traverseTree(node, adapter);
        reset();
    }


}
