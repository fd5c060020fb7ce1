/*
 * Dagger component scoped to a fragment that injects P2PMessageFragment and SessionListFragment.
 * It takes its shared dependencies from AppComponent and its model binding from MessageModule.
 * Both the view and the appComponent must be supplied to the builder before build.
 */
package com.torvonex.app.fragment.component

import com.torvonex.app.fragment.P2PMessageFragment
import com.torvonex.app.fragment.SessionListFragment
import com.torvonex.app.fragment.cache.MessageCache
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class], modules = [MessageModule::class])
interface MessageComponent {

    fun inject(fragment: P2PMessageFragment)
    fun inject(fragment: SessionListFragment)

    @Component.Builder
    interface Builder {

        // Makes the supplied view instance injectable as MessageCache.View inside this component.
        @BindsInstance
        fun view(view: MessageCache.View): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): MessageComponent
    }

}
