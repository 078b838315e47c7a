/*
 * Drives GIF playback frame by frame. It advances a GifDecoder and loads each decoded frame as a
 * Bitmap request into a FrameTarget, then takes finished frames back on the main thread through a
 * Handler. loadNextFrame starts one load at a time. The target posts message 1 at the frame's due
 * time, and onFrameReady makes that frame current, notifies listeners and starts the next load.
 * Message 2 clears a target once it is replaced or the loader is cleared. isStarted, isLoading and
 * isCleared gate this loop.
 */
package unnamed;

import java.util.Objects;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;

public final class GifFrameLoader {
   public final BitmapPool bitmapPool;
   public final ArrayList callbacks;
   public FrameTarget currentFrame;
   public Bitmap firstFrameBitmap;
   public FrameTarget pendingFrame;
   public final GifDecoder frameDecoder;
   public final Handler handler;
   public boolean isCleared;
   public boolean isLoading;
   public boolean isStarted;
   public FrameTarget nextFrame;
   public final RequestManager requestManager;
   public RequestBuilder<Bitmap> requestBuilder;
   public BitmapTransformer<Bitmap> frameTransformation;

   public GifFrameLoader(Glide glide, DefaultGifDecoder decoder, int width, int height, BitmapTransformer<Bitmap> transformation, Bitmap firstFrame) {
      BitmapPool pool = glide.bitmapPool;
      ContextWrapper context = glide.context;
      Context baseContext = context.getBaseContext();
      // Loading needs an attached base context. Two request managers come from it: one clears
      // targets, the other builds frame requests.
      if (baseContext == null) {
         throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      }
      RequestManager manager = Glide.get(baseContext).requestManagerRetriever.get(baseContext);
      Context bitmapBaseContext = context.getBaseContext();
      if (bitmapBaseContext == null) {
         throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      }
      RequestManager bitmapManager = Glide.get(bitmapBaseContext).requestManagerRetriever.get(bitmapBaseContext);
      RequestBuilder builder = new RequestBuilder<>(bitmapManager.glide, bitmapManager, Bitmap.class, bitmapManager.context).apply(RequestManager.DEFAULT_TRANSITION);
      DiskCacheStrategy strategy = DiskCacheStrategy.AUTOMATIC;
      // Frame requests use automatic disk caching and the animation pool, skip the memory cache,
      // and are sized to the given width and height.
      RequestBuilder sizedBuilder = builder.apply(((PlaceholderBuilder) ((PlaceholderBuilder) new PlaceholderBuilder().setDiskCacheStrategy(strategy).setUseAnimationPool()).skipMemoryCache()).override(width, height));
      this.callbacks = new ArrayList<>();
      this.requestManager = manager;
      // The handler runs on the main looper, so frame swaps and target clears happen on the main
      // thread.
      Handler mainHandler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
      this.bitmapPool = pool;
      this.handler = mainHandler;
      this.requestBuilder = sizedBuilder;
      this.frameDecoder = decoder;
      // The first frame is stored here, and getCurrentFrame returns it until a decoded frame
      // arrives.
      this.setFrameTransformation(transformation, firstFrame);
   }

   public final Bitmap getCurrentFrame() {
      FrameTarget current = this.currentFrame;
      return current != null ? current.bitmap : this.firstFrameBitmap;
   }

   public final void loadNextFrame() {
      // Nothing loads before start, and only one frame load runs at a time.
      if (this.isStarted && !this.isLoading) {
         FrameTarget pending = this.pendingFrame;
         // A frame that arrived while stopped is shown first, instead of decoding a new one.
         if (pending != null) {
            this.pendingFrame = null;
            this.onFrameReady(pending);
            return;
         }
         this.isLoading = true;
         GifDecoder decoder = this.frameDecoder;
         // The due time is now plus the delay read before advance. For example, a 100 ms delay
         // makes the next frame due 100 ms after this call.
         int delay = decoder.getDelay();
         long targetTime = SystemClock.uptimeMillis() + delay;
         decoder.advance();
         this.nextFrame = new FrameTarget(this.handler, decoder.getCurrentIndex(), targetTime);
         RequestBuilder<Bitmap> builder = this.requestBuilder;
         // A random signature gives each frame request a distinct cache key, so an earlier frame's
         // cached result is not reused.
         ObjectKey signature = new ObjectKey(Math.random());
         RequestBuilder<Bitmap> request = builder.apply((PlaceholderBuilder) new PlaceholderBuilder().signature(signature));
         // The decoder itself is the request model and is assigned directly on the builder.
         request.model = decoder;
         request.isModelSet = true;
         request.into(this.nextFrame, request, Executors2.mainThreadExecutor);
      }
   }

