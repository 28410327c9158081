/*
 * Stand-in for the bertsir zbar QR scanner library. There is no camera here: startScan finds
 * nothing to scan and so never calls back with a result.
 */
package cn.bertsir.zbar;

import android.app.Activity;

public class QrManager {
    private static final QrManager INSTANCE = new QrManager();

    private QrManager() {
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
    }

    public interface OnScanResultCallback {
        void onScanSuccess(String result);
    }
}
