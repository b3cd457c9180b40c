/*
 * Builds one exit-confirmation AlertDialog for the given activity and shows it on demand; Yes
 * finishes the activity and No only dismisses the dialog.
 */
package com.synevex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Exit confirmation. initConfirmDialog must run before ShowDialogConfirmExit.
 */
public class InternalPrDialog {

	private final Activity activity;
	private AlertDialog confirmExit;

	public InternalPrDialog(Activity activity) {
		this.activity = activity;
	}

	public void initConfirmDialog() {
		confirmExit = new AlertDialog.Builder(activity)
				.setTitle("Exit")
				.setMessage("Do you want to exit the game?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
	}

	public void ShowDialogConfirmExit() {
		// confirmExit is null until initConfirmDialog has run, so calling this first throws
		// NullPointerException.
		confirmExit.show();
	}
}
