/*
 * Presenter for the profile settings screen. It turns user edits (name, pincode, category, date of
 * birth, degrees) into calls on the ProfilePrefs repository, which stores each value and submits a
 * one-key update map, and it logs those edits through ProfileEvents. Between start and stop it is
 * registered on the greenrobot EventBus. A fetched student fills the view, a PROFILE_UPDATED
 * success goes to the view callback picked by repository.getRecentUpdatedField(), and a constants
 * event is copied into the EventGsonConstants singleton. stop unregisters it.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.profile;

import android.text.TextUtils;

import app.api2.ProfileService;
import app.exam.ExamConfig;
import app.prefs.AppPrefs;
import app.settings.ProfileEvents;
import app.settings.ProfilePrefs;
import app.quiz.support.AppUtils;

import com.dornerio.tbapp.models.events.EventBusVo;
import com.dornerio.tbapp.models.events.EventGsonConstants;
import com.dornerio.tbapp.models.events.EventGsonStudent;
import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.models.misc.Student;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProfileSettingsPresenter2 implements ProfileSettingsPresenter {
    private final ProfileSettingsView view;
    private final ProfilePrefs repository;
    private final ProfileEvents navigator;

    public ProfileSettingsPresenter2(ProfileSettingsView view, ProfilePrefs repository, ProfileEvents navigator) {
        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
    }


    /**
     * Handles only the "active_view_pager" tag, whose data must unbox to an int. Returning to page
     * 0 resets the name editor and refreshes the pincode view.
     */
    public void onEvent(EventBusVo eventBusVo) {
        if (eventBusVo != null && eventBusVo.tag.equals("active_view_pager")) {
            int position = (int) eventBusVo.data;
            if (position == 0) {
                onNameReset();
                refreshPincode();
            }
        }
    }

    public void onEventMainThread(EventGsonStudent eventGsonStudent) {
        if (eventGsonStudent != null && eventGsonStudent.data != null) {
            // A null, empty or "0001-01-01T00:00:00Z" value counts as no date of birth and shows
            // the placeholder. Any other value is parsed as ISO and shown as dd/MM/yyyy.
            if (eventGsonStudent.data.dob != null && !TextUtils.isEmpty(eventGsonStudent.data.dob)
                    && !eventGsonStudent.data.dob.equalsIgnoreCase("0001-01-01T00:00:00Z")) {
                String dateS = AppUtils.formatDate(AppUtils.parseIsoDate(eventGsonStudent.data.dob), "dd/MM/yyyy");
                showDateOfBirth(dateS);
            } else
                hideDateOfBirth();

            // When the server sends no category, the locally stored one is used. If that is also
            // null, showCategory shows the add prompt.
            if (eventGsonStudent.data.meta != null && eventGsonStudent.data.meta.category != null) {
                String category = eventGsonStudent.data.meta.category;
                showCategory(category);
            } else {
                String category = repository.getStoredPrimaryField();
                showCategory(category);
            }

            if (eventGsonStudent.data.meta != null && eventGsonStudent.data.meta.degrees != null) {
                view.setDegrees(eventGsonStudent.data.meta.degrees);
            } else
                view.setDegrees(null);


            // Runs whether or not degrees arrived; a null array clears the view's selection first.
            view.submitSelectedDegrees();
        }
    }


    @Override
    public void stop() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * The repository records which field was last sent, so one success event is routed to the
     * matching view callback. A key that matches none of the five does nothing.
     */
    public void onEventMainThread(EventSuccess eventSuccess) {
        if (eventSuccess.type == EventSuccess.TYPE.PROFILE_UPDATED) {
            String key = repository.getRecentUpdatedField();
            if (key.equals(ProfileSettingsFragment.firstKey)) {
                view.onSaveSuccess();
            } else if (key.equals(ProfileSettingsFragment.secondKey)) {
                view.onProfileUpdated();
            } else if (key.equals(ProfileSettingsFragment.dobKey)) {
                view.restoreDob();
            } else if (key.equals(ProfileSettingsFragment.thirdKey)) {
                view.updateCategoryValue();
            } else if (key.equals(ProfileSettingsFragment.fourthKey)) {
                view.restoreDegrees();
            }
        }
    }

    /**
     * Copies the received success flag and data into the shared EventGsonConstants instance, so
     * code that reads getInstance() sees the latest academic degrees and caste categories.
     */
    public void onEventMainThread(EventGsonConstants eventGsonConstants) {
        if (eventGsonConstants != null) {
            EventGsonConstants.getInstance().success = eventGsonConstants.success;
            EventGsonConstants.getInstance().data = eventGsonConstants.data;
            EventGsonConstants.getInstance().data.academicDegrees = eventGsonConstants.data.academicDegrees;
            EventGsonConstants.getInstance().data.casteCategories = eventGsonConstants.data.casteCategories;
        }
    }

    @Override
    public void onDialogDismissed() {
        view.dismissDialog();
    }

    @Override
    public void refreshPincode() {
        view.refreshPincodeView();
    }

    @Override
    public void saveName(String name) {
        // The value is stored locally before the update is submitted, and the edit is logged only
        // after that.
        HashMap<String, String> updates = new HashMap<String, String>() {{
            put(ProfileService.KEY_NAME, name);
        }};
        repository.setStoredAlphaField(name);
        repository.submitProfileUpdate(updates);
        navigator.logNameUpdate();
    }

    @Override
    public void savePincode(String pincode) {
        HashMap<String, String> updates = new HashMap<String, String>() {{
            put(ProfileService.KEY_PIN, pincode);
        }};
        repository.setStoredBetaField(pincode);
        repository.submitProfileUpdate(updates);
        navigator.logLocationUpdate(pincode);
    }

    @Override
    public String getPincode() {
        return repository.getUserRegion();
    }

    @Override
    public void onCategoryUpdated() {
        repository.pushStoredPrimaryField();
    }

    @Override
    public void saveCategory(String category) {
        repository.setStoredPrimaryField(category);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put(ProfileService.KEY_CATEGORY, category);
        repository.submitProfileUpdate(parameters);
        navigator.logCategoryUpdate(category);
    }

    /**
     * Maps each selected course id to its exam name through examNames. An unknown id adds null, so
     * the result keeps the input's length and order.
     */
    @Override
    public ArrayList<String> processEducation(ArrayList<String> selectedCoursesValues) {
        ArrayList<String> processedData = new ArrayList<>();
        for (String value : selectedCoursesValues) {
            processedData.add(ExamConfig.CourseCatalog.examNames.get(value));
        }
        return processedData;
    }

    @Override
    public void cacheName(String name) {
        // Does not touch the repository; it only broadcasts the new name under
        // "updated_user_name". This presenter's own onEvent ignores that tag.
        EventBusVo eventBusVo = new EventBusVo("updated_user_name", name);
        de.greenrobot.event.EventBus.getDefault().post(eventBusVo);
    }

    @Override
    public String getName() {
        return repository.getUserLocale();
    }

    /**
     * Builds a dd/MM/yyyy string from the picker values, using the month number as given; for
     * example (7, 3, 1995) gives "07/03/1995". If parsing fails, convertedInputDate keeps the
     * current time. The date is then re-parsed and sent as an ISO value under KEY_DOB, while the
     * raw string is what gets stored locally. If the second parse fails, the map is submitted
     * empty.
     */
    @Override
    public void onDateSelected(int date, int month, int year) {
        String inputDate = "";
        Date convertedInputDate = new Date();
        DateFormat inputFormatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            inputDate = formatDate(date, month, year);
        } catch (NumberFormatException e) {

        }
        try {
            convertedInputDate = inputFormatter.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final String dateS = AppUtils.formatDate(convertedInputDate, "dd/MM/yyyy");
        DateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy");
        final HashMap<String, String> updates = new HashMap<>();
        try {
            updates.put(ProfileService.KEY_DOB, AppUtils.formatIsoDate(dateFormat1.parse(dateS)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        repository.setStoredSecondaryField(inputDate);
        repository.submitProfileUpdate(updates);
    }

    @Override
    public void restoreDob() {
        // The stored date of birth is pushed first, so getUserRole reads the updated value before
        // it is logged.
        repository.pushStoredSecondaryField();
        String updatedDob = repository.getUserRole();
        navigator.logDobUpdate(updatedDob);
    }

    /**
     * Joins the set with commas in iteration order, e.g. {"BSc","MSc"} gives "BSc,MSc"; an empty
     * set gives "". The result is only logged, never stored or submitted.
     */
    @Override
    public void saveDegrees(Set<String> selectedDegrees) {
        String updatedDegrees = "";
        for (String degree : selectedDegrees) {
            if (updatedDegrees != null && !updatedDegrees.equals("")) {
                updatedDegrees = updatedDegrees + "," + degree;
            } else
                updatedDegrees = degree;
        }
        navigator.logEducationUpdate(updatedDegrees);
    }

    public void clearData() {
        repository.fetchProfile();
    }

    @Override
    public String getCategory() {
        return repository.getStoredPrimaryField();
    }

    /**
     * Splits a dd/MM/yyyy string so the picker opens on that date, e.g. "07/03/1995" gives 7, 3,
     * 1995. A null value or non-numeric parts open it at 0, 0, 0.
     */
    @Override
    public void saveDob(String dob) {
        if (dob != null) {
            List<String> dobList = Arrays.asList(dob.split("/"));
            try {
                int day = Integer.parseInt(dobList.get(0));
                int month = Integer.parseInt(dobList.get(1));
                int year = Integer.parseInt(dobList.get(2));
                view.showDatePicker(day, month, year);
            } catch (NumberFormatException e) {
                view.showDatePicker(0, 0, 0);
            }
        } else
            view.showDatePicker(0, 0, 0);
    }

    public void showCategory(String category) {
        if (category != null) {
            view.setCategoryText(category);
        } else
            view.showCategoryAdd();
    }

    public void hideDateOfBirth() {
        view.showDobPlaceholder();
    }

    public void showDateOfBirth(String dateS) {
        view.setDobText(dateS);
    }

    @Override
    public void loadProfile() {
        view.bindEditorActions();
    }

    @Override
    public void onDegreesRestored() {
        repository.pushStoredFieldSet();
    }


    /**
     * Fills the view from locally held values: date of birth and degrees come from AppPrefs,
     * everything else from the repository. The degree set is copied into an array in its iteration
     * order.
     */
    @Override
    public void loadDegreeOptions() {
        view.setVersionText(repository.getVersionInfo());
        view.setNameText(repository.getUserLocale());
        view.setPincodeText(repository.getUserRegion());
        if (AppPrefs.getDob() != null) {
            showDateOfBirth(AppPrefs.getDob());
        }
        if (repository.getStoredPrimaryField() != null) {
            showCategory(repository.getStoredPrimaryField());
        }
        if (AppPrefs.getDegrees() != null) {
            Set<String> degrees = AppPrefs.getDegrees();
            String[] degreeArray = new String[degrees.size()];
            int index = 0;
            Iterator<String> iterator = degrees.iterator();
            while (iterator.hasNext()) {
                degreeArray[index] = iterator.next();
                index++;
            }
            view.setDegrees(degreeArray);
        }
    }

    @Override
    public void start() {
        // Registering before fetchProfile means any events that call posts reach this presenter.
        de.greenrobot.event.EventBus.getDefault().register(this);
        clearData();
        view.submitSelectedDegrees();
    }

    @Override
    public void onCategoryRequested() {
        view.openCategoryPicker();
    }

    @Override
    public void onPincodeAddRequested() {
        view.beginPincodeAdd();
    }

    @Override
    public void refreshName() {
        view.refreshNameView();
    }

    @Override
    public Set<String> getSelectedDegrees() {
        return repository.getStoredFieldSet();
    }

    @Override
    public void notifyDegreeCount(int count) {
        view.updateEducationCount(count);
    }

    @Override
    public void onDegreeSelectorRequested() {
        view.openDegreeSelector();
    }

    @Override
    public void onPincodeEditRequested() {
        view.beginPincodeEdit();
    }

    @Override
    public void onPincodeReset() {
        view.resetPincodeView();
    }

    @Override
    public void onProfileSaved() {
        repository.pushStoredBetaField();
    }

    @Override
    public void onNameEditRequested() {
        view.beginNameEdit();
    }

    @Override
    public void onNameSaved() {
        repository.pushStoredAlphaField();
    }

    @Override
    public void onNameReset() {
        view.resetNameView();
    }

    /**
     * Zero-pads day and month below 10 and appends the year unchanged, e.g. (5, 11, 2001) gives
     * "05/11/2001".
     */
    public String formatDate(int dayOfMonth, int monthOfYear, int year) {
        String valueM = "", valueD = "";
        if (monthOfYear < 10)
            valueM = "0" + monthOfYear;
        else
            valueM = "" + monthOfYear;
        if (dayOfMonth < 10)
            valueD = "0" + dayOfMonth;
        else
            valueD = "" + dayOfMonth;
        return valueD + "/" + valueM + "/" + year;
    }
}
