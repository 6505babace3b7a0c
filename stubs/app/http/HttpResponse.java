// Stand-in for an OkHttp internal: an HTTP response type (called members only).
package app.http;

public class HttpResponse {
}
