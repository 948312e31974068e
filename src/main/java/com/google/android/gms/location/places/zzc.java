/*
 * Rebuilds an AutocompleteFilter from a Parcel by reading tagged fields until the end position
 * returned by zzbgm.zzd, keeping the last value read for each field id. newArray supplies the
 * typed array that Parcelable needs.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Hide;
import com.google.android.gms.internal.zzbgm;

import java.util.ArrayList;

@Hide
public final class zzc implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzbgm.zzd(parcel);
        int versionCode = 0;
        ArrayList types = null;
        String country = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header pick the field, so a header of 0x000503E8 selects
            // case 1000.
            switch (65535 & header) {
                case 1:
                    flag = zzbgm.zzc(parcel, header);
                    break;
                case 2:
                    types = zzbgm.zzab(parcel, header);
                    break;
                case 3:
                    country = zzbgm.zzq(parcel, header);
                    break;
                case 1000:
                    versionCode = zzbgm.zzg(parcel, header);
                    break;
                default:
                    zzbgm.zzb(parcel, header);
                    break;
            }
        }
        zzbgm.zzaf(parcel, end);
        // Fields absent from the parcel keep their defaults: version 0, flag false, and null types
        // and country.
        return new AutocompleteFilter(versionCode, flag, types, country);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AutocompleteFilter[size];
    }
}
