/*
 * Binds an Rx stream to the lifecycle of a view so the subscription ends with the screen. It
 * chooses the activity or the fragment binding of RxLifecycleAndroid from the interface the view
 * implements, and passes on the lifecycle subject the view provides.
 */
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

public class RxLifecycleUtils {
    /**
     * Ends the stream at the event that matches the view's current one (e.g. created → destroyed).
     * The view is an IView that is also an ActivityLifecycleable or FragmentLifecycleable; it is
     * typed Object because the base screens are both, and callers pass them as either.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Object view) {
        // An object that is both kinds takes the activity branch, because that check comes first.
        if (view instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) view).provideLifecycleSubject());
        } else if (view instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) view).provideLifecycleSubject());
        }
        // Any other object, such as a plain IView without a lifecycle subject, throws here instead
        // of getting a transformer that never ends the stream.
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }
}
