/*
 * The implementer owns the subject; AppDelegate only calls onNext on it.
 */
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

/**
 * An object whose lifecycle events are pushed into its subject, for RxLifecycle.
 */
public interface Lifecycleable<E> {
    /**
     * Must return the same subject every time, since AppDelegate's events and the bound streams
     * have to meet on it.
     */
    @NonNull
    Subject<E> provideLifecycleSubject();
}
