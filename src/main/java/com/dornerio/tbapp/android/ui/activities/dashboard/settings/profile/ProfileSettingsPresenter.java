/*
 * Operations the profile settings screen calls on its presenter: loads, saves and reads of the
 * name, pincode, date of birth, category and degrees, plus notices for editor starts, resets and
 * dialog results. ProfileSettingsFragment builds the implementation in onCreate and calls these
 * from its click handlers and view methods. start and stop come from BasePresenter, and the
 * fragment calls them from onStart and onStop.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.profile;

import com.dornerio.tbapp.base.BasePresenter;

import java.util.ArrayList;
import java.util.Set;

interface ProfileSettingsPresenter extends BasePresenter {
    void saveDegrees(Set<String> degreeSet);
    String getCategory();
    Set<String> getSelectedDegrees();
    String getPincode();
    void refreshPincode();
    void onPincodeAddRequested();

    void notifyDegreeCount(int size);
    void onCategoryUpdated();
    void saveName(String nameText);
    void saveDob(String date);
    void cacheName(String name);
    String getName();
    void refreshName();
    void savePincode(String pincodeText);

    /**
     * ProfileSettingsFragment.submitSelectedDegrees passes the list from
     * AppPrefs.getRegisteredExams here.
     */
    ArrayList<String> processEducation(ArrayList<String> listDegrees);

    void onDateSelected(int date, int month, int year);

    void saveCategory(String categoryText);

    void restoreDob();

    void onDialogDismissed();

    void onDegreesRestored();

    void onProfileSaved();

    void onPincodeEditRequested();

    void onPincodeReset();

    void onNameEditRequested();

    void onNameSaved();

    void onNameReset();

    void loadProfile();

    void loadDegreeOptions();

    void onDegreeSelectorRequested();

    void onCategoryRequested();
}
