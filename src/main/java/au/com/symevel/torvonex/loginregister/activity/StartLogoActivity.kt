/*
 * Acts as a launch gate: the user must accept an agreement dialog once, and two permissions are
 * checked. With both permissions granted it goes straight to SplashActivity. Otherwise it opens
 * CompulsoryJurisdictionActivity for a result, and a successful result carrying data starts
 * SplashActivity after a delay. Permission state is read once in onCreate, so grants made later do
 * not change the choice openNext makes.
 */
package au.com.symevel.torvonex.loginregister.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import au.com.symevel.torvonex.MyApplication
import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.contronller.utils.SharedUtils
import au.com.symevel.torvonex.dialog.HbuyUserAgreementDialog

/**
 *@description APP启动页
 */
class StartLogoActivity : AppCompatActivity() {
    private val permissionWriteExctre = "android.permission.WRITE_EXTERNAL_STORAGE"
    private val permissionPhoneStatue = "android.permission.READ_PHONE_STATE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_logo)
        playMedia()
        MyApplication.dismissIndex=0
        MyApplication.emailIndex=0
        // Checked only once here; openNext captures these values, so it still uses them when it is
        // called later from the dialog.
        val isWriteExctre = hasPermission(this@StartLogoActivity, permissionWriteExctre)
        val isPhoneStatue = hasPermission(this@StartLogoActivity, permissionPhoneStatue)
        val isagreeUserAgment: Boolean=
                SharedUtils.getBoolean(this@StartLogoActivity,"isagreeUserAgment",false)
        // A local function, so the already-agreed path and the dialog callback share the same
        // branching.
        fun openNext() {
            if (isWriteExctre && isPhoneStatue) {
                val intent = Intent(this@StartLogoActivity, SplashActivity::class.java)
                startActivity(intent)
                finish()
            } else{
                // Request code 101 ties this launch to the check in onActivityResult; this screen
                // stays open while waiting.
                val intent = Intent(this@StartLogoActivity, CompulsoryJurisdictionActivity::class.java)
                startActivityForResult(intent,101)
            }
        }
        // The flag defaults to false, so a first launch, or one without the stored key, shows the
        // dialog.
        if (isagreeUserAgment) {
            openNext()


        } else {
            val dialog=HbuyUserAgreementDialog(this@StartLogoActivity)
            dialog.setOnCLickListen(object : HbuyUserAgreementDialog.OnclickItemListen{
                override fun onitemClick(s: Int) {
                    // 1 means the user agreed: the flag is stored so later launches skip this
                    // dialog, and the start that waited for it runs. Any other reply closes this screen.
                    if (1 == s) {
                        SplashActivity.agree(this@StartLogoActivity)
                        openNext()
                    } else {
                        finish()
                    }
                }

            })
            dialog.show()
        }
    }


    private fun playMedia() {

    }

    /**
     * Returns true only for PERMISSION_GRANTED; any other result counts as missing.
     */
    private fun hasPermission(context: Context, permission: String): Boolean {
        val result = context.checkCallingOrSelfPermission(permission)
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true
        } else {
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, or a null data intent, leave this screen open.
        if (resultCode==RESULT_OK&&101==requestCode){ //延时结束后，启动SplashActivity
            if (data!=null){
                // A Handler built here posts to the main looper, so the delayed run happens on the
                // UI thread after 1500 ms.
                var handler= Handler()
                handler.postDelayed(object: Runnable{
                    override fun run() {
                        val intent = Intent(this@StartLogoActivity, SplashActivity::class.java)
                        startActivity(intent)
                        finish()
                    }

                },1500)

            }

        }

    }
}
