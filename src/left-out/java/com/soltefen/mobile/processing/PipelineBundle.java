/*
 * Assembles the four processor chains that events pass through and returns their first processors
 * as a ProcessorChain. createFullPipelines takes its services from a ServiceLocator and links many
 * stages, sharing one SensitiveViewScanner and one MetricsProcessor across chains.
 * createMinimalPipelines builds short chains and puts an EmptyProcessor in the secondary slot.
 * PipelineChain does the linking: each append calls setNext on the current tail, so stages are
 * linked in append order, and build returns the head.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.DeviceInfo;
import com.soltefen.mobile.SettingsStore;
import com.soltefen.mobile.tasks.Dispatcher;
import com.soltefen.mobile.analytics.ViewHasher;
import com.soltefen.mobile.capture.ScreenState;
import com.soltefen.mobile.config.PropertiesStore;
import com.soltefen.mobile.config2.PixelStoragePolicy;
import com.soltefen.mobile.event.EventQueue;
import com.soltefen.mobile.event.SnapshotCache;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.settings.SettingsBuilder;
import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.traversal.TraversalFactory;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.view.tags.CustomViewTagger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class PipelineBundle implements ProcessorChain {

    public final Processor primaryPipeline;
    public final Processor secondaryPipeline;
    public final Processor tertiaryPipeline;
    public final Processor quaternaryPipeline;

    /**
     * The arguments are the heads returned by PipelineChain.build, in primary, secondary,
     * tertiary, quaternary order.
     */
    public PipelineBundle(Processor primaryPipeline, Processor secondaryPipeline, Processor tertiaryPipeline, Processor quaternaryPipeline) {
        this.primaryPipeline = primaryPipeline;
        this.secondaryPipeline = secondaryPipeline;
        this.tertiaryPipeline = tertiaryPipeline;
        this.quaternaryPipeline = quaternaryPipeline;
    }

    /**
     * Every chain starts with its own EventFilter and ends with the shared MetricsProcessor
     * followed by a new StatsHandler, so each chain filters first and records metrics and stats
     * last. The primary chain carries the view-level stages; isFlutter and the plugin flag only
     * change constructor arguments and decide whether the plugin view finder is linked in.
     */
    public static ProcessorChain createFullPipelines(ServiceLocator locator, PixelStoragePolicy pixelPolicy, MaskingSnapshot maskingSnapshot, boolean isFlutter) {

        // Each service is looked up once and handed to every processor that needs it, so all
        // stages see the same instances.
        ScreenState screenState = (ScreenState) locator.getService(7);
        SettingsStore settingsStore = (SettingsStore) locator.getService(21);
        DeviceInfo deviceInfo = (DeviceInfo) locator.getService(31);
        SettingsBuilder settings = new SettingsBuilder();
        ScreenTracker screenTracker = (ScreenTracker) locator.getService(2);
        CustomViewTagger customViewTagger = (CustomViewTagger) locator.getService(16);
        SnapshotCache snapshotCache = (SnapshotCache) locator.getService(19);
        PropertiesStore propertiesStore = (PropertiesStore) locator.getService(3);
        ExternalPluginBridge externalPluginBridge = (ExternalPluginBridge) locator.getService(29);
        FlutterViewManager flutterViewManager = (FlutterViewManager) locator.getService(32);
        EventCounter eventCounter = (EventCounter) locator.getService(33);
        Dispatcher dispatcher = (Dispatcher) locator.getService(9);
        EventQueue eventQueue = (EventQueue) locator.getService(35);
        // shared by the snapshot, view-info and capture processors
        SensitiveViewScanner sensitiveViewScanner = new SensitiveViewScanner(TraversalFactory.getViewTraversal().createDepthFirst(),
                screenState, new HashMap<>(), deviceInfo);
        // A single instance joins all four chains; append links each chain's previous tail to it
        // and then calls its setNext with that chain's StatsHandler, so it receives setNext once
        // per chain, in the order the chains are built below.
        MetricsProcessor metricsProcessor = new MetricsProcessor(locator, settings.build());

        // An empty set is passed as the default, and the result goes to both TouchTargetResolver
        // instances, so the primary and secondary chains exclude the same views.
        Set<String> viewsToExclude = propertiesStore.getValue("viewsToExclude", Collections.emptySet());
        // Starts false; only the primary chain's ViewDescriptionBuilder receives it, and each
        // factory call creates a new one.
        AtomicBoolean capturingHierarchy = new AtomicBoolean();
        // Read once at build time; it also sets the flag passed to TouchPointAdjuster and
        // ViewInfoProcessor, and the chains are not relinked if the bridge's state changes later.
        boolean isPluginInUse = externalPluginBridge.isActive();
        // With no active plugin this stays null and appendIfPresent skips it, so the EventFilter
        // links straight to the SnapshotProcessor.
        Processor viewFinderProcessor = (isPluginInUse ? new ExternalPluginViewFinderProcessor(locator,
                TraversalFactory.getViewTraversal().createReverse()) : null);

        // primary pipeline
        PipelineChain primaryPipelineChain = new PipelineChain(new EventFilter(locator))
                .appendIfPresent(viewFinderProcessor)
                .append(new SnapshotProcessor(maskingSnapshot, pixelPolicy,
                        locator,
                        sensitiveViewScanner,
                        new ViewHasher()))
                .appendIfPresent(new HybridWebViewProcessor(
                        propertiesStore,
                        flutterViewManager,
                        dispatcher, TraversalFactory.getViewTraversal().createReverse()))
                .appendIfPresent(new FlutterPluginProcessor(
                        screenTracker,
                        flutterViewManager, dispatcher, eventCounter))
                .append(new TouchTargetResolver(
                        locator, settingsStore, TraversalFactory.getViewTraversal().createReverse(),
                        customViewTagger, eventQueue, viewsToExclude))
                .append(new TouchPointAdjuster(locator, isPluginInUse))
                .append(new ViewInfoProcessor(
                        locator,
                        TraversalFactory.getViewTraversal().createAncestors(),
                        TraversalFactory.getViewTraversal().createDepthFirst(),
                        sensitiveViewScanner, isFlutter, isPluginInUse))
                .append(new ClickmapProcessor(
                        locator,
                        TraversalFactory.getViewTraversal().createDepthFirst()))
                .append(new EditTextProcessor(
                        locator,
                        screenTracker))
                .append(new TextCaptureHandler(
                        sensitiveViewScanner,
                        TraversalFactory.getViewTraversal().createDepthFirst(), locator))
                .append(new MaskingCaptureHandler(
                        sensitiveViewScanner,
                        TraversalFactory.getViewTraversal().createDepthFirst(), locator))
                .append(new StruggleTracker(locator))
                .append(new ViewDescriptionBuilder(capturingHierarchy))
                .append(new ThirdPartyProcessor())
                .append(new PayLoadProcessor())
                .append(new ActionEventHandler(snapshotCache))
                .append(metricsProcessor)
                .append(new StatsHandler(locator));

        // tertiary pipeline
        PipelineChain tertiaryPipelineChain = new PipelineChain(new EventFilter(locator))
                .append(new CrashEventProcessor(locator))
                .append(new ActionEventHandler(snapshotCache))
                .append(metricsProcessor)
                .append(new StatsHandler(locator));

        // secondary pipeline
        PipelineChain secondaryPipelineChain = new PipelineChain(new EventFilter(locator))
                .append(new TouchTargetResolver(
                        locator, settingsStore, TraversalFactory.getViewTraversal().createReverse(),
                        customViewTagger, eventQueue, viewsToExclude))
                .append(new ViewInfoProcessor(
                        locator,
                        TraversalFactory.getViewTraversal().createAncestors(),
                        TraversalFactory.getViewTraversal().createDepthFirst(),
                        sensitiveViewScanner, isFlutter, isPluginInUse))
                .append(new SecondaryStageProcessor())
                .append(metricsProcessor)
                .append(new StatsHandler(locator));

        // quaternary pipeline
        PipelineChain quaternaryPipelineChain = new PipelineChain(new EventFilter(locator))
                .append(new ActionEventHandler(snapshotCache))
                .append(new DeviceInfoProcessor(deviceInfo))
                .append(metricsProcessor)
                .append(new StatsHandler(locator));

        // The chains were built in primary, tertiary, secondary, quaternary order but are passed
        // here in constructor order.
        return new PipelineBundle(
                primaryPipelineChain.build(),
                secondaryPipelineChain.build(),
                tertiaryPipelineChain.build(),
                quaternaryPipelineChain.build()
        );
    }

    @Override
    public Processor getQuaternaryPipeline() {
        return quaternaryPipeline;
    }

    @Override
    public Processor getPrimaryPipeline() {
        return primaryPipeline;
    }

    @Override
    public Processor getTertiaryPipeline() {
        return tertiaryPipeline;
    }

    /**
     * Only the quaternary chain starts with an EventFilter here: tertiary runs crash conversion
     * then metrics, primary only builds view descriptions then metrics, and the secondary slot
     * gets an EmptyProcessor.
     */
    public static ProcessorChain createMinimalPipelines(ServiceLocator locator) {
        AtomicBoolean capturingHierarchy = new AtomicBoolean();
        SettingsBuilder settings = new SettingsBuilder();
        // Used only by the quaternary chain; the tertiary and primary chains share a second
        // MetricsProcessor built from the same SettingsBuilder.
        MetricsProcessor metricsProcessor = new MetricsProcessor(locator, settings.build());
        DeviceInfo deviceInfo = (DeviceInfo) locator.getService(31);

        // quaternary pipeline
        PipelineChain quaternaryPipelineChain = new PipelineChain(new EventFilter(locator))
                .append(new DeviceInfoProcessor(deviceInfo))
                .append(metricsProcessor)
                .append(new StatsHandler(locator));

        // shared by the tertiary and primary pipelines
        MetricsProcessor sharedMetricsProcessor = new MetricsProcessor(locator, settings.build());

        // tertiary pipeline
        PipelineChain tertiaryPipelineChain = new PipelineChain(new CrashEventProcessor(locator))
                .append(sharedMetricsProcessor);

        // primary pipeline
        PipelineChain primaryPipelineChain = new PipelineChain(new ViewDescriptionBuilder(capturingHierarchy))
                .append(sharedMetricsProcessor);

        return new PipelineBundle(
                primaryPipelineChain.build(),
                new EmptyProcessor(),
                tertiaryPipelineChain.build(),
                quaternaryPipelineChain.build()
        );
    }

    @Override
    public Processor getSecondaryPipeline() {
        return secondaryPipeline;
    }

    /**
     * Links processors one after another; {@link #build()} returns the first one.
     */
    public static class PipelineChain {
        /**
         * head is what build returns; tail is the last linked processor, whose setNext the next
         * append calls.
         */
        public Processor head;
        public Processor tail;

        /**
         * Takes an AbstractProcessor because the first link must be marked as the chain's head.
         */
        public PipelineChain(AbstractProcessor first) {
            head = first;
            tail = first;
            first.markAsHead();
        }

        /**
         * head can only be null after reset with a null argument, since the constructor calls a
         * method on its argument.
         */
        public PipelineChain append(@Nullable Processor processor) {
            if (head == null) {
                head = processor;
                tail = processor;
                return this;
            }
            // The old tail must be linked before tail moves, or the new processor would never be
            // reached from the head.
            tail.setNext(processor);
            tail = processor;
            return this;
        }

        /**
         * A null argument leaves the chain unchanged, as with the plugin view finder when no
         * plugin is active.
         */
        public PipelineChain appendIfPresent(Processor processor) {
            if (processor != null) {
                return append(processor);
            }
            return this;
        }

        /**
         * Earlier links stay as they were on their processors, and markAsHead is not called on the
         * new head.
         */
        public final void reset(Processor processor) {
            head = processor;
            tail = processor;
        }

        /**
         * Only the head is returned; the later stages are reachable only through the setNext links
         * made by append.
         */
        public Processor build() {
            return head;
        }
    }
}
