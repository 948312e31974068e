package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Replacement for Play services' photo metadata result (not served by Maven Central): keeps what
 * zzj reads.
 */
public final class PlacePhotoMetadataResult {

    /**
     * Not parcelable, unlike the real class.
     */
    private final Status status;
    private final DataHolder dataHolder;

    public PlacePhotoMetadataResult(Status status, DataHolder dataHolder) {
        this.status = status;
        this.dataHolder = dataHolder;
    }

    public Status getStatus() {
        return status;
    }

    public DataHolder getDataHolder() {
        return dataHolder;
    }
}
