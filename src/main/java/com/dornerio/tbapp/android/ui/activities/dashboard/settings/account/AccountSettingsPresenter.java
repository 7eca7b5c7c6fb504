/*
 * Lists the calls the account settings view makes on its presenter: loading state, reacting to
 * switches, theme and WhatsApp choices, phone and password editing, and reporting scroll offsets
 * and SMS text.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.account;

import com.dornerio.tbapp.base.BasePresenter;

/*
 * Presenter instance controls state of Account Settings view. Extends BasePresenter.
 */
interface AccountSettingsPresenter extends BasePresenter {

    void loadInitialState();

    void loadSettings();

    // Click handlers

    void onNotificationToggled(boolean isChecked);

    void onSoundToggled(boolean isChecked);

    void onVibrateToggled(boolean isChecked);

    void onLightThemeSelected();

    void onDarkThemeSelected();

    void onWhatsappYesClick();

    void onWhatsappNoClick();

    void onChangePasswordClick();

    /**
     * The fragment's edit-phone tap passes true here and then calls cancelPasswordEdit.
     */
    void onPhoneEditRequested(boolean skipVerified);

    void cancelPasswordEdit();

    /**
     * The result becomes the editor-action return value in the fragment, so true marks the Done
     * action as handled.
     */
    boolean changePassword(String oldPass, String newPass1, String newPass2);

    void onLightThemeScrolled(int scrollY);

    void onDarkThemeScrolled(int scrollY);

    void refreshLanguage();

    /**
     * Receives what the view gets in readOtpFromMessage.
     */
    void updateEmail(String info);

    void onPasswordValidationFailed();
}
