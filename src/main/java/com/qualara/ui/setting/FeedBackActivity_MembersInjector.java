/*
 * Supplies FeedBackActivity's presenter. injectMembers throws NullPointerException for a null
 * activity and otherwise passes the activity and the presenter provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.qualara.ui.setting;

import com.qualara.ui.base.BaseActivity_MembersInjector;
import com.qualara.ui.setting.mvp.FeedBackModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackModel> presenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeedBackModel> presenterProvider) {  
    // assert only checks when assertions are enabled; otherwise a null provider is accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackModel> presenterProvider) {
    return new FeedBackActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
