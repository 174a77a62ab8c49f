/*
 * Builds a centred progress dialog with no dimming, using the dialog_waiting_progress layout and
 * the MyDialog style. The constructors are private, so createDialog is the only way to get one.
 * Each call makes a new dialog in the static mProgressDialog, which is cleared again before the
 * dialog is returned so that no dialog or Context stays referenced.
 */
package com.th.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.th.common.R;

public class WaitingDialog extends Dialog {

	private WaitingDialog(Context context) {
		super(context);
	}

	private WaitingDialog(Context context, int theme) {
		super(context, theme);
	}

	private static WaitingDialog mProgressDialog = null;

	public static WaitingDialog createDialog(Context context) {
		mProgressDialog = new WaitingDialog(context, R.style.MyDialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_waiting_progress, null);
		mProgressDialog.setContentView(view);
		mProgressDialog.getWindow().setDimAmount(0f);
		mProgressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		mProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		// Touching outside does not dismiss it; the back key still follows the Dialog default.
		mProgressDialog.setCanceledOnTouchOutside(false);
		WaitingDialog dialog = mProgressDialog;
		mProgressDialog = null;
		return dialog;
	}
}
