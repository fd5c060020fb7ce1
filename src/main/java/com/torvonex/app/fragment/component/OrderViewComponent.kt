/*
 * Activity-scoped Dagger component that injects OrderViewHolderGuess. It uses AppComponent and
 * MessageModule for its dependencies.
 */
package com.torvonex.app.fragment.component

import com.torvonex.app.viewholder.OrderViewHolderGuess
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [MessageModule::class])
interface OrderViewComponent {

    fun inject(activity: OrderViewHolderGuess)


}
