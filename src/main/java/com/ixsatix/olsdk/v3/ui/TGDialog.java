/*
 * An AlertDialog with a message and a single OK button. Pressing it passes the type given at
 * construction to the listener.
 */
package com.ixsatix.olsdk.v3.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with one button, which hands the dialog's type to the listener.
 */
public class TGDialog extends AlertDialog
{
	public static class TGDialogType
	{
		public static final int CONFIRM_TIP = 1;
	}

	public TGDialog(Context context, String message, final int type, final TGActionListener listener)
	{
		super(context);
		setMessage(message);
		// Back cannot dismiss it, so the only way out is the OK button, which reaches the
		// listener.
		setCancelable(false);
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onAction(type);
			}
		});
	}
}
