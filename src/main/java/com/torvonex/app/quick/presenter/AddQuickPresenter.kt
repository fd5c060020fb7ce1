/*
 * Presenter for the add-phrase screen, built by injection from the contract's model and view,
 * scoped to one activity, and passing both straight to its base presenter.
 */
package com.torvonex.app.quick.presenter

import com.torvonex.app.quick.cache.AddQuickCache
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

@ActivityScope
class AddQuickPresenter @Inject constructor(model: AddQuickCache.Model, rootView: AddQuickCache.View) :
    BasePresenter<AddQuickCache.Model, AddQuickCache.View>(model, rootView)
