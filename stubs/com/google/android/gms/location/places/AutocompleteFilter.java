/*
 * Stores the four constructor values exactly as passed, nulls included, and returns them unchanged
 * with no checks.
 */
package com.google.android.gms.location.places;

import java.util.List;

/**
 * Replacement for Play services' autocomplete filter (not served by Maven Central): keeps what
 * zzc reads.
 */
public final class AutocompleteFilter {

    private final int versionCode;
    private final boolean flag;
    private final List<Integer> types;
    private final String country;

    public AutocompleteFilter(int versionCode, boolean flag, List<Integer> types, String country) {
        this.versionCode = versionCode;
        this.flag = flag;
        this.types = types;
        this.country = country;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean getFlag() {
        return flag;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public String getCountry() {
        return country;
    }
}
