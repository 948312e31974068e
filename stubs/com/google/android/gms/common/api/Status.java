/*
 * Keeps only the code (field 1) and the message (field 2), with no getter for the message; Play
 * services' Status also reads a resolution intent and offers getStatusMessage.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbgm;

/**
 * Replacement for Play services' call status (not served by Maven Central): a status code (field 1)
 * and a message (field 2), read as a safe-parcel object.
 */
public final class Status {

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = zzbgm.zzd(parcel);
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (65535 & header) {
                    case 1:
                        code = zzbgm.zzg(parcel, header);
                        break;
                    case 2:
                        message = zzbgm.zzq(parcel, header);
                        break;
                    default:
                        zzbgm.zzb(parcel, header);
                        break;
                }
            }
            zzbgm.zzaf(parcel, end);
            return new Status(code, message);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
