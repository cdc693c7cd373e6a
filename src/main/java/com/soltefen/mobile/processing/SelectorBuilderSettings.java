/*
 * Holds the minimum number of anchors in a path and the ordered list of anchor attributes for
 * selector building, kept in one shared static instance. fromSettings first makes sure a default
 * exists (minimum 1; id, hint, content_description, class_name). It then replaces that instance
 * whenever the configuration has a non-empty selector section.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.config2.AgentConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SelectorBuilderSettings {

    public final int minimumAnchorsInPath;
    public final List<String> anchors;

    /**
     * Each fromSettings call with a non-empty selector section replaces this; a call without one
     * returns whatever instance is already held.
     */
    public static SelectorBuilderSettings instance;

    public SelectorBuilderSettings(int minimumAnchorsInPath, List<String> anchors) {
        this.minimumAnchorsInPath = minimumAnchorsInPath;
        this.anchors = anchors;
    }

    public static synchronized SelectorBuilderSettings fromSettings(AgentConfiguration config) {
        if (instance == null) {
            instance = new SelectorBuilderSettings(1,
                    Arrays.asList(PathAnchor.ANCHOR_ID, PathAnchor.ANCHOR_HINT, PathAnchor.ANCHOR_CONTENT_DESCRIPTION, PathAnchor.ANCHOR_CLASS_NAME));
        }
        if (config != null && !config.isEmpty()) {
            AgentConfiguration settings = config.getSection("selector");
            if (settings != null && !settings.isEmpty()) {
                int minimumAnchorsInPath = settings.getOrDefault("minimumAnchorsInPath", Integer.valueOf(1));
                Collection<String> anchorsPriority = (Collection<String>) settings.getOrDefault("anchorsPriority", Arrays.asList(PathAnchor.ANCHOR_ID, PathAnchor.ANCHOR_HINT, PathAnchor.ANCHOR_CONTENT_DESCRIPTION, PathAnchor.ANCHOR_CLASS_NAME));
                List<String> priority = new ArrayList<>();
                // Names are lowercased before the class_name check, so a configured CLASS_NAME
                // counts as present; for example, [ID, Hint] becomes [id, hint, class_name]. A
                // class_name that is already listed keeps its configured position.
                for (String anchor : anchorsPriority) {
                    priority.add(anchor.toLowerCase());
                }
                if (!priority.contains(PathAnchor.ANCHOR_CLASS_NAME)) {
                    // add classname to priorities if it does not exist. it must be the last index. (fallback)
                    priority.add(PathAnchor.ANCHOR_CLASS_NAME);
                }
                instance = new SelectorBuilderSettings(minimumAnchorsInPath, priority);
            }
        }
        return instance;
    }

    public int getMinimumAnchorsInPath() {
        return minimumAnchorsInPath;
    }

    @Override
    public String toString() {
        return "SelectorBuilderSettings{" +
                "minimumAnchorsInPath=" + minimumAnchorsInPath +
                ", anchors=" + anchors +
                '}';
    }

    public List<String> getAnchors() {
        return anchors;
    }

}
