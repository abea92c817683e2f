// Stand-in for Google Play Services' exception of that name: not the real SDK.
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {
}
