/*
 * Contract for event objects that carry an integer event code.
 */
package com.torvonex.app.basebean.eventbus

interface IBaseEventBus {

    var eventBusCode: Int
}
