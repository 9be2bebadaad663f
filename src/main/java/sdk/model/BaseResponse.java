/*
 * The base for responses that carry an error code, message and extras; writeToBundle copies these
 * into a bundle together with the subclass's type.
 */
package sdk.model;

import android.os.Bundle;

public abstract class BaseResponse {
    /**
     * Starts at 0, so isSuccess is true until an error code is set.
     */
    public int errorCode;
    public String errorMsg;
    public Bundle extras;
    
    public abstract int getType();
    
    public boolean isSuccess() {
        return errorCode == 0;
    }
    
    public void writeToBundle(Bundle b) {
        b.putInt("_bytedance_params_error_code", errorCode);
        b.putString("_bytedance_params_error_msg", errorMsg);
        b.putInt("_bytedance_params_type", getType());
        b.putBundle("_bytedance_params_extra", extras);
    }
}
