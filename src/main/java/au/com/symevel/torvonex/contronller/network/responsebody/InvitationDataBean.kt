/*
 * Holds one invitation record as nullable strings.
 */
package au.com.symevel.torvonex.contronller.network.responsebody

data class InvitationDataBean(val inviteTime: String?, val phoneCode: String?, val userAvatar: String?, val userName : String?,val userPhone: String?)
