/*
 * Fills a ChatFeedBackActivity's userId and userName fields from the same-named string extras of
 * its launching intent when ARouter calls inject; the target must be a ChatFeedBackActivity, or
 * the cast throws.
 */
package au.com.symevel.torvonex.abouthbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatFeedBackActivity$$ARouter$$Autowired` : ISyringe {
        private var serializationService: SerializationService? = null

        override fun inject(target: Any) {
                serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
            val substitute = target as ChatFeedBackActivity
                        substitute.userId = substitute.intent.getStringExtra("userId")
            substitute.userName = substitute.intent.getStringExtra("userName")
    }
}
