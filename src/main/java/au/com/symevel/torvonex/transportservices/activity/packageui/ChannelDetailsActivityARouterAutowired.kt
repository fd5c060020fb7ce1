/*
 * Fills ChannelDetailsActivity's channelTitle and logisticsId from the launching intent's extras
 * when inject is called with that activity.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChannelDetailsActivity$$ARouter$$Autowired` : ISyringe {
        private var serializationService: SerializationService? = null

        override fun inject(target: Any) {
                serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
            // A target of any other type throws ClassCastException.
            val substitute = target as ChannelDetailsActivity
                        substitute.channelTitle = substitute.intent.getStringExtra("channelTitle")
            // A missing extra keeps the field's current value, which is 0 unless already set.
            substitute.logisticsId = substitute.intent.getIntExtra("logisticsId", substitute.logisticsId)
    }
}
