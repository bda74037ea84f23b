/*
 * Callback that receives the type of dialog whose button was pressed.
 */
package com.ixsatix.olsdk.v3.ui;

public interface TGActionListener
{
	void onAction(int aTGDialogType);
}
