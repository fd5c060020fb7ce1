/*
 * Dagger factory that creates a MessageModel from the repository manager its provider supplies.
 * Each get builds a new model, since nothing here keeps one. create wraps the provider for the
 * component, and newInstance builds a model directly.
 */
package com.torvonex.app.fragment.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * What dagger-compiler generates for MessageModel's @Inject constructor.
 */
public final class MessageModel_Factory implements Factory<MessageModel> {
  private final Provider<IRepositoryManager> iRepositoryManagerProvider;

  public MessageModel_Factory(Provider<IRepositoryManager> iRepositoryManagerProvider) {
    this.iRepositoryManagerProvider = iRepositoryManagerProvider;
  }

  @Override
  public MessageModel get() {
    return newInstance(iRepositoryManagerProvider.get());
  }

  public static MessageModel_Factory create(Provider<IRepositoryManager> iRepositoryManagerProvider) {
    return new MessageModel_Factory(iRepositoryManagerProvider);
  }

  public static MessageModel newInstance(IRepositoryManager iRepositoryManager) {
    return new MessageModel(iRepositoryManager);
  }
}
