/*
 * Keeps a stack of nodes that the caller pushes and pops while walking, and turns it into a
 * selector string on demand. buildPath walks the stack from the target node outward, asks
 * segmentOf for each node's first available anchor, and prepends that segment, so the output reads
 * outermost first. It stops once enough anchors other than the class name are collected.
 * anchorValue supplies the values: the class name for any node, and the resource id, hint or
 * content description for views.
 */
package com.soltefen.mobile.processing;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the selector path of a node from the nodes pushed around it: each node gives one
 * segment, from the first anchor of the settings it has a value for ("id:login_button",
 * "class_name:Button"), and the path runs from the outermost segment kept to the node itself,
 * joined by " > ". Walking from the node outward, segments are kept until
 * minimumAnchorsInPath of them carry an anchor other than the class name.
 * <p>
 * A bottom-up path takes the last pushed node as the node (a traversal pushing parents first); a
 * plain configured path takes the first pushed one (a walk from the node up to the root).
 *
 * @param <Node> the node type (views; other nodes give their class name)
 */
public class ViewPathBuilder<Node> {

    public static final String SEPARATOR = " > ";

    public final SelectorBuilderSettings settings;
    public final boolean bottomUp;
    public final List<Node> nodes = new ArrayList<>();

    public ViewPathBuilder(SelectorBuilderSettings settings, boolean bottomUp) {
        this.settings = settings;
        this.bottomUp = bottomUp;
    }

    public static <Node> ViewPathBuilder<Node> createBottomUpViewPath() {
        return new ViewPathBuilder<>(SelectorBuilderSettings.fromSettings(null), true);
    }

    public static <Node> ViewPathBuilder<Node> createConfiguredBottomUpPath(SelectorBuilderSettings settings) {
        return new ViewPathBuilder<>(settings, true);
    }

    public static <Node> ViewPathBuilder<Node> createConfiguredPath(SelectorBuilderSettings settings) {
        return new ViewPathBuilder<>(settings, false);
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Nodes are kept in push order and never reordered; bottomUp only changes which end buildPath
     * starts from.
     */
    public void push(Node node) {
        nodes.add(node);
    }

    /** Removes the last pushed node. */
    public void pop() {
        if (!nodes.isEmpty()) {
            nodes.remove(nodes.size() - 1);
        }
    }

    public void reset() {
        nodes.clear();
    }

    public String buildPath() {
        List<String> segments = new ArrayList<>();
        int anchors = 0;
        int size = nodes.size();
        // The loop stops at the end of the stack or once minimumAnchorsInPath anchors are counted;
        // a minimum of 0 or less gives an empty path.
        for (int i = 0; i < size && anchors < settings.minimumAnchorsInPath; i++) {
            // With nodes [root, list, button], bottom-up visits button, then list, then root,
            // while top-down visits root first.
            Node node = nodes.get(bottomUp ? size - 1 - i : i);
            String[] segment = segmentOf(node);
            // A node with no anchor value adds nothing and counts for nothing, so the walk goes
            // further out.
            if (segment == null) {
                continue;
            }
            // Inserting at index 0 reverses the walk order and puts the outermost kept segment
            // first; walking button, then list, gives "class_name:ListView > id:login_button".
            segments.add(0, segment[0] + ":" + segment[1]);
            // Class-name segments are kept but not counted; with a minimum of 1, a parent with
            // only a class name is added and the walk goes on until a node with an id, hint or
            // description is reached.
            if (!PathAnchor.ANCHOR_CLASS_NAME.equals(segment[0])) {
                anchors++;
            }
        }
        // TextUtils.join gives an empty string when no segment was kept.
        return android.text.TextUtils.join(SEPARATOR, segments);
    }

    /** The first anchor of the settings the node has a value for: {attribute, value}. */
    public final String[] segmentOf(Node node) {
        if (node == null) {
            return null;
        }
        for (String anchor : settings.anchors) {
            // Anchor names are lowercased both for the lookup and in the segment, so mixed-case
            // names in the configuration behave like their lowercase form.
            String value = anchorValue(node, anchor.toLowerCase());
            // Null and empty values both fall through to the next anchor.
            if (value != null && !value.isEmpty()) {
                return new String[]{anchor.toLowerCase(), value};
            }
        }
        return null;
    }

    public static String anchorValue(Object node, String anchor) {
        // getSimpleName of the runtime class, so a subclass reports its own name; an anonymous
        // class gives an empty string, which segmentOf skips.
        if (PathAnchor.ANCHOR_CLASS_NAME.equals(anchor)) {
            return node.getClass().getSimpleName();
        }
        if (!(node instanceof View)) {
            return null;
        }
        View view = (View) node;
        switch (anchor) {
            case PathAnchor.ANCHOR_ID:
                // A view without an id has nothing to look up; getResourceEntryName gives the
                // short name without package or type, such as login_button.
                if (view.getId() == View.NO_ID || view.getResources() == null) {
                    return null;
                }
                try {
                    return view.getResources().getResourceEntryName(view.getId());
                } catch (RuntimeException e) {
                    // A lookup that throws is treated as no value, so segmentOf tries the next
                    // anchor.
                    return null;
                }
            case PathAnchor.ANCHOR_HINT:
                // Only a TextView or one of its subclasses has a hint; any other view gives no
                // value for this anchor.
                CharSequence hint = view instanceof TextView ? ((TextView) view).getHint() : null;
                return hint != null ? hint.toString() : null;
            case PathAnchor.ANCHOR_CONTENT_DESCRIPTION:
                CharSequence description = view.getContentDescription();
                return description != null ? description.toString() : null;
            default:
                return null;
        }
    }
}
