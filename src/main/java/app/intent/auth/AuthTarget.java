package app.intent.auth;

import android.os.Bundle;

import sdk.model.BaseRequest;

/**
 * An authorisation request (type 1): the scope asked for, the caller's state that comes back in
 * the response, and the redirect URI. entry (BaseRequest) names the caller's entry activity that
 * receives the response.
 */
public class AuthTarget extends BaseRequest {
	public String scope;
	public String state;
	public String redirectUri;

	public AuthTarget() {
	}

	public AuthTarget(Bundle bundle) {
		readFromBundle(bundle);
		scope = bundle.getString("_bytedance_params_scope");
		state = bundle.getString("_bytedance_params_state");
		redirectUri = bundle.getString("_bytedance_params_redirect_uri");
	}

	@Override
	public int getType() {
		return 1;
	}

	public void writeToBundle(Bundle bundle) {
		bundle.putInt("_bytedance_params_type", getType());
		bundle.putBundle("_bytedance_params_extra", extras);
		bundle.putString("_bytedance_params_from_entry", entry);
		bundle.putString("_bytedance_params_type_caller_package", callerPackage);
		bundle.putString("_bytedance_params_scope", scope);
		bundle.putString("_bytedance_params_state", state);
		bundle.putString("_bytedance_params_redirect_uri", redirectUri);
	}
}
