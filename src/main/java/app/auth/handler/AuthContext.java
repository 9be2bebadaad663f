/*
 * A concrete BaseComponent that only wraps a context, which AuthManager creates for each
 * authorization check.
 */
package app.auth.handler;

import android.content.Context;

import sdk.base.BaseComponent;

public class AuthContext extends BaseComponent {
    public AuthContext(Context ctx) {
        super(ctx);
    }
}
