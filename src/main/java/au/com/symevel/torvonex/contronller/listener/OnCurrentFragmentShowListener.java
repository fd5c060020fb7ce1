/*
 * Callback interface that passes a BaseFragment instance to its implementer through one method.
 */
package au.com.symevel.torvonex.contronller.listener;

import au.com.symevel.torvonex.transportservices.fragment.BaseFragment;

/**
 * 展示当前Fragment
 */
public interface OnCurrentFragmentShowListener {
    void onCurrentFragmentShow(BaseFragment fragment);
}
