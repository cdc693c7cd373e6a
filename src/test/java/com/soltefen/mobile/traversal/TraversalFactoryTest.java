/*
 * Builds small view trees, runs the depth-first or breadth-first view traversal over them, and
 * records the view path the traversal reports for each view. The paths are then compared with
 * exact strings. Holey, a FrameLayout that can report an empty child slot, checks that a null
 * child does not disturb later paths. The expected strings show the format: class_name entries
 * joined by " > ". The traversal root itself is not part of the path.
 */
package com.soltefen.mobile.traversal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TraversalFactoryTest {

    /** A container whose first child slot is empty (getChildAt returns null) once holed. */
    static class Holey extends FrameLayout {
        /**
         * Stays false while children are added, so addView works on the normal child list. Set it
         * to true only after building the tree.
         */
        boolean holed;

        Holey(Context context) {
            super(context);
        }

        @Override
        public int getChildCount() {
            // One extra slot keeps the last real child reachable. With one real child, the count
            // is 2: index 0 is null and index 1 is the real child.
            return super.getChildCount() + (holed ? 1 : 0);
        }

        @Override
        public View getChildAt(int index) {
            // Indexes past the empty slot shift down by one to reach the real children.
            return holed ? (index == 0 ? null : super.getChildAt(index - 1)) : super.getChildAt(index);
        }
    }

    /** A visitor that records each visited view's path in paths and visits on. */
    private static Traversal.ViewVisitor recordingPaths(Map<View, String> paths) {
        return new Traversal.ViewVisitor() {
            @Override
            public Traversal.TraversalResult visit(String viewPath, String canvasPath, View view, int depth) {
                // Records only the visit callback's viewPath. visitView records nothing.
                paths.put(view, viewPath);
                // Continue lets the traversal reach every view, so each expected entry in paths
                // gets filled.
                return Traversal.TraversalResult.Continue;
            }

            @Override
            public Traversal.TraversalResult visitView(View view, int depth) {
                return Traversal.TraversalResult.Continue;
            }

            @Override
            public Traversal.TraversalOptions getOptions() {
                return Traversal.TraversalOptions.Builder.create().maskViewsOnly().build();
            }
        };
    }

    /** The view path of a child after an empty slot still names its parent. */
    @Test
    public void nullChildKeepsParentInLaterSiblingsPath() {
        Context context = ApplicationProvider.getApplicationContext();
        FrameLayout root = new FrameLayout(context);
        Holey holey = new Holey(context);
        TextView text = new TextView(context);
        holey.addView(text);
        root.addView(holey);
        // From here on, holey reports two children: null at index 0, then the TextView at index 1.
        holey.holed = true;
        Map<View, String> paths = new HashMap<>();
        TraversalFactory.getViewTraversal().createDepthFirst().traverse(root, recordingPaths(paths));
        // The empty slot adds nothing to the path, and the root FrameLayout does not appear.
        assertEquals("class_name:Holey > class_name:TextView", paths.get(text));
    }

    /** Breadth-first, a child's view path names its own ancestors, not a branch visited before. */
    @Test
    public void breadthFirstChildPathNamesOnlyItsOwnAncestors() {
        Context context = ApplicationProvider.getApplicationContext();
        FrameLayout root = new FrameLayout(context);
        FrameLayout first = new FrameLayout(context);
        LinearLayout second = new LinearLayout(context);
        // holed stays false, so this Holey behaves as a plain container. It is only there to add a
        // distinct class name to the path.
        Holey inner = new Holey(context);
        TextView text = new TextView(context);
        inner.addView(text);
        second.addView(inner);
        // first is added before second, so breadth-first reaches the empty FrameLayout before
        // second's subtree. Its name must not leak into that subtree's paths.
        root.addView(first);
        root.addView(second);
        Map<View, String> paths = new HashMap<>();
        TraversalFactory.getViewTraversal().createBreadthFirst().traverse(root, recordingPaths(paths));
        // Only second, then inner, appear. There is no class_name:FrameLayout from the sibling
        // branch.
        assertEquals("class_name:LinearLayout > class_name:Holey", paths.get(inner));
        assertEquals("class_name:LinearLayout > class_name:Holey > class_name:TextView", paths.get(text));
    }
}
