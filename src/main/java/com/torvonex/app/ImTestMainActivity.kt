/*
 * Stand-alone test screen of the IM module: it fills a full-screen FrameLayout with the session
 * list fragment that ARouter builds from the module's route.
 */
package com.torvonex.app

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The IM module's own test screen: its session list, taken through the module's route.
 */
@Route(path = "/im/TestActivity")
class ImTestMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // The fragment transaction needs an id to find its container, and a generated id does not
        // clash with any resource id.
        container.id = View.generateViewId()
        setContentView(container)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // navigation() returns Any?, so a null result or anything that is not a Fragment makes
            // the cast throw.
            val sessions = ARouter.getInstance().build(ImModelUrl.IM_SESSIONLIST).navigation() as Fragment
            supportFragmentManager.beginTransaction().add(container.id, sessions).commit()
        }
    }
}
