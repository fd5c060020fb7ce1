/*
 * Dagger module that binds MessageModel as the MessageCache.Model implementation.
 */
package com.torvonex.app.fragment.component

import com.torvonex.app.fragment.cache.MessageCache
import com.torvonex.app.fragment.model.MessageModel
import dagger.Binds
import dagger.Module

@Module
abstract class MessageModule () {

    @Binds
    abstract fun buildModel(model: MessageModel?): MessageCache.Model?
}
