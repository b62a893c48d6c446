package com.telvovan.base.architecture.framework;

import com.telvovan.base.architecture.framework.lifecycle.CommonLifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public presenter method that the base activity or dialog fragment calls when its host
 * reaches the given lifecycle event.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AutoLifecycleEvent {
    /**
     * Runtime retention lets dispatchLifecycle find the mark by reflection. The marked method must
     * be public and take no arguments.
     */
    CommonLifecycle event();
}
