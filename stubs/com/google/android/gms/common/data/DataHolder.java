/*
 * Reads a safe-parcel object, keeping field 1 as column names and skipping all other fields;
 * unlike the library's holder, it keeps no rows.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbgm;

import java.util.ArrayList;

/**
 * Replacement for Play services' data holder (not served by Maven Central): its column names
 * (field 1), read as a safe-parcel object.
 */
public final class DataHolder {

    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel parcel) {
            int end = zzbgm.zzd(parcel);
            ArrayList<String> columns = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((65535 & header) == 1) {
                    columns = zzbgm.zzac(parcel, header);
                } else {
                    zzbgm.zzb(parcel, header);
                }
            }
            zzbgm.zzaf(parcel, end);
            return new DataHolder(columns);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    private final ArrayList<String> columns;

    public DataHolder(ArrayList<String> columns) {
        this.columns = columns;
    }

    public ArrayList<String> getColumns() {
        return columns;
    }
}
