/*
 * A group-title bean carrying the open state that title clicks toggle; it starts collapsed.
 */
package com.telvovan.ui.expandable.bean;

public class BaseTitleBean extends BaseBean {
    private boolean expanded = false;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
