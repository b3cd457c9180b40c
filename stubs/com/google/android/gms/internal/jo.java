// Stand-in for Play services' implementation of plus.g (type only).
package com.google.android.gms.internal;

public final class jo implements com.google.android.gms.plus.g {
}
