// Stand-in for Play services' implementation of Plus's Account API (type only).
package com.google.android.gms.internal;

public final class jl implements com.google.android.gms.plus.Account {
}
