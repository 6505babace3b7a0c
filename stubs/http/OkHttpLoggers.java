// Stand-in for an OkHttp internal: the shared internal-access instance.
package http;

public final class OkHttpLoggers {
    public static final OkHttpLoggers instance = new OkHttpLoggers();
}
