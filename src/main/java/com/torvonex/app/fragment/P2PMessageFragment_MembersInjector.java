/*
 * Fills in the members that P2PMessageFragment inherits from BaseLazyLoadFragment by passing each
 * value to BaseLazyLoadFragment_MembersInjector. The two providers are stored at construction, and
 * get() is called on each one once per injectMembers call.
 */
package com.torvonex.app.fragment;

import com.torvonex.app.fragment.presenter.MessagePresenter;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P2PMessageFragment_MembersInjector implements MembersInjector<P2PMessageFragment> {
  private final Provider<Unused> mUnusedProvider;

  private final Provider<MessagePresenter> mPresenterProvider;

  public P2PMessageFragment_MembersInjector(
      Provider<Unused> mUnusedProvider, Provider<MessagePresenter> mPresenterProvider) {
    this.mUnusedProvider = mUnusedProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<P2PMessageFragment> create(
      Provider<Unused> mUnusedProvider, Provider<MessagePresenter> mPresenterProvider) {
    return new P2PMessageFragment_MembersInjector(mUnusedProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(P2PMessageFragment instance) {
    // Unused is set before the presenter. Whether repeated calls hand out the same objects depends
    // entirely on any scoping the supplied providers apply.
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, mUnusedProvider.get());
    BaseLazyLoadFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
