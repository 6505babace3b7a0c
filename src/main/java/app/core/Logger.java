/*
 * A tagged logger with a minimum level that writes through android.util.Log. Each output method
 * first requires LogUtil.isDebug() and isLoggable. It then formats the message with String.format
 * and prefixes it with the source line and method of the first frame outside Logger and LogUtil.
 * The tag is either given explicitly or taken from the stack.
 */
package app.core;

import android.util.Log;

import util.SdkHelper;

public final class Logger {
    public LogLevel level;
    public String tag;

    /**
     * A null message yields "null". With no arguments the message is returned as is, so a literal
     * '%' is safe. A bad pattern does not throw: format("%d", "x") returns "%d [Formatting Error:
     * ...]".
     */
    public static String format(String message, Object... args) {
        if (message == null) return "null";
        if (args == null || args.length <= 0) return message;
        try {
            return String.format(message, args);
        } catch (Exception e) {
            return message + " [Formatting Error: " + e.getMessage() + "]";
        }
    }

    public static Logger getLogger() {
        Logger logger = new Logger();
        String tag = null;
        logger.level = LogLevel.DEBUG;
        // Frame 0 is getLogger itself, so frame 2 is the caller of getLogger's caller.
        StackTraceElement[] caller_stack = new Throwable().getStackTrace();
        if (caller_stack.length > 2){
            String log_class_name = caller_stack[2].getClassName();
            // Keeps only the simple outer class name: "a.b.Foo$Bar" becomes "Foo". A '$' at
            // position 0 is left in place.
            tag = log_class_name.substring(log_class_name.lastIndexOf('.') + 1);
            if (tag.indexOf('$') > 0) {
                tag = tag.substring(0, tag.indexOf('$'));
            }
        }
        if (tag == null) {
            tag = "Logger";
        }
        logger.tag = tag;

        return logger;
    }

    public static Logger getLogger(String tag) {
        Logger logger = new Logger();
        logger.level = LogLevel.DEBUG;
        logger.tag = tag;

        return logger;
    }

    public String getTag(){
        return this.tag;
    }

    public void setLogLevel(LogLevel level) {
        this.level = level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The switch allows exactly the levels at or above the set one. With INFO set, WARN passes (3
     * >= 2) and DEBUG does not (1 >= 2 is false).
     */
    public final boolean isLoggable(LogLevel level) {
        // 若传入日志等级 >= 设置等级(视为【大于】), 则允许输出
        // 其余情况, 则不允许输出
        //VERBOSE, DEBUG, INFO, WARN, ERROR
        switch (this.level) {
            case VERBOSE:
                return level.ordinal() >= LogLevel.VERBOSE.ordinal();
            case DEBUG:
                return level.ordinal() >= LogLevel.DEBUG.ordinal();
            case INFO:
                return level.ordinal() >= LogLevel.INFO.ordinal();
            case WARN:
                return level.ordinal() >= LogLevel.WARN.ordinal();
            case ERROR:
                return level.ordinal() >= LogLevel.ERROR.ordinal();
            default:
                return false; // 不记录任何日志
        }
    }

    public final void printLog(int level, String message, Throwable throwable) {
        // Skips frames of Logger and LogUtil, so the prefix names the first outside caller, e.g.
        // "42[onCreate] ".
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        // Frames from both Logger and LogUtil are skipped, so calls routed through LogUtil still
        // name the outside caller.
        String thisClassName = Logger.class.getName();
        StackTraceElement element = null;

        for (StackTraceElement stackTraceElement : stackTraceElements) {
            if (!stackTraceElement.getClassName().equals(thisClassName)
                    && !stackTraceElement.getClassName().equals(LogUtil.class.getName())) {
                element = stackTraceElement;
                break;
            }
        }

        String prefix = "";
        if (element != null) {
            prefix = element.getLineNumber() + "[" + element.getMethodName() + "] ";
        }

        message = SdkHelper.concat2(prefix, message);

        if (throwable != null) {
            // A throwable's full stack trace is added after a newline.
            message = message + "\n" + Log.getStackTraceString(throwable);
        }

        Log.println(level, this.tag, message);
    }

    public void d(String message, Object... args) {
        // The LogUtil debug flag is checked first, so turning it off silences every level,
        // whatever the level setting.
        if (!LogUtil.isDebug() || !isLoggable(LogLevel.DEBUG)) return;
        message = format(message, args);

        printLog(Log.DEBUG, message, null);
    }

    public void i(String message, Object... args) {
        if (!LogUtil.isDebug() || !isLoggable(LogLevel.INFO)) return;
        message = format(message, args);

        printLog(Log.INFO, message, null);
    }

    public void w(String message, Object... args) {
        if (!LogUtil.isDebug() || !isLoggable(LogLevel.WARN)) return;
        message = format(message, args);

        printLog(Log.WARN, message, null);
    }

    public void e(String message, Object... args) {
        if (!LogUtil.isDebug() || !isLoggable(LogLevel.ERROR)) return;

        message = format(message, args);

        printLog(Log.ERROR, message, null);
    }

    public void e(String message, Throwable throwable) {
        // This overload skips format, so the message is logged verbatim.
        if (!LogUtil.isDebug() || !isLoggable(LogLevel.ERROR)) return;

        printLog(Log.ERROR, message, throwable);
    }
}
