/*
 * Assigns the presenter field of a BaseMVPActivity. injectMembers takes a value from the provider
 * on each call and passes it to the static injectMPresenter, which writes the protected field
 * directly from the same package.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseMVPActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMVPActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseMVPActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMVPActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPActivity<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(
      BaseMVPActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
