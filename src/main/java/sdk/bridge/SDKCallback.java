/*
 * An empty interface: it declares no methods and carries only its type.
 */
package sdk.bridge;

public interface SDKCallback {
}
