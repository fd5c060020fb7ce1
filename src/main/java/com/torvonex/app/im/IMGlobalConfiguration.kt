/*
 * Plugs the IM setup into the arms framework's ConfigModule. injectAppLifecycle adds an
 * IMAppLifecycles instance, so the framework forwards application callbacks to it. Global options,
 * activity lifecycles and fragment lifecycles are left unchanged.
 */
package com.torvonex.app.im

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule

class IMGlobalConfiguration : ConfigModule {
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {}
    /**
     * Each call appends a new IMAppLifecycles to the framework's list.
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        //将ImAppLifecycles注入框架
        lifecycles.add(IMAppLifecycles())
    }

    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: List<Application.ActivityLifecycleCallbacks>
    ) {
    }

    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>
    ) {
    }
}