   public final void onFrameReady(FrameTarget frame) {
      // isLoading is cleared first, so the loadNextFrame call at the end can start the next load.
      this.isLoading = false;
      Handler handler = this.handler;
      // After a clear, the frame is not shown; message 2 releases its target.
      if (this.isCleared) {
         handler.obtainMessage(2, frame).sendToTarget();
         return;
      }
      // While stopped, the frame is held as pending, and the next loadNextFrame call shows it.
      if (!this.isStarted) {
         this.pendingFrame = frame;
         return;
      }
      // A target without a bitmap is not shown, but the next load still starts.
      if (frame.bitmap != null) {
         Bitmap firstFrame = this.firstFrameBitmap;
         // The first-frame bitmap goes back to the pool once a decoded frame replaces it.
         if (firstFrame != null) {
            this.bitmapPool.put(firstFrame);
            this.firstFrameBitmap = null;
         }

         FrameTarget previous = this.currentFrame;
         this.currentFrame = frame;
         ArrayList callbacks = this.callbacks;
         int size = callbacks.size();
         // Listeners are notified from the last registered to the first.
         while (--size >= 0) {
            ((FrameListener) callbacks.get(size)).onFrameAvailable();
         }

         // The replaced frame's target is cleared through message 2, after listeners have heard
         // about the new frame.
         if (previous != null) {
            handler.obtainMessage(2, previous).sendToTarget();
         }
      }

      this.loadNextFrame();
   }

   public final void setFrameTransformation(BitmapTransformer<Bitmap> transformation, Bitmap firstFrame) {
      // Both arguments must be non-null. The transformation is added to the request builder, so
      // every later frame load applies it.
      Objects.requireNonNull(transformation);
      this.frameTransformation = transformation;
      Objects.requireNonNull(firstFrame);
      this.firstFrameBitmap = firstFrame;
      this.requestBuilder = this.requestBuilder.apply(new PlaceholderBuilder().transformBitmap(transformation, true));
   }

   public final class FrameHandlerCallback implements Handler.Callback {
      @Override
      public final boolean handleMessage(Message message) {
         // 1: a frame is ready to show, 2: a finished frame target is cleared
         int what = message.what;
         GifFrameLoader loader = GifFrameLoader.this;
         if (what == 1) {
            loader.onFrameReady((FrameTarget) message.obj);
            return true;
         }
         // Message 2 clears the target through the request manager, but the handler still returns
         // false for it.
         if (what == 2) {
            FrameTarget target = (FrameTarget) message.obj;
            loader.requestManager.clear(target);
         }

         return false;
      }
   }

   public interface FrameListener {
      void onFrameAvailable();
   }

   public static final class FrameTarget extends ResourceTarget<Bitmap> {
      public Bitmap bitmap;
      public final Handler handler;
      public final int frameIndex;
      public final long frameTime;

      public FrameTarget(Handler handler, int frameIndex, long frameTime) {
         this.handler = handler;
         this.frameIndex = frameIndex;
         this.frameTime = frameTime;
      }

      @Override
      public final void onResourceReady(Object resource) {
         this.bitmap = (Bitmap) resource;
         Handler handler = this.handler;
         // frameTime is an uptimeMillis value, so the frame is held until its delay has passed. A
         // load that finishes after that time is delivered at once.
         handler.sendMessageAtTime(handler.obtainMessage(1, this), this.frameTime);
      }
   }
}
