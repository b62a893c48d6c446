/*
 * Holds an index that the expandable adapter assigns when it rebuilds its rows.
 */
package com.telvovan.ui.expandable.bean;

public class BaseBean {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
