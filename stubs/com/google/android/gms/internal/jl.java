// Stand-in for Play services' implementation of plus.a_2 (type only).
package com.google.android.gms.internal;

public final class jl implements com.google.android.gms.plus.a_2 {
}
