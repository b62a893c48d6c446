/*
 * Callback that receives the adapter position of a clicked popup entry.
 */
package com.telvovan.ui.popup;

public interface CommonPopupItemClickListener {
    void onItemClick(int position);
}
