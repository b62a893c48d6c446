/*
 * A detail-row bean that also records which group it belongs to; the adapter sets this value.
 */
package com.telvovan.ui.expandable.bean;

public class BaseContentBean extends BaseBean {
    private int groupPosition;

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }
}
