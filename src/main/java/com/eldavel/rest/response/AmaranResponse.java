package com.eldavel.rest.response;

import com.eldavel.entity.Amaran;

/**
 * Binds the element type so data entries are read as Amaran: the warning messages of a report (message).
 */
public class AmaranResponse extends BaseDataResponse<Amaran> {
}
