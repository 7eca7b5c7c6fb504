/*
 * Runs the account settings screen: it reads stored preferences from AccountSettings into
 * AccountSettingsView, writes the user's changes back, and reports each change to
 * SettingsAnalytics. A theme change is handed over in two steps. A scrolled callback saves a flag
 * with the scroll offset and restarts the screen, and loadSettings on the new screen restores that
 * offset once and clears the flag. Mobile-number and password results come in as EventBus events,
 * which reach onEventMainThread only between subscribeUpdates and stop.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.account;

import android.content.Context;

import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.resource_module.R;

import app.ui3.MobileNumbers;

import app.prefs.AppPrefs;

import app.valtara.LegacyModule;

import app.quiz.support.AppUtils;

import app.settings2.AccountSettings;

import app.settings2.SettingsAnalytics;

import de.greenrobot.event.EventBus;

public class AccountSettingsPresenter2 implements AccountSettingsPresenter {
    private final Context context;
    private final AccountSettings settings;
    private final AccountSettingsView view;
    private final SettingsAnalytics analytics;

    public AccountSettingsPresenter2(AccountSettingsView view, Context context, AccountSettings settings, SettingsAnalytics analytics) {
        this.context = context;
        this.view = view;
        this.settings = settings;
        this.analytics = analytics;
        // Hands itself to the view during construction, so the view can call back into this
        // presenter as soon as it exists.
        this.view.setPresenter(this);
    }


    @Override
    public void onLightThemeSelected() {
        settings.setLevel(0);
        analytics.trackLightThemeSelected();
    }

    @Override
    public void onDarkThemeSelected() {
        settings.setLevel(1);
        analytics.trackDarkThemeSelected();
    }

    @Override
    public void onLightThemeScrolled(int scroll) {
        // Saves the flag together with the current scroll offset before restarting, so
        // loadSettings on the restarted screen can return to the same place.
        settings.saveThemeAndScroll(true, scroll);
        view.restartSettingsScreen();
    }

    @Override
    public void onDarkThemeScrolled(int scroll) {
        settings.saveThemeAndScroll(true, scroll);
        view.restartFromDeeplink();
    }

    @Override
    public void loadSettings() {
        // The flag is cleared right after use with saveThemeAndScroll(false, 0), so the offset is
        // restored only on the first load after a theme change.
        boolean active = settings.isThemeChangedRecently();
        if (active) {
            int y = settings.getScrollPosition();
            view.scrollSettingsTo(y);
            settings.saveThemeAndScroll(false, 0);
        }
    }

    @Override
    public void updateEmail(String desc) {
        settings.sendFeedbackReport(desc);
    }

    @Override
    public void onChangePasswordClick() {
        view.showChangePassword();
    }

    @Override
    public void loadInitialState() {
        view.bindClickListeners();
    }

    @Override
    public void refreshLanguage() {
        view.showNotificationState(settings.isNotificationEnabled());
        view.showSoundState(settings.isSoundEnabled());
        view.showVibrateState(settings.isVibrateEnabled());

        String lang = AppPrefs.getLanguage();

        view.showLanguage(lang);
        String quizlang = AppPrefs.getPreferredQuizLang();
        view.showPreferredLanguage(quizlang);

        // A saved count of exactly 1 checks the dark theme option; any other value, including 0,
        // checks light.
        if(settings.getSavedCount()==1)
            view.setDarkThemeChecked(true);
        else
            view.setLightThemeChecked(true);

        // When the stored opt-in is false the whole section is hidden and the yes/no flag is never
        // read; otherwise the flag picks which option is checked.
        boolean showwhatsapp = settings.getStoredOptIn();
        if(!showwhatsapp)
            view.hideWeldeZo();
        else
        {
            boolean percentageflag = settings.getStoredFlag();
            if(percentageflag)
                view.setWhatsappYesChecked();
            else
                view.setWhatsappNoChecked();
        }
        String partialName = settings.getStoredName();
        view.showEmail(partialName);
        String mobile = settings.getStoredToken();

        String phone = "";
        String code = "-";
        // Split into country code prefix and the last ten digits
        if(mobile!=null && mobile.length()>10)
        {
            // Everything before the last ten characters becomes the code, with "+" added when
            // missing: "919876543210" (12 chars) gives br 2, code "+91", phone "9876543210", and
            // "+919876543210" gives br 3 and keeps "+91". A null token, or one of ten characters
            // or fewer, keeps code "-" and an empty phone.
            int br = mobile.length()- 10;
            code = mobile.substring(0,br);
            if(!mobile.startsWith("+"))
                code = "+"+ code ;
            phone = mobile.substring(br);
        }
        phone = AppUtils.lastTenChars(phone);
        view.showCountryAndPhone(code, phone);

        boolean verified = settings.isStoredOptedIn();

        if (!verified) {
            view.showUnverifiedPhone();
        }
        else
        {
            view.showVerifiedPhone();
        }
    }


    @Override
    public void subscribeUpdates() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPhoneEditRequested(boolean allowed) {
        view.startMobileVerification(allowed);
    }

    @Override
    public void cancelPasswordEdit() {
        view.hideChangePassword();
    }

    @Override
    public boolean changePassword(String oldPass, String newPass, String confirmPass) {
        // newPass must be non-null, since equals is called on it. The match check runs first: old
        // "a", new "b", confirm "c" reports the mismatch, while old "a", new "a", confirm "a"
        // passes it and reports the same-password message.
        if(!newPass.equals(confirmPass)) {
            view.showActivityMessage(context.getString(R.string.password_did_not_match));
            return false;
        }
        if(newPass.equals(oldPass)){
            view.showActivityMessage(context.getString(R.string.current_and_new_cant_be_same));
            return false;
        }
        // Returning true only means both checks passed and the passwords went to settings; the
        // updated and incorrect-password messages are shown from onEventMainThread.
        settings.showDialog(oldPass, newPass);
        return true;
    }

    @Override
    public void onPasswordValidationFailed() {
        view.showActivityMessage(context.getString(R.string.password_cant_be_wmpty));
    }

    @Override
    public void onNotificationToggled(boolean state) {
        settings.setAnalyticsEnabled(state);
        view.showNotificationState(state);
        analytics.trackNotificationPref(state);
    }

    @Override
    public void onSoundToggled(boolean state) {
        settings.setSecureFlag(state);
        view.showSoundState(state);
        analytics.trackNotificationPrivacy(state);
    }

    @Override
    public void onVibrateToggled(boolean state) {
        settings.setEnabledFlag(state);
        view.showVibrateState(state);
        analytics.trackNotificationToggle(state);

    }

    @Override
    public void onWhatsappYesClick() {
        settings.saveUserHelperFlag(true);
    }

    @Override
    public void onWhatsappNoClick() {
        settings.saveUserHelperFlag(false);
    }

    /**
     * The onEventMainThread name makes EventBus deliver these events on the main thread, so the
     * view calls here run on the UI thread. Other event types are ignored.
     */
    public void onEventMainThread(EventSuccess eventSuccess) {
        if (eventSuccess.type == EventSuccess.TYPE.UPDATE_MOBILE_NUMBER) {
            view.showAppMessage(context.getString(R.string.profile_updated_successfully));
            // Shows the default country code and the last ten characters of the verified mobile
            // from AppPrefs, rather than splitting the stored token as refreshLanguage does.
            view.showCountryCode(context.getString(R.string.default_country_code));
            view.showPhone(AppUtils.lastTenChars(AppPrefs.getMobileVerified()));
            view.showVerifiedPhone();

            String mobile = AppPrefs.getMobile();
            // Analytics gets AppPrefs.getMobile() passed through withPlusCountryCode, not the
            // verified value shown above.
            mobile = MobileNumbers.Companion.withPlusCountryCode(mobile);
            analytics.trackPhoneUpdated(mobile);

        } else if (eventSuccess.type == EventSuccess.TYPE.CHANG_PASSWORD_SETTINGS) {
            view.showAppMessage(context.getString(R.string.password_updated));
            view.hideChangePassword();
            analytics.trackPasswordUpdated();

        } else if (eventSuccess.type == EventSuccess.TYPE.CHANG_PASSWORD_INCORRECT) {
            view.showAppMessage(context.getString(R.string.password_incorrect));
            // An incorrect current password leaves the form open and only clears its fields, while
            // success hides it.
            view.clearPasswordFields();
        }
    }

    @Override
    public void stop() {
        // Pairs with subscribeUpdates; after this call no success events arrive.
        EventBus.getDefault().unregister(this);
    }

}
