// Stand-in for Play services' PlusCommonExtras (type only).
package com.google.android.gms.plus.internal;

public final class PlusCommonExtras {
}
