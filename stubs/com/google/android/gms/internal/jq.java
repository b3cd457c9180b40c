// Stand-in for Play services' implementation of Plus's Moments API (type only).
package com.google.android.gms.internal;

public final class jq implements com.google.android.gms.plus.Moments {
}
