// Stand-in for Play services' implementation of plus.c (type only).
package com.google.android.gms.internal;

public final class jr implements com.google.android.gms.plus.c {
}
