/*
 * Holds badge counts from the server reply next to the PeriodicPhoto data of BaseDataResponse.
 * Gson reads each count from the JSON key in its annotation, and each getter returns its field
 * unchanged.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.PeriodicPhoto;

public class PeriodicPhotoResponse extends BaseDataResponse<PeriodicPhoto> {
    @SerializedName("sebelum_badge") private int photoBeforeBadge;

    @SerializedName("semasa_badge") private int photoCurrentBadge;

    @SerializedName("selepas_badge") private int photoAfterBadge;

    /**
     * Filled from badge_button_plus, and stays 0 when that key is absent from the reply.
     */
    @SerializedName("badge_button_plus") private int badgeCounter;

    public final int getBadgeCounter() {
        return badgeCounter;
    }

    public final int getPhotoAfterBadge() {
        return photoAfterBadge;
    }

    public final int getPhotoBeforeBadge() {
        return photoBeforeBadge;
    }

    public final int getPhotoCurrentBadge() {
        return photoCurrentBadge;
    }
}
