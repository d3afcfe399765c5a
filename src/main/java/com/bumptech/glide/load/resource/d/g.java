package com.bumptech.glide.load.resource.d;

import com.bumptech.glide.Priority;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Hands the GIF decoder on as its own data, so that h can take the frame from it.
 */
class g implements ModelLoader<GifDecoder, GifDecoder> {

  @Override
  public DataFetcher<GifDecoder> getResourceFetcher(final GifDecoder model, int width, int height) {
    return new DataFetcher<GifDecoder>() {
      @Override
      public GifDecoder loadData(Priority priority) {
        return model;
      }

      @Override
      public void cleanup() {
      }

      /**
       * The index of the frame the decoder stands at.
       */
      @Override
      public String getId() {
        return String.valueOf(model.getCurrentFrameIndex());
      }

      @Override
      public void cancel() {
      }
    };
  }
}
