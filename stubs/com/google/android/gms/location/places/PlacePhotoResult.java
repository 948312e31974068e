package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;

/**
 * Replacement for Play services' photo result (not served by Maven Central): keeps what zzk reads.
 */
public final class PlacePhotoResult {

    /**
     * Not parcelable, unlike the real class.
     */
    private final Status status;
    private final BitmapTeleporter bitmapTeleporter;

    public PlacePhotoResult(Status status, BitmapTeleporter bitmapTeleporter) {
        this.status = status;
        this.bitmapTeleporter = bitmapTeleporter;
    }

    public Status getStatus() {
        return status;
    }

    public BitmapTeleporter getBitmapTeleporter() {
        return bitmapTeleporter;
    }
}
