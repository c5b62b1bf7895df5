package com.brireria.evcharing.json;

/**
 * Reply to a parking-lock command. The outer code is the request, the inner one the lock.
 */
public class LockControBean {

    /**
     * 0 only means the request went through. data.code tells whether the lock moved.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Result of the lock command itself; 0 means the lock moved.
     */
    public static class DataBean {

        /**
         * This is checked only when the outer code is 0.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
