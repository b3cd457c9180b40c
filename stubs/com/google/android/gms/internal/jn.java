// Stand-in for Play services' implementation of plus.f (type only).
package com.google.android.gms.internal;

public final class jn implements com.google.android.gms.plus.f {
}
