/*
 * Keeps Serializable objects on disk as one file per key in a "DataCache" folder of the app cache
 * directory, through one shared instance. put serializes to a ".tmp" file and renames it over the
 * key's file, get deserializes that file, and remove and clear delete files; these methods are
 * synchronized on the instance. The remaining accessors forward to put or get.
 */
package com.torsano.lib.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 以文件保存可序列化对象的本地缓存, 每个键一个文件.
 */
public class DataCache {
    /**
     * Built by the first get(Context) call; later calls ignore their context argument.
     */
    private static DataCache instance;
    private final File dir;

    private DataCache(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "DataCache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized DataCache get(Context context) {
        if (instance == null) {
            instance = new DataCache(context);
        }
        return instance;
    }

    public static DataCache getInstance(Context context) {
        return get(context);
    }

    private File fileOf(String key) {
        // The hash prefix keeps keys that sanitize alike, such as "a.b" and "a-b", in separate
        // files; a null key throws here.
        return new File(dir, String.valueOf(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_]", "_"));
    }

    public synchronized void put(String key, Object value) {
        // Null removes the key instead of storing it.
        if (value == null) {
            remove(key);
            return;
        }
        ObjectOutputStream out = null;
        File tmp = new File(dir, fileOf(key).getName() + ".tmp");
        try {
            out = new ObjectOutputStream(new FileOutputStream(tmp));
            // A non-Serializable value fails here; the error is printed, the temp file is deleted,
            // and any earlier file for the key is kept.
            out.writeObject((Serializable) value);
            out.close();
            out = null;
            tmp.renameTo(fileOf(key));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            tmp.delete();
        }
    }

    public synchronized Object get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public Object getAsObject(String key) {
        return get(key);
    }

    public Object getObject(String key) {
        return get(key);
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        // A stored value of another type yields defaultValue.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getString(String key) {
        Object value = get(key);
        // Any stored object comes back through toString.
        return value == null ? null : value.toString();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
