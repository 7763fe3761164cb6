package com.eldavel.rest.response;

import com.eldavel.entity.Branch;

/**
 * Binds the element type so data entries are read as Branch: office branches (location/branch).
 */
public class BranchDataResponse extends BaseDataResponse<Branch> {
}
