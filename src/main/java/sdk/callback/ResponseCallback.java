/*
 * Receives a parsed response or request, or the raw intent when it carries no readable extras.
 */
package sdk.callback;

import android.content.Intent;

import sdk.model.BaseRequest;
import sdk.model.BaseResponse;

public interface ResponseCallback {
    void onResponse(BaseResponse resp);
    
    void onRequest(BaseRequest req);
    
    void onIntent(Intent intent);
}
