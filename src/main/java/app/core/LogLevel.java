/*
 * Log severities in rising order; Logger compares them by ordinal.
 */
package app.core;

public enum LogLevel {
    VERBOSE, // 0
    DEBUG,   // 1
    INFO,    // 2
    WARN,    // 3
    ERROR    // 4
}
