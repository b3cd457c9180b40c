// Stand-in for Play services' implementation of plus.b (type only).
package com.google.android.gms.internal;

public final class jq implements com.google.android.gms.plus.b {
}
