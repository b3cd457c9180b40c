// Stand-in for Plus's Moments API (type only).
package com.google.android.gms.plus;

public interface Moments {
}
