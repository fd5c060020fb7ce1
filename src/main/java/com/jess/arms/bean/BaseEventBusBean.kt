/*
 * Pairs an integer event type, fixed at construction, with optional mutable data.
 */
package com.jess.arms.bean

class BaseEventBusBean<T>(val eventType: Int) {
    var data: T? = null
}
