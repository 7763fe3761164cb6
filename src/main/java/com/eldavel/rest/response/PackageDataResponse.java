package com.eldavel.rest.response;

import com.eldavel.entity.Package;

/**
 * Binds the element type so data entries are read as Package: a company's packages (company/package).
 */
public class PackageDataResponse extends BaseDataResponse<Package> {
}
