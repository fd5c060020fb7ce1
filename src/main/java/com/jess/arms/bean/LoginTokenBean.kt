/*
 * Process-wide holder of login details whose getters fill each field lazily from MMKV. While a
 * field is null or empty, each read looks up its MMKV key (token, uid, userName, avator) and
 * caches the result in memory.
 */
package com.jess.arms.bean

import android.text.TextUtils
import com.jess.arms.utils.MmkvUtils

class LoginTokenBean private constructor() {
    /**
     * Setting updates only the in-memory copy. Nothing is written back to MMKV.
     */
    var token: String? = ""
        get() {
            // An empty result from MMKV leaves the field empty, so the next read tries MMKV again;
            // setting token to an empty value likewise forces a reload.
            if (TextUtils.isEmpty(field)) {
                val decodeString = MmkvUtils.decodeString("token")
                field = decodeString
            }
            return field
        }

    var userId: String? = ""
        get() {
            if (TextUtils.isEmpty(field)) {
                val decodeString = MmkvUtils.decodeString("uid")
                field = decodeString
            }
            return field
        }

    private var userName: String? = ""
    fun getUserName(): String? {
        if (TextUtils.isEmpty(userName)) {
            val decodeString = MmkvUtils.decodeString("userName")
            userName = decodeString
        }
        return userName
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    private var avator: String? = ""
    fun getAvator(): String? {
        if (TextUtils.isEmpty(avator)) {
            val decodeString = MmkvUtils.decodeString("avator")
            avator = decodeString
        }
        return avator
    }

    fun setAvator(avator: String?) {
        this.avator = avator
    }

    companion object{
        /**
         * Synchronized lazy initialization creates a single instance on first access, even across
         * threads.
         */
        val instance: LoginTokenBean by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED) { LoginTokenBean() }
    }
}
