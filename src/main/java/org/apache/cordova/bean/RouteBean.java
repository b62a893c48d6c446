package org.apache.cordova.bean;

import java.io.Serializable;

/**
 * 页面跳转时携带的路由信息(Intent extra "json_routebean")
 */
public class RouteBean implements Serializable {

    /**
     * False by default, which keeps the toolbar shown.
     */
    private boolean hideNavBar;
    private ExtendObject extendObject;

    public boolean isHideNavBar() {
        return hideNavBar;
    }

    public void setHideNavBar(boolean hideNavBar) {
        this.hideNavBar = hideNavBar;
    }

    public void setExtendObject(ExtendObject extendObject) {
        this.extendObject = extendObject;
    }

    /**
     * Must stay Serializable, since RouteBean travels as an Intent extra.
     */
    public static class ExtendObject implements Serializable {
        private int id;

        public void setId(int id) {
            this.id = id;
        }
    }
}
