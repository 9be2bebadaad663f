/*
 * Wraps a single key string, stored exactly as given to the constructor.
 */
package app.auth;

public class AppKey {
    public String key;

    public AppKey(String appKey) {
        key = appKey;
    }
}
