package com.bumptech.glide.load.resource.d;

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
 * Runs one frame load at a time, holds the current frame in g, and posts the old frame out for
 * release after a newer one replaces it. After c(), frames that still arrive are released instead
 * of shown.
 */
class f {
  private final b a_4;
  private final Handler c;
  private final GifDecoder b;
  private boolean d = false;
  private boolean e = false;
  private boolean h;
  private GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap,
      Bitmap> f_3;
  private a g;

  public f(Context context, b callback, GifDecoder gifDecoder,
      int width, int height) {
    this(callback, gifDecoder, null,
        a(context, gifDecoder, width, height, Glide.get(context).getBitmapPool()));
  }

  f(b callback, GifDecoder gifDecoder, Handler handler,
      GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap>
          requestBuilder) {
    // Without a given handler, both message kinds are handled on the main thread, so a(a) and the
    // releases run there.
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper(), new c());
    }

    this.a_4 = callback;
    this.b = gifDecoder;
    this.c = handler;
    this.f_3 = requestBuilder;
  }

  private static GenericRequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap>
  a(Context context, GifDecoder gifDecoder, int width, int height,
                       com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
    h frameResourceDecoder = new h(bitmapPool);
    g frameModelProvider = new g();
    Encoder<GifDecoder> signature = NullEncoder.get();
    return Glide.with(context).using(frameModelProvider, GifDecoder.class)
        .load(gifDecoder).as(Bitmap.class)
        .sourceEncoder(signature).decoder(frameResourceDecoder).skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .override(width, height);
  }

  /**
   * Starts a load only while running and when none is already in flight. Setting e first keeps
   * repeated calls from queueing a second load.
   */
  private void e() {
    if (!d || e) {
      return;
    }
    e = true;
    b.advance();
    long targetTime = SystemClock.uptimeMillis() + b.getNextDelay();
    a next = new a(c, b.getCurrentFrameIndex(), targetTime);
    // A fresh d on every request keeps each frame's key distinct even though the model object
    // stays the same decoder.
    f_3
        .signature(new d())
        .into(next);
  }

  /**
   * Does nothing while running. Clears h, so frames are shown again after a restart that follows
   * c().
   */
  public void a() {
    if (d) {
      return;
    }

    d = true;
    h = false;
    e();
  }

  /**
   * Each call layers another transformation onto the builder. Only loads started afterwards use
   * it.
   */
  public void a(com.bumptech.glide.load.Transformation<Bitmap> frameTransformation) {
    if (frameTransformation == null) {
      throw new NullPointerException("Transformation must not be null");
    }
    f_3 = f_3.transform(frameTransformation);
  }

  /**
   * Swaps the new frame in before the old one is released, and releases it by message afterwards.
   * Then it clears e and starts the next load.
   */
  void a(a next) {
    if (h) {
      // 2: release the frame target
      c.obtainMessage(2, next).sendToTarget();
      e = false;
      return;
    }

    a pending = g;
    g = next;
    a_4.b(next.c);

    if (pending != null) {
      c.obtainMessage(2, pending).sendToTarget();
    }

    e = false;
    e();
  }

  /**
   * Only stops new loads. A frame already in flight still arrives and becomes current.
   */
  public void b() {
    d = false;
  }

  public void c() {
    b();
    if (g != null) {
      Glide.clear(g);
      g = null;
    }
    h = true;
  }

  /**
   * Null before the first frame arrives and after c().
   */
  public Bitmap d() {
    return g != null ? g.a() : null;
  }

  static class a extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    private final Handler b;
    private final int c;
    private final long d;
    private Bitmap e;

    public a(Handler handler, int index, long targetTime) {
      this.b = handler;
      this.c = index;
      this.d = targetTime;
    }

    public Bitmap a() {
      return e;
    }

    /**
     * If the target time has already passed, the handler delivers the message as soon as possible.
     */
    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
      this.e = resource;
      // 1: frame ready, delivered at the target time
      Message msg = b.obtainMessage(1, this);
      b.sendMessageAtTime(msg, d);
    }
  }

  private class c implements Handler.Callback {
    // Frame is ready to become the current one.
    public static final int a = 1;
    // Frame target is to be cleared.
    public static final int b = 2;

    @Override
    public boolean handleMessage(Message msg) {
      if (msg.what == a) {
        a target = (a) msg.obj;
        f.this.a(target);
        return true;
      } else if (msg.what == b) {
        a target = (a) msg.obj;
        Glide.clear(target);
      }
      // Message 2 also returns false, so Handler's own handleMessage still runs after the clear.
      return false;
    }
  }

  /**
   * Notified with the index of each frame that becomes the current one.
   */
  public interface b {
    void b(int index);
  }

  // Random key so that every frame request is distinct.
  static class d implements com.bumptech.glide.load.Key {
    private final UUID b;

    public d() {
      this(UUID.randomUUID());
    }

    d(UUID uuid) {
      this.b = uuid;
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
      if (o instanceof d) {
        d other = (d) o;
        return other.b.equals(b);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return b.hashCode();
    }
  }
}
