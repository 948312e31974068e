/*
 * Keeps only an int type; Play services' BitmapTeleporter also carries the bitmap itself, which
 * this stub neither reads nor returns.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbgm;

/**
 * Replacement for Play services' bitmap carrier (not served by Maven Central): its type (field 1),
 * read as a safe-parcel object.
 */
public final class BitmapTeleporter {

    public static final Parcelable.Creator<BitmapTeleporter> CREATOR = new Parcelable.Creator<BitmapTeleporter>() {
        @Override
        public BitmapTeleporter createFromParcel(Parcel parcel) {
            int end = zzbgm.zzd(parcel);
            int type = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((65535 & header) == 1) {
                    type = zzbgm.zzg(parcel, header);
                } else {
                    zzbgm.zzb(parcel, header);
                }
            }
            zzbgm.zzaf(parcel, end);
            return new BitmapTeleporter(type);
        }

        @Override
        public BitmapTeleporter[] newArray(int size) {
            return new BitmapTeleporter[size];
        }
    };

    private final int type;

    public BitmapTeleporter(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
