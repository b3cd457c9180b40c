// Stand-in for Plus's People API (type only).
package com.google.android.gms.plus;

public interface People {
}
