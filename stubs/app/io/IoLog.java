// Stand-in for Okio's logger (called members only).
package app.io;

import java.util.logging.Logger;

public final class IoLog {
    public static final Logger logger = Logger.getLogger("okio");
}
