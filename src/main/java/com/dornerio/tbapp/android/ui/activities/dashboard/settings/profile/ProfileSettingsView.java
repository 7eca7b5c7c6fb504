/*
 * Methods ProfileSettingsFragment implements for its presenter. They include setters for each
 * row's shown value, switches between the placeholder, value and editor layouts, and launchers for
 * the date, category and degree pickers.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.profile;

/**
 * *****************************************************************************
 * @Classname ProfileSettingsView
 * @Description This interface is similar to that of an abstract class. These methods MUST be implemented.
 * <p/>
 * ****************************************************************************
 */

interface ProfileSettingsView {
    void showDobPlaceholder();

    void setDegrees(String[] academicDegrees);

    void refreshPincodeView();

    void submitSelectedDegrees();

    void showCategoryAdd();

    void onProfileUpdated();

    void refreshNameView();

    void beginNameEdit();

    void resetNameView();

    /**
     * In the fragment, a date of 0 opens the picker at today; any other value preselects the given
     * day, month and year.
     */
    void showDatePicker(int date, int month, int year);

    void restoreDegrees();

    void updateCategoryValue();

    void setCategoryText(String categoryText);

    void setDobText(String date);

    void onSaveSuccess();

    void bindEditorActions();

    void dismissDialog();

    void setPincodeText(String pincode);

    void setNameText(String name);

    void setVersionText(String version);

    void openCategoryPicker();

    void beginPincodeAdd();

    /**
     * The argument is a degree count; the fragment changes the add label only when it is positive.
     */
    void updateEducationCount(int education);

    void openDegreeSelector();

    void restoreDob();

    void beginPincodeEdit();

    void resetPincodeView();
}
