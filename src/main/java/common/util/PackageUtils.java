package common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import sdk.util.Md5Util;

/**
 * Helpers for checking and launching another installed app (used for the Douyin authorization).
 */
public class PackageUtils {

    /** True when the package is installed on this device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The full class name of a component inside a package: packageName + "." + className. */
    public static String buildComponentClassName(String packageName, String className) {
        return packageName + "." + className;
    }

    /**
     * The lowercase MD5 of each signing certificate of the package; null when the package is not
     * installed.
     */
    @SuppressWarnings("deprecation")
    public static List<String> getSignatureMd5List(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            List<String> list = new ArrayList<>();
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    list.add(Md5Util.md5Bytes(signature.toByteArray()));
                }
            }
            return list;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
