/*
 * Pairs a status code from the 1001–1004 group with an origin code from the 20001–20003 group,
 * both plain ints. The constants are public static but not final, so they can be reassigned, and
 * nothing checks that a passed value belongs to its group.
 */
package com.tortevex.resourcelib.model.event;

public class GetUserInfoEvent {

    public static int TYPE_LOADING = 1001;
    public static int TYPE_SUCCESS = 1002;
    public static int TYPE_FAILED = 1003;
    public static int TYPE_NO_NET = 1004;

    public static int TYPE_FROM_REPAYMENT = 20001;
    public static int TYPE_FROM_MY = 20002;
    public static int TYPE_FROM_GOTOMAINREFRESHEVENT = 20003;

    private int typeStauts;
    private int typeFrom;

    public GetUserInfoEvent(int typeStauts, int typeFrom) {
        this.typeStauts = typeStauts;
        this.typeFrom = typeFrom;
    }

    public int getTypeStauts() {
        return typeStauts;
    }

    public void setTypeStauts(int typeStauts) {
        this.typeStauts = typeStauts;
    }

    public int getTypeFrom() {
        return typeFrom;
    }

    public void setTypeFrom(int typeFrom) {
        this.typeFrom = typeFrom;
    }
}
