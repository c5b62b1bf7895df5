/*
 * Writes timestamped debug entries to ChargingLOG/log.txt on external storage, but only while a
 * static debug flag is on.
 */
package com.brireria.evcharing.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeveloperController {
    /**
     * Off by default, so writeLog does nothing until setIsDebugModel(true) is called.
     */
    private static boolean isDebugModel = false;
    public static void setIsDebugModel(boolean isDebugModel){
        DeveloperController.isDebugModel=isDebugModel;
    }
    public static void writeLog(String logger){
        if(isDebugModel){
            File root = new File(Environment.getExternalStorageDirectory(), "ChargingLOG");
            File file =new File(root,"log.txt");
            String time= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // Each entry is the time, " logger:", a line break, the message, then a blank line,
            // all with CRLF breaks.
            FileUtil.write(file,""+time+" logger:\r\n"+logger+"\r\n\r\n");
        }
    }


}
