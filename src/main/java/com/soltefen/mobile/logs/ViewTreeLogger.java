/*
 * Logs the class name of each view a traversal visits at level 'd' and always lets the traversal
 * continue. Each name is indented one space per internalTraverse stack frame, so the output
 * mirrors tree depth.
 */
package com.soltefen.mobile.logs;

import android.view.View;

import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.util.StackTraces;

public class ViewTreeLogger extends Traversal.ViewVisitor {

    public final StringBuilder builder = new StringBuilder();

    public final Logger logger;

    public ViewTreeLogger(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Traversal.TraversalResult visitView(View view, int direction) {
        // The builder is shared across visits, so it is emptied before each line.
        builder.setLength(0);
        // indent by the number of internalTraverse frames on the current stack
        final int internalCallsCounter = StackTraces.countMethodFrames("internalTraverse");
        for (int i = 0; i < internalCallsCounter; ++i) {
            builder.append(" ");
        }
        builder.append(view.getClass().getName());
        logger.log('d', builder.toString());
        return Traversal.TraversalResult.Continue;
    }
}
