/*
 * Groups the empty model and view contracts that the add-phrase presenter is typed against.
 */
package com.torvonex.app.quick.cache

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface AddQuickCache{
    interface Model : IModel {
    }
    interface View : IView {
    }
}
