/*
 * Thin wrapper over android.util.Log and Toast that does nothing unless DEBUG is true. Methods
 * without a tag use the calling method's class and name as the tag, and every message is wrapped
 * in brackets before logging.
 */
package com.seldenia.jameic.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtil {
    /** 是否开启打印日志 */
    public static final boolean DEBUG = true;

    /**
     * Stack index 2 skips this method (0) and the LogUtil method that called it (1), giving
     * LogUtil's caller. For example, LogUtil.e called inside IdcardParser.verifyCheckCode gives
     * the tag com.seldenia.jameic.util.IdcardParser.verifyCheckCode(). This only holds when a
     * public LogUtil method calls this directly.
     */
    protected static String callerTag() {
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
        String caller_name = caller.getClassName() + "." + caller.getMethodName();
        return caller_name + "()";
    }

    /**
     * For example, "abc" becomes "[ abc]", with a space only after the opening bracket.
     */
    protected static String wrapMessage(String message) {
        return "[ " + message + "]";
    }

    /**
     * Argument order differs from e and w: here the message comes first and the tag second.
     */
    public static void d(String message, String tag) {
        if (DEBUG) {
            Log.d(tag, wrapMessage(message));
        }
    }

    /**
     * The tag comes first, so a two-string call to e or w is read as tag plus message, not as
     * message with the caller's tag.
     */
    public static void e(String prefix, String message) {
        if (DEBUG) {
            Log.e(prefix, wrapMessage(message));
        }
    }

    public static void d(String message) {
        if (DEBUG) {
            Log.d(callerTag(), wrapMessage(message));
        }
    }

    public static void d(String message, Throwable ex) {
        if (DEBUG) {
            Log.d(callerTag(), wrapMessage(message), ex);
        }
    }

    public static void e(String message) {
        if (DEBUG) {
            Log.e(callerTag(), wrapMessage(message));
        }
    }

    public static void e(String message, Throwable ex) {
        if (DEBUG) {
            Log.e(callerTag(), wrapMessage(message), ex);
        }
    }

    public static void e(String prefix, String message, Throwable ex) {
        if (DEBUG) {
            Log.e(prefix, wrapMessage(message), ex);
        }
    }

    public static void i(String message) {
        if (DEBUG) {
            Log.i(callerTag(), wrapMessage(message));
        }
    }

    public static void i(String message, Throwable ex) {
        if (DEBUG) {
            Log.i(callerTag(), wrapMessage(message), ex);
        }
    }

    /**
     * Shows a short toast, also only when DEBUG is true.
     */
    public static void show(Context context, String s) {
        if (DEBUG) {
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
        }
    }

    public static void v(String message) {
        if (DEBUG) {
            Log.v(callerTag(), wrapMessage(message));
        }
    }

    public static void v(String message, Throwable ex) {
        if (DEBUG) {
            Log.v(callerTag(), wrapMessage(message), ex);
        }
    }

    public static void w(String prefix, String message) {
        if (DEBUG) {
            Log.w(prefix, wrapMessage(message));
        }
    }

    public static void w(String message) {
        if (DEBUG) {
            Log.w(callerTag(), wrapMessage(message));
        }
    }

    public static void w(String message, Throwable ex) {
        if (DEBUG) {
            Log.w(callerTag(), wrapMessage(message), ex);
        }
    }

    /**
     * Logs only the throwable, with an empty bracketed message.
     */
    public static void w(Throwable ex) {
        if (DEBUG) {
            Log.w(callerTag(), wrapMessage(""), ex);
        }
    }
}
