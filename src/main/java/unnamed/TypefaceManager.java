/*
 * Builds a Typeface from parsed font resource results. The result is either a font request,
 * handled by name lookup, cache or background loader, or a font family, built by a strategy chosen
 * once by API level. Font requests can be served from ResourceLoader's cache, loaded on the
 * calling thread, loaded with a timeout, or queued asynchronously. In the queued case, concurrent
 * requests for the same key share one load. Non-null results are also stored in typefaceCache
 * under a package-id-style key.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@SuppressLint("NewApi")
public final class TypefaceManager {
    
    /**
     * Chosen once when the class loads: Api29TypefaceCreator from Q, ReflectTypefaceCreator on P,
     * TypefaceCompatBase below. It is used only for font-family results.
     */
    public static FontResolver fontStrategy;
    
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fontStrategy = new Api29TypefaceCreator();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            fontStrategy = new ReflectTypefaceCreator();
        } else {
            fontStrategy = new TypefaceCompatBase();
        }
    }
    
    /**
     * Returns the typeface when it is available right away. A queued asynchronous request returns
     * null and delivers its result through callback.
     */
    public static Typeface createTypeface(Context context, FontResourceParser.FontParseResult result, Resources resources,
                                          int id, int style, ResourceHelper.Callback callback, boolean handlerIsNull) {
        Typeface typeface = null;
        if (result instanceof FontResourceParser.FontRequestResult) {
            FontResourceParser.FontRequestResult request = (FontResourceParser.FontRequestResult) result;
            String variationSettings = request.variationSettings;
            Typeface varIndex = null;
            // Typeface.create(name, style) falls back to the default typeface for an unknown
            // family. An equal result therefore means the named system font was not found, and
            // loading continues.
            if (variationSettings != null && !variationSettings.isEmpty()) {
                varIndex = Typeface.create(variationSettings, 0);
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                if (varIndex != null && varIndex.equals(defaultTypeface))
                    varIndex = null;
            }
            
            // A system font found by name is returned straight away, before the typefaceCache
            // update at the end.
            if (varIndex != null) {
                if (callback != null) {
                    callback.callbackSuccessAsync(varIndex, null);
                }
                
                return varIndex;
            }
            
            // When handlerIsNull is true, the call blocks only if request.style is 0, and it uses
            // the request's timeout. Otherwise it blocks when there is no callback, and the
            // timeout is -1. For example, handlerIsNull false with a null callback loads on the
            // calling thread.
            boolean isBlocked = handlerIsNull ? request.style == 0 : callback == null;
            int timeout = handlerIsNull ? request.timeout : -1;
            Handler callbackHandler = ResourceHelper.Callback.getHandler(null);
            CallbackReceiver callbackReceiver = new CallbackReceiver(callback);
            FontRequest fontRequest = request.request;
            ResultDispatcher resultDispatcher = new ResultDispatcher(callbackReceiver, callbackHandler);
            if (isBlocked) {
                // The key joins the request identifier and the style, so identifier X with style 2
                // gives "X-2".
                String cacheKey = fontRequest.identifier + "-" + style;
                typeface = ResourceLoader.cache.get(cacheKey);
                if (typeface != null) {
                    // A cache hit is still reported by posting to the handler rather than by
                    // calling the callback directly.
                    callbackHandler.post(new SuccessDispatchRunnable(callbackReceiver, typeface));
                } else {
                    // no timeout: load on the calling thread
                    if (timeout == -1) {
                        ResourceLoader.LoadResult loadResult = ResourceLoader.load(cacheKey, context, fontRequest, style);
                        resultDispatcher.dispatch(loadResult);
                        typeface = loadResult.typeface;
                    } else {
                        // Runs the load on the shared executor and waits at most timeout
                        // milliseconds. ExecutionException escapes as a RuntimeException, while a
                        // timeout or an interrupt becomes InterruptedException.
                        ResourceLoadCallable c = new ResourceLoadCallable(cacheKey, context, fontRequest, style);
                        try {
                            Future<ResourceLoader.LoadResult> future = ResourceLoader.executor.submit(c);
                            long tl = (long) timeout;
                            ResourceLoader.LoadResult loadResult = null;
                            try {
                                loadResult = future.get(tl, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException e) {
                                throw new RuntimeException(e);
                            } catch (InterruptedException e) {
                                throw e;
                            } catch (TimeoutException e) {
                                throw new InterruptedException("timeout");
                            }
                            
                            resultDispatcher.dispatch(loadResult);
                            typeface = loadResult.typeface;
                        } catch (InterruptedException e) {
                            ResultDispatcher dispatcher = resultDispatcher;
                            FailureDispatchRunnable runnable = new FailureDispatchRunnable(dispatcher.listener, -3);
                            dispatcher.handler.post(runnable);
                        }
                    }
                }
            } else {
                String cacheKey = fontRequest.identifier + "-" + style;
                typeface = ResourceLoader.cache.get(cacheKey);
                if (typeface != null) {
                    callbackHandler.post(new SuccessDispatchRunnable(callbackReceiver, typeface));
                } else {
                    DispatchRequest dr = new DispatchRequest(resultDispatcher);
                    // The check and the insert happen under ResourceLoader.lock, so only one
                    // caller per key creates the list and starts a load.
                    synchronized (ResourceLoader.lock) {
                        ArrayList<ResultConsumer<ResourceLoader.LoadResult>> resultConsumerList
                                = ResourceLoader.pendingRequests.getOrDefault(cacheKey, null);
                        
                        if (resultConsumerList != null) {
                            // a request for this key is already pending
                            resultConsumerList.add(dr);
                            // A later caller for a key already loading only adds its dispatcher
                            // and returns null at once.
                            return typeface;
                        }
                        
                        resultConsumerList = new ArrayList<>();
                        resultConsumerList.add(dr);
                        ResourceLoader.pendingRequests.put(cacheKey, resultConsumerList);
                    }
                    
                    ResourceLoadTask resourceLoadTask = new ResourceLoadTask(cacheKey, context, fontRequest, style);
                    ThreadPoolExecutor executor = ResourceLoader.executor;
                    LoadCompletion completion = new LoadCompletion(cacheKey);
                    // Completion is delivered on the current thread's looper, or on the main
                    // looper if the thread has none.
                    Handler t = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                    executor.execute(new CompletionTask<>(t, resourceLoadTask, completion));
                }
                
            }
        } else {
            // Font-family results are built synchronously by the API-level strategy. The callback
            // gets either the typeface or failure code -3.
            typeface = fontStrategy.createFromFontFamily(context, (FontResourceParser.FontFamilyResult) result, resources, style);
            if (callback != null) {
                if (typeface != null) {
                    callback.callbackSuccessAsync(typeface, null);
                } else {
                    callback.callbackFailAsync(-3, null);
                }
            }
        }
        
        // Only non-null results are cached, under the resource key, not the request key.
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, style), typeface);
        }
        
        return typeface;
    }
    
    /**
     * The style is passed as cookie, so package "pkg", id 7 and style 1 give "pkg-7-1".
     */
    public static String createCacheKey(Resources resources, int id, int cookie) {
        return resources.getResourcePackageName(id) + "-" + id + "-" + cookie;
    }
    
    public static final TypefaceCache<String, Typeface> typefaceCache = new TypefaceCache<>(16);
    
    /**
     * Wraps the caller's callback, which may be null, for the success and failure runnables posted
     * above.
     */
    public static final class CallbackReceiver extends AppUtils {
        public final ResourceHelper.Callback callback;
        
        public CallbackReceiver(ResourceHelper.Callback callback) {
            this.callback = callback;
        }
    }
    
}
