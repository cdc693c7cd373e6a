/*
 * Holds direct references to every view of one inflated layout, so callers can reach them without
 * further lookups. A view tree comes in through inflate, which inflates the layout resource and
 * can attach it to a parent, or through bind, which takes a tree that is already inflated; both
 * paths end in bind. bind looks up 68 views by id in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name. If every lookup succeeds, bind passes all
 * the views and the root to the constructor, and the resulting instance never changes afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brinora.ResourceIds;
import com.brinora.helpers.CustomTextView;

/**
 * View binding holding the views of one layout: an input field, seventeen rows
 * with their dividers and the labels shown in them.
 */
public final class LayoutBinding implements RootViewProvider {

    /**
     * The root of the bound tree, the same object that bind received. It is typed as a
     * LinearLayout because bind casts the root to that type when it calls the constructor.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * bind finds this view by id inside the root and casts it to EditText. A view of any other
     * type under that id fails with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final EditText inputText;
    /**
     * Rows and dividers alternate: each rowLayoutN is followed by its rowDividerN. bind looks them
     * up in the same interleaved order, so the first absent one in this sequence decides the error
     * message.
     */
    @NonNull
    public final LinearLayout rowLayout1;
    /**
     * Dividers are kept as plain View and are never cast, so a view of any type under their ids is
     * accepted.
     */
    @NonNull
    public final View rowDivider1;
    @NonNull
    public final LinearLayout rowLayout2;
    @NonNull
    public final View rowDivider2;
    @NonNull
    public final LinearLayout rowLayout3;
    @NonNull
    public final View rowDivider3;
    @NonNull
    public final LinearLayout rowLayout4;
    @NonNull
    public final View rowDivider4;
    @NonNull
    public final LinearLayout rowLayout5;
    @NonNull
    public final View rowDivider5;
    @NonNull
    public final LinearLayout rowLayout6;
    @NonNull
    public final View rowDivider6;
    @NonNull
    public final LinearLayout rowLayout7;
    @NonNull
    public final View rowDivider7;
    @NonNull
    public final LinearLayout rowLayout8;
    @NonNull
    public final View rowDivider8;
    @NonNull
    public final LinearLayout rowLayout9;
    @NonNull
    public final View rowDivider9;
    @NonNull
    public final LinearLayout rowLayout10;
    @NonNull
    public final View rowDivider10;
    @NonNull
    public final LinearLayout rowLayout11;
    @NonNull
    public final View rowDivider11;
    @NonNull
    public final LinearLayout rowLayout12;
    @NonNull
    public final View rowDivider12;
    @NonNull
    public final LinearLayout rowLayout13;
    @NonNull
    public final View rowDivider13;
    @NonNull
    public final LinearLayout rowLayout14;
    @NonNull
    public final View rowDivider14;
    @NonNull
    public final LinearLayout rowLayout15;
    @NonNull
    public final View rowDivider15;
    @NonNull
    public final LinearLayout rowLayout16;
    @NonNull
    public final View rowDivider16;
    @NonNull
    public final LinearLayout rowLayout17;
    /**
     * This is the last row and divider pair. Once it is found, all 34 row and divider ids have
     * resolved and the lookups move on to the text views.
     */
    @NonNull
    public final View rowDivider17;
    /**
     * The labels are looked up after every row and divider, in numeric order from 1 to 20. Each is
     * cast to TextView, so a view of an unrelated type under one of these ids throws
     * ClassCastException.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    /**
     * These thirteen views are looked up last and cast to CustomTextView. A view of another type
     * under one of these ids therefore fails with ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final CustomTextView customTextView1;
    @NonNull
    public final CustomTextView customTextView2;
    @NonNull
    public final CustomTextView customTextView3;
    @NonNull
    public final CustomTextView customTextView4;
    @NonNull
    public final CustomTextView customTextView5;
    @NonNull
    public final CustomTextView customTextView6;
    @NonNull
    public final CustomTextView customTextView7;
    @NonNull
    public final CustomTextView customTextView8;
    @NonNull
    public final CustomTextView customTextView9;
    @NonNull
    public final CustomTextView customTextView10;
    @NonNull
    public final CustomTextView customTextView11;
    @NonNull
    public final CustomTextView customTextView12;
    /**
     * This is the last view bind looks up; reaching it without a null means every required view
     * was found.
     */
    @NonNull
    public final CustomTextView customTextView13;

