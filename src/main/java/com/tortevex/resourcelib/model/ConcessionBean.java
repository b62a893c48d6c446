package com.tortevex.resourcelib.model;

import java.io.Serializable;

/**
 * Number of tickets the user holds of one ticket type. Passed to the detail screen as a
 * Serializable extra ("ticker").
 */
public class ConcessionBean implements Serializable {
    /**
     * The int fields are 0 when the reply leaves them out.
     */
    private int type;
    private String typeName;
    private int count;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getCount() {
        return count;
    }
}
