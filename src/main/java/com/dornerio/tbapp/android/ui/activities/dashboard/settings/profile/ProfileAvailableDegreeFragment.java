/*
 * Lets the user pick education degrees from a list, optionally narrowed by a search field, and
 * save them to the profile. The available names and the initial selection come from fragment
 * arguments. The selection is kept in a public static set, and DegreeListAdapter gets this
 * fragment as its toggle listener. Typing filters the list after a 500 ms pause. Saving writes the
 * set to shared preferences, sends it through ProfileService and finishes the activity.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base.utils.KeyboardUtils;
import com.dornerio.tbapp.models.events.EventBusVo;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.resource_module.R;

import app.api2.ProfileService;

import app.valtara.AppContextHolder;

import app.prefs.AppPrefs;

import app.quiz.support.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ProfileAvailableDegreeFragment extends Fragment implements DegreeListAdapter.OnDegreeClickListener {

    public static final String TAG = ProfileAvailableDegreeFragment.class.getSimpleName();

    RecyclerView degreeList;
    LinearLayoutManager layoutManager;
    DegreeListAdapter degreeAdapter;
    TextView saveView;
    public TextView titleView;
    ImageView backView, searchView, closeView;
    EditText searchField;

    String []availableDegrees;
    /**
     * Being static, the value outlives any one fragment instance. onCreate replaces it whenever
     * arguments are present, and showDegrees reloads it from AppPrefs when it is null or empty.
     */
    public static Set<String> chosenDegrees = new HashSet<>();
    /**
     * Keeps the last scheduled filter so the next keystroke can cancel it before scheduling a new
     * one.
     */
    Runnable pendingFilter;
    TextWatcher searchWatcher;
    boolean degreeChanged = false;


    /**
     * Arguments are set only for a non-null bundle; without them onCreate leaves availableDegrees
     * null and chosenDegrees at its earlier static value.
     */
    public static ProfileAvailableDegreeFragment newInstance(Bundle b) {
        ProfileAvailableDegreeFragment fragment = new ProfileAvailableDegreeFragment();
        if(b != null)
            fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Expects "available_degrees" as a string array and "initial_chosen_degrees" as a
            // string list.
            availableDegrees = getArguments().getStringArray("available_degrees");
            chosenDegrees = AppUtils.listToSet(getArguments().getStringArrayList("initial_chosen_degrees"));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.dornerio.tbapp.R.layout.fragment_available_degree, container, false);

        titleView = view.findViewById(com.dornerio.tbapp.R.id.tv_degree_dialog_title);
        degreeList = view.findViewById(com.dornerio.tbapp.R.id.rv_degree_list);
        saveView = view.findViewById(com.dornerio.tbapp.R.id.tv_save);
        backView = view.findViewById(com.dornerio.tbapp.R.id.iv_degree_dialog_back);
        searchView = view.findViewById(com.dornerio.tbapp.R.id.iv_search);
        closeView = view.findViewById(com.dornerio.tbapp.R.id.iv_close);
        searchField = view.findViewById(com.dornerio.tbapp.R.id.et_education_search);

        // Starts in normal mode, with title, back and search icon shown and the field and close
        // icon hidden. Save stays disabled until a degree is toggled.
        backView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        searchField.setVisibility(View.GONE);
        closeView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        degreeChanged = false;
        setSaveEnabled(false);

        // These calls use searchField, saveView and titleView, so they must follow the
        // findViewById calls above.
        setupSearch();
        setupClickListeners();


        showDegrees(availableDegrees);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The position is unused. Any toggle marks a change and enables save, and toggling back does
     * not disable it.
     */
    @Override
    public void onDegreeToggled(int position) {

        this.degreeChanged = true;
        setSaveEnabled(true);
    }

    /**
     * Receives EventBusVo posts between onStart and onStop; the body does nothing with them.
     */
    public void onEvent(EventBusVo eventBusVo) {

    }


    public void setSaveEnabled(boolean state) {

        if(state) {
            saveView.setEnabled(true);
        }
        else {
            saveView.setEnabled(false);
        }
    }

    public void closeScreen() {
        getActivity().finish();
    }



    /**
     * The parameter shadows the RecyclerView field, so degreeList here is the string array handed
     * to the adapter and this.degreeList is the RecyclerView. The method returns early before
     * onCreateView has found titleView. Every call, each filter pass included, builds a new
     * adapter.
     */
    public void showDegrees(String []degreeList) {

        if(titleView == null)
            return;
        // An empty or null set is reloaded from AppPrefs and the title shows no count, even if the
        // reloaded set is non-empty. Otherwise the count is appended; three chosen degrees give
        // "<title> - 3" using Locale.US.
        if(chosenDegrees == null || chosenDegrees.size() == 0) {
            chosenDegrees = AppPrefs.getDegrees();
            titleView.setText(getString(R.string.profile_select_education));
        }
        else
            titleView.setText(String.format(Locale.US, "%s - %d", getString(R.string.profile_select_education), chosenDegrees.size()));

        layoutManager = new LinearLayoutManager(getActivity());
        degreeAdapter = new DegreeListAdapter(getActivity(), degreeList,titleView, this);
        this.degreeList.setLayoutManager(layoutManager);
        this.degreeList.setAdapter(degreeAdapter);
    }

    /**
     * Needs at least one chosen degree; an empty or null set shows an error and keeps the screen
     * open.
     */
    public void saveDegrees() {

        if (chosenDegrees != null && chosenDegrees.size() > 0) {
            SharedPreferences preferences = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putStringSet(ProfileSettingsFragment.fourthKey, chosenDegrees);
            // commit writes synchronously, so the preference holds the new set before the profile
            // request is made.
            editor.commit();


            // Joins the set with commas and strips the trailing one, so {"BA", "MBA"} gives
            // "BA,MBA" or "MBA,BA", following the set's iteration order.
            StringBuilder degreeStringBuilder = new StringBuilder();
            for (String degree : chosenDegrees) {
                degreeStringBuilder.append(degree).append(",");
            }
            String degreeString = "";
            if (degreeStringBuilder.length() > 0) {
                degreeString = degreeStringBuilder.substring(0, degreeStringBuilder.length() - 1);
            }

            HashMap<String, String> degreeMap = new HashMap<>();
            degreeMap.put(ProfileService.KEY_DEGREES, degreeString);

            ProfileService profileService = new ProfileService();

            // The map only ever holds ProfileService.KEY_DEGREES, so this runs only when that key
            // equals fourthKey.
            if (degreeMap.containsKey(ProfileSettingsFragment.fourthKey)) {
                SharedPreferences prefs = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("recent_updated_field", ProfileSettingsFragment.fourthKey);
                edit.commit();
            }
            // LoadingInterface.DUMMY is passed as the loading callback, and the activity finishes
            // as soon as updateProfile returns.
            profileService.updateProfile(getActivity(), degreeMap, LoadingInterface.DUMMY);


            AppUtils.hideKeyboard(searchField, getActivity());
            getActivity().finish();

        } else {
            AppUtils.showError(getActivity(), getString(R.string.profile_atleast_1_degree));
        }
    }

    private void setupClickListeners() {
        saveView.setOnClickListener(v -> onSaveClicked(v));

        backView.setOnClickListener(v -> onBackClicked(v));

        searchView.setOnClickListener(v -> onSearchClicked(v));

        closeView.setOnClickListener(v -> onCloseClicked(v));
    }

    /**
     * Clearing the text makes the watcher see empty input, which shows the full list again at
     * once.
     */
    public void hideSearch() {

        titleView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        searchField.setVisibility(View.GONE);
        searchField.setText("");
        searchView.setVisibility(View.VISIBLE);
        closeView.setVisibility(View.GONE);
        AppUtils.hideKeyboard(searchField, getActivity());
    }

    public void showSearch() {

        titleView.setVisibility(View.GONE);
        backView.setVisibility(View.GONE);
        searchField.setVisibility(View.VISIBLE);
        // Clearing here likewise restores the full list through the watcher.
        searchField.setText("");
        searchView.setVisibility(View.GONE);
        closeView.setVisibility(View.VISIBLE);
        KeyboardUtils.showKeyboard(getActivity(), searchField);
    }


    public void setupSearch() {
        searchWatcher = new TextWatcher() {
            // Built on the thread running setupSearch, which is the main thread during
            // onCreateView, so the filter runnables run there too.
            Handler handler = new Handler();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Debounce filtering while the user is typing
                if (s != null && s.length() > 0) {
                    // Each non-empty change cancels the pending filter and schedules a new one 500
                    // ms out. Typing "tec" quickly therefore runs one filter, about 500 ms after
                    // the last key.
                    if (pendingFilter != null)
                        handler.removeCallbacks(pendingFilter);
                    pendingFilter = new Runnable() {
                        @Override
                        public void run() {
                            filterDegrees();
                        }
                    };
                    handler.postDelayed(pendingFilter, 500);
                } else {
                    showDegrees(availableDegrees);
                }
            }
        };
        searchField.addTextChangedListener(searchWatcher);
    }

    /**
     * Reads the field's text when the delayed runnable fires, not the text from when it was
     * scheduled.
     */
    public void filterDegrees() {
        if(searchField!= null && searchField.getText()!= null) {
            String filter = searchField.getText().toString();

            List<String> filteredNames = new ArrayList<>();

            for (String name : availableDegrees) {
                String degreeName = name;
                // Case-insensitive substring match that keeps the available order: "tech" matches
                // "B.Tech" and "M.Tech". No matches gives an empty array and an empty list.
                if (degreeName.toLowerCase().contains(filter.toLowerCase()))
                    filteredNames.add(degreeName);
            }

            String[] degreeList = new String[filteredNames.size()];

            for (int i = 0; i < filteredNames.size(); i++) {
                degreeList[i] = filteredNames.get(i);
            }
            showDegrees(degreeList);
        }
    }

    private void onBackClicked(View v) {
        this.closeScreen();
    }

    private void onSearchClicked(View v) {
        this.showSearch();
    }

    private void onCloseClicked(View v) {
        this.hideSearch();
    }


    private void onSaveClicked(View v) {
        saveDegrees();
    }
}
