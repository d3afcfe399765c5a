package com.bumptech.glide.load.resource.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.NullEncoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Runs one frame load at a time, holds the current frame in current, and posts the old frame out
 * for release after a newer one replaces it. After clear(), frames that still arrive are released
 * instead of shown.
 */
class GifFrameLoader {
  private final FrameCallback callback;
  private final Handler handler;
  private final GifDecoder gifDecoder;
  private boolean isRunning = false;
  private boolean isLoadPending = false;
  private boolean isCleared;
  private GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap,
      Bitmap> requestBuilder;
  private DelayTarget current;

  public GifFrameLoader(Context context, FrameCallback callback, GifDecoder gifDecoder,
      int width, int height) {
    this(callback, gifDecoder, null,
        getRequestBuilder(context, gifDecoder, width, height, Glide.get(context).getBitmapPool()));
  }

  GifFrameLoader(FrameCallback callback, GifDecoder gifDecoder, Handler handler,
      GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap>
          requestBuilder) {
    // Without a given handler, both message kinds are handled on the main thread, so
    // onFrameReady and the releases run there.
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper(), new FrameLoaderCallback());
    }

    this.callback = callback;
    this.gifDecoder = gifDecoder;
    this.handler = handler;
    this.requestBuilder = requestBuilder;
  }

  private static GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap>
  getRequestBuilder(Context context, GifDecoder gifDecoder, int width, int height,
                       com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
    GifFrameResourceDecoder frameResourceDecoder = new GifFrameResourceDecoder(bitmapPool);
    GifFrameModelLoader frameModelProvider = new GifFrameModelLoader();
    Encoder<GifDecoder> sourceEncoder = NullEncoder.get();
    return Glide.with(context).using(frameModelProvider, GifDecoder.class)
        .load(gifDecoder).as(Bitmap.class)
        .sourceEncoder(sourceEncoder).decoder(frameResourceDecoder).skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .override(width, height);
  }

  /**
   * Starts a load only while running and when none is already in flight. Setting isLoadPending
   * first keeps repeated calls from queueing a second load.
   */
  private void loadNextFrame() {
    if (!isRunning || isLoadPending) {
      return;
    }
    isLoadPending = true;
    gifDecoder.advance();
    long targetTime = SystemClock.uptimeMillis() + gifDecoder.getNextDelay();
    DelayTarget next = new DelayTarget(handler, gifDecoder.getCurrentFrameIndex(), targetTime);
    // A fresh FrameSignature on every request keeps each frame's key distinct even though the
    // model object stays the same decoder.
    requestBuilder
        .signature(new FrameSignature())
        .into(next);
  }

  /**
   * Does nothing while running. Clears isCleared, so frames are shown again after a restart that
   * follows clear().
   */
  public void start() {
    if (isRunning) {
      return;
    }

    isRunning = true;
    isCleared = false;
    loadNextFrame();
  }

  /**
   * Each call layers another transformation onto the builder. Only loads started afterwards use
   * it.
   */
  public void setFrameTransformation(
      com.bumptech.glide.load.Transformation<Bitmap> frameTransformation) {
    if (frameTransformation == null) {
      throw new NullPointerException("Transformation must not be null");
    }
    requestBuilder = requestBuilder.transform(frameTransformation);
  }

  /**
   * Swaps the new frame in before the old one is released, and releases it by message afterwards.
   * Then it clears isLoadPending and starts the next load.
   */
  void onFrameReady(DelayTarget next) {
    if (isCleared) {
      handler.obtainMessage(FrameLoaderCallback.MSG_CLEAR, next).sendToTarget();
      isLoadPending = false;
      return;
    }

    DelayTarget previous = current;
    current = next;
    callback.onFrameReady(next.index);

    if (previous != null) {
      handler.obtainMessage(FrameLoaderCallback.MSG_CLEAR, previous).sendToTarget();
    }

    isLoadPending = false;
    loadNextFrame();
  }

  /**
   * Only stops new loads. A frame already in flight still arrives and becomes current.
   */
  public void stop() {
    isRunning = false;
  }

  public void clear() {
    stop();
    if (current != null) {
      Glide.clear(current);
      current = null;
    }
    isCleared = true;
  }

  /**
   * Null before the first frame arrives and after clear().
   */
  public Bitmap getCurrentFrame() {
    return current != null ? current.getResource() : null;
  }

  static class DelayTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    private final Handler handler;
    private final int index;
    private final long targetTime;
    private Bitmap resource;

    public DelayTarget(Handler handler, int index, long targetTime) {
      this.handler = handler;
      this.index = index;
      this.targetTime = targetTime;
    }

    public Bitmap getResource() {
      return resource;
    }

    /**
     * If the target time has already passed, the handler delivers the message as soon as possible.
     */
    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
      this.resource = resource;
      Message msg = handler.obtainMessage(FrameLoaderCallback.MSG_DELAY, this);
      handler.sendMessageAtTime(msg, targetTime);
    }
  }

  private class FrameLoaderCallback implements Handler.Callback {
    // Frame is ready to become the current one.
    public static final int MSG_DELAY = 1;
    // Frame target is to be cleared.
    public static final int MSG_CLEAR = 2;

    @Override
    public boolean handleMessage(Message msg) {
      if (msg.what == MSG_DELAY) {
        DelayTarget target = (DelayTarget) msg.obj;
        onFrameReady(target);
        return true;
      } else if (msg.what == MSG_CLEAR) {
        DelayTarget target = (DelayTarget) msg.obj;
        Glide.clear(target);
      }
      // MSG_CLEAR also returns false, so Handler's own handleMessage still runs after the clear.
      return false;
    }
  }

  /**
   * Notified with the index of each frame that becomes the current one.
   */
  public interface FrameCallback {
    void onFrameReady(int index);
  }

  // Random key so that every frame request is distinct.
  static class FrameSignature implements com.bumptech.glide.load.Key {
    private final UUID uuid;

    public FrameSignature() {
      this(UUID.randomUUID());
    }

    FrameSignature(UUID uuid) {
      this.uuid = uuid;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest)
        throws UnsupportedEncodingException {
      throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Equal only for the same UUID. The UUID constructor lets tests build matching keys.
     */
    @Override
    public boolean equals(Object o) {
      if (o instanceof FrameSignature) {
        FrameSignature other = (FrameSignature) o;
        return other.uuid.equals(uuid);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return uuid.hashCode();
    }
  }
}
