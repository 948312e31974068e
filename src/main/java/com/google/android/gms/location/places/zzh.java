/*
 * Rebuilds a PlaceFilter from a Parcel, reading tagged fields in any order until the end position
 * given by zzbgm.zzd. Ids 2 and 5, like any id not listed, go to the default branch.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzbgm;

import java.util.ArrayList;

@Hide
public final class zzh implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList placeIds = null;
        ArrayList entries = null;
        int end = zzbgm.zzd(parcel);
        boolean openNow = false;
        ArrayList types = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    types = zzbgm.zzab(parcel, header);
                    break;
                case 3:
                    openNow = zzbgm.zzc(parcel, header);
                    break;
                case 4:
                    // Entries are read as a list whose elements are built by zzo.CREATOR.
                    entries = zzbgm.zzc(parcel, header, zzo.CREATOR);
                    break;
                case 6:
                    placeIds = zzbgm.zzac(parcel, header);
                    break;
                default:
                    zzbgm.zzb(parcel, header);
                    break;
            }
        }
        zzbgm.zzaf(parcel, end);
        // The constructor order differs from the field-id order: types, openNow, placeIds,
        // entries. Any list whose field is missing stays null.
        return new PlaceFilter(types, openNow, placeIds, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlaceFilter[size];
    }
}
