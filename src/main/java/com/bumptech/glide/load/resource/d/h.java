package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Returns the frame the decoder stands at as a Bitmap resource backed by the pool. It does not
 * advance the decoder: f does that before each load.
 */
class h implements ResourceDecoder<GifDecoder, Bitmap> {
  private final BitmapPool a;

  public h(BitmapPool bitmapPool) {
    this.a = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(GifDecoder source, int width, int height) {
    return BitmapResource.obtain(source.getNextFrame(), a);
  }

  @Override
  public String getId() {
    return "com.bumptech.glide.load.resource.d.h";
  }
}
