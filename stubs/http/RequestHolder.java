// Stand-in for an OkHttp internal: a request and its URL (called members only).
package http;

public final class RequestHolder {
    public Url url;

    public static final class Url {
        public String redact() {
            return "";
        }
    }
}
