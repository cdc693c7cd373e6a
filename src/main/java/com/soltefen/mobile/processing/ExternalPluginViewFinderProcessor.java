/*
 * For each event, walks the view trees of the interactive HookTargets on the ScreenTracker's
 * renderable stack and attaches every visible view that the plugin engine recognises as a plugin
 * container. It does nothing when the bridge is not ready, when the event comes from Flutter, or
 * when the event type is in skippedTypes. The first two of these cases are logged and recorded on
 * the event. onConfig forwards the useChainExtractor setting to the engine.
 */
package com.soltefen.mobile.processing;

import android.view.View;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.traversal.Traversal;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Processor that lets external plugins attach their views to the {@link HookTarget}s. The views of interactive
 * {@link HookTarget}s are traversed and every visible plugin container view is registered with
 * {@link HookTarget#attachView(View)}.
 */
public class ExternalPluginViewFinderProcessor extends EventProcessor implements Component {

    public static final Logger LOG = LogFactory.getLogger(ExternalPluginViewFinderProcessor.class);
    public static final String EXTERNAL_PLUGIN_SETTINGS_KEY = "externalPluginSettings";
    public static final String CHAIN_EXTRACTOR_KEY = "useChainExtractor";
    public final Traversal<View> viewTraverser;
    public final ExternalPluginBridge pluginBridge;
    /**
     * Filled once by the constructor and never changed afterwards.
     */
    public final Set<ActivityListener.EventType> skippedTypes;
    public final ScreenTracker screenProvider;

    public ExternalPluginViewFinderProcessor(ServiceLocator context, Traversal<View> traversal) {
        super(context);
        viewTraverser = traversal;
        pluginBridge = (ExternalPluginBridge) context.getComponent(29);
        screenProvider = (ScreenTracker) context.getComponent(2);
        skippedTypes = new HashSet<>();
        // Must run after the set is created, because it adds to the set.
        initSkippedTypes();
    }

    /**
     * Lets the anonymous visitor reach the bridge through the enclosing instance.
     */
    public static ExternalPluginBridge getPluginBridge(ExternalPluginViewFinderProcessor externalPluginViewFinderProcessor) {
        return externalPluginViewFinderProcessor.pluginBridge;
    }

    @Override
    public ProcessOutcome process2(ActivityListener.EventType source, EventInfo activityInfo, ViewSegmentTracker tracker) {
        // The checks run in order: not ready, then Flutter, then skipped types. Each one returns
        // Processed, so the chain continues whether or not any work was done.
        if (!pluginBridge.isReady()) {
            reportError(activityInfo, "Error, ExternalPluginViewFinderProcessor initialized while isAvailable returns false, Processes skipped!");
            return ProcessOutcome.Processed;
        }

        if (activityInfo.isFlutter()) {
            reportError(activityInfo, "ExternalPluginViewFinderProcessor initialized while isFlutter returns true, Processes skipped!");
            return ProcessOutcome.Processed;
        }

        if(skippedTypes.contains(source)){
            return ProcessOutcome.Processed;
        }
        // Targets that are not interactive are not traversed at all.
        for (HookTarget target : screenProvider.getRenderableStack()) {
            if (target.isInteractive()) {
                View targetView = target.getView();
                // traverse the target's view hierarchy and search for attached plugins
                viewTraverser.traverse(targetView, new Traversal.ViewVisitor() {
                    @Override
                    public Traversal.TraversalResult visitView(View view, int depth) {
                        // Only the view's own visibility is checked. Returning Continue visits
                        // descendants too, so nested containers are attached as well.
                        if (view.getVisibility() == View.VISIBLE
                                    &&
                                    getPluginBridge(ExternalPluginViewFinderProcessor.this).engine.
                                            isPluginContainerView(view)) {
                            target.attachView(view);
                        }
                        return Traversal.TraversalResult.Continue;
                    }
                });
            }
        }
        return ProcessOutcome.Processed;
    }

    public final void initSkippedTypes() {
        skippedTypes.add(ActivityListener.EventType.Crash);
        skippedTypes.add(ActivityListener.EventType.Debug);
        skippedTypes.add(ActivityListener.EventType.PayLoad);
        skippedTypes.add(ActivityListener.EventType.Custom);
        skippedTypes.add(ActivityListener.EventType.PageUnload);
        skippedTypes.add(ActivityListener.EventType.AppBackground);
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_CONFIG_TYPES;
    }

    public final void reportError(EventInfo activityInfo, String message) {
        LOG.log('e', message);
        // The message is added to the event's info as well as logged, so it travels with the
        // event.
        activityInfo.addInfo("Handler Error", message);
    }


    @Override
    public void onConfig(AgentConfiguration settings) {

        if (!pluginBridge.isReady()) {
            LOG.log('e',"onConfig called when ExternalPluginViewFinderProcessor initialized, but isPluginAvailable returned false.");
        } else {
            AgentConfiguration externalPluginSettings = settings.getSection(EXTERNAL_PLUGIN_SETTINGS_KEY);

            // A missing section leaves the engine's current node-chain setting untouched.
            if (null == externalPluginSettings) {
                return;
            }
            // The chain extractor defaults to on when the key is absent.
            boolean chain = (boolean) externalPluginSettings.get(CHAIN_EXTRACTOR_KEY, true);

            pluginBridge.engine.shouldUseNodeChain(chain);
        }
    }

}
