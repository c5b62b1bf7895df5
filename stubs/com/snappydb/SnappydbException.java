// Stand-in for SnappyDB's SnappydbException: a small working replacement, thrown by the file-backed DB.
package com.snappydb;

public class SnappydbException extends Exception {

    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
