// Stand-in for an Okio internal: the shared logger.
package app.io;

import java.util.logging.Logger;

public final class IoLog {
    public static final Logger logger = Logger.getLogger(IoLog.class.getName());
}
