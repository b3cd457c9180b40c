// Stand-in for one of the Plus API interfaces (types only).
package com.google.android.gms.plus;

public interface b {
}
