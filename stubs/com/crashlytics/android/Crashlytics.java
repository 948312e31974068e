package com.crashlytics.android;

/**
 * Crash-report service stand-in: the kit handed to Fabric.with; it reports nothing.
 */
public class Crashlytics {
}
