package com.dornerio.tbapp.android.ui.activities.dashboard.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dornerio.tbapp.android.ui.activities.dashboard.settings.account.AccountSettingsFragment;
import com.dornerio.tbapp.android.ui.activities.dashboard.settings.privacy.PrivacySettingsFragment;
import com.dornerio.tbapp.android.ui.activities.dashboard.settings.profile.ProfileSettingsFragment;

/**
 * The settings page: profile, account and privacy settings as tabs. Its arguments (e.g.
 * "dashboard_drawer_navigation") are handed on to the profile and account pages.
 */
public class SettingsFragment extends Fragment {

    private static final String[] TAB_TITLES = {"Profile", "Account", "Privacy"};

    public static SettingsFragment newInstance(Bundle args) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(inflater.getContext());
        ViewPager2 pager = new ViewPager2(inflater.getContext());
        pager.setId(View.generateViewId());
        root.addView(tabs, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return ProfileSettingsFragment.newInstance(new Bundle(args));
                    case 1:
                        return AccountSettingsFragment.newInstance(new Bundle(args));
                    default:
                        return new PrivacySettingsFragment();
                }
            }

            @Override
            public int getItemCount() {
                return TAB_TITLES.length;
            }
        });
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
        return root;
    }
}
