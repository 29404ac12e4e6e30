package com.solneto.xbqcore.utils;

import android.util.Log;

public class ViLogUtils {
    /**
     * Off by default; while false, the caller fields are not refreshed, so prefixes reuse the last
     * debug call's values, or read null(null:0) if no debug call has run.
     */
    public static boolean isDebug = false;
    private static final String TAG = "dzh1";
    /**
     * These fields are shared across all threads and hold the caller details from the most recent
     * debug-mode call; the logging methods are synchronized, so a line carries its own call's.
     */
    static String className;
    static String methodName;
    static int lineNumber;
    static String fileName;

    private ViLogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static String createLog(String log) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        buffer.append("(");
        buffer.append(fileName);
        buffer.append(":");
        buffer.append(lineNumber);
        buffer.append(")");
        buffer.append(log);
        return unicodeToUTF_8(buffer.toString());
    }

    /**
     * Index 1 is the caller of the logging method, since index 0 is the logging method where the
     * Throwable was created; calling this from any other depth records the wrong frame.
     */
    private static void getMethodNames(StackTraceElement[] sElements) {
        fileName = sElements[1].getFileName();
        className = TAG;
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    public static synchronized void i(String msg) {
        if (isDebug) {
            getMethodNames(new Throwable().getStackTrace());
        }
        // className is only assigned in getMethodNames, so this tag stays null until a debug-mode
        // call has run.
        Log.i(className, createLog(msg));
    }

    public static synchronized void d(String msg) {
        if (isDebug) {
            getMethodNames(new Throwable().getStackTrace());
        }
        Log.d(className, createLog(msg));
    }

    public static synchronized void e(String msg) {
        if (isDebug) {
            getMethodNames(new Throwable().getStackTrace());
        }
        Log.e(className, createLog(msg));
    }

    public static synchronized void v(String msg) {
        if (isDebug) {
            getMethodNames(new Throwable().getStackTrace());
        }
        Log.v(className, createLog(msg));
    }

    public static synchronized void i(String tag, String msg) {
        if (isDebug) {
            getMethodNames(new Throwable().getStackTrace());
        }
        Log.i(tag, createLog(msg));
    }

    public static synchronized void d(String tag, String msg) {
        if (isDebug) {
            getMethodNames(new Throwable().getStackTrace());
        }
        Log.d(tag, createLog(msg));
    }

    public static synchronized void e(String tag, String msg) {
        if (isDebug) {
            getMethodNames(new Throwable().getStackTrace());
        }
        Log.e(tag, createLog(msg));
    }

    public static synchronized void v(String tag, String msg) {
        if (isDebug) {
            getMethodNames(new Throwable().getStackTrace());
        }
        Log.v(tag, createLog(msg));
    }

    /*
     * 解码 unicode字串
     * */
    public static String unicodeToUTF_8(String src) {
        if (src == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();

        int i = 0;
        while (i < src.length()) {
            char c = src.charAt(i);
            // The length check comes first so that charAt(i + 1) and the substring stay in range;
            // a backslash-u near the end with fewer than four characters after it is copied
            // unchanged.
            if (i + 6 <= src.length() && c == '\\' && src.charAt(i + 1) == 'u') {
                String s = src.substring(i + 2, i + 6);
                try {
                    int j = Integer.parseInt(s, 16);
                    out.append((char) j);
                } catch (NumberFormatException nfe) {
                    nfe.fillInStackTrace();
                    out.append(src, i, i + 6);
                }
                // If the four hex digits fail to parse, the six chars are written as they are.
                i = i + 6;
            } else {
                out.append(src.charAt(i));
                i++;
            }
        }
        return out.toString();
    }
}
