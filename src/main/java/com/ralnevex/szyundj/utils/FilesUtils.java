/*
 * Stores any Serializable object in SharedPreferences: saveObj Java-serializes it to bytes and
 * writes them as a Base64 string, and getObj decodes and deserializes it. The context arguments
 * are passed but not read.
 */
package com.ralnevex.szyundj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象以 Java 序列化后的 Base64 字符串存入 SharedPreferences
 */
public class FilesUtils {

    public static void saveObj(Context context, SharedPreferences preferences, String key, Object obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // obj must be Serializable, or writeObject throws NotSerializableException before anything
        // is stored.
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(obj);
        // Closing flushes the stream's buffered data; read the bytes before this and they can be
        // incomplete.
        out.close();
        // commit writes synchronously, and its success flag is not checked.
        preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static Object getObj(Context context, SharedPreferences preferences, String key) throws IOException, ClassNotFoundException {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return null;
        }
        // The stored class must still match, or readObject throws ClassNotFoundException or
        // InvalidClassException.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.DEFAULT)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
