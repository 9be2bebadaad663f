package sdk.dispatch;

import android.os.Bundle;
import android.text.TextUtils;

import sdk.model.BaseRequest;

/**
 * A type 3 request that reaches this app. It is valid only when it names the caller's package,
 * since the answer goes back there.
 */
public class AuthRequest extends BaseRequest {
    public AuthRequest(Bundle args) {
        readFromBundle(args);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(callerPackage);
    }

    @Override
    public int getType() {
        return 3;
    }
}
