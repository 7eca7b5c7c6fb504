package com.dornerio.tbapp.android.ui.activities.dashboard.settings.account;

import com.dornerio.tbapp.base.BaseView;

/*
 * View contract for Account Settings screen. The contract is to be implemented by view implementation
 * and is used by the entities controlling view state and updating it.
 */
interface AccountSettingsView extends BaseView<AccountSettingsPresenter> {

    void bindClickListeners();

    void showVerifiedPhone();

    void showUnverifiedPhone();

    void showNotificationState(boolean isChecked);

    void showSoundState(boolean isChecked);

    void showVibrateState(boolean isChecked);

    void showLanguage(String language);

    void showEmail(String email);

    void showCountryAndPhone(String countryCode, String phoneNumber);

    /**
     * In the fragment the flag is ignored and the radio is always checked.
     */
    void setLightThemeChecked(boolean isChecked);

    void setDarkThemeChecked(boolean isChecked);

    void setWhatsappYesChecked();

    void setWhatsappNoChecked();

    void hideWeldeZo();

    void showPreferredLanguage(String langCode);

    /**
     * Both restart methods reopen the settings screen through a deeplink after finishing the
     * current activity.
     */
    void restartSettingsScreen();

    void restartFromDeeplink();

    void startMobileVerification(boolean fromIncompleteProfileDeeplink);

    void showCountryCode(String countryCode);

    void showPhone(String phoneNumber);

    /**
     * Scroll offset in pixels; applied after layout through a posted runnable.
     */
    void scrollSettingsTo(int scrollY);

    void showChangePassword();

    void hideChangePassword();

    void clearPasswordFields();

    /**
     * Shown as an error on the activity, while showAppMessage shows a long toast.
     */
    void showActivityMessage(String message);

    void showAppMessage(String message);
}
