/*
 * Packs an AuthTarget request into intent extras, together with the stored client key and the
 * caller's package name. It then starts either an activity class of this app or a named component
 * in another package. Both launchers return false instead of throwing, either on missing input or
 * when startActivity fails.
 */
package app.intent;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.intent.auth.AuthTarget;
import common.util.PackageUtils;

public class ShareLauncher {
	public Context context;
	public String clientKey;

	public ShareLauncher(Context context, String clientKey) {
		this.context = context;
		this.clientKey = clientKey;
	}

	public boolean launchActivity(Class<?> activityClass, AuthTarget request) {
		if (request == null) {
			return false;
		}

		if (context == null) {
			return false;
		}

		Bundle bundle = new Bundle();
		request.writeToBundle(bundle);
		bundle.putString("_bytedance_params_client_key", clientKey);
		bundle.putString("_bytedance_params_type_caller_package", context.getPackageName());

		Intent intent = new Intent(context, activityClass);
		intent.putExtras(bundle);

		// A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, so that flag
		// is added only in the else branch.
		if (context instanceof Activity) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		try {
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public boolean launchComponent(
			AuthTarget request,
			String componentPackage,
			String componentClass,
			String fromEntry,
			String openSdkName,
			String openSdkVersion) {

		if (TextUtils.isEmpty(componentPackage)) {
			return false;
		}

		if (request == null) {
			return false;
		}

		if (context == null) {
			return false;
		}

		Bundle bundle = new Bundle();
		request.writeToBundle(bundle);
		bundle.putString("_bytedance_params_client_key", clientKey);
		bundle.putString("_bytedance_params_type_caller_package", context.getPackageName());
		// A from-entry extra, built from this app's package and fromEntry, is added only when the
		// request carries no entry of its own.
		if (TextUtils.isEmpty(request.entry)) {
			bundle.putString("_bytedance_params_from_entry", PackageUtils.buildComponentClassName(context.getPackageName(), fromEntry));
		}
		bundle.putString("_aweme_params_caller_open_sdk_name", openSdkName);
		bundle.putString("_aweme_params_caller_open_sdk_version", openSdkVersion);

		Intent intent = new Intent();
		// The class name is derived by PackageUtils from the target package and componentClass.
		ComponentName componentName = new ComponentName(componentPackage, PackageUtils.buildComponentClassName(componentPackage, componentClass));
		intent.setComponent(componentName);
		intent.putExtras(bundle);

		if (context instanceof Activity) {
			// This path uses CLEAR_TASK where launchActivity uses CLEAR_TOP.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}

		try {
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
