package com.project.huancaiapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Tells whether the Amazon Alexa app is installed in a version that takes the account-linking
 * request itself (app-to-app linking); otherwise the link opens in the browser.
 */
public class AlexaAppUtil {
    private static final String ALEXA_PACKAGE = "com.amazon.dee.app";
    private static final long REQUIRED_MINIMUM_VERSION_CODE = 866607211L;

    public static boolean doesAlexaAppSupportAppToApp(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(ALEXA_PACKAGE, 0);
            return info.versionCode > REQUIRED_MINIMUM_VERSION_CODE;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
