// Stand-in for Play services' Plus client (PlusClientImpl); nothing is connected.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.c;

public class d implements com.google.android.gms.common.api.a_2.b {
	public d(Context context, Looper looper, c.b callbacks, c.c_2 failedListener, h session) {
	}
}
