/*
 * Immutable pairing of a drawable resource id with a menu label.
 */
package au.com.symevel.torvonex.transportservices.adapter

data class MainIconBean( val icon: Int, val title: String)
