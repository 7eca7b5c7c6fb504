/*
 * Callbacks the privacy presenter uses to attach listeners and show the three toggle states.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.privacy;

import com.dornerio.tbapp.base.BaseView;

interface PrivacySettingsView extends BaseView<PrivacySettingsPresenter> {
    void setSoundEnabled(boolean enabled);

    void setupListeners();

    void setNotificationEnabled(boolean enabled);

    void setVibrateEnabled(boolean enabled);
}