    /**
     * Only stores the given references; it performs no lookups and no null checks of its own. The
     * androidx NonNull annotations are checked by tools, not at run time, so a direct caller must
     * pass real views itself. bind is the path that checks each argument for null before calling
     * here.
     */
    public LayoutBinding(@NonNull LinearLayout rootLayout, @NonNull EditText inputText,
            @NonNull LinearLayout rowLayout1, @NonNull View rowDivider1,
            @NonNull LinearLayout rowLayout2, @NonNull View rowDivider2,
            @NonNull LinearLayout rowLayout3, @NonNull View rowDivider3,
            @NonNull LinearLayout rowLayout4, @NonNull View rowDivider4,
            @NonNull LinearLayout rowLayout5, @NonNull View rowDivider5,
            @NonNull LinearLayout rowLayout6, @NonNull View rowDivider6,
            @NonNull LinearLayout rowLayout7, @NonNull View rowDivider7,
            @NonNull LinearLayout rowLayout8, @NonNull View rowDivider8,
            @NonNull LinearLayout rowLayout9, @NonNull View rowDivider9,
            @NonNull LinearLayout rowLayout10, @NonNull View rowDivider10,
            @NonNull LinearLayout rowLayout11, @NonNull View rowDivider11,
            @NonNull LinearLayout rowLayout12, @NonNull View rowDivider12,
            @NonNull LinearLayout rowLayout13, @NonNull View rowDivider13,
            @NonNull LinearLayout rowLayout14, @NonNull View rowDivider14,
            @NonNull LinearLayout rowLayout15, @NonNull View rowDivider15,
            @NonNull LinearLayout rowLayout16, @NonNull View rowDivider16,
            @NonNull LinearLayout rowLayout17, @NonNull View rowDivider17,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
            @NonNull TextView textView10, @NonNull TextView textView11,
            @NonNull TextView textView12, @NonNull TextView textView13,
            @NonNull TextView textView14, @NonNull TextView textView15,
            @NonNull TextView textView16, @NonNull TextView textView17,
            @NonNull TextView textView18, @NonNull TextView textView19,
            @NonNull TextView textView20, @NonNull CustomTextView customTextView1,
            @NonNull CustomTextView customTextView2, @NonNull CustomTextView customTextView3,
            @NonNull CustomTextView customTextView4, @NonNull CustomTextView customTextView5,
            @NonNull CustomTextView customTextView6, @NonNull CustomTextView customTextView7,
            @NonNull CustomTextView customTextView8, @NonNull CustomTextView customTextView9,
            @NonNull CustomTextView customTextView10, @NonNull CustomTextView customTextView11,
            @NonNull CustomTextView customTextView12, @NonNull CustomTextView customTextView13) {
        // Every field is final, so each one must be assigned exactly once in this constructor. The
        // assignments follow the parameter list.
        this.rootLayout = rootLayout;
        this.inputText = inputText;
        this.rowLayout1 = rowLayout1;
        this.rowDivider1 = rowDivider1;
        this.rowLayout2 = rowLayout2;
        this.rowDivider2 = rowDivider2;
        this.rowLayout3 = rowLayout3;
        this.rowDivider3 = rowDivider3;
        this.rowLayout4 = rowLayout4;
        this.rowDivider4 = rowDivider4;
        this.rowLayout5 = rowLayout5;
        this.rowDivider5 = rowDivider5;
        this.rowLayout6 = rowLayout6;
        this.rowDivider6 = rowDivider6;
        this.rowLayout7 = rowLayout7;
        this.rowDivider7 = rowDivider7;
        this.rowLayout8 = rowLayout8;
        this.rowDivider8 = rowDivider8;
        this.rowLayout9 = rowLayout9;
        this.rowDivider9 = rowDivider9;
        this.rowLayout10 = rowLayout10;
        this.rowDivider10 = rowDivider10;
        this.rowLayout11 = rowLayout11;
        this.rowDivider11 = rowDivider11;
        this.rowLayout12 = rowLayout12;
        this.rowDivider12 = rowDivider12;
        this.rowLayout13 = rowLayout13;
        this.rowDivider13 = rowDivider13;
        this.rowLayout14 = rowLayout14;
        this.rowDivider14 = rowDivider14;
        this.rowLayout15 = rowLayout15;
        this.rowDivider15 = rowDivider15;
        this.rowLayout16 = rowLayout16;
        this.rowDivider16 = rowDivider16;
        this.rowLayout17 = rowLayout17;
        this.rowDivider17 = rowDivider17;
        // The text view fields come after all 17 row and divider pairs, matching the argument
        // order bind uses when it calls this constructor.
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.customTextView1 = customTextView1;
        this.customTextView2 = customTextView2;
        this.customTextView3 = customTextView3;
        this.customTextView4 = customTextView4;
        this.customTextView5 = customTextView5;
        this.customTextView6 = customTextView6;
        this.customTextView7 = customTextView7;
        this.customTextView8 = customTextView8;
        this.customTextView9 = customTextView9;
        this.customTextView10 = customTextView10;
        this.customTextView11 = customTextView11;
        this.customTextView12 = customTextView12;
        this.customTextView13 = customTextView13;
    }

