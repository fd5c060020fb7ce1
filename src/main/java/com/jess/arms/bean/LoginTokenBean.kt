package com.jess.arms.bean

import android.text.TextUtils
import com.jess.arms.utils.MmkvUtils

/**
 * Process-wide cache of login fields. Each getter reads MMKV only while its cached value is null
 * or empty.
 */
class LoginTokenBean private constructor() {
    private var token: String? = ""
    fun getToken(): String? {
        // A null or empty value is re-read from MMKV on every call. So setting "" or null does not
        // hide a stored value.
        if (TextUtils.isEmpty(token)) {
            val decodeString = MmkvUtils.decodeString("token")
            token = decodeString
        }
        return token
    }

    /**
     * Updates only the in-memory copy. Nothing is written back to MMKV.
     */
    fun setToken(token: String?) {
        this.token = token
    }

    private var userId: String? = ""
    fun getUserId(): String? {
        if (TextUtils.isEmpty(userId)) {
            val decodeString = MmkvUtils.decodeString("uid")
            userId = decodeString
        }
        return userId
    }

    fun setUserId(userId: String?) {
        this.userId = userId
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
         * Created on first access. SYNCHRONIZED makes concurrent first calls share one instance.
         */
        val instance: LoginTokenBean by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED) { LoginTokenBean() }
    }
}
