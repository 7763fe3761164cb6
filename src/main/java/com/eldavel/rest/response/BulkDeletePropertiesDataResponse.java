/*
 * Data response whose data list holds BulkDeleteCompany items, with nothing added.
 */
package com.eldavel.rest.response;

import com.eldavel.entity.BulkDeleteCompany;

public class BulkDeletePropertiesDataResponse extends BaseDataResponse<BulkDeleteCompany> {
}
