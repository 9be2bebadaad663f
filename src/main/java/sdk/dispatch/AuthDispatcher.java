/*
 * Turns request bundles of type 3 or 4 into request objects and passes them to the callback's
 * onRequest; a null bundle or callback, or any other type, returns false.
 */
package sdk.dispatch;

import android.os.Bundle;

import sdk.callback.AuthDispatchable;
import sdk.callback.ResponseCallback;

public class AuthDispatcher implements AuthDispatchable {
    @Override
    public boolean dispatch(int type, Bundle args, ResponseCallback cb) {
        if(args == null || cb == null) {
            return false;
        }
        // A type 3 request reaches the callback only if it is valid, and an invalid one falls
        // through to false; type 4 is delivered without a check.
        if(type == 3) {
            AuthRequest req = new AuthRequest(args);
            if(req.isValid()) {
                cb.onRequest(req);
                return true;
            }
        }else if(type == 4) {
            ShareRequest req = new ShareRequest(args);
            cb.onRequest(req);
            return true;
        }
        return false;
    }
}
