/*
 * Downloads a URL into a caller-supplied file stream on an AsyncTask worker and reports to a
 * Handler. doInBackground unpacks five positional parameters: the stream, the URL, the Handler,
 * the progress message code and the error message code. download copies the body in 1 KiB chunks
 * and posts a progress message after each chunk, with the percentage in arg1. When the length is
 * unknown it posts 5 for each chunk and then 100. I/O and URL errors post the error code instead.
 */
package com.seldenia.jameic.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownLoadFileUtil extends AsyncTask<Object, Object, Object> {
    private void download(FileOutputStream fos, String downPath, Handler handler, int progressWhat,
                          int errorWhat) {
        try {
            URL url = new URL(downPath);
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                conn = (HttpURLConnection) url
                        .openConnection();
                // Asks for an uncompressed body so that the bytes counted in totalRead correspond
                // to the reported content length.
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.connect();
                // Returns -1 when the server sends no length, which selects the fixed progress
                // values below.
                int conLen = conn.getContentLength();
                long totalRead = 0;
                is = conn.getInputStream();

                int status = conn.getResponseCode();
                if (status < 400) {
                    byte[] buf = new byte[1024];
                    int len = -1;
                    while ((len = is.read(buf)) > 0) {
                        fos.write(buf, 0, len);
                        totalRead += len;
                        Message msg = handler.obtainMessage();
                        msg.what = progressWhat;
                        if (conLen == -1) {
                            msg.arg1 = 5;
                        } else {
                            // totalRead is a long and is multiplied before dividing, so large
                            // files do not overflow and the result does not truncate to 0. For
                            // example, 51200 of 204800 bytes gives 25.
                            int percent = (int) (totalRead * 100 / conLen);
                            msg.arg1 = percent;
                        }
                        handler.sendMessage(msg);
                    }
                    if (conLen == -1) {
                        Message msg = handler.obtainMessage();
                        msg.what = progressWhat;
                        msg.arg1 = 100;
                        handler.sendMessage(msg);
                    }
                } else {
                    Log.d("timeout", "连接超时");
                }
            } catch (IOException e) {
                e.printStackTrace();
                Message msg = handler.obtainMessage();
                msg.what = errorWhat;
                handler.sendMessage(msg);
            } finally {
                try {
                    // The stream is closed here once the URL parses, so callers cannot write to it
                    // after the task.
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Message msg = handler.obtainMessage();
            msg.what = errorWhat;
            handler.sendMessage(msg);
        }
    }


    @Override
    protected Object doInBackground(Object... params) {
        // The parameter order and types must match exactly: a wrong type throws
        // ClassCastException, and the two codes are unboxed from Integer.
        download((FileOutputStream) params[0], params[1].toString(), (Handler) params[2],
                (Integer) params[3], (Integer) params[4]);
        return null;
    }
}
