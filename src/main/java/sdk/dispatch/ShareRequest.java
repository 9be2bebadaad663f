package sdk.dispatch;

import android.os.Bundle;

import sdk.model.BaseRequest;

/**
 * A type 4 request that reaches this app, read from its Bundle.
 */
public class ShareRequest extends BaseRequest {
    public ShareRequest(Bundle args) {
        readFromBundle(args);
    }

    @Override
    public int getType() {
        return 4;
    }
}
