/*
 * Both calls use the view Fgysdk.onCreate stores, so they need that call first.
 */
package com.zalrelia.push;

import android.view.View;

public class PushService {
	// 悬浮窗, Fgysdk.onCreate加到界面上
	public static View floatView;

	public static void showFloat() {
		floatView.setVisibility(View.VISIBLE);
	}

	public static void hideFloat() {
		floatView.setVisibility(View.GONE);
	}
}