    /**
     * Satisfies RootViewProvider by returning the root typed as a general View, for code that only
     * needs the top of the tree.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, but with its LinearLayout type, so callers can use
     * layout-specific methods without a cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment. LayoutInflater then ignores the layout parameters
     * declared on the root, and the caller must add the returned root to a hierarchy itself.
     */
    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly. A null parent then throws NullPointerException before bind runs.
     */
    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching. With attachToRoot true, LayoutInflater returns the
        // parent instead of the inflated view, and bind would then search and cast the wrong view.
        // Passing the parent still lets the inflater build layout parameters for the root from the
        // parent's type.
        View root = inflater.inflate(ResourceIds.LayoutIds.bindingLayout, parent, false);
        // Adding the view here by hand gives the same attachment as inflating with attachToRoot
        // true, while root keeps pointing at the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment. If a required view is missing, the root stays added to
        // the parent when the exception propagates.
        return bind(root);
    }

    /**
     * Works on any inflated tree that contains all the required ids. The root is cast to
     * LinearLayout only at the final constructor call, so a tree that has every view but a
     * different root type throws ClassCastException after all the lookups pass.
     */
    @NonNull
    public static LayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that could not be found.
        int id;
        // The labeled block gives a single exit for failures: each failed lookup breaks out to the
        // shared error path below it. The only way out of the block without a break is the return
        // at its end.
        missingId: {
            // id is set before each lookup, not after, so at a break it still holds the id of the
            // lookup that just failed. For example, if rowLayout1 resolves but rowDivider1 comes
            // back null, id equals ResourceIds.Ids.rowDivider1 and the message names that view.
            id = ResourceIds.Ids.inputText;
            // The cast runs before the null check. Casting null succeeds, so only a view of the
            // wrong type throws at this point.
            EditText inputText = (EditText) ViewFinder.findRequiredView(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            // Every later step repeats the same three parts: set id, look up and cast, break on
            // null. To add a view, insert one such step at the position it should have in the
            // error order and pass the local to the constructor in the matching position.
            id = ResourceIds.Ids.rowLayout1;
            LinearLayout rowLayout1 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout1 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider1;
            // No cast is done here, matching the View type of the divider field.
            View rowDivider1 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider1 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout2;
            LinearLayout rowLayout2 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout2 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider2;
            View rowDivider2 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider2 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout3;
            LinearLayout rowLayout3 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout3 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider3;
            View rowDivider3 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider3 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout4;
            LinearLayout rowLayout4 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout4 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider4;
            View rowDivider4 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider4 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout5;
            LinearLayout rowLayout5 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout5 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider5;
            View rowDivider5 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider5 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout6;
            LinearLayout rowLayout6 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout6 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider6;
            View rowDivider6 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider6 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout7;
            LinearLayout rowLayout7 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout7 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider7;
            View rowDivider7 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider7 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout8;
            LinearLayout rowLayout8 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout8 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider8;
            View rowDivider8 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider8 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout9;
            LinearLayout rowLayout9 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout9 == null) {
                break missingId;
            }

            // Middle steps behave like the first ones. A null here means rowLayout1 to rowLayout9,
            // rowDivider1 to rowDivider8 and inputText were all found.
            id = ResourceIds.Ids.rowDivider9;
            View rowDivider9 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider9 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout10;
            LinearLayout rowLayout10 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout10 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider10;
            View rowDivider10 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider10 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout11;
            LinearLayout rowLayout11 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout11 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider11;
            View rowDivider11 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider11 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout12;
            LinearLayout rowLayout12 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout12 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider12;
            View rowDivider12 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider12 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout13;
            LinearLayout rowLayout13 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout13 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider13;
            View rowDivider13 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider13 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout14;
            LinearLayout rowLayout14 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout14 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider14;
            View rowDivider14 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider14 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout15;
            LinearLayout rowLayout15 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout15 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider15;
            View rowDivider15 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider15 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout16;
            LinearLayout rowLayout16 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout16 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowDivider16;
            View rowDivider16 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider16 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.rowLayout17;
            LinearLayout rowLayout17 = (LinearLayout) ViewFinder.findRequiredView(rootView, id);
            if (rowLayout17 == null) {
                break missingId;
            }

            // Once this last divider resolves, every row and divider is present and only the text
            // view lookups remain.
            id = ResourceIds.Ids.rowDivider17;
            View rowDivider17 = ViewFinder.findRequiredView(rootView, id);
            if (rowDivider17 == null) {
                break missingId;
            }

            // Text views are checked only after all 35 earlier lookups succeed. If both
            // rowDivider9 and textView4 are absent, only rowDivider9 is reported.
            id = ResourceIds.Ids.textView1;
            TextView textView1 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView2;
            TextView textView2 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView3;
            TextView textView3 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView4;
            TextView textView4 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView5;
            TextView textView5 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView6;
            TextView textView6 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView7;
            TextView textView7 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView8;
            TextView textView8 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView9;
            TextView textView9 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView10;
            TextView textView10 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView11;
            TextView textView11 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView12;
            TextView textView12 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView13;
            TextView textView13 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView14;
            TextView textView14 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView15;
            TextView textView15 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView16;
            TextView textView16 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView17;
            TextView textView17 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView18;
            TextView textView18 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView19;
            TextView textView19 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.textView20;
            TextView textView20 = (TextView) ViewFinder.findRequiredView(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            // The custom text views come last, so a missing one is reported only if all 55 earlier
            // lookups succeeded.
            id = ResourceIds.Ids.customTextView1;
            CustomTextView customTextView1 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView1 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.customTextView2;
            CustomTextView customTextView2 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView2 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.customTextView3;
            CustomTextView customTextView3 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView3 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.customTextView4;
            CustomTextView customTextView4 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView4 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.customTextView5;
            CustomTextView customTextView5 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView5 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.customTextView6;
            CustomTextView customTextView6 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView6 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.customTextView7;
            CustomTextView customTextView7 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView7 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.customTextView8;
            CustomTextView customTextView8 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView8 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.customTextView9;
            CustomTextView customTextView9 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView9 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.customTextView10;
            CustomTextView customTextView10 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView10 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.customTextView11;
            CustomTextView customTextView11 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView11 == null) {
                break missingId;
            }

            id = ResourceIds.Ids.customTextView12;
            CustomTextView customTextView12 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView12 == null) {
                break missingId;
            }

            // This is the final lookup; once it passes, every local in the block is known to be
            // non-null.
            id = ResourceIds.Ids.customTextView13;
            CustomTextView customTextView13 = (CustomTextView) ViewFinder.findRequiredView(rootView, id);
            if (customTextView13 == null) {
                break missingId;
            }

            // Reached only when all 68 lookups returned views. The arguments must follow the
            // constructor's parameter order exactly: many neighbouring parameters share a type, so
            // swapping two of them would still compile but bind the wrong views.
            return new LayoutBinding((LinearLayout) rootView, inputText, rowLayout1, rowDivider1,
                    rowLayout2, rowDivider2, rowLayout3, rowDivider3, rowLayout4, rowDivider4,
                    rowLayout5, rowDivider5, rowLayout6, rowDivider6, rowLayout7, rowDivider7,
                    rowLayout8, rowDivider8, rowLayout9, rowDivider9, rowLayout10, rowDivider10,
                    rowLayout11, rowDivider11, rowLayout12, rowDivider12, rowLayout13, rowDivider13,
                    rowLayout14, rowDivider14, rowLayout15, rowDivider15, rowLayout16, rowDivider16,
                    rowLayout17, rowDivider17, textView1, textView2, textView3, textView4, textView5,
                    textView6, textView7, textView8, textView9, textView10, textView11, textView12,
                    textView13, textView14, textView15, textView16, textView17, textView18,
                    textView19, textView20, customTextView1, customTextView2, customTextView3,
                    customTextView4, customTextView5, customTextView6, customTextView7,
                    customTextView8, customTextView9, customTextView10, customTextView11,
                    customTextView12, customTextView13);
        }
        // Runs only after a break and uses the id left by the failed step. getResourceName returns
        // the name in package:type/entry form, and throws Resources.NotFoundException if the
        // root's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException with the resource name appended, so
        // the message names the first missing view in lookup order and only that one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
