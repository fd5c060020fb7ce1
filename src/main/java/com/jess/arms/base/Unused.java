package com.jess.arms.base;

/**
 * Placeholder that the Dagger components inject into BaseLazyLoadFragment beside the presenter.
 */
public final class Unused {
}
