/*
 * Contract getProvider selects by supported(); requestOaid answers through an OaidCallback.
 */
package app.platform;

public interface OaidProvider {
    void requestOaid(OaidCallback oaidCallback);

    boolean supported();
}
