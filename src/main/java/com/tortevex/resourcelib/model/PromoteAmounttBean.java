package com.tortevex.resourcelib.model;

/**
 * Reply of the limit promotion; updatetime is epoch milliseconds.
 */
public class PromoteAmounttBean {
    /**
     * Epoch milliseconds; reads 0 when the reply lacks it.
     */
    private long updatetime;

    public long getUpdatetime() {
        return updatetime;
    }
}
