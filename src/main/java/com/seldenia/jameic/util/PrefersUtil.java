/*
 * Stores Serializable objects in one private SharedPreferences file. saveObject runs Java
 * serialization, Base64-encodes the bytes and stores the string under the key, and readObject
 * reverses those steps. A lazily created singleton, built from MyApplication.getInstance(), holds
 * the preferences.
 */
package com.seldenia.jameic.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldenia.jameic.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地缓存对象：对象序列化后 Base64 存进 SharedPreferences
 */
public class PrefersUtil {
    private static final String PREFS_NAME = "prefers_util";
    private static PrefersUtil instance;
    private final SharedPreferences preferences;

    private PrefersUtil(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized PrefersUtil getInstance() {
        if (instance == null) {
            instance = new PrefersUtil(MyApplication.getInstance());
        }
        return instance;
    }

    /**
     * 保存可序列化的对象，失败时只打日志
     */
    public void saveObject(String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing flushes buffered object data before toByteArray reads it. An object that is
            // not Serializable throws before this point and is only logged. apply writes to disk
            // asynchronously.
            oos.close();
            preferences.edit().putString(key, Base64.encode(bos.toByteArray())).apply();
        } catch (Exception e) {
            LogUtil.e("saveObject " + key, e);
        }
    }

    /**
     * 读出保存的对象，没有或读不出时为 null
     */
    public Object readObject(String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            // Returns null when the stored class has changed incompatibly or the stored string
            // does not decode to valid data.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            LogUtil.e("readObject " + key, e);
            return null;
        }
    }
}
