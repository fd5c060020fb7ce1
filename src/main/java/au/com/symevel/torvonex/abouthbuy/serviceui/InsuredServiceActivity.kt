/*
 * Shows a static information screen about declared package values. The back image closes the
 * activity, and three text views are filled from HTML snippets whose <b> and <font> tags render as
 * bold or coloured spans. Both branches of the version check set the same three strings; only the
 * Html.fromHtml overload differs.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import au.com.symevel.torvonex.R

class InsuredServiceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insured_rule)
        findViewById<ImageView>(R.id.back_image).setOnClickListener { finish() }
        // Html.fromHtml with a mode flag exists only from API 24 (N), so older devices fall back
        // to the single-argument overload, which parses the same markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            var text =
                "我们会根据以往转运经验，给予亲邮寄包裹填写适当的申报参考价值<font color='#000000'><b>以合理的降低交税或者少交税，万一包裹海关查验产生税的情况下客户需，如因关税清关问题导致货物退回或者销毁，客户需自行承担后果。</b></font>"
            findViewById<TextView>(R.id.insure_service_contont).setText(
                Html.fromHtml(text,
                    Html.FROM_HTML_MODE_LEGACY))
            findViewById<TextView>(R.id.SH_info).setText(
                Html.fromHtml(
                    "【<b>上海仓</b>】默认情况下是不予申报物品价值",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )

            findViewById<TextView>(R.id.GZ_info).text = Html.fromHtml(
                "【<b>广东仓</b>】需要填写申报价值",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            var text =
                "我们会根据以往转运经验，给予亲邮寄包裹填写适当的申报参考价值<font color='#000000'><b>以合理的降低交税或者少交税，万一包裹海关查验产生税的情况下客户需，如因关税清关问题导致货物退回或者销毁，客户需自行承担后果。</b></font>"
            findViewById<TextView>(R.id.insure_service_contont).setText(
                Html.fromHtml(text))
            findViewById<TextView>(R.id.SH_info).setText(
                Html.fromHtml("【<b>上海仓</b>】默认情况下是不予申报物品价值"))
            findViewById<TextView>(R.id.GZ_info).text =
                Html.fromHtml("【<b>广东仓</b>】需要填写申报价值")
        }
    }
}
