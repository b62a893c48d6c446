package com.telvovan.ui.actionsheet;

/**
 * Interface held by an {@link ActionSheetConfig} in order to handle item
 * selections.
 */
public interface ActionSheetCallback {

    /**
     * Called when a list item is selected.
     *
     * @param item  The {@link CharSequence} name of the item selected.
     * @param index The position in the list that was selected.
     */
    void onItemSelected(CharSequence item, int index);

}
