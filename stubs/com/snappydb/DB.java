// Stand-in for SnappyDB's DB (a native LevelDB store): a small working replacement that keeps one
// file per key in the database directory, each value written as JSON with Gson, so strings,
// numbers, booleans, byte arrays, beans and arrays of them survive close and reopen.
package com.snappydb;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DB {
    private static final Gson GSON = new Gson();

    private final File dir;
    private boolean open = true;

    DB(File dir) {
        this.dir = dir;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Only clears the flag, and later calls then throw from file(). Each write already went
     * straight to its own file, so nothing is flushed or freed, whereas SnappyDB's close releases
     * its native LevelDB store.
     */
    public void close() {
        open = false;
    }

    public void put(String key, byte[] data) throws SnappydbException {
        write(key, data);
    }

    public void put(String key, String value) throws SnappydbException {
        write(key, value);
    }

    public void put(String key, Serializable value) throws SnappydbException {
        write(key, value);
    }

    public void put(String key, Serializable[] value) throws SnappydbException {
        write(key, value);
    }

    public void put(String key, Object object) throws SnappydbException {
        write(key, object);
    }

    public void put(String key, Object[] object) throws SnappydbException {
        write(key, object);
    }

    public void putInt(String key, int val) throws SnappydbException {
        write(key, val);
    }

    public void del(String key) throws SnappydbException {
        File f = file(key);
        if (f.exists() && !f.delete()) {
            throw new SnappydbException("Cannot delete key " + key);
        }
    }

    public String get(String key) throws SnappydbException {
        return read(key, String.class);
    }

    public byte[] getBytes(String key) throws SnappydbException {
        return read(key, byte[].class);
    }

    public <T extends Serializable> T get(String key, Class<T> className) throws SnappydbException {
        return read(key, className);
    }

    public <T> T getObject(String key, Class<T> className) throws SnappydbException {
        return read(key, className);
    }

    public <T extends Serializable> T[] getArray(String key, Class<T> className) throws SnappydbException {
        return read(key, Array.newInstance(className, 0).getClass());
    }

    public <T> T[] getObjectArray(String key, Class<T> className) throws SnappydbException {
        return read(key, Array.newInstance(className, 0).getClass());
    }

    public short getShort(String key) throws SnappydbException {
        return read(key, short.class);
    }

    public int getInt(String key) throws SnappydbException {
        return read(key, int.class);
    }

    public boolean getBoolean(String key) throws SnappydbException {
        return read(key, boolean.class);
    }

    public double getDouble(String key) throws SnappydbException {
        return read(key, double.class);
    }

    public long getLong(String key) throws SnappydbException {
        return read(key, long.class);
    }

    public float getFloat(String key) throws SnappydbException {
        return read(key, float.class);
    }

    private File file(String key) throws SnappydbException {
        if (!open) {
            throw new SnappydbException("Database is closed");
        }
        if (key == null || key.isEmpty()) {
            throw new SnappydbException("Key must not be empty");
        }
        try {
            // The "k" prefix keeps keys like "." or ".." from naming a directory.
            return new File(dir, "k" + URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SnappydbException("Bad key " + key, e);
        }
    }

    /**
     * SnappyDB keeps Kryo-serialised values in LevelDB. Here each value becomes Gson JSON in its
     * own file, so an object comes back with only the fields Gson writes and reads.
     */
    private void write(String key, Object value) throws SnappydbException {
        if (value == null) {
            throw new SnappydbException("Value must not be null");
        }
        File f = file(key);
        try {
            Files.write(f.toPath(), GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            throw new SnappydbException("Cannot write key " + key, e);
        }
    }

    private <T> T read(String key, Type type) throws SnappydbException {
        File f = file(key);
        if (!f.exists()) {
            throw new SnappydbException("Key not found: " + key);
        }
        try {
            return GSON.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), type);
        } catch (IOException | RuntimeException e) {
            throw new SnappydbException("Cannot read key " + key, e);
        }
    }
}
