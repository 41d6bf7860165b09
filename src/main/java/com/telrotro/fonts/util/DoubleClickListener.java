/*
 * Sends each click to onSingleClick or, when it comes within 300 ms of elapsed realtime after the
 * previous click, to onDoubleClick.
 */
package com.telrotro.fonts.util;

import android.os.SystemClock;
import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {

	private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

	long lastClickTime = 0;

	public abstract void onDoubleClick(View v);

	public abstract void onSingleClick(View v);

	@Override
	public void onClick(View v) {
		long clickTime = SystemClock.elapsedRealtime();
		if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
			onDoubleClick(v);
		} else {
			onSingleClick(v);
		}
		// Updated on every click, so a third tap 250 ms after the second counts as another double
		// click.
		lastClickTime = clickTime;
	}
}
