/*
 * Factory that supplies FeedBackModel by calling the module's provide method on every get, so each
 * call builds a new FeedBackModelImpl. A null result becomes a NullPointerException carrying the
 * message shown.
 */
package com.qualara.ui.setting.di;

import com.qualara.ui.setting.mvp.FeedBackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackModule_ProvideFactory implements Factory<FeedBackModel> {
  private final FeedBackModule module;

  public FeedBackModule_ProvideFactory(FeedBackModule module) {
    // The assert is checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedBackModel get() {
    return getFeedBackModel();
  }

  public static Factory<FeedBackModel> create(FeedBackModule module) {
    return new FeedBackModule_ProvideFactory(module);
  }

  public FeedBackModel getFeedBackModel() {  
    return Preconditions.checkNotNull(module.provideFeedBackModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
