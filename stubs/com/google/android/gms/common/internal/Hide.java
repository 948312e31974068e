package com.google.android.gms.common.internal;

/**
 * Replacement for Play services' marker annotation on internal classes (not served by Maven Central).
 */
public @interface Hide {
}
