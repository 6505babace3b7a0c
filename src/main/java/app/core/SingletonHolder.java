/*
 * Holds the one eagerly created PrefsManager that getInstance returns.
 */
package app.core;

public abstract class SingletonHolder {
    public static final PrefsManager instance = new PrefsManager();
}
