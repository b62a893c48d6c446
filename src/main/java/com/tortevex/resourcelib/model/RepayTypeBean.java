package com.tortevex.resourcelib.model;

/**
 * A list row of a sectioned adapter: the row's view type and its item.
 */
public class RepayTypeBean<T> {
    /**
     * View type the adapter switches on; 0 when absent.
     */
    private int type;
    private T t;

    public int getType() {
        return type;
    }

    public T getT() {
        return t;
    }
}
