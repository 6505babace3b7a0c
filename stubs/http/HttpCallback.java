// Stand-in for an OkHttp internal: the call callback (called members only).
package http;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(IOException e);

    void onResponse(RealCall call, Response response);
}
