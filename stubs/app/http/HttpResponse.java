// Stand-in for OkHttp's response body (called members only).
package app.http;

public class HttpResponse {
}
