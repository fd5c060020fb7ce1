/*
 * Builder has no members. AppDelegate creates one, passes it to each module's applyOptions and
 * then drops it.
 */
package com.jess.arms.di.module;

/**
 * Global options that ConfigModules may set in applyOptions. The app's modules set none: the hosts
 * come from ConfigConstants.
 */
public final class GlobalConfigModule {
    public static final class Builder {
    }
}
