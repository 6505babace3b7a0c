// Stand-in for Okio's byte string (called members only).
package app.io;

public class ByteData {
}
