/*
 * Wraps android.util.Log with per-level switches, a caller-location prefix and splitting of long
 * messages. Each public level method, such as d or e_format, first checks its allow flag and then
 * hands the text to log. log prepends the caller's method, file and line, cuts the result into
 * pieces of at most SINGLE_LOG_LENGTH characters and passes each piece to logPrint. logPrint picks
 * the Log method and uses a fixed tag when none is given. The flags are shared static state, set
 * one by one or all together through either setLog overload.
 */
package com.ys.module.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    /**
     * Only the public level wrappers read these flags; log and logPrint print whatever they are
     * given.
     */
    public static boolean   allowD                 = true;                           // 是否允许输出debug
    public static boolean   allowE                 = true;                           // 是否允许输出error
    public static boolean   allowI                 = true;                           // 是否允许输出info
    public static boolean   allowV                 = true;                           // 是否允许输出verbose
    public static boolean   allowW                 = true;                           // 是否允许输出warn

    /**
     * Levels rise from VERBOSE_LOG 1 to CLOSE_LOG 6 for setLog(int), and each level enables itself
     * and every level above it.
     */
    public static final int ERROR_LOG              = 5;
    public static final int VERBOSE_LOG            = 1;
    public static final int DEBUG_LOG              = 2;
    public static final int INFO_LOG               = 3;
    public static final int WARN_LOG               = 4;
    public static final int CLOSE_LOG              = 6;                              // 关闭log开关

    // 单条日志最大3600个字符
    public static final int SINGLE_LOG_LENGTH      = 3600;

    // 自定义tag前缀
    public static String    customTagPrefix         = "";

    /**
     * Chooses which Log method logPrint calls.
     */
    public enum Type {
        D, E, I, V, W
    }
    public static String getCallerStackTraceElement() {
        StackTraceElement[] stackTrace  = Thread.currentThread().getStackTrace();
        StringBuffer sb = new StringBuffer();
        // Index 5 counts up a fixed chain of frames that includes log and a level wrapper. Calling
        // log directly, with no wrapper, reports the frame above the real caller. With fewer than
        // six frames the prefix is empty.
        if (stackTrace != null && stackTrace.length >= 6) {
            String className = stackTrace[5].getFileName();// 调用者所在的文件名
            String methodName = stackTrace[5].getMethodName();
            int lineNumber = stackTrace[5].getLineNumber();

            // Produces a prefix like "==onCreate(MainActivity.java:42)==" in front of the message.
            sb.append("==");
            sb.append(methodName);
            sb.append("(");
            sb.append(className);
            sb.append(":");
            sb.append(lineNumber);
            sb.append(")==");
        }
        return (sb.toString());
    }

    public static void d(String content) {
        if (!allowD)
            return;

        log(Type.D, null, content);
    }

    public static void e(String content) {
        if (!allowE)
            return;

        log(Type.E, null, content);
    }

    public static void i(String content) {
        if (!allowI)
            return;

        log(Type.I, null, content);
    }

    public static void v(String content) {
        if (!allowV)
            return;

        log(Type.V, null, content);
    }

    public static void w(String content) {
        if (!allowW)
            return;

        log(Type.W, null, content);
    }

    public static void d(String tag, String content) {
        if (!allowD)
            return;

        log(Type.D, tag, content);
    }

    public static void e(String tag, String content) {
        if (!allowE)
            return;

        log(Type.E, tag, content);
    }

    public static void i(String tag, String content) {
        if (!allowI)
            return;

        log(Type.I, tag, content);
    }

    public static void v(String tag, String content) {
        if (!allowV)
            return;

        log(Type.V, tag, content);
    }

    public static void w(String tag, String content) {
        if (!allowW)
            return;

        log(Type.W, tag, content);
    }

    /**
     * The flag is checked before getMsg, so a disabled level skips the formatting work.
     */
    public static void d_format(String content, Object... args) {
        String s = "";
        if (!allowD)
            return;
        s = getMsg(content, args);

        log(Type.D, null, s);
    }

    public static void e_format(String content, Object... args) {
        String s = "";
        if (!allowE)
            return;
        s = getMsg(content, args);

        log(Type.E, null, s);
    }

    public static void i_format(String content, Object... args) {
        String s = "";
        if (!allowI)
            return;
        s = getMsg(content, args);

        log(Type.I, null, s);
    }

    public static void v_format(String content, Object... args) {
        String s = "";
        if (!allowV)
            return;


        s = getMsg(content, args);

        log(Type.V, null, s);
    }

    public static void w_format(String content, Object... args) {
        String s = "";
        if (!allowW)
            return;

        s = getMsg(content, args);
        log(Type.W, null, s);
    }

    public static void log(Type type, String tag, String content) {
        // 先输出带有堆栈信息的字符串
        String tempContent = getCallerStackTraceElement() + content;

        // 解决输出内容太长崩溃的问题：按最大长度分段输出
        while (tempContent.length() > SINGLE_LOG_LENGTH) {
            // Example: 8000 characters including the prefix print as 3600, 3600 and 800, and only
            // the first piece carries the caller prefix.
            logPrint(type, tag, tempContent.substring(0, SINGLE_LOG_LENGTH));
            tempContent = tempContent.substring(SINGLE_LOG_LENGTH);
        }

        // Nothing is left after the loop only when the whole text was empty. A null content still
        // prints, because concatenation turns it into "null".
        if (!TextUtils.isEmpty(tempContent))
            logPrint(type, tag, tempContent);
    }

    private static String getMsg(String format, Object... args) {
        String msg = format;
        // 若format不为空且args不为空，则对msg格式化，否则只输出msg
        if (format != null && format.length() != 0 && args != null && args.length != 0) {
            // Formatting runs only when there is at least one argument, so "100%" with no args
            // prints as it is instead of going through String.format.
            msg = String.format(format, args);
        }

        return msg;
    }

    public static void logPrint(Type type, String tagStr, String content) {
        String tag = tagStr;
        // An empty or null tag falls back to generateTag, which returns the same fixed tag for
        // every call.
        if (TextUtils.isEmpty(tag)) {
            tag = generateTag();
        }

        switch (type) {
            case E:
                Log.e(tag, content);
                break;
            case W:
                Log.w(tag, content);
                break;
            case D:
                Log.d(tag, content);
                break;
            case V:
                Log.v(tag, content);
                break;

            case I:
                Log.i(tag, content);
                break;

            default:
                break;
        }
    }

    /**
     * Turns all five levels on or off at once, ignoring the level ladder of setLog(int).
     */
    public static void setLog(boolean isLog) {
        allowD = isLog;
        allowE = isLog;
        allowI = isLog;
        allowV = isLog;
        allowW = isLog;
    }

    // 值越大打印的日志越少(1：verbose, 2: debug, 3: info, 4: warn, 5: error, 6: 关闭)
    public static void setLog(int logLevel) {
        // Example: setLog(INFO_LOG) disables verbose and debug and enables info, warn and error. A
        // value outside 1 to 6 leaves all flags unchanged.
        switch (logLevel) {
            case VERBOSE_LOG:
                allowV = true;
                allowD = true;
                allowI = true;
                allowW = true;
                allowE = true;
                break;
            case DEBUG_LOG:
                allowV = false;
                allowD = true;
                allowI = true;
                allowW = true;
                allowE = true;
                break;
            case INFO_LOG:
                allowV = false;
                allowD = false;
                allowI = true;
                allowW = true;
                allowE = true;
                break;
            case WARN_LOG:
                allowV = false;
                allowD = false;
                allowI = false;
                allowW = true;
                allowE = true;
                break;
            case ERROR_LOG:
                allowV = false;
                allowD = false;
                allowI = false;
                allowW = false;
                allowE = true;
                break;

            case CLOSE_LOG:
                allowD = false;
                allowE = false;
                allowI = false;
                allowV = false;
                allowW = false;
                break;
            default:
                break;
        }
    }

    private static String generateTag() {
        String tag = "zlsd_log";
        return tag;
    }

}
