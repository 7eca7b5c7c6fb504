/*
 * Full-screen transparent dialog that looks up one word and shows its definitions, pronunciation
 * and translation. onCreateView reads the arguments, binds every view, and prepares text-to-speech
 * and the expandable "show more" list. It then builds a Retrofit client and a DictionaryPresenter,
 * whose constructor calls setPresenter and so starts the lookup. The presenter answers through
 * showDefinitions, showWordNotFound, showNoInternetError, showTranslation or onPlainTranslation.
 * onStop releases speech, stops the presenter, dismisses the dialog, notifies the DismissListener
 * and clears the static visibility flag.
 */
package com.dornerio.tbapp.ca_module.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.ca_module.R;
import com.dornerio.tbapp.ca_module.model.Definition;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import components.DefinitionAdapter;
import components.DictionaryPresenterContract;
import components.DictionaryView;
import app.news.data.LiveDataCallAdapterFactory;
import app.prefs.AppPrefs;
import components.SearchViewModel;

public class DictionaryDialog extends DialogFragment implements DictionaryView {

    public DictionaryPresenterContract presenter;
    private String clickedWord;
    private RecyclerView moreDefinitions;
    private LinearLayout expandableView;
    private boolean expanded = false;
    private TextView showMoreButton;
    private ImageView playVoiceButton;
    private TextToSpeech textToSpeech;
    private RelativeLayout dictionaryContainer;
    private LinearLayout dictionaryContent;
    private LinearLayout wordNotFound;
    private LinearLayout noInternetError;
    private ProgressBar progressBar;
    private TextView primaryWord;
    private TextView primaryDefinition;
    private TextView primaryExample;
    private Retrofit retrofitService;
    /**
     * This flag is static, so all instances share it: it is set true once a view is built and set
     * false in onStop.
     */
    public static boolean dictionaryVisible;
    /**
     * The opener assigns this directly before showing the dialog, and it is notified from onStop.
     */
    public DismissListener dismissListener;
    private String publishDate;
    private String noteId;

    public interface DismissListener {
        void onDictionaryDismissed();
    }

    /**
     * Retrofit requires a base URL that ends in "/", so one is appended to the stored API base.
     * Responses are parsed with Gson, and calls are adapted by LiveDataCallAdapterFactory.
     */
    private Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(AppPrefs.getApiBaseUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
    }

    @Override
    public void onStop() {
        // Release the text-to-speech resources
        if (textToSpeech != null) {
            // stop halts any utterance and shutdown frees the engine. A new engine is created only
            // when onCreateView runs again.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        // Stopping the presenter unregisters it from EventBus, so later results no longer reach
        // these views. The dialog then dismisses itself, tells the listener and clears the flag,
        // in that order.
        presenter.stop();
        dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.onDictionaryDismissed();
        }
        dictionaryVisible = false;
        super.onStop();

    }

