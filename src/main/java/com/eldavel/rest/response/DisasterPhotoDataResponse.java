/*
 * Data response whose data list holds RemotePhoto items, with nothing added.
 */
package com.eldavel.rest.response;

import com.eldavel.entity.RemotePhoto;

public class DisasterPhotoDataResponse extends BaseDataResponse<RemotePhoto> {
}
