/*
 * Creates an OrderViewComponent from an AppComponent through a public Builder. appComponent()
 * rejects null with a NullPointerException, and build() throws an IllegalStateException if
 * appComponent() was never called.
 */
package com.torvonex.app.fragment.component;

import com.torvonex.app.viewholder.OrderViewHolderGuess;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerOrderViewComponent implements OrderViewComponent {
  private DaggerOrderViewComponent(AppComponent component) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderViewHolderGuess orderViewHolderGuess) {}

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each call returns a new component, so one Builder can produce several instances.
     */
    public OrderViewComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderViewComponent(appComponent);
    }
  }
}
