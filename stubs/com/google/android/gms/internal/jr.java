// Stand-in for Play services' implementation of Plus's People API (type only).
package com.google.android.gms.internal;

public final class jr implements com.google.android.gms.plus.People {
}
