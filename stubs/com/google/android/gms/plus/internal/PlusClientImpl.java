// Stand-in for Play services' Plus client (PlusClientImpl); nothing is connected.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class PlusClientImpl implements Api.Client {
	public PlusClientImpl(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener, PlusSession session) {
	}
}
