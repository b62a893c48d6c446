/*
 * A minimal holder with a public message and an integer code r, which default to null and 0.
 */
package com.tortevex.resourcelib.model;

public class BaseBean {

    public String msg;
    public int r;

}
