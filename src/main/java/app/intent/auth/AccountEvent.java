package app.intent.auth;

import android.os.Bundle;

import sdk.model.BaseResponse;

/**
 * An authorisation response (type 2): on success it carries the auth code, and always the state
 * the request sent, so the caller can tell whose request it answers.
 */
public class AccountEvent extends BaseResponse {
	public String authCode;
	public String state;
	public String grantedPermissions;

	public AccountEvent() {
	}

	public AccountEvent(Bundle bundle) {
		errorCode = bundle.getInt("_bytedance_params_error_code");
		errorMsg = bundle.getString("_bytedance_params_error_msg");
		extras = bundle.getBundle("_bytedance_params_extra");
		authCode = bundle.getString("_bytedance_params_authcode");
		state = bundle.getString("_bytedance_params_state");
		grantedPermissions = bundle.getString("_bytedance_params_granted_permission");
	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public void writeToBundle(Bundle bundle) {
		super.writeToBundle(bundle);
		bundle.putString("_bytedance_params_authcode", authCode);
		bundle.putString("_bytedance_params_state", state);
		bundle.putString("_bytedance_params_granted_permission", grantedPermissions);
	}
}
