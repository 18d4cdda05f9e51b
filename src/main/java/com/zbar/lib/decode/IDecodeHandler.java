/*
 * Declares what a decoder needs from its host: a Handler, a crop region given as an offset and a
 * size, a result callback and a capture flag.
 */
package com.zbar.lib.decode;

import android.graphics.Bitmap;
import android.os.Handler;

public interface IDecodeHandler {
	public Handler getCaptureActivityHandler();
	
	public int getCropWidth();
	
	public int getCropHeight();
	
	public int getX();
	
	public int getY();
	
	public void handleDecode(String res, Bitmap barcode);
	
	public boolean isNeedCapture();
	
	
}
