/*
 * Data response whose data list holds DisasterNotesHistory items, with nothing added.
 */
package com.eldavel.rest.response;

import com.eldavel.entity.DisasterNotesHistory;

public class DisasterNotesHistoryDataResponse extends BaseDataResponse<DisasterNotesHistory> {
}
