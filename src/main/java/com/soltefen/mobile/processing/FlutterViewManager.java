/*
 * Bridges to the Flutter engine provider held by the service locator and turns its render tree
 * into data the processors use. Callers find a Flutter root view among the screen tracker's active
 * elements and resolve its SurfaceView or TextureView render surface. captureFlutterTree then
 * fetches the engine's render tree asynchronously and hands the map to a SynthCallback. The
 * capture variants wrap that map in a ViewTreeResult: plainly, with a synthetic native view, or
 * after copying the surface's pixels into a snapshot bitmap. Failures go through sendError.
 */
package com.soltefen.mobile.processing;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.FlutterEngineProvider;
import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.callback.ResultCallback;
import com.soltefen.mobile.event.PluginViewData;
import com.soltefen.mobile.external.plugins.ExternalFlutterEngine;
import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.compose.ComposeVersionInfo;
import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.NonNull;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.util.PixelCopyHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

public class FlutterViewManager implements ComposeVersionInfo {

    public static final Logger LOG = LogFactory.getLogger(FlutterViewManager.class);
    /**
     * Fallback used by getFlutterEngineProvider when no provider is registered. Each method logs
     * an error and returns null or false, so callers can use the provider without a null check and
     * simply see no bridge, no view, or not Flutter.
     */
    public static final FlutterEngineProvider NO_ENGINE_PROVIDER = new FlutterEngineProvider() {
        @Override
        public ExternalFlutterEngine getFlutterBridge(View root) {
            getLogger().log('e', "Error, couldn't fetch External-Fplugin-Engine, F-Plugin Engine not connected!");
            return null;
        }

        @Override
        public View getNativeSynthView(Map<String, Object> treeMap, float x, float y) {
            getLogger().log('e', "Error, couldn't fetch NativePluginView, F-Plugin Engine not connected!");
            return null;
        }

        @Override
        public boolean hasRenderedFrame(View root) {
            getLogger().log('e', "Error, checking frame Rendered failed, F-Plugin Engine not connected");
            return false;
        }

        @Override
        public boolean isFlutterActivity(Context context) {
            getLogger().log('e', "Error, checking F-Screen failed, F-Plugin Engine not connected");
            return false;
        }

        @Override
        public boolean isFlutterView(View view) {
            getLogger().log('e', "Error, checking F-View failed, F-Plugin Engine not connected");
            return false;
        }
    };

    public final ScreenTracker viewStack;
    public final PixelCopyHelper pluginService;
    /**
     * Pixels per dp, from TypedValue.applyDimension of 1 dip; for example 2.0 where 1dp is 2px. It
     * is used as both scale factors for synthetic views and rects.
     */
    public final float density;
    /**
     * Created lazily by captureRenderTree on the main looper, then handed to PixelCopy in
     * copySurfaceBitmap as the handler for its result.
     */
    public Handler mainHandler;
    public final ServiceLocator serviceLocator;

