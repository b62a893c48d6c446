/*
 * Plain data holder for an intercept entry: an enabled flag, a URL and a title.
 */
package org.apache.cordova.bean;

public class InterceptBean {

    public boolean enabled;

    public String url;

    public String title;
}
