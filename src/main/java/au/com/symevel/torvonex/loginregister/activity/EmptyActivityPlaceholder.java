/*
 * Declares an empty package-private class with no members or behaviour.
 */
package au.com.symevel.torvonex.loginregister.activity;

class EmptyActivityPlaceholder {
}
