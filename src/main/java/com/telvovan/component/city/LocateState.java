/*
 * Integer codes for the locating, failed and located states that ProvinceListAdapter switches on.
 */
package com.telvovan.component.city;

public class LocateState {

    /**
     * 定位中
     */
    public static final int STATE_LOCATING = 111;

    /**
     * 定位失败
     */
    public static final int STATE_LOCATE_FAILED = 666;

    /**
     * 已定位
     */
    public static final int STATE_LOCATED = 888;
}
