// Stand-in for Play services' Status: a status code, 0 for success.
package com.google.android.gms.common.api;

public final class Status {
	public static final Status RESULT_SUCCESS = new Status(0);
	public final int code;

	public Status(int code) {
		this.code = code;
	}
}
