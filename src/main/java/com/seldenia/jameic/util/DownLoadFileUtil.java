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
    private void download(FileOutputStream fos, String downPath, Handler hl, int what,
                          int errorWhat) {
        try {
            URL url = new URL(downPath);
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                conn = (HttpURLConnection) url
                        .openConnection();
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.connect();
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
                        Message msg = hl.obtainMessage();
                        msg.what = what;
                        if (conLen == -1) {
                            msg.arg1 = 5;
                        } else {
                            int data = (int) (totalRead * 100 / conLen);
                            msg.arg1 = data;
                        }
                        hl.sendMessage(msg);
                    }
                    if (conLen == -1) {
                        Message msg = hl.obtainMessage();
                        msg.what = what;
                        msg.arg1 = 100;
                        hl.sendMessage(msg);
                    }
                } else {
                    Log.d("timeout", "连接超时");
                }
            } catch (IOException e) {
                e.printStackTrace();
                Message msg = hl.obtainMessage();
                msg.what = errorWhat;
                hl.sendMessage(msg);
            } finally {
                try {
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
            Message msg = hl.obtainMessage();
            msg.what = errorWhat;
            hl.sendMessage(msg);
        }
    }


    @Override
    protected Object doInBackground(Object... params) {
        download((FileOutputStream) params[0], params[1].toString(), (Handler) params[2],
                (Integer) params[3], (Integer) params[4]);
        return null;
    }
}
