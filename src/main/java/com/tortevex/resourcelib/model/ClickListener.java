/*
 * A callback that receives the position of a clicked item.
 */
package com.tortevex.resourcelib.model;

public interface ClickListener {
    void click(int position);
}
