/*
 * Runs the account settings screen as a passive view: the presenter decides the state and calls
 * back into the show and set methods here, while click listeners pass user actions to it. onCreate
 * reads the arguments and builds a presenter only when none is set. onCreateView looks up every
 * widget and then asks the presenter to fill them in, so those calls must stay after the lookups.
 * onStart registers with EventBus and starts presenter updates, and onStop undoes both. The
 * preferredLanguage field is shared between showPreferredLanguage, the EventBus language event and
 * the bottom-sheet opener. The password panel is opened and closed by animations whose end
 * callbacks reset its fields and icon.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.android.changeLanguage.ChangeLanguageActivity;
import com.dornerio.tbapp.analytics.AnalyticsTracker2;
import com.dornerio.tbapp.analytics.AppRemoteConfig;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.base.utils.ToastUtils;
import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.base.utils.ViewAnimationUtils;
import com.dornerio.tbapp.resource_module.R;
import com.dornerio.tbapp.test.chooseLanguage.ChooseLanguageBottomSheetFragment;
import com.dornerio.testapp.mobileverification.MobileVerificationUtil;

import java.util.ArrayList;

import app.quiz.support.AppUtils;
import app.prefs.AppPrefs;
import app.settings2.AccountSettings;
import app.settings2.SettingsAnalytics;

import de.greenrobot.event.EventBus;
import eventbus.LogEvent;

import sms.OtpSmsListener;

import kotlin.Pair;

public class AccountSettingsFragment extends BaseFragment implements OtpSmsListener, AccountSettingsView {
    public static final String TAG = AccountSettingsFragment.class.getSimpleName();
    /**
     * Looked up in onCreateView from the WhatsApp opt-in container id and hidden by hideWeldeZo.
     */
    LinearLayout weldeZoLayout;

    TextView langTextView;
    TextView preferredLangTextView;
    TextView changePreferredLangTextView;
    TextView altLangTextView;
    TextView changeLangTextView;
    RelativeLayout passwordLayout;
    RadioButton lowResolutionRadio;
    RadioButton mediumResolutionRadio;
    RadioButton highResolutionRadio;
    RelativeLayout langLayout;

    /**
     * Set in readArguments from the "dashboard_drawer_navigation" argument. It stays null when
     * there are no arguments or the key is missing.
     */
    private String drawerNavigation;
    /**
     * Public and checked for null in onCreate, so a presenter assigned before onCreate is kept
     * rather than replaced.
     */
    public AccountSettingsPresenter presenter;

    SwitchCompat notificationSwitch;

    SwitchCompat soundSwitch;

    SwitchCompat vibrateSwitch;

    TextView notificationValue;

    TextView soundValue;

    TextView vibrateValue;

    LinearLayout soundLayout;

    LinearLayout vibrateLayout;

    LinearLayout notificationLayout;

    ScrollView settingsScrollView;

    TextView emailValue;

    TextView passwordValue;

    ImageView editPasswordImage;

    LinearLayout changePasswordLayout;

    EditText oldPasswordEdit;

    EditText newPassword1Edit;

    EditText newPassword2Edit;

    TextView countryCodeValue;

    TextView phoneValue;

    ImageView verifiedPhoneIcon;

    ImageView editPhoneImage;

    RadioButton lightThemeRadio;

    RadioButton darkThemeRadio;

    RadioButton whatsappYesRadio;

    RadioButton whatsappNoRadio;

    /**
     * Starts as an empty string. While it is empty, the bottom sheet is opened without a
     * SelectedLanguage argument.
     */
    String preferredLanguage = "";

    /**
     * Builds the listener for expanding (true) or collapsing (false) the change-password panel.
     * Only onAnimationEnd does work, so every view change here happens after the animation
     * finishes.
     */
    private Animation.AnimationListener createAnimationListener(boolean visible) {
        if (visible) {
            return new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // When the panel opens, the icon is restored, the password row is requested as
                    // the focused child of its parent, all three fields are cleared so each
                    // opening starts empty, the icon becomes a close glyph, and the panel is made
                    // visible.
                    ViewAnimationUtils.fadeInIfPresent(editPasswordImage);
                    passwordLayout.getParent().requestChildFocus(passwordLayout, passwordLayout);
                    oldPasswordEdit.setText("");
                    newPassword1Edit.setText("");
                    newPassword2Edit.setText("");
                    editPasswordImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_blog_close, null));
                    changePasswordLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
        } else {
            return new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // When the panel closes, the keyboard is hidden for each of the three fields
                    // because any of them may hold focus. The password value and edit icon are
                    // then restored and the panel is set to GONE so it takes no space.
                    AppUtils.hideKeyboard(oldPasswordEdit, getActivity());
                    AppUtils.hideKeyboard(newPassword2Edit, getActivity());
                    AppUtils.hideKeyboard(newPassword1Edit, getActivity());
                    ViewAnimationUtils.fadeInIfPresent(passwordLayout.findViewById(com.dornerio.tbapp.R.id.tv_value_password_profile_settings));
                    ViewAnimationUtils.fadeInIfPresent(editPasswordImage);
                    editPasswordImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_settings_edit, null));
                    changePasswordLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
        }
    }

    /**
     * Maps a language code to its name in its own script. Any code not listed falls through to
     * "English". A null code throws NullPointerException, because equals is called on langId.
     */
    private String getLanguageNativeName(String langId) {

        String langNativeName;

        if (langId.equals("hn"))
            langNativeName = "हिन्दी";
        else if (langId.equals("as"))
            langNativeName = "\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be";
        else if (langId.equals("bn"))
            langNativeName = "বাংলা";
        else if (langId.equals("gu"))
            langNativeName = "ગુજરાતી";
        else if (langId.equals("kn"))
            langNativeName = "ಕನ್ನಡ";
        else if (langId.equals("ml"))
            langNativeName = "മലയാളം";
        else if (langId.equals("mr"))
            langNativeName = "मराठी";
        else if (langId.equals("or"))
            langNativeName = "\u0b13\u0b21\u0b3c\u0b3f\u0b06";
        else if (langId.equals("pa"))
            langNativeName = "ਪੰਜਾਬੀ";
        else if (langId.equals("ta"))
            langNativeName = "தமிழ்";
        else if (langId.equals("te"))
            langNativeName = "తెలుగు";
        else if (langId.equals("ur"))
            langNativeName = "اُردُو";
        else
            langNativeName = "English";

        return langNativeName;
    }

    /**
     * Reads the stored level and checks the matching radio: 0 is low, 1 is medium and 2 is high.
     * Any other value checks nothing and leaves the radios as the layout set them.
     */
    private void updateResolutionSelection(){
        if(AppPrefs.getResolution() == 0)
            lowResolutionRadio.setChecked(true);
        else if(AppPrefs.getResolution() == 1)
            mediumResolutionRadio.setChecked(true);
        else if(AppPrefs.getResolution() == 2)
            highResolutionRadio.setChecked(true);
    }

    /**
     * These three handlers only store the level and ignore the view. They are static so they can
     * serve as View.OnClickListener method references.
     */
    private static void setLowResolution(View v){
        AppPrefs.setResolution(0);
    }

    private static void setMediumResolution(View v){
        AppPrefs.setResolution(1);
    }
    private static void setHighResolution(View v){
        AppPrefs.setResolution(2);
    }

    /**
     * Runs after the switch has toggled itself, so isChecked is the new state. For example,
     * tapping an unchecked switch sends true to the presenter and shows "Vibration on".
     */
    private void onVibrateSettingClick(View v) {
        boolean isChecked = vibrateSwitch.isChecked();
        presenter.onVibrateToggled(isChecked);
        ToastUtils.showLongToast(requireContext(), "Vibration " + (isChecked ? "on" : "off"));
    }

    /**
     * Opens the language activity with no extras.
     */
    private void onLanguageSettingClick(View v) {

        Intent intent = new Intent(getActivity(), ChangeLanguageActivity.class);
        startActivity(intent);
    }

    /**
     * A null bundle leaves the fragment without arguments, so readArguments leaves
     * drawerNavigation null.
     */
    public static AccountSettingsFragment newInstance(Bundle args) {

        AccountSettingsFragment fragment = new AccountSettingsFragment();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        if (drawerNavigation != null && drawerNavigation.equals("useremail_edit")) {
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            drawerNavigation = args.getString("dashboard_drawer_navigation");
        }
    }

    @Override
    public void setPresenter(AccountSettingsPresenter presenter) {
    }

    /**
     * Maps a language code to its English name, shown in parentheses next to the native name.
     * Unknown codes get the fixed escaped fallback string. A null code throws
     * NullPointerException.
     */
    private String getLanguageEnglishName(String langId) {

        String langNativeName;

        if (langId.equals("hn"))
            langNativeName = "Hindi";
        else if (langId.equals("as"))
            langNativeName = "Assamese";
        else if (langId.equals("bn"))
            langNativeName = "Bengali";
        else if (langId.equals("gu"))
            langNativeName = "Gujarati";
        else if (langId.equals("kn"))
            langNativeName = "Kannada";
        else if (langId.equals("ml"))
            langNativeName = "Malayalam";
        else if (langId.equals("mr"))
            langNativeName = "Marathi";
        else if (langId.equals("or"))
            langNativeName = "Oria";
        else if (langId.equals("pa"))
            langNativeName = "Punjabi";
        else if (langId.equals("ta"))
            langNativeName = "Tamil";
        else if (langId.equals("te"))
            langNativeName = "Telugu";
        else if (langId.equals("ur"))
            langNativeName = "Urdu";
        else
            langNativeName = "\u0905\u0902\u0917\u094d\u0930\u0947\u091c\u093c\u0940";

        return langNativeName;
    }

    /**
     * Attaches every listener on the screen. It dereferences the widgets found in onCreateView, so
     * it must run after that method or it throws NullPointerException.
     */
    @Override
    public void bindClickListeners() {
        // Taps on a whole row go to onClick, which clicks the row's switch. A row tap therefore
        // runs the same switch listener as a direct tap.
        vibrateLayout.setOnClickListener(this::onClick);

        soundLayout.setOnClickListener(this::onClick);

        notificationLayout.setOnClickListener(this::onClick);

        // Resolution radios only write the level to AppPrefs. No presenter call or toast follows.
        lowResolutionRadio.setOnClickListener(AccountSettingsFragment::setLowResolution);

        mediumResolutionRadio.setOnClickListener(AccountSettingsFragment::setMediumResolution);

        highResolutionRadio.setOnClickListener(AccountSettingsFragment::setHighResolution);

        // The switch has already toggled when this runs. The new state goes to the presenter, to
        // the "user_notification_status" analytics property as "on" or "off", and to a toast.
        notificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = notificationSwitch.isChecked();
                presenter.onNotificationToggled(isChecked);
                AnalyticsTracker2.setUserProperty("user_notification_status", isChecked ? "on" : "off");
                ToastUtils.showLongToast(requireContext(), "Notification " + (isChecked ? "on" : "off"));
            }
        });
        soundSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = soundSwitch.isChecked();
                presenter.onSoundToggled(isChecked);
                ToastUtils.showLongToast(requireContext(), "Sound " + (isChecked ? "on" : "off"));
            }
        });
        vibrateSwitch.setOnClickListener(this::onVibrateSettingClick);

        langLayout.setOnClickListener(this::onLanguageSettingClick);


        lightThemeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onLightThemeSelected();
                AnalyticsTracker2.setUserProperty("user_theme", "light_theme");
                // Waits 100 ms after the selection, then reads the scroll offset and hands it to
                // the presenter. scrollSettingsTo can later restore that offset. The no-argument
                // Handler posts to the looper of the thread it is created on, which is the click
                // thread here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final int scrollY = settingsScrollView.getScrollY();
                        presenter.onLightThemeScrolled(scrollY);
                    }
                }, 100);
            }
        });

        // Opens the language bottom sheet with the remote-config language list under
        // "LanguageInfo" and "AccountSettings" as the screen name. The current choice is added
        // only when preferredLanguage is non-empty.
        changePreferredLangTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                ArrayList<String> availableLanguages = AppRemoteConfig.getInstance().getAllPreferredQuizLanguages();
                args.putStringArrayList("LanguageInfo", availableLanguages);
                args.putString("ScreenName", "AccountSettings");

                //Passing language if present
                if (preferredLanguage.length() > 0) {
                    args.putString("SelectedLanguage", preferredLanguage);
                }
                ChooseLanguageBottomSheetFragment.Factory.newInstance(args).show(getChildFragmentManager(), "ChooseLanguageBottomSheetFragment");
            }
        });

        darkThemeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDarkThemeSelected();
                AnalyticsTracker2.setUserProperty("user_theme", "dark_theme");
                // Same delayed scroll capture as the light theme, but reported through
                // onDarkThemeScrolled.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final int scrollY = settingsScrollView.getScrollY();
                        presenter.onDarkThemeScrolled(scrollY);
                    }
                }, 100);
            }
        });

        whatsappYesRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onWhatsappYesClick();
            }
        });

        whatsappNoRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onWhatsappNoClick();
            }
        });

        // Starts the phone edit and also cancels any open password edit, so the two panels are not
        // left open together.
        editPhoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPhoneEditRequested(true);
                presenter.cancelPasswordEdit();
            }
        });

        // Listens on the second new-password field only. It hides the keyboard first, then reports
        // a validation failure and returns false if any field or its text is null.
        TextView.OnEditorActionListener confirm = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                AppUtils.hideKeyboard(newPassword2Edit, getActivity());

                if (newPassword1Edit == null || newPassword1Edit.getText() == null || oldPasswordEdit == null || oldPasswordEdit.getText() == null || newPassword2Edit == null || newPassword2Edit.getText() == null) {
                    presenter.onPasswordValidationFailed();
                    return false;
                }
                // Only IME_ACTION_DONE with all three fields non-empty reaches changePassword, and
                // its boolean becomes the return value; true marks the action as consumed. For
                // example, a NEXT action with all fields filled, or DONE with an empty old
                // password, both report a validation failure and return false.
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(oldPasswordEdit.getText().toString()) && !TextUtils.isEmpty(newPassword1Edit.getText().toString()) && !TextUtils.isEmpty(newPassword2Edit.getText().toString())) {
                    return presenter.changePassword(oldPasswordEdit.getText().toString(), newPassword1Edit.getText().toString(), newPassword2Edit.getText().toString());
                } else {
                    presenter.onPasswordValidationFailed();
                }

                return false;
            }
        };
        newPassword2Edit.setOnEditorActionListener(confirm);


        // The panel's current visibility decides the tap: a visible panel is cancelled, and a
        // hidden one asks the presenter to open it.
        editPasswordImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changePasswordLayout.getVisibility() == View.VISIBLE) {
                    presenter.cancelPasswordEdit();
                } else {
                    presenter.onChangePasswordClick();
                }
            }
        });
    }

    @Override
    public void showUnverifiedPhone() {
        verifiedPhoneIcon.setVisibility(View.GONE);
        // An unverified number hides the check icon and colours both the number and the country
        // code red.
        phoneValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
        countryCodeValue.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
    }

    @Override
    public void showVerifiedPhone() {
        verifiedPhoneIcon.setVisibility(View.VISIBLE);
        // A verified number restores the theme's primary text colour, resolved from the attribute
        // so it follows the light or dark theme.
        phoneValue.setTextColor(ThemeUtils.resolveAttributeValue(getContext(), R.attr.color_textPrimary));
        countryCodeValue.setTextColor(ThemeUtils.resolveAttributeValue(getContext(), R.attr.color_textPrimary));
    }

    // Forwards a click on a settings row to the switch it contains
    public void onClick(View view) {
        // Any id other than the three row ids is ignored. performClick toggles the switch and
        // fires its listener, so the presenter call and toast happen exactly as for a direct tap.
        int id = view.getId();
        if (id == com.dornerio.tbapp.R.id.settings_general_sound) {
            soundSwitch.performClick();
        } else if (id == com.dornerio.tbapp.R.id.settings_general_vibrate) {
            vibrateSwitch.performClick();
        } else if (id == com.dornerio.tbapp.R.id.settings_general_notification) {
            notificationSwitch.performClick();
        }
    }

    /**
     * EventBus handler for LogEvent: each message is appended to the Crashlytics log.
     */
    public void onEvent(LogEvent event) {
        FirebaseCrashlytics.getInstance().log(event.message);
    }

    /**
     * EventBus main-thread callback carrying the chosen language first in the pair, which also
     * becomes the value passed on the next bottom-sheet open.
     */
    public void onEventMainThread(Pair<String, String> languageEvent) {
        preferredLanguage = languageEvent.getFirst();
        // Only the first element of the pair is used.
        preferredLangTextView.setText(preferredLanguage);
    }

    // Android Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the presenter is built. The presenter gets this view, the
        // context, an AccountSettings built with this class's simple name, and a SettingsAnalytics
        // instance.
        readArguments();
        if (presenter == null) {
            presenter = new AccountSettingsPresenter2(this, getContext(), new AccountSettings(getActivity(), this.getClass().getSimpleName()), new SettingsAnalytics(getActivity()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(com.dornerio.tbapp.R.layout.fragment_account_settings, container, false);

        notificationSwitch = (SwitchCompat) view.findViewById(com.dornerio.tbapp.R.id.switch_notification_general_settings);
        soundSwitch = (SwitchCompat) view.findViewById(com.dornerio.tbapp.R.id.switch_sound_general_settings);
        vibrateSwitch = (SwitchCompat) view.findViewById(com.dornerio.tbapp.R.id.switch_vibrate_general_settings);
        notificationValue = (TextView) view.findViewById(com.dornerio.tbapp.R.id.value_notification_general_settings);
        soundValue = (TextView) view.findViewById(com.dornerio.tbapp.R.id.value_sounds_general_settings);
        vibrateValue = (TextView) view.findViewById(com.dornerio.tbapp.R.id.value_vibrate_general_settings);
        soundLayout = (LinearLayout) view.findViewById(com.dornerio.tbapp.R.id.settings_general_sound);
        vibrateLayout = (LinearLayout) view.findViewById(com.dornerio.tbapp.R.id.settings_general_vibrate);
        notificationLayout = (LinearLayout) view.findViewById(com.dornerio.tbapp.R.id.settings_general_notification);
        settingsScrollView = (ScrollView) view.findViewById(com.dornerio.tbapp.R.id.settings_scroll_view);
        emailValue = (TextView) view.findViewById(com.dornerio.tbapp.R.id.value_email_profile_settings);
        passwordValue = (TextView) view.findViewById(com.dornerio.tbapp.R.id.tv_value_password_profile_settings);
        editPasswordImage = (ImageView) view.findViewById(com.dornerio.tbapp.R.id.img_edit_password_profile_settings);
        changePasswordLayout = (LinearLayout) view.findViewById(com.dornerio.tbapp.R.id.ll_change_password_layout);
        oldPasswordEdit = (EditText) view.findViewById(com.dornerio.tbapp.R.id.value_old_password_profile_settings);
        newPassword1Edit = (EditText) view.findViewById(com.dornerio.tbapp.R.id.value_new_password_1_profile_settings);
        newPassword2Edit = (EditText) view.findViewById(com.dornerio.tbapp.R.id.value_new_password_2_profile_settings);
        countryCodeValue = (TextView) view.findViewById(com.dornerio.tbapp.R.id.value_country_code_profile_settings);
        phoneValue = (TextView) view.findViewById(com.dornerio.tbapp.R.id.value_phone_profile_settings);
        verifiedPhoneIcon = (ImageView) view.findViewById(com.dornerio.tbapp.R.id.iv_verified_phone);
        editPhoneImage = (ImageView) view.findViewById(com.dornerio.tbapp.R.id.img_edit_phone_profile_settings);
        lightThemeRadio = (RadioButton) view.findViewById(com.dornerio.tbapp.R.id.value_theme_light_general_settings);
        darkThemeRadio = (RadioButton) view.findViewById(com.dornerio.tbapp.R.id.value_theme_dark_general_settings);
        weldeZoLayout = (LinearLayout) view.findViewById(com.dornerio.tbapp.R.id.global_whatsapp_optin_ll);
        whatsappYesRadio = (RadioButton) view.findViewById(com.dornerio.tbapp.R.id.global_whatsapp_optin_yes);
        whatsappNoRadio = (RadioButton) view.findViewById(com.dornerio.tbapp.R.id.global_whatsapp_optin_no);
        langTextView = (TextView) view.findViewById(com.dornerio.tbapp.R.id.lang_tv);
        preferredLangTextView = (TextView) view.findViewById(com.dornerio.tbapp.R.id.preferred_lang_tv);
        changePreferredLangTextView = (TextView) view.findViewById(com.dornerio.tbapp.R.id.change_preferred_lang_tv);
        altLangTextView = (TextView) view.findViewById(com.dornerio.tbapp.R.id.alt_lang_tv);
        changeLangTextView = (TextView) view.findViewById(com.dornerio.tbapp.R.id.change_lang_tv);
        passwordLayout = (RelativeLayout) view.findViewById(com.dornerio.tbapp.R.id.password_layout);
        lowResolutionRadio = (RadioButton) view.findViewById(com.dornerio.tbapp.R.id.low_resolution_rb);
        mediumResolutionRadio = (RadioButton) view.findViewById(com.dornerio.tbapp.R.id.medium_resolution_rb);
        highResolutionRadio = (RadioButton) view.findViewById(com.dornerio.tbapp.R.id.high_resolution_rb);
        langLayout = (RelativeLayout) view.findViewById(com.dornerio.tbapp.R.id.lang_rl);

        // These calls come after every field is assigned because the presenter responds through
        // the show and set methods, which use those widgets. The resolution radios are filled
        // straight from AppPrefs rather than through the presenter.
        presenter.loadInitialState();
        updateResolutionSelection();
        presenter.refreshLanguage();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter.subscribeUpdates();
        presenter.loadSettings();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: events stop arriving and presenter updates stop while the fragment is
        // not visible.
        EventBus.getDefault().unregister(this);
        presenter.stop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void showNotificationState(boolean enabled) {
        // The row label is reset from resources each time the state is shown, and the switch is
        // set without any listener being called.
        notificationValue.setText(getString(R.string.allow_push_notifications));
        notificationSwitch.setChecked(enabled);
    }

    @Override
    public void showSoundState(boolean enabled) {
        soundValue.setText(getString(R.string.sound));
        soundSwitch.setChecked(enabled);
    }

    @Override
    public void showVibrateState(boolean enabled) {
        vibrateValue.setText(getString(R.string.vibrations));
        vibrateSwitch.setChecked(enabled);
    }

    @Override
    public void showLanguage(String langCode) {

        // Fills both labels from one code. For example, "bn" shows the Bengali native name and
        // "(Bengali)", then makes the change link visible.
        final String langName = getLanguageNativeName(langCode);

        langTextView.setText(langName);

        String altLangName = getLanguageEnglishName(langCode);

        altLangTextView.setText("(" + altLangName + ")");

        changeLangTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCountryAndPhone(String countryCode, String phone) {

        countryCodeValue.setText(countryCode);

        phoneValue.setText(phone);
    }

    @Override
    public void showEmail(String email) {

        emailValue.setText(email);
    }

    @Override
    public void showPreferredLanguage(String preferredLang) {
        // Only a non-empty value replaces preferredLanguage. For null or empty input the label
        // shows "None" and the field keeps whatever it held before.
        if (preferredLang != null && !preferredLang.isEmpty()) {
            preferredLanguage = preferredLang;
            preferredLangTextView.setText(preferredLanguage);
        } else
            preferredLangTextView.setText("None");
    }

    @Override
    public void setLightThemeChecked(boolean enable) {
        lightThemeRadio.setChecked(true);
    }

    @Override
    public void setDarkThemeChecked(boolean enable) {
        darkThemeRadio.setChecked(true);

    }

    @Override
    public void setWhatsappYesChecked() {
        whatsappYesRadio.setChecked(true);
    }

    @Override
    public void setWhatsappNoChecked() {
        whatsappNoRadio.setChecked(true);
    }

    @Override
    public void hideWeldeZo() {
        weldeZoLayout.setVisibility(View.GONE);
    }

    @Override
    public void restartSettingsScreen() {
        // Finishes the current activity and starts a new one from the app's settings deep link, so
        // the screen is rebuilt from scratch. getActivity() is called twice, so the fragment must
        // still be attached.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("testbook://tbapp/settings"));
        getActivity().finish();
        getActivity().startActivity(intent);
    }

    @Override
    public void startMobileVerification(final boolean fromIncompleteProfileDeeplink) {
        // Opens the mobile verification dialog tied to this fragment's lifecycle and tagged with
        // this class's simple name.
        MobileVerificationUtil.Companion.showDialogWithOptions(requireContext(), getLifecycle(), this.getClass().getSimpleName(), false, false, true);
    }

    @Override
    public void showCountryCode(String countryCode) {
        countryCodeValue.setText(countryCode);
    }

    @Override
    public void showPhone(String phoneNumber) {
        phoneValue.setText(phoneNumber);
    }

    @Override
    public void scrollSettingsTo(final int scrollY) {
        // Posted to the scroll view so the scroll runs after pending layout work. The horizontal
        // offset is always 0.
        settingsScrollView.post(new Runnable() {
            @Override
            public void run() {
                settingsScrollView.scrollTo(0, scrollY);
            }
        });
    }

    @Override
    public void readOtpFromMessage(String message) {
        // Passes the received SMS text to the presenter unchanged.
        presenter.updateEmail(message);
    }

    @Override
    public void showAppMessage(String message) {
        // Shown through the application context, unlike showActivityMessage, which uses the
        // activity.
        AppUtils.showLongToast(getActivity().getApplicationContext(), message);
    }

    @Override
    public void restartFromDeeplink() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("testbook://tbapp/settings"));
        getActivity().finish();
        getActivity().startActivity(intent);
    }

    @Override
    public void showChangePassword() {
        // Expands with step 1. The expand listener clears the fields and shows the panel when the
        // animation ends.
        ViewAnimationUtils.expandWithStep(changePasswordLayout, createAnimationListener(true), 1);
    }

    @Override
    public void hideChangePassword() {
        // Collapses with step 1. The collapse listener hides the keyboard and sets the panel to
        // GONE when the animation ends.
        ViewAnimationUtils.collapseWithListener(changePasswordLayout, createAnimationListener(false), 1);
    }

    @Override
    public void clearPasswordFields() {
        // Clears the three fields without changing the panel's visibility.
        oldPasswordEdit.setText("");
        newPassword1Edit.setText("");
        newPassword2Edit.setText("");
    }

    @Override
    public void showActivityMessage(String message) {
        AppUtils.showError(getActivity(), message);
    }
}