    public static DictionaryDialog newInstance(Bundle arguments) {
        DictionaryDialog fragment = new DictionaryDialog();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public void setPresenter(DictionaryPresenterContract presenter) {
        // DictionaryPresenter's constructor calls this, so building the presenter starts the
        // lookup at once.
        this.presenter = presenter;
        presenter.start();
    }

    @Override
    public void showNoInternetError(String s) {
        // Each result method leaves at most one of the three panels visible and hides the spinner.
        progressBar.setVisibility(View.GONE);
        dictionaryContent.setVisibility(View.GONE);
        wordNotFound.setVisibility(View.GONE);
        noInternetError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDefinitions(ArrayList<Definition> definitions) {
        progressBar.setVisibility(View.GONE);
        if (textToSpeech != null) {
            // The word is spoken once definitions arrive, and QUEUE_FLUSH drops anything still
            // queued.
            textToSpeech.speak(clickedWord, TextToSpeech.QUEUE_FLUSH, null);
        }
        // An empty list only hides the spinner and leaves every panel hidden.
        if (definitions.size() > 0) {
            dictionaryContent.setVisibility(View.VISIBLE);

            // Set the primary definition
            primaryDefinition.setText(Html.fromHtml(definitions.get(0).definition));
            // The example is hidden when it is missing or empty. Otherwise it is shown in double
            // quotes and still parsed as HTML.
            if (definitions.get(0).example != null && !definitions.get(0).example.equals("")) {
                primaryExample.setText(Html.fromHtml("\"" + definitions.get(0).example + "\""));
            } else {
                primaryExample.setVisibility(View.GONE);
            }

            // Set the other definitions if more than one exist
            if (definitions.size() != 1) {
                definitions.remove(0);
                DefinitionAdapter definitionAdapter = new DefinitionAdapter(getContext(), definitions);
                moreDefinitions.setAdapter(definitionAdapter);
            } else {
                showMoreButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showWordNotFound() {
        progressBar.setVisibility(View.GONE);
        dictionaryContent.setVisibility(View.GONE);
        wordNotFound.setVisibility(View.VISIBLE);
        noInternetError.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_dictionary, viewGroup);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Arguments must be present because they are dereferenced without a check, so the dialog
        // has to be created through newInstance with a non-null bundle.
        clickedWord = getArguments().getString("clickedWord");
        publishDate = getArguments().getString("publishDate");
        noteId = getArguments().getString("noteId");

        showMoreButton = (TextView) view.findViewById(R.id.show_more);
        dictionaryContainer = (RelativeLayout) view.findViewById(R.id.dictionary_container);
        dictionaryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the background dismisses the dialog; the lifecycle then runs onStop,
                // which cleans up and tells the listener.
                dismissAllowingStateLoss();
            }
        });
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        dictionaryContent = (LinearLayout) view.findViewById(R.id.dictionary_content);
        // All three result panels start hidden until the presenter reports an outcome.
        dictionaryContent.setVisibility(View.GONE);
        wordNotFound = (LinearLayout) view.findViewById(R.id.word_not_found);
        wordNotFound.setVisibility(View.GONE);
        noInternetError = (LinearLayout) view.findViewById(R.id.no_internet_error);
        noInternetError.setVisibility(View.GONE);

        playVoiceButton = (ImageView) view.findViewById(R.id.word_play_voice);

        primaryWord = (TextView) view.findViewById(R.id.primary_word);
        primaryDefinition = (TextView) view.findViewById(R.id.primary_definition);
        primaryExample = (TextView) view.findViewById(R.id.primary_example);

        primaryWord.setText(clickedWord);

        playVoiceButton = (ImageView) view.findViewById(R.id.word_play_voice);

        // The engine initialises asynchronously, and English is set only if initialisation did not
        // report ERROR.
        textToSpeech = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                }
            }
        });

        playVoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textToSpeech != null) {
                    // QUEUE_FLUSH makes repeated taps restart the pronunciation rather than queue
                    // it.
                    textToSpeech.speak(clickedWord, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        expandableView = (LinearLayout) view.findViewById(R.id.expandable_view);
        expandableView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This stops ancestors from intercepting the gesture, so a scrolling parent cannot
                // take over touches inside the list. Returning false leaves the view's normal
                // handling in place.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        showMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded flag is flipped inside expandView and collapseView, and the label
                // changes to match the new state.
                if (expanded) {
                    collapseView(expandableView);
                    showMoreButton.setText("SHOW MORE");
                } else {
                    if (expandableView.getVisibility() == View.GONE) {
                        expandableView.setVisibility(View.VISIBLE);
                    }
                    expandView(expandableView);
                    showMoreButton.setText("SHOW LESS");
                }
            }
        });

        moreDefinitions = (RecyclerView) view.findViewById(R.id.more_definitions);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        moreDefinitions.setLayoutManager(llm);
        // With nested scrolling off, the list moves with the surrounding scroll container instead
        // of scrolling on its own.
        moreDefinitions.setNestedScrollingEnabled(false);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The new attributes replace the window's existing ones, so the dialog fills the screen
        // from the top centre with no dimming behind it.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.gravity = Gravity.TOP | Gravity.CENTER;
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.dimAmount = 0.0f;
        getDialog().getWindow().setAttributes(wmlp);

        // Views are bound before the presenter is built, because its constructor starts the lookup
        // and that can call showNoInternetError immediately. setPresenter has already stored the
        // same object, so this assignment stores it again.
        retrofitService = createRetrofit();
        presenter = new DictionaryPresenter(this, new SearchViewModel(getContext(), retrofitService, getViewLifecycleOwner()), null, clickedWord);
        dictionaryVisible = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void expandView(final View view) {

        expanded = true;
        // The measured height is the target. Setting the height to 1px first makes the view appear
        // almost collapsed when it turns visible.
        view.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        final int measuredHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;

        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height follows interpolatedTime as a fraction of the target. It switches to
                // WRAP_CONTENT on the last frame, so later content changes still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (measuredHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // set the animation speed.
        a.setDuration((int) (measuredHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    private void collapseView(final View view) {
        expanded = false;

        // The height from the last measure or layout is the start value. The view shrinks toward
        // zero and is set GONE on the final frame; for example, 300px becomes 150px halfway
        // through.
        final int measuredHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = measuredHeight - (int) (measuredHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // set the animation speed.
        a.setDuration((int) (measuredHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    @Override
    public void showTranslation(String translation) {
        // This appends the translation to the heading, giving "word | translation", and each
        // further call appends again.
        String word = primaryWord.getText().toString();
        word = word + " | " + translation;
        primaryWord.setText(word);
    }

    /**
     * The presenter calls this when the translation has only ASCII letters, digits and spaces, and
     * the heading stays as the bare word.
     */
    @Override
    public void onPlainTranslation() {

    }
}
