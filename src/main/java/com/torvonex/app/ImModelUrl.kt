/*
 * Route path constants for IM screens, written in the slash-separated group/name form passed to
 * ARouter build().
 */
package com.torvonex.app

object ImModelUrl {
    const val IM_SESSIONLIST = "/im/SessionListFragment"
    const val IM_ADD_QUICK="/im/AddQuickActivity"
}
