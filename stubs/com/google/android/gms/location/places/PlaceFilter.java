/*
 * Stores three lists and a flag exactly as passed, nulls included, and returns them unchanged with
 * no checks.
 */
package com.google.android.gms.location.places;

import java.util.List;

/**
 * Replacement for Play services' place filter (not served by Maven Central): keeps what zzh reads.
 */
public final class PlaceFilter {

    private final List<Integer> types;
    private final boolean openNow;
    private final List<String> placeIds;
    private final List<zzo> entries;

    public PlaceFilter(List<Integer> types, boolean openNow, List<String> placeIds, List<zzo> entries) {
        this.types = types;
        this.openNow = openNow;
        this.placeIds = placeIds;
        this.entries = entries;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public boolean isOpenNow() {
        return openNow;
    }

    public List<String> getPlaceIds() {
        return placeIds;
    }

    public List<zzo> getEntries() {
        return entries;
    }
}
