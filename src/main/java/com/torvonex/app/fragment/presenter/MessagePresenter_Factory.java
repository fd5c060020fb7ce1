/*
 * Dagger factory for MessagePresenter: it builds the presenter from the model and view providers,
 * then sets its rxErrorHandler field from a third provider. Each get asks every provider again and
 * returns a new presenter.
 */
package com.torvonex.app.fragment.presenter;

import com.torvonex.app.fragment.cache.MessageCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * What dagger-compiler generates for MessagePresenter's @Inject constructor and its @Inject field
 * rxErrorHandler (set here directly rather than through a MessagePresenter_MembersInjector).
 */
public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<MessageCache.Model> modelProvider;

  private final Provider<MessageCache.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public MessagePresenter_Factory(Provider<MessageCache.Model> modelProvider,
      Provider<MessageCache.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public MessagePresenter get() {
    MessagePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The field is set after the constructor returns, so rxErrorHandler is still null while the
    // constructor runs. It is written directly from this class, so the field cannot be private.
    instance.rxErrorHandler = rxErrorHandlerProvider.get();
    return instance;
  }

  public static MessagePresenter_Factory create(Provider<MessageCache.Model> modelProvider,
      Provider<MessageCache.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new MessagePresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  public static MessagePresenter newInstance(MessageCache.Model model, MessageCache.View view) {
    return new MessagePresenter(model, view);
  }
}
