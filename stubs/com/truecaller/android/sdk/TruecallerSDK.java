// Stand-in for the Truecaller SDK 2.x: sign-in is not usable and shares no profile unless a test sets one.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.Locale;

public class TruecallerSDK {

    private static TruecallerSDK instance;
    private static TrueProfile testProfile;

    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static synchronized void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) instance = new TruecallerSDK(null);
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    /** For tests: the profile the next sign-in shares; null makes sign-in unusable again. */
    public static synchronized void setProfileForTest(TrueProfile profile) {
        testProfile = profile;
    }

    /** Usable only when a test has set a profile: there is no Truecaller app here. */
    public boolean isUsable() {
        return testProfile != null;
    }

    public void setLocale(Locale locale) {
    }

    public void getUserProfile(Activity activity) {
        TrueProfile profile = testProfile;
        if (scope == null) return;
        if (profile != null) {
            scope.callback.onSuccessProfileShared(profile);
        } else {
            scope.callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_TRUECALLER_NOT_INSTALLED));
        }
    }

    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
