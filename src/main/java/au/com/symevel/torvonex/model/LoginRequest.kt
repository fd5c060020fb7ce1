/*
 * Carries credentials; every field defaults to null, so callers pass only those they use.
 */
package au.com.symevel.torvonex.model

data class LoginRequest(
    val email: String? = null,
    val mobile: String? = null,
    val password: String? = null,
    val userName: String? = null,
    val code: String? = null
)
