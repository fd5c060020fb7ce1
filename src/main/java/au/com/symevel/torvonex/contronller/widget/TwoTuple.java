/*
 * Immutable pair of two values, read through the fields _1 and _2.
 */
package au.com.symevel.torvonex.contronller.widget;

/**
 * 二元组
 */
public class TwoTuple<A, B> {

    public final A _1;
    public final B _2;

    public TwoTuple(A a, B b) {
        _1 = a;
        _2 = b;
    }
}
