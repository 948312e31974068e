/*
 * Rebuilds a PlacePhotoMetadataResult from a Parcel until the position from zzbgm.zzd is reached.
 * Field 1 is read with Status.CREATOR, field 2 with DataHolder.CREATOR, and other field ids go to
 * zzbgm.zzb.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzbgm;

@Hide
public final class zzj implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        DataHolder dataHolder = null;
        int end = zzbgm.zzd(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 65535 keeps the low 16 bits, so header 0x00100002 selects case 2.
            switch (65535 & header) {
                case 1:
                    status = zzbgm.zza(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    dataHolder = zzbgm.zza(parcel, header, DataHolder.CREATOR);
                    break;
                default:
                    zzbgm.zzb(parcel, header);
                    break;
            }
        }
        zzbgm.zzaf(parcel, end);
        // Either part stays null if its field id never appears.
        return new PlacePhotoMetadataResult(status, dataHolder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlacePhotoMetadataResult[size];
    }
}
