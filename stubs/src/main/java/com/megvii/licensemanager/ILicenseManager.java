// Stand-in for Megvii's licence manager SDK (not served): the interface each product's licence manager implements.
package com.megvii.licensemanager;

public interface ILicenseManager {

    /** Expiry time of the cached licence in milliseconds; zero or less when there is none. */
    long checkCachedLicense();
}
