/*
 * Stores each string value as the UTF-8 bytes of one file in a folder under the app's cache
 * directory, named after the key's hash code. Reads return the whole file as a string, and a
 * missing or unreadable file reads as null.
 */
package com.tsy.sdk.acache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Key/value cache kept as one file a key in the app's cache folder, so it outlives the process.
 */
public class ACache {
    private final File dir;

    /**
     * mkdirs lets the first put write straight into the folder, and it changes nothing when the
     * folder already exists.
     */
    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        // The file name is the decimal hashCode of the key, so "a" (hash 97) is stored in file
        // "97". A null key throws NullPointerException.
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (value == null) {
            // A null value removes the entry, so a later getAsString returns null.
            file.delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write drops the partly written file rather than leaving a truncated value
            // behind.
            file.delete();
        }
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public String getAsString(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // read() may return fewer bytes than asked, so the loop keeps filling until the buffer
            // is full or the stream ends. A file that is shorter than its reported length gives
            // only the bytes read.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
