package com.google.android.gms.internal;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Replacement for Play services' safe-parcel field reader (not served by Maven Central). An object
 * is a header int (marker 0x4F45 in the low 16 bits) and its data size; each field is a header int
 * (id in the low 16 bits, size in the high 16, or 0xFFFF and the size in the next int) and its data.
 * Every reader leaves the position at the end of its field.
 */
public final class zzbgm {

    private static final int OBJECT_MARKER = 0x4F45;

    private zzbgm() {
    }

    /** Size in bytes of the field whose header was just read. */
    public static int zza(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : parcel.readInt();
    }

    /** Reads an object's header and returns the position where its data ends. */
    public static int zzd(Parcel parcel) {
        int header = parcel.readInt();
        int size = zza(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_MARKER) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Object size " + size + " runs past the parcel at " + start);
        }
        return end;
    }

    public static void zzb(Parcel parcel, int header) {
        int size = zza(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * No size check here; the real reader throws unless the field is 4 bytes.
     */
    public static int zzg(Parcel parcel, int header) {
        int end = fieldEnd(parcel, header);
        int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    public static boolean zzc(Parcel parcel, int header) {
        return zzg(parcel, header) != 0;
    }

    /**
     * Size-0 fields are read past here and below; the real reader returns null for them.
     */
    public static String zzq(Parcel parcel, int header) {
        int end = fieldEnd(parcel, header);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static ArrayList<Integer> zzab(Parcel parcel, int header) {
        int end = fieldEnd(parcel, header);
        int count = parcel.readInt();
        ArrayList<Integer> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(parcel.readInt());
        }
        parcel.setDataPosition(end);
        return list;
    }

    public static ArrayList<String> zzac(Parcel parcel, int header) {
        int end = fieldEnd(parcel, header);
        ArrayList<String> list = parcel.createStringArrayList();
        parcel.setDataPosition(end);
        return list;
    }

    public static <T> ArrayList<T> zzc(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = fieldEnd(parcel, header);
        ArrayList<T> list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(end);
        return list;
    }

    public static <T> T zza(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = fieldEnd(parcel, header);
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    /** Throws when the reading stopped anywhere but at the object's end. */
    public static void zzaf(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end + ", position " + parcel.dataPosition());
        }
    }

    private static int fieldEnd(Parcel parcel, int header) {
        int size = zza(parcel, header);
        return parcel.dataPosition() + size;
    }
}
