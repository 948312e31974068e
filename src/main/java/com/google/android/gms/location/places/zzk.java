/*
 * Rebuilds a PlacePhotoResult from a Parcel, looping until the position from zzbgm.zzd. Field 1 is
 * read with Status.CREATOR, field 2 with BitmapTeleporter.CREATOR, and unlisted ids go to
 * zzbgm.zzb.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzbgm;

@Hide
public final class zzk implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzbgm.zzd(parcel);
        Status status = null;
        BitmapTeleporter bitmapTeleporter = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    status = zzbgm.zza(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    bitmapTeleporter = zzbgm.zza(parcel, header, BitmapTeleporter.CREATOR);
                    break;
                default:
                    zzbgm.zzb(parcel, header);
                    break;
            }
        }
        // Called after the loop with the end position; the result is built only after this call
        // returns.
        zzbgm.zzaf(parcel, end);
        // The status or the bitmap stays null when its field is absent.
        return new PlacePhotoResult(status, bitmapTeleporter);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlacePhotoResult[size];
    }
}
