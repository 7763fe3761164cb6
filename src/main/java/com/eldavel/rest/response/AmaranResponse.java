package com.eldavel.rest.response;

import com.eldavel.entity.Comment;

/**
 * Binds the element type so data entries are read as Comment: the warning messages of a report (message),
 * which AmaranDialogFragment hands to AmaranController.
 */
public class AmaranResponse extends BaseDataResponse<Comment> {
}
