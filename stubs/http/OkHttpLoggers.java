// Stand-in for OkHttp's shared logger (called members only).
package http;

public final class OkHttpLoggers {
    public static final OkHttpLoggers instance = new OkHttpLoggers();
}
