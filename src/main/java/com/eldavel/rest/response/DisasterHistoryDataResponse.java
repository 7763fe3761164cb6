/*
 * Data response whose data list holds DisasterActivityHistory items, with nothing added.
 */
package com.eldavel.rest.response;

import com.eldavel.entity.DisasterActivityHistory;

public class DisasterHistoryDataResponse extends BaseDataResponse<DisasterActivityHistory> {
}
