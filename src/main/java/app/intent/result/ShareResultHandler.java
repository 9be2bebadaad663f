/*
 * Turns a bundle into a callback. Type 1 builds an AuthTarget and passes it to onRequest, while
 * type 2 builds an AccountEvent for onResponse. A null bundle, a null callback or any other type
 * returns false without a callback.
 */
package app.intent.result;

import android.os.Bundle;

import app.intent.auth.AccountEvent;
import app.intent.auth.AuthTarget;
import sdk.callback.AuthDispatchable;
import sdk.callback.ResponseCallback;

public class ShareResultHandler implements AuthDispatchable {
	public ShareResultHandler() {
	}

	@Override
	public boolean dispatch(int type, Bundle bundle, ResponseCallback callback) {
		if (bundle == null) {
			return false;
		}

		if (callback == null) {
			return false;
		}

		if (type == 1) {
			AuthTarget request = new AuthTarget(bundle);
			String tmp = request.scope;
			if (tmp != null) {
				// replace removes every space, inner ones included, so "a, b" becomes "a,b"; the
				// same holds for state and redirectUri.
				request.scope = tmp.replace(" ", "");
			}

			tmp = request.state;
			if (tmp != null) {
				request.state = tmp.replace(" ", "");
			}

			tmp = request.redirectUri;
			if (tmp != null) {
				request.redirectUri = tmp.replace(" ", "");
			}

			callback.onRequest(request);
			return true;
		}

		if (type == 2) {
			AccountEvent response = new AccountEvent(bundle);
			callback.onResponse(response);
			return true;
		}

		return false;
	}
}
