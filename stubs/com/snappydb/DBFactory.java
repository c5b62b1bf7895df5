// Stand-in for SnappyDB's DBFactory: a small working replacement that opens a file-backed DB
// under the app's files dir (getFilesDir()/<dbName>).
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {
    private static final String DEFAULT_DBNAME = "snappydb";

    public static DB open(Context ctx) throws SnappydbException {
        return open(ctx, DEFAULT_DBNAME);
    }

    public static DB open(Context ctx, String dbName) throws SnappydbException {
        File dir = new File(ctx.getFilesDir(), dbName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Cannot create database directory " + dir);
        }
        return new DB(dir);
    }
}
