/*
 * Shows release-plan categories for one exam in a titleless dialog and switches among four display
 * states: loading, content, error and no network. onCreateView inflates the layout and binds the
 * views. It then builds a ReleasePlanPresenterImpl from the exam id and name found in the fragment
 * arguments, plus an access use case and a navigator. setPresenter stores a presenter and starts
 * it at once, and onStop stops whichever presenter is current. The show* methods, setToolbarTitle
 * and showCategories then update the bound views.
 */
package com.dornerio.tbapp.android.release_plan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base.SmoothScrollLayoutManager;
import com.dornerio.tbapp.base.utils.ViewAnimationUtils;
import com.dornerio.tbapp.models.release_plan.Category;
import com.dornerio.tbapp.resource_module.R;

import java.util.ArrayList;

import adapters.ReleasePlanAdapter;

import releaseplan.AccessInfoUseCase;
import releaseplan.ReleasePlanNavigator;
import releaseplan.ReleasePlanPresenter;
import releaseplan.ReleasePlanView;
import releaseplan.ReleasePlanPresenterImpl;

public class ReleasePlanDialog extends DialogFragment implements ReleasePlanView {
    /**
     * Argument keys for the exam id and exam name read in onCreateView; they are instance fields,
     * so code outside the fragment needs an instance to reach them.
     */
    public final String examIdKey = "exam_id";
    public final String examNameKey = "exam_name";
    View progressBar;
    RecyclerView recyclerView;
    Toolbar toolbar;
    View errorContainer;
    /**
     * Assigned in onCreateView and replaced by setPresenter; onStop calls stop on it, so one of
     * those two must have run before the fragment stops.
     */
    ReleasePlanPresenter presenter;
    View noNetworkContainer;

    public ReleasePlanDialog() {
        // Set in the constructor so the style is in place before the dialog is built;
        // STYLE_NO_TITLE drops the platform title because the layout carries its own toolbar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SubscriptionDialogTheme);
    }

    /**
     * Each show* method makes exactly one of the four views visible, sets the other three to GONE,
     * and fades in the visible one; keeping that pattern stops two states from overlapping.
     */
    @Override
    public void showNoNetworkState() {
        progressBar.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        ViewAnimationUtils.fadeInIfPresent(noNetworkContainer);
    }

    @Override
    public void showCategories(ArrayList<Category> categories) {
        // A new layout manager and adapter are made on every call, so a second call replaces the
        // list instead of adding to it; the cast below throws ClassCastException unless
        // SmoothScrollLayoutManager is a LinearLayoutManager.
        RecyclerView.LayoutManager layoutManager = new SmoothScrollLayoutManager(getActivity());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ReleasePlanAdapter adapter = new ReleasePlanAdapter(categories, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading(boolean shouldAnimate) {
        progressBar.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ViewAnimationUtils.fadeInIfPresent(progressBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.dornerio.tbapp.R.layout.fragment_release_plan_2, container, false);
        recyclerView = (RecyclerView) view.findViewById(com.dornerio.tbapp.R.id.exams);
        toolbar = (Toolbar) view.findViewById(com.dornerio.tbapp.R.id.toolbar);


        errorContainer = view.findViewById(com.dornerio.tbapp.R.id.empty_state_error_container);

        noNetworkContainer = view.findViewById(com.dornerio.tbapp.R.id.empty_state_no_network_container);
        progressBar = view.findViewById(com.dornerio.tbapp.R.id.progress_bar);
        // The views are bound before the presenter is built. With no argument bundle both exam
        // values fall back to empty strings, while a bundle missing a key gives null from
        // getString.
        presenter = new ReleasePlanPresenterImpl(getContext(), this,
                new AccessInfoUseCase(getActivity(),
                        getArguments() != null ? getArguments().getString(examIdKey) : "",
                        getArguments() != null ? getArguments().getString(examNameKey) : ""),
                new ReleasePlanNavigator(getActivity()));
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is stopped after the fragment's own stop work; it must not be null here.
        presenter.stop();
    }

    @Override
    public void setPresenter(ReleasePlanPresenter presenter) {
        this.presenter = presenter;
        // Every assignment also starts the new presenter straight away.
        this.presenter.start();
    }

    @Override
    public void setToolbarTitle(String title) {
        // The close listener is attached each time the title is set; tapping the navigation icon
        // dismisses the dialog. Both lookups need the toolbar bound in onCreateView.
        toolbar.findViewById(com.dornerio.tbapp.R.id.toolbar_navigation_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleasePlanDialog.this.dismiss();
            }
        });
        ((TextView) toolbar.findViewById(com.dornerio.tbapp.R.id.toolbar_title_tv)).setText(title);
    }

    @Override
    public void showContent() {
        progressBar.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        noNetworkContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ViewAnimationUtils.fadeInIfPresent(recyclerView);
    }

    @Override
    public void showError() {
        progressBar.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        noNetworkContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ViewAnimationUtils.fadeInIfPresent(errorContainer);
    }

}
