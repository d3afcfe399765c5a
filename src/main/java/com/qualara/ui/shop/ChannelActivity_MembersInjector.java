/*
 * Fills the injectable fields of a ChannelActivity from two stored providers. The presenter
 * provider goes to the shared base-activity injector. The adapter provider is queried once for
 * checkedAdapter and once more for uncheckedAdapter. Neither create nor the constructor sets any
 * field; that happens only when injectMembers or one of the static inject methods runs.
 */
package com.qualara.ui.shop;

import com.qualara.ui.base.BaseActivity_MembersInjector;
import com.qualara.ui.shop.presenter.ChannelSortContract;
import com.dl7.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelActivity_MembersInjector implements MembersInjector<ChannelActivity> {
  /**
   * Only passed on to BaseActivity_MembersInjector; this class never calls get() on it itself.
   */
  private final Provider<ChannelSortContract> presenterProvider;

  private final Provider<BaseQuickAdapter> adapterProvider;

  public ChannelActivity_MembersInjector(
      Provider<ChannelSortContract> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChannelActivity> create(
      Provider<ChannelSortContract> presenterProvider,
      Provider<BaseQuickAdapter> adapterProvider) {
    return new ChannelActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  /**
   * Sets only checkedAdapter from one get() call, leaving the presenter and uncheckedAdapter
   * untouched.
   */
  public static void injectAdapter(ChannelActivity instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.checkedAdapter = adapterProvider.get();
  }

  /**
   * Same as injectAdapter, but for uncheckedAdapter.
   */
  public static void injectOtherAdapter(ChannelActivity instance, Provider<BaseQuickAdapter> adapterProvider) {
    instance.uncheckedAdapter = adapterProvider.get();
  }

  @Override
  public void injectMembers(ChannelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    // The two adapter fields come from separate get() calls on the same provider, so whether they
    // share one object depends on how that provider is scoped.
    instance.checkedAdapter = adapterProvider.get();
    instance.uncheckedAdapter = adapterProvider.get();
  }
}
