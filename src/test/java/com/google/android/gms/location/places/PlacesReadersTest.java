/*
 * Builds parcels by hand in the field-header layout and checks that the readers zzc, zzh, zzj and
 * zzk turn them into AutocompleteFilter, PlaceFilter, PlacePhotoMetadataResult and
 * PlacePhotoResult. Every object and every variable-size field is bracketed by open and close.
 * open writes a header with a zero size and returns where the data starts, and close later patches
 * in the real size, so nested brackets must close innermost first. Each parcel is rewound to
 * position 0 before it is read. The last two tests cover unknown fields being skipped, absent
 * fields keeping their defaults, and the refusal of a wrong object header or a size that ends
 * inside a field.
 */
package com.google.android.gms.location.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Parcel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four Places readers on parcels written in the safe-parcel format. */
@RunWith(RobolectricTestRunner.class)
public class PlacesReadersTest {

    /**
     * Id placed in the header that starts every object; aBadObjectIsRefused shows that the readers
     * throw BadParcelableException when another id is there.
     */
    private static final int OBJECT = 0x4F45;

    /** Writes a long header (0xFFFF and a size to fill in) and returns where its data starts. */
    private static int open(Parcel parcel, int id) {
        // The id must fit in the low 16 bits, because any higher bit would spoil the all-ones
        // marker that says the size follows as its own int.
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder size that close overwrites once the field's data has been written.
        parcel.writeInt(0);
        // Data starts right after the size int, so the size slot is always at the returned value
        // minus 4, which is what close relies on.
        return parcel.dataPosition();
    }

    /** Fills in the size of the header opened at start. */
    private static void close(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Jump back to the placeholder; the size counts only the data bytes, so a field opened at
        // 8 and closed at 16 gets a size of 8.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Restore the write position, or the next field would overwrite this one's data.
        parcel.setDataPosition(end);
    }

