// Stand-in for an Okio internal: an immutable byte string type (called members only).
package app.io;

public class ByteData {
}
