// Stand-in for OkHttp's request and its URL (called members only).
package http;

public class RequestHolder {
    public Url url;

    public static class Url {
        public final String value;

        public Url(String value) {
            this.value = value;
        }

        public String redact() {
            int query = value.indexOf('?');
            return query < 0 ? value : value.substring(0, query);
        }
    }
}
