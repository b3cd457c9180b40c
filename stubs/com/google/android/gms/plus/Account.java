// Stand-in for Plus's Account API (type only).
package com.google.android.gms.plus;

public interface Account {
}
