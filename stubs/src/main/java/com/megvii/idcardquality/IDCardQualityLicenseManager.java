// Stand-in for Megvii's ID-card quality licence manager (not served): a licence check that always refuses.
package com.megvii.idcardquality;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class IDCardQualityLicenseManager implements ILicenseManager {

    public IDCardQualityLicenseManager(Context context) {
    }

    @Override
    public long checkCachedLicense() {
        return 0;
    }
}
