package com.eldavel.epoxy.listener;

import com.eldavel.entity.Package;

/**
 * Tap on a package row.
 */
public interface PackageListener {
    void onPackageClicked(Package packageObj);
}
