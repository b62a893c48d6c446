// Stand-in for Megvii's licence manager SDK (not served). It is a licence check: this stand-in
// always refuses, so no licence is ever taken and every registered manager keeps reporting none.
package com.megvii.licensemanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Manager {

    private final List<ILicenseManager> licenseManagers = new ArrayList<>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager licenseManager) {
        licenseManagers.add(licenseManager);
    }

    /** Asks the licence server for a licence; the stand-in refuses, so nothing is cached. */
    public void takeLicenseFromNetwork(String uuid) {
    }
}
