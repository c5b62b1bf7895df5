/*
 * Wraps a SnappyDB key-value store behind typed put, get and delete helpers. A caller gets a
 * DBUtil, opens the store with a Context (optionally with a database name), then performs one
 * operation. Every put, get, getX and del closes the store when it finishes, so open must be
 * called again before each further operation. Failures never propagate. Each operation prints the
 * stack trace, and reads return null, an empty array, 0 or false instead, which a caller cannot
 * tell apart from a stored value of that kind.
 */
package com.brireria.evcharing.util;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;

import java.io.Serializable;

public class DBUtil {
    /**
     * Handle to the store, set by either open method and closed by close after every single
     * operation.
     */
    private DB snappydb;
    public static DBUtil instance;

    /**
     * Returns the static instance when it is non-null, otherwise a new DBUtil.
     */
    public static DBUtil getInstance() {
        if (instance == null) {
            return new DBUtil();
        } else {
            return instance;
        }
    }

    /**
     * Opens the default store for the Context and returns this for chaining, or null if opening
     * throws, so a chained call must check for null first.
     */
    public DBUtil open(Context mContext) {
        try {
            snappydb = DBFactory.open(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    /**
     * Opens the named store. If the first open throws, it closes whatever handle snappydb holds
     * and tries once more. It returns null only when that close or the second open throws.
     */
    public DBUtil open(String dbname, Context mContext) {
        try {
            snappydb = DBFactory.open(mContext, dbname);
        } catch (Exception e1) {
            try {
                snappydb.close();
                snappydb = DBFactory.open(mContext, dbname);
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return this;
        }
        return this;
    }

    /**
     * Each put overload writes one value, prints any exception and then closes the store whether
     * or not the write succeeded.
     */
    public void put(String key, byte[] val) {
        try {
            snappydb.put(key, val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public void put(String key, String val) {
        try {
            snappydb.put(key, val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public void put(String key, Serializable val) {
        try {
            snappydb.put(key, val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public void put(String key, Serializable[] val) {
        try {
            snappydb.put(key, val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public void put(String key, Object object) {
        try {
            snappydb.put(key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public void put(String key, Object[] object) {
        try {
            snappydb.put(key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public void putInt(String key, int val) {
        try {
            snappydb.putInt(key, val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    /**
     * Short, boolean, double, float and long values are boxed into their wrapper types and stored
     * through the object put, not a typed primitive put.
     */
    public void putShort(String key, short val) {
        try {
            snappydb.put(key, Short.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public void putBoolean(String key, boolean val) {
        try {
            snappydb.put(key, Boolean.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public void putDouble(String key, double val) {
        try {
            snappydb.put(key, Double.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public void putFloat(String key, float val) {
        try {
            snappydb.put(key, Float.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    public void putLong(String key, long val) {
        try {
            snappydb.put(key, Long.valueOf(val));
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    /**
     * Deleting also closes the store afterwards, like every other operation.
     */
    public void del(String key) {
        try {
            snappydb.del(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
    }

    /**
     * Returns null if the read throws.
     */
    public String get(String key) {
        String result = null;
        try {
            result = snappydb.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    public byte[] getBytes(String key) {
        // Starts as an empty array, so a failed read yields a zero-length array rather than null;
        // a successful read replaces it.
        byte[] result = new byte[0];
        try {
            result = snappydb.getBytes(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    /**
     * Reads and deserialises the value as clazz; null if the read throws.
     */
    public <T extends Serializable> T get(String key, Class<T> clazz) {
        T result = null;
        try {
            result = snappydb.get(key, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    public <T> T getObject(String key, Class<T> clazz) {
        T result = null;
        try {
            result = snappydb.getObject(key, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    public <T extends Serializable> T[] getArray(String key, Class<T> clazz) {
        T[] result = null;
        try {
            result = snappydb.getArray(key, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    public <T> T[] getObjectArray(String key, Class<T> clazz) {
        T[] result = null;
        try {
            result = snappydb.getObjectArray(key, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    /**
     * The numeric getters start from 0 and return it when the read throws, so an unreadable value
     * reads as 0; getBoolean falls back to false the same way.
     */
    public short getShort(String key) {
        short result = 0;
        try {
            result = snappydb.getShort(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    public int getInt(String key) {
        int result = 0;
        try {
            result = snappydb.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    public boolean getBoolean(String key) {
        boolean result = false;
        try {
            result = snappydb.getBoolean(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    public double getDouble(String key) {
        double result = 0;
        try {
            result = snappydb.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    public long getLong(String key) {
        long result = 0;
        try {
            result = snappydb.getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    public float getFloat(String key) {
        float result = 0;
        try {
            result = snappydb.getFloat(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        close();
        return result;
    }

    /**
     * Closes only a non-null handle that is still open, so a repeated close does nothing;
     * exceptions are printed, not thrown.
     */
    private void close() {
        if (snappydb != null) {
            try {
                if (snappydb.isOpen())
                    snappydb.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
