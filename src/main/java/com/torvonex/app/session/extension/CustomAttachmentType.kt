/*
 * Integer codes stored under "type" that the parser matches to choose an attachment class.
 */
package com.torvonex.app.session.extension

object CustomAttachmentType{
    const val IM_ORDER_BALE : Int = 0
    const val IM_EVAIUTION : Int = 1
    const val IM_ADVISORY : Int = 2
    const val IM_ORDER_PAY : Int = 1002
    const val IM_PACK : Int = 19
}
