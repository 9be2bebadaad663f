/*
 * The base for incoming requests: readFromBundle fills the caller package, entry and extras from
 * fixed bundle keys, and each subclass reports its type.
 */
package sdk.model;

import android.os.Bundle;

public abstract class BaseRequest {
    public String callerPackage;
    public String getCallerPackage() {
        return callerPackage;
    }
    public String entry;
    public Bundle extras;
    /**
     * Keys missing from the bundle leave the matching fields null; the bundle itself must not be
     * null.
     */
    public void readFromBundle(Bundle b) {
        callerPackage = b.getString("_bytedance_params_type_caller_package");
        b.getString("__bytedance_base_caller_version");
        extras = b.getBundle("_bytedance_params_extra");
        entry = b.getString("_bytedance_params_from_entry");
    }
    
    public abstract int getType();
}
