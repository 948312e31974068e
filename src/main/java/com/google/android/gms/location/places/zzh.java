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
        ArrayList list = null;
        ArrayList list2 = null;
        int end = zzbgm.zzd(parcel);
        boolean flag = false;
        ArrayList list3 = null;
        // Fields may arrive in any order; each case simply overwrites its variable, so a repeated
        // id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    list3 = zzbgm.zzab(parcel, header);
                    break;
                case 3:
                    flag = zzbgm.zzc(parcel, header);
                    break;
                case 4:
                    // Field 4 is read as a list of objects built by zzo.CREATOR.
                    list2 = zzbgm.zzc(parcel, header, zzo.CREATOR);
                    break;
                case 6:
                    list = zzbgm.zzac(parcel, header);
                    break;
                // Ids 2 and 5 fall here and are skipped along with any unknown field.
                default:
                    zzbgm.zzb(parcel, header);
                    break;
            }
        }
        zzbgm.zzaf(parcel, end);
        // Any list missing from the parcel is passed as null.
        return new PlaceFilter(list3, flag, list, list2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlaceFilter[size];
    }
}
