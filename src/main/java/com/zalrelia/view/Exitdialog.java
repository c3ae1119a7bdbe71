/*
 * Exit confirmation dialog from the zaw_dialog_exit layout; the dialog_exit and dialog_cancel
 * views share one listener, which must tell them apart by view id, and a missing view makes the
 * constructor throw.
 */
package com.zalrelia.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.zalrelia.config.AppConfig;

public class Exitdialog extends Dialog {
	public interface Exitdialoglistener extends View.OnClickListener {
	}

	public Exitdialog(Activity activity, int theme, Exitdialoglistener listener) {
		super(activity, theme);
		setContentView(AppConfig.resourceId(activity, "zaw_dialog_exit", "layout"));
		findViewById(AppConfig.resourceId(activity, "dialog_exit", "id")).setOnClickListener(listener);
		findViewById(AppConfig.resourceId(activity, "dialog_cancel", "id")).setOnClickListener(listener);
	}
}
