/*
 * Builds an update prompt dialog from UIData. The Builder stores the data, and create() inflates
 * the layout, fills in the version and description text, and wires up the buttons. The bundle's
 * "force" flag makes the dialog non-cancelable and hides the cancel controls. setVersionBuindle
 * must be called before create(), or the !! accesses throw NullPointerException.
 */
package au.com.symevel.torvonex.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.contronller.utils.AppUtils
import au.com.symevel.torvonex.model.UIData

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class CustomVersionBuilder1(context: Context, themeResId: Int) : QMUIBaseDialog(context, themeResId) {

    init {
        setCanceledOnTouchOutside(false)
    }

    class Builder(private val mContext: Context) {

        private var versionBundle: UIData? = null

        fun setVersionBuindle(version: UIData): Builder {
            this.versionBundle = version
            return this
        }

        @JvmOverloads
        fun create(style: Int = R.style.QMUI_Dialog): CustomVersionBuilder1 {
            val mBuilder = CustomVersionBuilder1(mContext, style)
            // When force is true, the back key cannot close the dialog. Outside taps are already
            // blocked by the init block.
            mBuilder.setCancelable(!versionBundle!!.versionBundle.getBoolean("force"))

            val view = LayoutInflater.from(mBuilder.context).inflate(R.layout.custom_version_dialog, null, false)

            val tvDescription = view.findViewById<TextView>(R.id.description)
            val version = view.findViewById<TextView>(R.id.version)
            val mNewVersion = versionBundle!!.versionBundle.getString("versionName")
            version.text = "Need"+ mNewVersion + "版本上线"
            tvDescription.text = versionBundle!!.content
            if (versionBundle!!.versionBundle.getBoolean("force")) {
                view.findViewById<View>(R.id.versionchecklib_version_dialog_cancel).visibility = View.GONE
                view.findViewById<View>(R.id.cancelImage).visibility = View.GONE
            }
            // The commit button opens the download page but leaves the dialog showing.
            view.findViewById<View>(R.id.versionchecklib_version_dialog_commit).setOnClickListener {
                AppUtils.goToDownload("http://user.shop.example/home/download")
            }

            // This listener is set even when force has hidden the button.
            view.findViewById<View>(R.id.versionchecklib_version_dialog_cancel).setOnClickListener { mBuilder.dismiss() }
            mBuilder.setContentView(view)
            return mBuilder
        }
    }
}
