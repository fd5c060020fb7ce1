/*
 * Builds the object graph for the two message fragments from an AppComponent and a
 * MessageCache.View supplied through the Builder. initialize wires the providers once: the
 * repository manager and error handler are read from the AppComponent on demand, DoubleCheck
 * memoizes the model and presenter, and the view is a fixed instance. Each inject method then sets
 * a new Unused and the shared presenter on its fragment.
 */
package com.torvonex.app.fragment.component;

import com.torvonex.app.fragment.P2PMessageFragment;
import com.torvonex.app.fragment.SessionListFragment;
import com.torvonex.app.fragment.cache.MessageCache;
import com.torvonex.app.fragment.model.MessageModel;
import com.torvonex.app.fragment.model.MessageModel_Factory;
import com.torvonex.app.fragment.presenter.MessagePresenter;
import com.torvonex.app.fragment.presenter.MessagePresenter_Factory;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<MessageModel> messageModelProvider;

  private Provider<MessageCache.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private DaggerMessageComponent(AppComponent component, MessageCache.View view) {
    initialize(component, view);
  }

  public static MessageComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent component, MessageCache.View view) {
    // Each get() asks the AppComponent again and throws a NullPointerException with the given
    // message if it returns null; nothing is cached at this level.
    this.repositoryManagerProvider =
        new Factory<IRepositoryManager>() {
          private final AppComponent appComponent = component;

          @Override
          public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck creates the MessageModel on the first get() and returns that same object
    // afterwards, so everything built by this component shares one model.
    this.messageModelProvider =
        DoubleCheck.provider(MessageModel_Factory.create(repositoryManagerProvider));

    // Wraps the builder's view so that every get() returns that exact instance.
    this.viewProvider = InstanceFactory.create(view);

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = component;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // raw Provider: the factory expects the model interface type
    this.messagePresenterProvider =
        DoubleCheck.provider(
            MessagePresenter_Factory.create(
                (Provider) messageModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(P2PMessageFragment p2PMessageFragment) {
    injectP2PMessageFragment(p2PMessageFragment);
  }

  @Override
  public void inject(SessionListFragment sessionListFragment) {
    injectSessionListFragment(sessionListFragment);
  }

  /**
   * Because messagePresenterProvider is memoized, a P2PMessageFragment and a SessionListFragment
   * injected by the same component receive the same MessagePresenter, while each injection gets
   * its own new Unused.
   */
  private P2PMessageFragment injectP2PMessageFragment(P2PMessageFragment instance) {
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, new Unused());
    BaseLazyLoadFragment_MembersInjector.injectMPresenter(instance, messagePresenterProvider.get());
    return instance;
  }

  private SessionListFragment injectSessionListFragment(SessionListFragment instance) {
    BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, new Unused());
    BaseLazyLoadFragment_MembersInjector.injectMPresenter(instance, messagePresenterProvider.get());
    return instance;
  }

  /**
   * build() needs both setters to have been called. Each setter rejects null immediately with a
   * NullPointerException, and calling a setter again replaces the stored value.
   */
  private static final class Builder implements MessageComponent.Builder {
    private AppComponent appComponent;

    private MessageCache.View view;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MessageCache.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MessageComponent build() {
      // view is checked before appComponent, so when both are missing the IllegalStateException
      // names MessageCache.View.
      Preconditions.checkBuilderRequirement(view, MessageCache.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessageComponent(appComponent, view);
    }
  }
}
