/*
 * Callback interface with a single parameterless method; implementers decide entirely what it
 * does.
 */
package au.com.symevel.torvonex.contronller.listener;

public interface Publicinterface {
    void publicinterface();
}
