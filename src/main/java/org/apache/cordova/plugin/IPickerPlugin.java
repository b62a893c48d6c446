/*
 * Contract for a wheel picker: give it WheelData items, show it, and expose its AppBarLayout.
 */
package org.apache.cordova.plugin;

import android.support.design.widget.AppBarLayout;

import com.telvovan.component.pickerview.wheelview.common.WheelData;

import java.util.List;

public interface IPickerPlugin {

    void show();

    void setItems(List<WheelData> items);

    AppBarLayout getAppBarLayout();
}
