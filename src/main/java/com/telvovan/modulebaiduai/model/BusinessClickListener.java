/*
 * Callback for a business item click, giving the position as a String.
 */
package com.telvovan.modulebaiduai.model;

public interface BusinessClickListener {
    void onBusinessClick(String position);
}