    /**
     * The pixel-copy helper and the screen tracker are pulled from the locator once; the engine
     * provider is fetched again on every call rather than stored.
     */
    public FlutterViewManager(ServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
        pluginService = (PixelCopyHelper) serviceLocator.getComponent(30);
        viewStack = (ScreenTracker) serviceLocator.getComponent(2);
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, DeviceFactory.getDisplayMetrics(ContextHelper.getApplicationObject()));
    }

    /**
     * Walks the active elements in list order, skipping elements with no children. Returns the
     * first child view of the first element whose first child the engine calls a Flutter view, or
     * null when none match.
     */
    public View findRenderedView() {
        List<HookTarget> activeElement = viewStack.getActiveElements();
        ListIterator<HookTarget> iterator = activeElement.listIterator();
        while (iterator.hasNext()) {
            List<View> framesViewWrapper = iterator.next().getChildViews();
            if (CollectionUtils.isEmpty(framesViewWrapper)) {
                continue;
            }
            View targetView = framesViewWrapper.get(0);
            if (isViewVisible(targetView)) {
                return targetView;
            }
        }
        return null;
    }

    /**
     * A null from findRenderedView flows into getRenderSurface, which logs it and returns null.
     */
    public View findRenderView() {
        return getRenderSurface(findRenderedView());
    }

    /**
     * Builds a synthetic native view from the entry's plugin tree through the engine provider,
     * passing density for both float arguments; with no provider, the fallback logs and returns
     * null.
     */
    @Override
    @Nullable
    public View findView(@NonNull PluginViewData entry) {
        Map<String, Object> treeMap = entry.getPluginTree();
        FlutterEngineProvider flutterEngine = getFlutterEngineProvider();
        return flutterEngine.getNativeSynthView(treeMap, density, density);
    }

    /**
     * Wraps the captured map with the root view's hashCode as its id and no synthetic view.
     */
    public void captureMapTree(@NonNull View flutterRootView, @Nullable EventCounter eventRecorder, @NonNull ResultCallback<ViewTreeResult> callback) {
        captureFlutterTree(flutterRootView, eventRecorder, new SynthCallback(){
            @Override
            public void onResult(Map<String, Object> map, boolean operationSucceeded, Exception error) {
                if (!operationSucceeded) {
                    String errorMsg = error == null ? "ExceptionNull" : error.getMessage();
                    reportError(FlutterViewManager.this, eventRecorder, String.format("Fetching F-PluginTreeMap for CorrespondingMapTree failed, skipping creating F-PluginViewRoot! ExceptionMessage: %s ", errorMsg), null);
                    // reportError only records the error here; the callback receives a single
                    // failure result below.
                    callback.onResult(null, false, new Exception(errorMsg));
                    return;
                }

                ViewTreeResult pluginData = new ViewTreeResult(flutterRootView.hashCode(), map);
                if (callback != null) {
                    callback.onResult(pluginData, true, null);
                }
            }

        });
    }

    /**
     * Like captureMapTree, but also builds a synthetic native view from the map and holds it
     * weakly in the result. If createSynthView returns null, success is still reported and the
     * result simply has no view.
     */
    public void captureViewTree(@NonNull View flutterRootView, @Nullable EventCounter eventRecorder, @NonNull ResultCallback<ViewTreeResult> callback) {
        captureFlutterTree(flutterRootView, eventRecorder, new SynthCallback() {
            @Override
            public void onResult(Map<String, Object> map, boolean operationSucceeded, Exception error) {
                if (!operationSucceeded) {
                    String errorMsg = error == null ? "ExceptionNull" : error.getMessage();
                    reportError(FlutterViewManager.this, eventRecorder, String.format("Fetching F-PluginTreeMap for CorrespondingNativeTree failed, skipping creating F-PluginViewRoot! ExceptionMessage: %s ", errorMsg), null);
                    callback.onResult(null, false, new Exception(errorMsg));
                    return;
                }

                View synthViewRoot = createSynthView(map, flutterRootView);
                ViewTreeResult pluginData = new ViewTreeResult(flutterRootView.hashCode(), map, synthViewRoot);
                if (callback != null) {
                    callback.onResult(pluginData, true, null);
                }
            }

        });
    }

    /**
     * Captures the render tree, then copies the render surface's pixels into the snapshot
     * session's bitmap; success is reported only after both steps. The surface comes from getView,
     * which captureFlutterTree set before calling onResult, and it is checked again for
     * SurfaceView or TextureView. The final result holds the map but no view.
     */
    public void captureRenderTree(MaskingSnapshot.SnapshotSession currentSnapshot, View flutterRootView, EventCounter eventRecorder, ResultCallback<ViewTreeResult> callback) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        captureFlutterTree(flutterRootView, eventRecorder, new SynthCallback() {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public void onResult(Map<String, Object> map, boolean operationSucceeded, Exception error) {
                if (!operationSucceeded) {
                    String errorMsg = error == null ? "ExceptionNull" : error.getMessage();
                    reportError(FlutterViewManager.this, eventRecorder, String.format("Fetching RenderTree for draw F-Plugin-Surface failed, recording RenderSurface skipped! ExceptionMessage: %s ", errorMsg), callback);
                    return;
                }

                try {
                    View nativeView = getView();
                    if (!isRenderSurface(nativeView)) {
                        sendError(eventRecorder, "Failed recording F-Plugin, unknown RenderSurface : ", callback);
                        return;
                    }

                    // captureBitmap may throw; that and any other exception in this block go to
                    // reportError, so the callback sees one failure.
                    captureBitmap(currentSnapshot, nativeView, (result, success, error1) -> {
                        onPixelsCopied(eventRecorder, callback, flutterRootView, map, result, success, error1);
                    });

                } catch (Exception error1) {
                    reportError(FlutterViewManager.this, eventRecorder, "Failed recording F-Plugin tree error: " + error1.getMessage(), callback);
                }
            }

            // Last step of captureRenderTree. A failed copy is reported with the copy error's
            // message, or null if there was none; success builds the result keyed by the root
            // view's hashCode.
            public final void onPixelsCopied(EventCounter eventRecorder, ResultCallback callback, View rootView, Map map, Void result, boolean success, Exception error) {
                if (!success) {
                    String errorMsg = error != null ? error.getMessage() : null;
                    reportError(FlutterViewManager.this, eventRecorder, errorMsg, callback);
                    return;
                }

                ViewTreeResult pluginData = new ViewTreeResult(rootView.hashCode(), map);
                if (callback != null) {
                    callback.onResult(pluginData, true, error);
                }
            }

        });
    }

    /**
     * Asks the bridge for the given view to supply its render surface; null when the view is null
     * or no bridge exists. The type is not checked here; callers test it with isRenderSurface.
     */
    public View getRenderSurface(@NonNull View flutterView) {
        if (flutterView == null) {
            LOG.log('e', "Passed F-Plugin-View is NULL cannot retrieve RenderSurface");
            return null;
        }
        FlutterEngineProvider flutterEngineProvider = getFlutterEngineProvider();
        ExternalFlutterEngine engine = getFlutterBridge2(flutterEngineProvider, flutterView);
        return engine != null ? engine.getFlutterRenderSurface(flutterView) : null;
    }

    /**
     * Queries the locator directly, so a missing provider gives false without the fallback's error
     * log. Otherwise, readiness means a bridge exists for the currently rendered Flutter view,
     * which may itself be null.
     */
    @Override
    public boolean isReady() {
        FlutterEngineProvider flutterEngine = (FlutterEngineProvider) serviceLocator.getComponent(34);
        if (flutterEngine == null) {
            return false;
        }
        View flutterRootView = findRenderedView();
        boolean pluginDetected = flutterEngine.getFlutterBridge(flutterRootView) != null;
        return pluginDetected;
    }

    public boolean isFrameRendered(View view) {
        FlutterEngineProvider flutterEngine = getFlutterEngineProvider();
        return flutterEngine.hasRenderedFrame(view);
    }

    public boolean isFlutterActivity2(Context context) {
        FlutterEngineProvider flutterEngineProvider = getFlutterEngineProvider();
        return flutterEngineProvider.isFlutterActivity(context);
    }

    /**
     * Returns the engine provider's isFlutterView answer; on-screen visibility is not checked.
     */
    @Override
    public boolean isViewVisible(View view) {
        FlutterEngineProvider flutterEngine = getFlutterEngineProvider();
        return flutterEngine.isFlutterView(view);
    }

    /**
     * Only these two types count as render surfaces, matching the two copy paths in captureBitmap.
     */
    public boolean isRenderSurface(View view) {
        return view instanceof SurfaceView || view instanceof TextureView;
    }

    public static void reportError(FlutterViewManager manager, EventCounter eventRecorder, String errorMsg, ResultCallback callback) {
        manager.sendError(eventRecorder, errorMsg, callback);
    }

    public static void requestBitmap(FlutterViewManager manager, MaskingSnapshot.SnapshotSession session, View view, ResultCallback callback) throws Exception {
        manager.captureBitmap(session, view, callback);
    }

    /**
     * Needs both a bridge and a SurfaceView or TextureView render surface; if either is missing,
     * failure is reported at once. The tree then arrives asynchronously. A non-empty Map is passed
     * on after setView stores the surface, so onResult can read it through getView. An empty or
     * non-Map result, an exception while passing it on, or the engine's error callback each end in
     * a failure result.
     */
    public final void captureFlutterTree(View flutterRootView, EventCounter eventRecorder, SynthCallback callback) {
        ExternalFlutterEngine flutterBridge = getFlutterEngineProvider().getFlutterBridge(flutterRootView);
        if (flutterBridge == null) {
            sendError(eventRecorder, "F-Plugin external platform engine was not set", callback);
            return;
        }
        View renderSurface = getRenderSurface(flutterRootView);
        if (!isRenderSurface(renderSurface)) {
            sendError(eventRecorder, "Couldn't fetch F-Plugins RenderSurface", callback);
            return;
        }
        // Start time for the elapsed-time log on success.
        final long startTime = System.currentTimeMillis();
        flutterBridge.getRenderTree(new Glassbox.ExternalPlatformEngine.Callback() {
            @Override
            public void success(Object object) {
                if (!(object instanceof Map) || ((Map) object).isEmpty()) {
                    reportError(FlutterViewManager.this, eventRecorder, "F-Plugin render tree is not valid or empty", callback);
                    return;

                }

                try {
                    Map<String, Object> nativeTree = (Map<String, Object>) object;
                    getLogger().log('e', "get F-PluginViewTree success took : %d ms", System.currentTimeMillis() - startTime);
                    if (callback != null) {
                        callback.setView(renderSurface);
                        callback.onResult(nativeTree, true, null);
                    }
                } catch (Exception e2) {
                    reportError(FlutterViewManager.this, eventRecorder, "Failed recording F-Plugin TreeView error : " + e2.getMessage(), callback);
                }
            }

            @Override
            public void error(String s, String s1, Object o) {
                getLogger().log('e', "get F-PluginViewTree error : %s - %s - %s", s, s1, o);
                sendError(eventRecorder, String.format("get F-PluginViewTree error : %s - %s - %s", s, s1, o), callback);
            }
        });
    }

    /**
     * Subtracting 0.5 before Math.round rounds the scaled value down: 10.3 at density 2 gives
     * round(20.1) = 20.
     */
    public static int roundToPixelCeil(double val, float density) {
        return Math.round((float) (val * density - 0.5));
    }

    /**
     * Adding 0.5 before Math.round rounds the scaled value up, and an exact integer goes one
     * higher: 30.3 at density 2 gives round(61.1) = 61, while 13 gives round(26.5) = 27.
     */
    public static int roundToPixel(double val, float density) {
        return Math.round((float) (val * density + .5F));
    }

    /**
     * Left and top round down and right and bottom round up, so the rect covers at least the
     * scaled area. Example at density 2: left 10.3, top 5, width 20 and height 8 give Rect(20, 10,
     * 61, 27).
     */
    public static Rect toScaledRect(double left, double top, double width, double height, float xDpi, float yDpi) {
        int l = roundToPixelCeil(left, xDpi);
        int t = roundToPixelCeil(top, yDpi);
        int r = roundToPixel(left + width, xDpi);
        int b = roundToPixel(top + height, yDpi);
        return new Rect(l, t, r, b);
    }

    /**
     * Uses the device density for both axes.
     */
    public Rect toRect(double left, double top, double width, double height) {
        float xDpi, yDpi = xDpi = density;
        return toScaledRect(left, top, width, height, xDpi, yDpi);
    }


    /**
     * Records the message under the Flutter key when a recorder is given, then reports null, false
     * and an exception with the same message; with neither recorder nor callback, the error goes
     * nowhere.
     */
    public final void sendError(EventCounter eventRecorder, String msg, ResultCallback<?> callback) {
        Exception exception = new Exception(msg);
        if (eventRecorder != null) {
            eventRecorder.recordError("Flutter", msg);
        }
        if (callback != null) {
            callback.onResult(null, false, exception);
        }
    }

    /**
     * Returns null when the engine has no bridge for the view; otherwise the provider builds the
     * synthetic view from the map at device density, as findView does.
     */
    public View createSynthView(Map<String, Object> map, View flutterView) {
        FlutterEngineProvider flutterEngine = getFlutterEngineProvider();
        ExternalFlutterEngine bridge = flutterEngine.getFlutterBridge(flutterView);
        if (bridge == null) {
            return null;
        }
        return flutterEngine.getNativeSynthView(map, density, density);
    }

    /**
     * Never returns null: a missing provider is replaced by NO_ENGINE_PROVIDER.
     */
    public final FlutterEngineProvider getFlutterEngineProvider() {
        FlutterEngineProvider flutterEngine = (FlutterEngineProvider) serviceLocator.getComponent(34);
        if (flutterEngine == null) {
            flutterEngine = NO_ENGINE_PROVIDER;
        }
        return flutterEngine;
    }

    public final ExternalFlutterEngine getFlutterBridge2(FlutterEngineProvider flutterEngine, View flutterView) {
        return flutterEngine.getFlutterBridge(flutterView);
    }

    /**
     * Asks the snapshot session for a bitmap and fills it from the view. A SurfaceView goes
     * through PixelCopy and reports asynchronously; a TextureView goes through getBitmap and
     * reports at once. Any other view type leaves rcc uncalled.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public final void captureBitmap(MaskingSnapshot.SnapshotSession currentSnapshot, View view, ResultCallback<Void> rcc) throws Exception {
        currentSnapshot.snapshot(result -> {
            if (view instanceof SurfaceView) {
                copySurfaceBitmap((SurfaceView) view, result, rcc);
            }
            if (view instanceof TextureView) {
                copyTextureBitmap((TextureView) view, result, rcc);
            }
        });

    }

    /**
     * PixelCopy.SUCCESS means success; any other result code becomes an exception whose message
     * carries the code and the helper's text for it.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public final void copySurfaceBitmap(SurfaceView surfaceView, Bitmap resultBitmap, ResultCallback<Void> rcc) {
        pluginService.copyFromSurfaceView(surfaceView, resultBitmap, result -> {
            String resultMessage = pluginService.getResultMessage(result);
            boolean success = result == PixelCopy.SUCCESS;
            Exception error = null;
            if (!success) {
                String msg = String.format(Locale.getDefault(), "Error, PixelCopy  failed with resultCode: %d, message: %s ", result, resultMessage);
                error = new Exception(msg);
            }
            if (rcc != null) {
                rcc.onResult(null, success, error);
            }
        }, mainHandler);
    }


    /**
     * TextureView.getBitmap copies the current frame into resultBitmap and returns it, or returns
     * null, which is reported as an error.
     */
    public final void copyTextureBitmap(TextureView textureView, Bitmap resultBitmap, ResultCallback<Void> rcc) {
        Bitmap captureLocal = textureView.getBitmap(resultBitmap);
        boolean success = captureLocal != null;
        Exception error = null;
        if (!success) {
            String msg = String.format(Locale.getDefault(), "Error retrieving Bitmap from TextureViews Surface!");
            error = new Exception(msg);
        }
        if (rcc != null) {
            rcc.onResult(null, success, error);
        }
    }


    /**
     * A captured tree plus the root view's hashCode as its id. The optional synthetic view is held
     * weakly, so a kept result does not keep the view alive; getView returns null once it is
     * collected or when none was given.
     */
    public static final class ViewTreeResult {
        public final int viewId;
        public final Map<String, Object> treeMap;
        public WeakReference<View> weakView;

        public ViewTreeResult(int id, Map<String, Object> treeMap) {
            this(id, treeMap, null);
        }

        public ViewTreeResult(int id, Map<String, Object> treeMap, View pluginView) {
            this.viewId = id;
            this.treeMap = treeMap;
            this.weakView = pluginView == null ? null : new WeakReference<>(pluginView);
        }

        public Map<String, Object> getTreeMap() {
            return treeMap;
        }

        public int getViewId() {
            return viewId;
        }

        public View getView() {
            return weakView == null ? null : weakView.get();
        }
    }

    /**
     * Callback for raw tree maps that also carries the render surface; captureFlutterTree sets it
     * before a successful onResult, and it stays null on failure paths.
     */
    public static abstract class SynthCallback implements ResultCallback<Map<String, Object>> {
        public View view;

        public SynthCallback() {
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }
    }

    public static Logger getLogger() {
        return LOG;
    }
}
