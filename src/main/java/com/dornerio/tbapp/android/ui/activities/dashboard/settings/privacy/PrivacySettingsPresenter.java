/*
 * Calls the privacy screen makes on its presenter: bind listeners, load stored values, and change
 * each of the three toggles.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.privacy;

import com.dornerio.tbapp.base.BasePresenter;

interface PrivacySettingsPresenter extends BasePresenter {
    void bindListeners();

    void loadSettings();

    void setVibrateEnabled(boolean enabled);

    void setNotificationEnabled(boolean enabled);

    void setSoundEnabled(boolean enabled);
}
