/*
 * Reads a safe-parcel object, keeping field 1 as the name and skipping other fields; it throws if
 * reading ends anywhere but the object's end.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbgm;

/**
 * Replacement for Play services' PlaceFilter entry (not served by Maven Central): a name
 * (field 1), read as a safe-parcel object.
 */
public final class zzo {

    public static final Parcelable.Creator<zzo> CREATOR = new Parcelable.Creator<zzo>() {
        @Override
        public zzo createFromParcel(Parcel parcel) {
            int end = zzbgm.zzd(parcel);
            String name = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((65535 & header) == 1) {
                    name = zzbgm.zzq(parcel, header);
                } else {
                    zzbgm.zzb(parcel, header);
                }
            }
            zzbgm.zzaf(parcel, end);
            return new zzo(name);
        }

        @Override
        public zzo[] newArray(int size) {
            return new zzo[size];
        }
    };

    private final String name;

    public zzo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
