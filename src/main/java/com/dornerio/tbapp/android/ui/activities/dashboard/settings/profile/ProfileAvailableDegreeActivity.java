/*
 * Hosts ProfileAvailableDegreeFragment and passes the launching intent's extras straight through
 * as the fragment's arguments. onCreate inflates the container layout and replaces its content
 * with a new fragment instance.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.profile;

import android.content.Intent;
import android.os.Bundle;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;

public class ProfileAvailableDegreeActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_available_degree);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        getSupportFragmentManager().beginTransaction().replace(R.id.rl_fragment_container, ProfileAvailableDegreeFragment.newInstance(bundle)).commit();

    }
}
