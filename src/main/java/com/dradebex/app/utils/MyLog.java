/*
 * Sends debug and error messages to Android logcat and, unless addLog is false, also appends a
 * timestamped, tab-separated line to a file through FileUtils.writeToFile with MyApp.context;
 * e(String) logs to logcat only. The tag is the fixed tag field, a String passed in place of an
 * object, or the simple name of the given object's class or of the given class. The show methods
 * display a Toast and log its text as well.
 */
package com.dradebex.app.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dradebex.app.system.MyApp;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyLog {
    public static final String tag = "zyx";

    public static void d(String message) {
        Log.d(tag, message);
        writeLogToFile(tag, message);
    }

    /**
     * Does nothing when obj is null; otherwise the tag is the simple name of obj's class.
     */
    public static void d(Object obj, String message, boolean addLog) {
        if (obj != null) {
            d(obj.getClass(), message, addLog);
        }
    }



    public static void d(Object obj, String message) {
        // A String argument becomes the tag itself rather than the tag String, and the line always
        // goes to the file.
        if (obj instanceof String) {
            String msgTag = (String) obj;
            Log.d(msgTag, message);
            writeLogToFile(msgTag, message);
        } else {
            d(obj.getClass(), message, true);
        }

    }

    public static void d(Class<?> cls, String message, boolean addLog) {
        String msgTag = cls.getSimpleName();
        Log.d(msgTag, message);
        if (addLog) {
            writeLogToFile(msgTag, message);
        }

    }

    /**
     * Unlike d(String), this writes nothing to the log file.
     */
    public static void e(String message) {
        Log.e(tag, message);
    }

    public static void e(Object obj, String message) {
        e(obj.getClass(), message, true);
    }

    public static void e(Object obj, String message, boolean addLog) {
        if (obj != null) {
            e(obj.getClass(), message, addLog);
        }
    }

    public static void e(Class<?> cls, String message, boolean addLog) {
        String msgTag = cls.getSimpleName();
        Log.e(msgTag, message);
        if (addLog) {
            writeLogToFile(msgTag, message);
        }
    }

    /**
     * Millisecond-precision timestamp pattern that starts each file line.
     */
    private static final SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    public static void e(Class<?> cls, String message) {
        e(cls, message, true);
    }


    private static void writeLogToFile(String msgTag, String message) {
        // While FileUtils.isUploading is set, lines are dropped, not queued, so those messages
        // reach logcat only.
        if(FileUtils.isUploading){
            return;
        }
        Date date = new Date();
        String dateTime = myLogSdf.format(date);
        // A line is the timestamp, a tab, the tag, a tab, the message and a newline, for example a
        // timestamp then MainActivity then started.
        String logMessage = dateTime + "\t" + msgTag + "\t" + message + "\n";
        FileUtils.writeToFile(MyApp.context, logMessage);
    }

    public static void show(String content){
        // No toast is shown while the application context is not yet set.
        if(MyApp.context !=null) {
            show(MyApp.context, content);
        }
    }

    public static void show(Context context, String content) {
        show(context, Toast.LENGTH_SHORT, content);
    }
    public static void show(Context context, int length, String content) {
        // The toast text is also logged under the fixed tag with the prefix toast-->.
        d("toast-->" + content);
        Toast.makeText(context, content, length).show();
    }
}
