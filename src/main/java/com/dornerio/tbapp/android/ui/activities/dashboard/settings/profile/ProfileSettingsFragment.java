/*
 * Profile settings screen that shows and edits the user's name, pincode, date of birth, category
 * and degrees, acting as the view half of a presenter pair. Clicks go through small handlers to
 * ProfileSettingsPresenter, and the ProfileSettingsView methods here switch each row between its
 * placeholder, value and editor layouts. The presenter is created in onCreate, views are looked up
 * and loading starts in onCreateView, and onStart/onStop call presenter.start and stop. Degree
 * picks are held in selectedDegrees and drawn as plain TextViews; they are edited in a separate
 * activity that receives the current picks as extras.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.profile;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.settings.ProfileEvents;
import app.settings.ProfilePrefs;
import app.prefs.AppPrefs;
import app.quiz.support.AppUtils;
import app.valtara.AppContextHolder;
import app.api2.ProfileService;
import debug.DebugIntents;

import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.base.utils.KeyboardUtils;
import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.customviews.DatePickerSheet;
import com.dornerio.tbapp.libs.BuildFlags;
import com.dornerio.tbapp.models.events.EventGsonConstants;
import com.dornerio.tbapp.resource_module.R;
import com.dornerio.tbapp.test.CategoryPickerDialog;
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.runtimeflavor.APIListSheetFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ProfileSettingsFragment extends BaseFragment implements ProfileSettingsView {

    /**
     * Public, and created in onCreate only while still null, so a presenter assigned before
     * onCreate is kept.
     */
    public ProfileSettingsPresenter presenter;
    public static final String TAG = ProfileSettingsFragment.class.getSimpleName();
    /**
     * Aliases of the ProfileService field keys; restoreDob also uses dobKey as a SharedPreferences
     * key.
     */
    public static final String firstKey = ProfileService.KEY_NAME;
    public static final String secondKey = ProfileService.KEY_PIN;
    public static final String dobKey = ProfileService.KEY_DOB;
    public static final String thirdKey = ProfileService.KEY_CATEGORY;
    public static final String fourthKey = ProfileService.KEY_DEGREES;

    TextView nameValueView;
    EditText nameEdit;
    ImageView nameEditIcon;
    ImageView nameCancelIcon;

    TextView pincodeValueView;
    EditText pincodeEdit;
    LinearLayout pincodeAddLayout;
    ImageView pincodeEditIcon;
    ImageView pincodeCancelIcon;

    LinearLayout dobAddLayout;
    TextView dobValueView;
    ImageView dobEditIcon;
    RelativeLayout categoryAddLayout;
    TextView categoryValueView;
    ImageView categoryEditIcon;

    LinearLayout educationListLayout;
    LinearLayout educationAddLayout;
    TextView addEducationView;

    TextView versionView;

    RelativeLayout categoryContainer;

    DialogFragment dialogFragment;
    Dialog dialog;

    /**
     * Counts version-text taps from matching staff accounts only; handleVersionTap puts it back to
     * 0 once it reaches six.
     */
    private Integer tapCount = 0;
    /**
     * Value of the "dashboard_drawer_navigation" argument, or null when there are no arguments;
     * initViews compares it with "username_edit".
     */
    private String navigationSource;

    /**
     * Degrees currently drawn in educationListLayout. Being a HashSet, it collapses duplicates,
     * and rows render in hash order rather than input order.
     */
    Set<String> selectedDegrees = new HashSet<>();

    public ProfileSettingsFragment() {
    }

    /**
     * Called from onCreate, so the value is in place before onViewCreated runs initViews.
     */
    private void readNavigationArg() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            navigationSource = bundle.getString("dashboard_drawer_navigation");
        }
    }

    /**
     * Both date-of-birth handlers follow the save with onNameReset and refreshPincode, the same
     * pair the category and education handlers call after their own request.
     */
    private void onDobAddClick(View view) {
        resetDob();
    }

    /**
     * Passes null to saveDob, whereas saveDobFromView passes the displayed text.
     */
    public void resetDob() {
        presenter.saveDob(null);
        presenter.onNameReset();
        presenter.refreshPincode();
    }

    private void onDobEditClick(View view) {
        saveDobFromView();
    }

    public void saveDobFromView() {
        // A missing view, null text or empty string all fall back to saveDob(null); any non-empty
        // text is passed as is, with no format check.
        if (dobValueView!=null && dobValueView.getText() != null && !TextUtils.isEmpty(dobValueView.getText().toString())) {
            presenter.saveDob(dobValueView.getText().toString());
        } else {
            presenter.saveDob(null);
        }
        presenter.onNameReset();
        presenter.refreshPincode();
    }


    private void onCategoryAddClick(View view) {
        refreshCategory();
    }

    /**
     * Shared by the add-layout, value-text and container clicks, so all three category targets act
     * the same.
     */
    public void refreshCategory() {
        presenter.onCategoryRequested();
        presenter.onNameReset();
        presenter.refreshPincode();
    }

    private void onCategoryValueClick(View view) {
        refreshCategory();
    }

    private void onCategoryContainerClick(View view) {
        refreshCategory();
    }

    private void onEducationAddClick(View view) {
        refreshEducation();
    }

    public void refreshEducation() {
        presenter.onDegreeSelectorRequested();
        presenter.onNameReset();
        presenter.refreshPincode();
    }

    private void onPincodeAddClick(View view) {
        startPincodeAdd();
    }

    /**
     * Each editor start first calls the other row's reset or refresh method, then the request for
     * its own row; startNameEdit mirrors this with refreshPincode first.
     */
    public void startPincodeAdd() {
        presenter.onNameReset();
        presenter.onPincodeAddRequested();
    }

    private void onPincodeEditClick(View view) {
        reopenPincodeEditor();
    }

    public void reopenPincodeEditor() {
        presenter.onNameReset();
        presenter.onPincodeEditRequested();
    }


    private void onPincodeCancelClick(View view) {
        cancelPincodeEdit();
    }

    /**
     * Unlike the start methods, cancelling does not touch the name row.
     */
    public void cancelPincodeEdit() {
        presenter.refreshPincode();
    }

    private void onNameEditClick(View view) {
        startNameEdit();
    }

    public void startNameEdit() {
        presenter.refreshPincode();
        presenter.onNameEditRequested();
    }

    private void onNameCancelClick(View view) {
        cancelNameEdit();
    }

    /**
     * Only the name row is affected; the pincode row is left as it is.
     */
    public void cancelNameEdit() {
        presenter.onNameReset();
    }

    /**
     * Returning true consumes the long press, so onVersionClick does not also fire when the finger
     * lifts.
     */
    private boolean onVersionLongClick(View view) {
        showApiList();
        return true;
    }

    private void onVersionClick(View view) {
        handleVersionTap();
    }

    /**
     * A null bundle leaves the arguments unset, and readNavigationArg then leaves navigationSource
     * null.
     */
    public static ProfileSettingsFragment newInstance(Bundle bundle) {
        ProfileSettingsFragment fragment = new ProfileSettingsFragment();
        if (bundle != null) fragment.setArguments(bundle);
        return fragment;
    }

    //region Android Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new ProfileSettingsPresenter2(this, new ProfilePrefs(getActivity()),
                    new ProfileEvents(getActivity()));
        }
        readNavigationArg();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and ids come from the app's R, while strings and attributes come from the
        // imported resource_module R, hence the fully qualified names here.
        View view = inflater.inflate(com.dornerio.tbapp.R.layout.fragment_profile_settings, container, false);
        nameValueView = view.findViewById(com.dornerio.tbapp.R.id.tv_name_value);
        nameEdit = view.findViewById(com.dornerio.tbapp.R.id.et_name);
        nameEditIcon = view.findViewById(com.dornerio.tbapp.R.id.iv_name_edit);
        nameCancelIcon = view.findViewById(com.dornerio.tbapp.R.id.iv_name_cancel);

        pincodeValueView = view.findViewById(com.dornerio.tbapp.R.id.tv_pincode_value);
        pincodeEdit = view.findViewById(com.dornerio.tbapp.R.id.et_pincode);
        pincodeAddLayout = view.findViewById(com.dornerio.tbapp.R.id.ll_pincode_add);
        pincodeEditIcon = view.findViewById(com.dornerio.tbapp.R.id.iv_pincode_edit);
        pincodeCancelIcon = view.findViewById(com.dornerio.tbapp.R.id.iv_pincode_cancel);


        dobAddLayout = view.findViewById(com.dornerio.tbapp.R.id.ll_add_dob);
        dobValueView = view.findViewById(com.dornerio.tbapp.R.id.tv_value_dob_profile_settings);
        dobEditIcon = view.findViewById(com.dornerio.tbapp.R.id.iv_edit_dob_profile_settings);
        categoryAddLayout = view.findViewById(com.dornerio.tbapp.R.id.rl_add_category);
        categoryValueView = view.findViewById(com.dornerio.tbapp.R.id.tv_value_category_profile_settings);
        categoryEditIcon = view.findViewById(com.dornerio.tbapp.R.id.iv_edit_category_profile_settings);

        educationListLayout = view.findViewById(com.dornerio.tbapp.R.id.ll_list_education);
        educationAddLayout = view.findViewById(com.dornerio.tbapp.R.id.ll_add_education);
        addEducationView = view.findViewById(com.dornerio.tbapp.R.id.tv_add_education);
        versionView = view.findViewById(com.dornerio.tbapp.R.id.tv_version_text);
        categoryContainer = view.findViewById(com.dornerio.tbapp.R.id.rl_category_container);

        // Listeners and presenter loads come after every findViewById, so any view method reached
        // during loading finds its fields set.
        bindClickListeners();
        presenter.loadProfile();
        presenter.loadDegreeOptions();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // start and stop are tied to the visible lifecycle, running between onStart and onStop.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    private void bindClickListeners() {
        dobAddLayout.setOnClickListener(this::onDobAddClick);
        dobEditIcon.setOnClickListener(this::onDobEditClick);
        educationAddLayout.setOnClickListener(this::onEducationAddClick);
        pincodeAddLayout.setOnClickListener(this::onPincodeAddClick);
        pincodeEditIcon.setOnClickListener(this::onPincodeEditClick);
        pincodeCancelIcon.setOnClickListener(this::onPincodeCancelClick);
        nameEditIcon.setOnClickListener(this::onNameEditClick);
        nameCancelIcon.setOnClickListener(this::onNameCancelClick);
        versionView.setOnLongClickListener(this::onVersionLongClick);
        versionView.setOnClickListener(this::onVersionClick);
        categoryAddLayout.setOnClickListener(this::onCategoryAddClick);
        categoryValueView.setOnClickListener(this::onCategoryValueClick);
        categoryContainer.setOnClickListener(this::onCategoryContainerClick);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has already called loadProfile and loadDegreeOptions.
        initViews();
    }
    //endregion

    //region From ProfileSettingsView.java
    @Override
    public void showDobPlaceholder() {
        dobAddLayout.setVisibility(VISIBLE);
        dobValueView.setVisibility(GONE);
        dobEditIcon.setVisibility(GONE);
    }

    @Override
    public void setDegrees(String[] degrees) {
        // Clears first so the set always matches the latest array; a null or empty array renders
        // an empty list. For example, {"A","A","B"} gives two rows.
        selectedDegrees.clear();
        if (degrees != null && degrees.length > 0) {
            for (String degree : degrees) {
                selectedDegrees.add(degree);
            }
        }
        renderDegrees(selectedDegrees);
    }

    @Override
    public void refreshPincodeView() {
        // The editor is made INVISIBLE, not GONE, so it keeps its layout space; resetPincodeView
        // runs the same steps.
        pincodeEdit.setVisibility(View.INVISIBLE);
        AppUtils.hideKeyboard(pincodeEdit, getActivity());
        String pincode = presenter.getPincode();
        pincodeEdit.setText(pincode);
        // A null or empty pincode shows the add layout; otherwise the value view and edit icon are
        // shown. The cancel icon is hidden in both cases.
        if (TextUtils.isEmpty(pincode)) {
            pincodeValueView.setVisibility(GONE);
            pincodeAddLayout.setVisibility(VISIBLE);
            pincodeEditIcon.setVisibility(GONE);
            pincodeCancelIcon.setVisibility(GONE);
        } else {
            pincodeValueView.setText(pincode);

            pincodeAddLayout.setVisibility(GONE);
            pincodeValueView.setVisibility(VISIBLE);
            pincodeEditIcon.setVisibility(VISIBLE);
            pincodeCancelIcon.setVisibility(GONE);
        }
    }

    @Override
    public void submitSelectedDegrees() {
        //get the chosen degrees
        ArrayList<String> listDegrees = AppPrefs.getRegisteredExams();
        // The degrees come from AppPrefs.getRegisteredExams rather than from selectedDegrees.
        presenter.processEducation(listDegrees);
    }

    @Override
    public void showCategoryAdd() {
        categoryValueView.setVisibility(GONE);
        categoryAddLayout.setVisibility(VISIBLE);
        categoryEditIcon.setVisibility(GONE);
    }

    @Override
    public void beginPincodeAdd() {
        // Shows the editor prefilled with the stored pincode and moves the caret to the end, e.g.
        // text "5600" puts the selection at index 4. beginPincodeEdit does the same but also hides
        // the value view and edit icon.
        pincodeAddLayout.setVisibility(GONE);
        pincodeCancelIcon.setVisibility(VISIBLE);
        pincodeEdit.setVisibility(VISIBLE);
        String pincode = presenter.getPincode();
        pincodeEdit.setText(pincode);
        pincodeEdit.requestFocus();
        KeyboardUtils.showKeyboard(getActivity(), pincodeEdit);
        if (pincodeEdit.getText() != null) {
            pincodeEdit.setSelection(pincodeEdit.getText().length());
        }
    }

    @Override
    public void beginPincodeEdit() {
        pincodeValueView.setVisibility(GONE);
        pincodeEditIcon.setVisibility(GONE);
        pincodeCancelIcon.setVisibility(VISIBLE);
        pincodeEdit.setVisibility(VISIBLE);
        String pincode = presenter.getPincode();
        pincodeEdit.setText(pincode);
        pincodeEdit.requestFocus();
        KeyboardUtils.showKeyboard(getActivity(), pincodeEdit);
        if (pincodeEdit.getText() != null) {
            pincodeEdit.setSelection(pincodeEdit.getText().length());
        }
    }

    @Override
    public void resetPincodeView() {
        pincodeEdit.setVisibility(View.INVISIBLE);
        AppUtils.hideKeyboard(pincodeEdit, getActivity());
        String pincode = presenter.getPincode();
        pincodeEdit.setText(pincode);
        if (TextUtils.isEmpty(pincode)) {
            pincodeValueView.setVisibility(GONE);
            pincodeAddLayout.setVisibility(VISIBLE);
            pincodeEditIcon.setVisibility(GONE);
            pincodeCancelIcon.setVisibility(GONE);
        } else {
            pincodeValueView.setText(pincode);
            pincodeAddLayout.setVisibility(GONE);
            pincodeValueView.setVisibility(VISIBLE);
            pincodeEditIcon.setVisibility(VISIBLE);
            pincodeCancelIcon.setVisibility(GONE);
        }
    }

    @Override
    public void onProfileUpdated() {
        AppUtils.showShortToast(AppContextHolder.getInstance().getApplicationContext(), getString(R.string.profile_updated_successfully));
        // Keeps the new pincode and closes its editor.
        presenter.onProfileSaved();
        presenter.onPincodeReset();
    }

    @Override
    public void refreshNameView() {
        // Same steps as resetNameView, except that a non-empty name is also passed to cacheName.
        nameEdit.setVisibility(View.INVISIBLE);
        AppUtils.hideKeyboard(nameEdit, getActivity());
        String name = presenter.getName();
        nameEdit.setText(name);
        if (TextUtils.isEmpty(name)) {
            nameValueView.setVisibility(GONE);
            nameEditIcon.setVisibility(GONE);
            nameCancelIcon.setVisibility(GONE);
        } else {
            presenter.cacheName(name);
            nameValueView.setText(name);
            nameValueView.setVisibility(VISIBLE);
            nameEditIcon.setVisibility(VISIBLE);
            nameCancelIcon.setVisibility(GONE);
        }
    }

    @Override
    public void beginNameEdit() {
        nameValueView.setVisibility(GONE);
        nameEditIcon.setVisibility(GONE);
        nameCancelIcon.setVisibility(VISIBLE);
        nameEdit.setVisibility(VISIBLE);
        String name = presenter.getName();
        nameEdit.setText(name);
        // Focus, keyboard, then the caret after the prefilled name, e.g. at index 5 for a
        // five-letter name.
        nameEdit.requestFocus();
        KeyboardUtils.showKeyboard(getActivity(), nameEdit);
        if (nameEdit.getText() != null) {
            nameEdit.setSelection(nameEdit.getText().length());
        }
    }

    @Override
    public void resetNameView() {
        nameEdit.setVisibility(View.INVISIBLE);
        AppUtils.hideKeyboard(nameEdit, getActivity());
        String name = presenter.getName();
        nameEdit.setText(name);
        if (TextUtils.isEmpty(name)) {
            nameValueView.setVisibility(GONE);
            nameEditIcon.setVisibility(GONE);
            nameCancelIcon.setVisibility(GONE);
        } else {
            nameValueView.setText(name);
            nameValueView.setVisibility(VISIBLE);
            nameEditIcon.setVisibility(VISIBLE);
            nameCancelIcon.setVisibility(GONE);
        }
    }
    @Override
    public void showDatePicker(int date, int month, int year) {
        // The anonymous subclass forwards the picked day, month and year to the presenter.
        DatePickerSheet datePickerSheet = new DatePickerSheet(getContext()) {
            @Override
            public void onDateSet(int date, int month, int year) {
                presenter.onDateSelected(date, month, year);
            }
        };
        //Show the last selected date
        if (date != 0) {
            // A date of 0 means there is no earlier pick, so the picker opens at today. Otherwise
            // the three ints are joined as day/month/year and parsed, e.g. 5, 3 and year Y become
            // "5/3/Y". If parsing fails, the preselected date stays at now.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date passedDate = new Date();
            try {
                passedDate = dateFormat.parse(date + "/" + month + "/" + year);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Picks are limited to the range from the epoch (new Date(0)) to the current moment.
            datePickerSheet.showPicker(getActivity(), new Date(0), new Date(), passedDate);
        } else {
            datePickerSheet.showPicker(getActivity(), new Date(0), new Date(), new Date());
        }
    }
    @Override
    public void dismissDialog() {
        // Dismisses only a dialog fragment that is visible, so a null field or a second call does
        // nothing.
        if (dialogFragment != null && dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
    }
    @Override
    public void bindEditorActions() {
        nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden before the check, so it closes even when the name is
                // rejected. Both branches return false, so the action is not consumed and the
                // TextView's default handling still runs.
                AppUtils.hideKeyboard(nameEdit, getActivity());
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(nameEdit.getText().toString())) {
                    presenter.saveName(nameEdit.getText().toString());
                    return false;
                } else {
                    AppUtils.showError(getActivity(), getString(R.string.profile_name_cant_be_empty));
                    return false;
                }
            }
        });
        pincodeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                AppUtils.hideKeyboard(pincodeEdit, getActivity());
                // Only DONE with non-empty text reaches the length check. Exactly six characters
                // are saved, and the method returns true to consume the action; e.g. "56000" (five
                // characters) shows the six-digit error. Any other action, or empty text, shows
                // the empty-pincode error.
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(pincodeEdit.getText().toString())) {
                    if (pincodeEdit.getText().length() == 6) {
                        presenter.savePincode(pincodeEdit.getText().toString());
                        return true;
                    } else {
                        AppUtils.showError(getActivity(), getString(R.string.profile_six_digit_pin_required));
                    }
                } else {
                    AppUtils.showError(getActivity(), getString(R.string.profile_pincode_cant_be_empty));
                }
                return false;
            }
        });
    }
    @Override
    public void onSaveSuccess() {
        // After a name save: toast first, then onNameSaved before refreshName.
        AppUtils.showShortToast(AppContextHolder.getInstance().getApplicationContext(), getString(R.string.profile_updated_successfully));
        presenter.onNameSaved();
        presenter.refreshName();
    }
    @Override
    public void setDobText(String date) {
        dobAddLayout.setVisibility(GONE);
        dobValueView.setText(date);
        dobValueView.setVisibility(VISIBLE);
        dobEditIcon.setVisibility(VISIBLE);
    }
    @Override
    public void setCategoryText(String categoryText) {
        categoryValueView.setVisibility(VISIBLE);
        categoryValueView.setText(categoryText);
        categoryAddLayout.setVisibility(GONE);
        categoryEditIcon.setVisibility(VISIBLE);
    }


    @Override
    public void updateCategoryValue() {
        // Closes the held category dialog if there is one, shows the presenter's category, then
        // notifies the presenter.
        if (dialog != null) dialog.dismiss();
        String categoryText = presenter.getCategory();
        categoryValueView.setVisibility(VISIBLE);
        categoryValueView.setText(categoryText);
        categoryAddLayout.setVisibility(GONE);
        categoryEditIcon.setVisibility(VISIBLE);
        presenter.onCategoryUpdated();
    }



    @Override
    public void restoreDegrees() {
        // The field is replaced by the presenter's set before rendering, so later calls such as
        // openDegreeSelector see the restored picks. The same set is then passed back to
        // saveDegrees before the two notify calls.
        Set<String> degreeSet = presenter.getSelectedDegrees();
        selectedDegrees = degreeSet;
        renderDegrees(degreeSet);
        presenter.saveDegrees(degreeSet);
        presenter.onDegreesRestored();
        presenter.onDialogDismissed();
    }

    //endregion
    @Override
    public void openCategoryPicker() {
        showCategoryPicker();
    }
    @Override
    public void updateEducationCount(int size) {
        // Only a positive count changes the label; zero leaves the existing text in place.
        if (size > 0) {
            addEducationView.setText(R.string.profile_add_more);
        }
    }

    @Override
    public void openDegreeSelector() {
        // Degree options come from the EventGsonConstants singleton; when it or its data is
        // missing, an error is shown instead of opening the selector.
        if (EventGsonConstants.getInstance()!=null &&EventGsonConstants.getInstance().data != null) {
            ArrayList<String> chosenDegrees = new ArrayList<>();
            String[] degrees = EventGsonConstants.getInstance().data.academicDegrees;
            chosenDegrees = AppUtils.setToList(selectedDegrees);
            getFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            // The activity receives every option under "available_degrees" and the current picks,
            // as a list, under "initial_chosen_degrees".
            bundle.putStringArray("available_degrees", degrees);
            bundle.putStringArrayList("initial_chosen_degrees", chosenDegrees);
            Intent intent = new Intent(getActivity(), ProfileAvailableDegreeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);

        } else {
            AppUtils.showError(getActivity(), getString(R.string.network_not_found));
        }

    }
    @Override
    public void restoreDob() {
        // Reads dobKey from the "local_shared_preference" file in mode 0 (private). The displayed
        // text is the default, so a missing key leaves the shown date unchanged.
        String date = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference",
                0).getString(dobKey, dobValueView.getText().toString());
        dobAddLayout.setVisibility(GONE);
        dobValueView.setText(date);
        dobValueView.setVisibility(VISIBLE);
        dobEditIcon.setVisibility(VISIBLE);
        presenter.restoreDob();
    }

    //region Action Methods
    public void handleVersionTap() {
        // A null email never counts. Because ++tapCount comes after the suffix check, taps from
        // other accounts leave it at 0; five matching taps bring it to 5, and the sixth reaches 6.
        String email = AppPrefs.getEmail();
        // Six taps by a staff account open the debug screen
        if (email != null && email.endsWith("@staff.example") && ++tapCount == 6) {
            if (getActivity() != null) {
                startActivity(DebugIntents.createIntent(getActivity()));
            }
            // The reset happens even when getActivity() is null, so counting starts again from
            // zero.
            tapCount = 0;
        }
    }

    public void showApiList() {
        // The sheet opens only in debug builds; in other builds the long press is still consumed
        // but does nothing.
        if (BuildFlags.isDebugBuild()) {
            APIListSheetFragment.Companion.create().show(getChildFragmentManager(), "API list");
        }
    }
    //endregion

    private void initViews() {
        // navigationSource is null when no argument was given, hence the null check before equals.
        boolean isFromSidebarUsername = navigationSource !=null && navigationSource.equals("username_edit");
        // Arriving from the sidebar username entry runs the same two calls as startNameEdit.
        if(isFromSidebarUsername) {
            presenter.refreshPincode();
            presenter.onNameEditRequested();
        }
    }

    public void showCategoryPicker() {
        // Categories come from the same singleton as the degree options; a null singleton, data or
        // category array shows an error instead of the dialog.
        if (EventGsonConstants.getInstance()!=null &&EventGsonConstants.getInstance().data != null && EventGsonConstants.getInstance().data.casteCategories != null) {
            ArrayList<String> categories = new ArrayList<>(Arrays.asList(EventGsonConstants.getInstance().data.casteCategories));
            new CategoryPickerDialog(getContext(), categories) {
                @Override
                public void onItemSelected(int i, String category) {
                    // Saves through the presenter before closing the dialog.
                    selectCategory(category);
                    dismiss();
                }
            }.show();
        } else AppUtils.showError(getActivity(), getString(R.string.profile_could_not_find_category_data));

    }

    public void selectCategory(String categoryText) {
        presenter.saveCategory(categoryText);
    }

    @Override
    public void setNameText(String name) {
        // A null or empty name hides the value view and both icons; the editor is set INVISIBLE in
        // both branches, so it keeps its space.
        if (TextUtils.isEmpty(name)) {
            nameValueView.setVisibility(GONE);
            nameEdit.setVisibility(View.INVISIBLE);
            nameEditIcon.setVisibility(GONE);
            nameCancelIcon.setVisibility(GONE);
        } else {
            nameValueView.setText(name);
            nameValueView.setVisibility(VISIBLE);
            nameEdit.setVisibility(View.INVISIBLE);
            nameEditIcon.setVisibility(VISIBLE);
            nameCancelIcon.setVisibility(GONE);
        }
    }

    @Override
    public void setPincodeText(String pincode) {
        // Same layout as refreshPincodeView, but it shows the given text and leaves the keyboard
        // and the editor's text untouched.
        if (TextUtils.isEmpty(pincode)) {
            pincodeAddLayout.setVisibility(VISIBLE);
            pincodeValueView.setVisibility(GONE);
            pincodeEdit.setVisibility(View.INVISIBLE);
            pincodeEditIcon.setVisibility(GONE);
            pincodeCancelIcon.setVisibility(GONE);
        } else {
            pincodeValueView.setText(pincode);
            pincodeAddLayout.setVisibility(GONE);
            pincodeValueView.setVisibility(VISIBLE);
            pincodeEdit.setVisibility(View.INVISIBLE);
            pincodeEditIcon.setVisibility(VISIBLE);
            pincodeCancelIcon.setVisibility(GONE);
        }
    }

    @Override
    public void setVersionText(String version) {
        versionView.setText(version);
    }

    public void renderDegrees(Set<String> degreeSet) {
        // Existing rows are removed first so repeated calls don't stack. A null set or a detached
        // fragment stops here and leaves the list empty.
        educationListLayout.removeAllViews();
        if (degreeSet == null || getActivity() == null) {
            return;
        }
        for (String education : degreeSet) {
            TextView degreeView = new TextView(getActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            degreeView.setPadding(0, 5, 0, 5);
            degreeView.setText(education);
            degreeView.setTextSize(16);
            degreeView.setTextColor(ThemeUtils.resolveAttributeValue(getContext(), R.attr.color_textPrimary));
            // The list is made visible only when at least one row is added; an empty set keeps its
            // previous visibility.
            educationListLayout.setVisibility(VISIBLE);
            educationListLayout.addView(degreeView, params);
        }
        // Reported for every non-null set, including one of size 0.
        presenter.notifyDegreeCount(degreeSet.size());
    }
}
