/*
 * Shows three toggles, for push notifications, sound and vibration. Every change goes through a
 * PrivacySettingsPresenter, which saves it, tracks it and pushes the state back to the screen. The
 * presenter is built in onCreate with a store and tracker for the host activity. onCreateView must
 * find all views before it asks the presenter to set up listeners and load stored values. Tapping
 * a row forwards to its switch through performClick, so rows and switches share one path to the
 * presenter.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.resource_module.R;

import eventbus.LogEvent;

import privacysettings.PrivacySettingsStore;
import privacysettings.PrivacySettingsTracker;

public class PrivacySettingsFragment extends BaseFragment implements View.OnClickListener, PrivacySettingsView {
    public static final String TAG = PrivacySettingsFragment.class.getSimpleName();
    SwitchCompat notificationSwitch;
    SwitchCompat soundSwitch;
    SwitchCompat vibrateSwitch;
    TextView notificationValue;
    TextView soundValue;
    TextView vibrateValue;
    LinearLayout soundRow;
    LinearLayout vibrateRow;
    LinearLayout notificationRow;
    /**
     * Created in onCreate and used by onCreateView, onStart and onStop, so it must exist before
     * the view is built.
     */
    private PrivacySettingsPresenter presenter;


    @Override
    public void setupListeners() {
        soundRow.setOnClickListener(this);
        vibrateRow.setOnClickListener(this);
        notificationRow.setOnClickListener(this);

        notificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A SwitchCompat flips its checked state before OnClickListener runs, so isChecked
                // already gives the new value the user chose.
                boolean state = notificationSwitch.isChecked();
                presenter.setNotificationEnabled(state);
            }
        });

        soundSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean state = soundSwitch.isChecked();
                presenter.setSoundEnabled(state);
            }
        });

        vibrateSwitch.setOnClickListener(v -> onVibrateSwitchClicked(v));
    }

    @Override
    public void setNotificationEnabled(boolean state) {
        notificationValue.setText(getString(R.string.allow_push_notifications));
        // setChecked does not fire OnClickListener, so when the presenter echoes a state back here
        // it is not called again.
        notificationSwitch.setChecked(state);
    }

    @Override
    public void setSoundEnabled(boolean state) {
        soundValue.setText(getString(R.string.sound));
        soundSwitch.setChecked(state);
    }

    @Override
    public void setVibrateEnabled(boolean state) {
        vibrateValue.setText(getString(R.string.vibrations));
        vibrateSwitch.setChecked(state);
    }

    @Override
    public void onClick(View v) {
        // Row ids come from the app's R, not the resource module. A row tap runs performClick on
        // the matching switch, which flips it and runs that switch's listener; the sound row, for
        // example, ends in presenter.setSoundEnabled with the new state. Other ids are ignored.
        int id = v.getId();
        if(id == com.dornerio.tbapp.R.id.settings_general_sound)
            soundSwitch.performClick();
        else if(id == com.dornerio.tbapp.R.id.settings_general_vibrate)
            vibrateSwitch.performClick();
        else if(id == com.dornerio.tbapp.R.id.settings_general_notification)
            notificationSwitch.performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null check keeps an existing presenter instead of building a second one.
        if(presenter==null)
            presenter = new PrivacySettingsPresenterImpl(this,
                new PrivacySettingsStore(getActivity()),
                new PrivacySettingsTracker(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.dornerio.tbapp.R.layout.fragment_privacy_settings, container, false);
        notificationSwitch = view.findViewById(com.dornerio.tbapp.R.id.switch_notification_general_settings);
        soundSwitch = view.findViewById(com.dornerio.tbapp.R.id.switch_sound_general_settings);
        vibrateSwitch = view.findViewById(com.dornerio.tbapp.R.id.switch_vibrate_general_settings);
        notificationValue = view.findViewById(com.dornerio.tbapp.R.id.value_notification_general_settings);
        soundValue = view.findViewById(com.dornerio.tbapp.R.id.value_sounds_general_settings);
        vibrateValue = view.findViewById(com.dornerio.tbapp.R.id.value_vibrate_general_settings);
        soundRow = view.findViewById(com.dornerio.tbapp.R.id.settings_general_sound);
        vibrateRow = view.findViewById(com.dornerio.tbapp.R.id.settings_general_vibrate);
        notificationRow = view.findViewById(com.dornerio.tbapp.R.id.settings_general_notification);

        // Listeners are bound before loadSettings, but loading uses setChecked, so it causes no
        // presenter writes or tracking.
        presenter.bindListeners();
        presenter.loadSettings();
        return view;
    }

    /**
     * Writes the LogEvent message to the Crashlytics custom log.
     */
    public void onEvent(LogEvent logEvent) {
        FirebaseCrashlytics.getInstance().log(logEvent.message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart calls subscribeUpdates and onStop calls stop, so presenter subscriptions follow
        // the started lifetime.
        presenter.subscribeUpdates();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    /**
     * Reads the switch's already-flipped state and passes it to the presenter, the same as the
     * other two switches.
     */
    private void onVibrateSwitchClicked(View v) {
        boolean state = vibrateSwitch.isChecked();
        presenter.setVibrateEnabled(state);
    }

    @Override
    public void setPresenter(PrivacySettingsPresenter presenter) {

    }

}
