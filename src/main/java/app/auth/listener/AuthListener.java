/*
 * An empty interface with no methods, implemented by AuthManager.
 */
package app.auth.listener;

public interface AuthListener {
}