    /** An int field with a short header: the size in its high 16 bits. */
    private static void writeInt(Parcel parcel, int id, int value) {
        // For example, id 1000 gives the header 0x000403E8: size 4 in the high half and the id in
        // the low half, with no separate size int.
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    private static void writeString(Parcel parcel, int id, String value) {
        int field = open(parcel, id);
        parcel.writeString(value);
        close(parcel, field);
    }

    private static void writeStatus(Parcel parcel, int id, int code, String message) {
        int field = open(parcel, id);
        // The status is an object nested inside field id: the inner object is closed before the
        // field so that the field's size also covers the object's header and size.
        int object = open(parcel, OBJECT);
        writeInt(parcel, 1, code);
        writeString(parcel, 2, message);
        close(parcel, object);
        close(parcel, field);
    }

    private static Parcel rewound(Parcel parcel) {
        // Writing leaves the position at the end, and a reader must start at the object header at
        // 0.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void zzcReadsAnAutocompleteFilterAndLeavesWhatFollows() {
        Parcel parcel = Parcel.obtain();
        int object = open(parcel, OBJECT);
        // Field 1000 carries the version code and field 1 the flag, both as short int fields.
        writeInt(parcel, 1000, 2);
        writeInt(parcel, 1, 1);
        int types = open(parcel, 2);
        // An int list is its count followed by the ints, here 2 then 34 and 1007.
        parcel.writeInt(2);
        parcel.writeInt(34);
        parcel.writeInt(1007);
        close(parcel, types);
        writeString(parcel, 3, "BR");
        close(parcel, object);
        // Written after the object, so it can only be read back if the reader stops exactly at the
        // object's end.
        parcel.writeInt(77);

        AutocompleteFilter filter = (AutocompleteFilter) new zzc().createFromParcel(rewound(parcel));
        assertEquals(2, filter.getVersionCode());
        assertTrue(filter.getFlag());
        assertEquals(Arrays.asList(34, 1007), filter.getTypes());
        assertEquals("BR", filter.getCountry());
        // Reading 77 here proves createFromParcel left the position on the first int after the
        // object.
        assertEquals(77, parcel.readInt());
    }

    @Test
    public void zzhReadsAPlaceFilter() {
        Parcel parcel = Parcel.obtain();
        int object = open(parcel, OBJECT);
        int types = open(parcel, 1);
        parcel.writeInt(1);
        parcel.writeInt(9);
        close(parcel, types);
        writeInt(parcel, 3, 1);
        int entries = open(parcel, 4);
        parcel.writeInt(2);
        for (String name : new String[] {"casa", "loja"}) {
            // Each typed-list entry is preceded by a non-zero int before its nested object.
            parcel.writeInt(1);
            int entry = open(parcel, OBJECT);
            writeString(parcel, 1, name);
            close(parcel, entry);
        }
        close(parcel, entries);
        int ids = open(parcel, 6);
        // Place ids use Parcel's own string-list layout inside the field.
        parcel.writeStringList(Arrays.asList("id-1", "id-2"));
        close(parcel, ids);
        close(parcel, object);

        PlaceFilter filter = (PlaceFilter) new zzh().createFromParcel(rewound(parcel));
        assertEquals(Arrays.asList(9), filter.getTypes());
        assertTrue(filter.isOpenNow());
        List<zzo> read = filter.getEntries();
        assertEquals(2, read.size());
        assertEquals("loja", read.get(1).getName());
        assertEquals(Arrays.asList("id-1", "id-2"), filter.getPlaceIds());
    }

    @Test
    public void zzjReadsAPhotoMetadataResult() {
        Parcel parcel = Parcel.obtain();
        int object = open(parcel, OBJECT);
        writeStatus(parcel, 1, 7, "erro");
        int field = open(parcel, 2);
        int holder = open(parcel, OBJECT);
        int columns = open(parcel, 1);
        // Column names are the only data the holder carries here, in field 1 of the nested object.
        parcel.writeStringList(Arrays.asList("photo", "width"));
        close(parcel, columns);
        close(parcel, holder);
        close(parcel, field);
        close(parcel, object);

        PlacePhotoMetadataResult result = (PlacePhotoMetadataResult) new zzj().createFromParcel(rewound(parcel));
        assertEquals(7, result.getStatus().getStatusCode());
        assertEquals(Arrays.asList("photo", "width"), result.getDataHolder().getColumns());
    }

    @Test
    public void zzkReadsAPhotoResult() {
        Parcel parcel = Parcel.obtain();
        int object = open(parcel, OBJECT);
        // Field 2 is written before field 1, which checks that the reader matches fields by id and
        // not by position.
        int field = open(parcel, 2);
        int teleporter = open(parcel, OBJECT);
        writeInt(parcel, 1, 3);
        close(parcel, teleporter);
        close(parcel, field);
        // The null message goes through Parcel.writeString; only the status code is asserted
        // afterwards.
        writeStatus(parcel, 1, 0, null);
        close(parcel, object);

        PlacePhotoResult result = (PlacePhotoResult) new zzk().createFromParcel(rewound(parcel));
        assertEquals(0, result.getStatus().getStatusCode());
        assertEquals(3, result.getBitmapTeleporter().getType());
    }

    @Test
    public void unknownFieldsAreSkippedAndAbsentOnesKeepTheirDefaults() {
        Parcel parcel = Parcel.obtain();
        int object = open(parcel, OBJECT);
        // Ids 99 and 5 are not read as AutocompleteFilter fields here; the sizes in their headers
        // let the reader step over them to field 3.
        writeString(parcel, 99, "ignorado");
        writeInt(parcel, 5, 12);
        writeString(parcel, 3, "PT");
        close(parcel, object);

        AutocompleteFilter filter = (AutocompleteFilter) new zzc().createFromParcel(rewound(parcel));
        assertEquals("PT", filter.getCountry());
        // With fields 1000, 1 and 2 absent, the version stays 0, the flag false and the type list
        // null.
        assertEquals(0, filter.getVersionCode());
        assertFalse(filter.getFlag());
        assertNull(filter.getTypes());
    }

    @Test
    public void aBadObjectIsRefused() {
        Parcel wrongMarker = Parcel.obtain();
        // Any id other than OBJECT in the object header must be refused.
        int object = open(wrongMarker, 0x1234);
        writeInt(wrongMarker, 1, 1);
        close(wrongMarker, object);
        assertThrows(BadParcelableException.class, () -> new zzc().createFromParcel(rewound(wrongMarker)));

        Parcel overrun = Parcel.obtain();
        overrun.writeInt(0xFFFF0000 | OBJECT);
        // The declared size of 4 puts the object's end at position 12, but the first short field
        // alone runs from 8 to 16, so the object ends inside a field and the read must fail.
        overrun.writeInt(4);
        writeInt(overrun, 1000, 2);
        writeInt(overrun, 1, 1);
        assertThrows(BadParcelableException.class, () -> new zzc().createFromParcel(rewound(overrun)));
    }
}
