/*
 * Event object whose only data is the integer code given at construction.
 */
package com.torvonex.app.basebean.eventbus

class LoginEventBus(eventCode:Int):IBaseEventBus {
    override var eventBusCode = eventCode
}
