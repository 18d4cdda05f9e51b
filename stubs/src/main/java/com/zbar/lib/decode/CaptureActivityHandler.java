// Stand-in for the ZBar scanner's CaptureActivityHandler (camera preview plus barcode decoder thread).
// A plain stand-in: nothing is scanned; decode(code) reports a code the way the decoder does, as a
// DECODE_RESULT_SUCCEEDED message to this handler, which hands it to IDecodeHandler.handleDecode.
package com.zbar.lib.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zbar.lib.Constants;

public final class CaptureActivityHandler extends Handler {

    private IDecodeHandler handler;

    public CaptureActivityHandler(IDecodeHandler handler) {
        super(Looper.getMainLooper());
        this.handler = handler;
    }

    public void decode(String code) {
        obtainMessage(Constants.DECODE_RESULT_SUCCEEDED, code).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == Constants.DECODE_RESULT_SUCCEEDED && handler != null) {
            handler.handleDecode((String) msg.obj, null);
        }
    }

    /**
     * Stops reporting: pending results are dropped.
     */
    public void quitSynchronously() {
        removeMessages(Constants.DECODE_RESULT_SUCCEEDED);
        handler = null;
    }
}
