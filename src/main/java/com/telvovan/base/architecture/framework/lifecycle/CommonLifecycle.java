package com.telvovan.base.architecture.framework.lifecycle;

/**
 * Host lifecycle events that presenters can follow through AutoLifecycleEvent.
 */
public enum CommonLifecycle {
    /**
     * Only these two events are dispatched; presenters get no start, resume or pause call.
     */
    CREATE,
    DESTROY
}
