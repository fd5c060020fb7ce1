package com.jess.arms.mvp;

/**
 * Model layer of an MVP screen: loads data, usually through the repository manager.
 */
public interface IModel {
}
