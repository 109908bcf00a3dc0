/*
 * Shows the given text as a short toast in the given context.
 */
package com.valberex.photo.guide.free;

import android.content.Context;
import android.widget.Toast;

/**
 * Shared helpers of the app's screens.
 */
public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
}
