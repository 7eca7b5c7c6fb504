/*
 * Connects the privacy settings view to PrivacySettingsStore and PrivacySettingsTracker. Each
 * setter saves the new value first, then shows it on the view, then records it with the tracker.
 * loadSettings only reads and shows, with no tracking. The constructor hands itself to the view.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.privacy;

import privacysettings.PrivacySettingsStore;
import privacysettings.PrivacySettingsTracker;

public class PrivacySettingsPresenterImpl implements PrivacySettingsPresenter {

    private final PrivacySettingsStore store;
    private final PrivacySettingsView view;
    private final PrivacySettingsTracker tracker;

    public PrivacySettingsPresenterImpl(PrivacySettingsView view, PrivacySettingsStore store, PrivacySettingsTracker tracker) {
        this.view = view;
        this.store = store;
        this.tracker = tracker;
        this.view.setPresenter(this);
    }

    @Override
    public void bindListeners() {
        view.setupListeners();
    }

    @Override
    public void loadSettings() {
        boolean noti = store.isNotificationEnabled();
        view.setNotificationEnabled(noti);

        boolean sound = store.isSoundEnabled();
        view.setSoundEnabled(sound);

        boolean vibrate = store.isVibrateEnabled();
        view.setVibrateEnabled(vibrate);

    }

    @Override
    public void setVibrateEnabled(boolean digitEnabled) {
        // Saving before the view and tracker calls means the stored value is already written if
        // either of those later calls throws.
        store.setVibrateEnabled(digitEnabled);
        view.setVibrateEnabled(digitEnabled);
        tracker.trackVibrateToggled(digitEnabled);

    }

    @Override
    public void setNotificationEnabled(boolean secureEnabled) {
        store.setNotificationEnabled(secureEnabled);
        view.setNotificationEnabled(secureEnabled);
        tracker.trackNotificationToggled(secureEnabled);
    }

    @Override
    public void setSoundEnabled(boolean accessEnabled) {
        store.setSoundEnabled(accessEnabled);
        view.setSoundEnabled(accessEnabled);
        tracker.trackSoundToggled(accessEnabled);

    }


    @Override
    public void subscribeUpdates() {
    }

    @Override
    public void stop() {
    }


}
