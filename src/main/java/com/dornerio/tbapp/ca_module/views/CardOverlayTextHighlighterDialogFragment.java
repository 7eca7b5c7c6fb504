/*
 * Full-screen dialog that redraws a tapped passage as a transparent overlay, highlights the tapped
 * word and opens a DictionaryDialog for it. Its arguments bundle supplies the word, the plain and
 * styled text, and the original text view's size and offset. onCreate reads these values, and
 * onCreateView sizes and positions the overlay TextView to match before highlighting. The two
 * dialogs close each other: dismissing this one dismisses a visible dictionary, and the
 * dictionary's dismissal callback dismisses this one.
 */
package com.dornerio.tbapp.ca_module.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dornerio.tbapp.resource_module.R;

import java.util.Locale;

import components.InactiveVideoLessonViewHolder;

public class CardOverlayTextHighlighterDialogFragment extends DialogFragment implements DictionaryDialog.DismissListener {
    public static final String TAG = CardOverlayTextHighlighterDialogFragment.class.getSimpleName();
    String clickedWord;
    String normalText;
    Spanned spannedText;
    int textViewWidth;
    int textViewHeight;
    int left, top;
    Context context;
    TextView overlayTextView;
    DictionaryDialog dictionaryDialog;
    /**
     * True from onStart until onStop, so callers can tell whether the overlay is on screen.
     */
    public boolean dialogShown = false;
    String publishDate;
    String noteId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);

        if (getArguments() != null) {
            clickedWord = getArguments().getString("clickedWord");
            normalText = getArguments().getString("normalText");
            // The caller must store a Spanned, or nothing, under spannedText; any other
            // CharSequence type makes this cast throw.
            spannedText = (Spanned) getArguments().getCharSequence("spannedText");
            textViewWidth = getArguments().getInt("textViewWidth");
            textViewHeight = getArguments().getInt("textViewHeight");
            left = getArguments().getInt("left");
            top = getArguments().getInt("top");
            publishDate = getArguments().getString("publishDate");
            noteId = getArguments().getString("noteId");

            // The application context is set only when arguments exist, and highlightWord needs it
            // for spans and colours.
            context = getActivity().getApplicationContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.dornerio.tbapp.ca_module.R.layout.dialog_fragment_card_overlay_text_highlighter, container, false);

        // A transparent window background lets the screen beneath show around the overlay.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        overlayTextView = view.findViewById(com.dornerio.tbapp.ca_module.R.id.overlayed_text);

        // Set text to the spanned text
        overlayTextView.setText(spannedText);

        int height = this.textViewHeight;
        int width = this.textViewWidth;
        // The cast requires the overlay's parent in the layout to be a RelativeLayout. Left and
        // top become pixel margins, so left 32 and top 400 put the overlay's corner 32px right and
        // 400px down.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) overlayTextView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.setMargins(left, top, 0, 0);

        overlayTextView.setLayoutParams(layoutParams);
        // Highlighting runs after the size is fixed and replaces the text set above with a spanned
        // copy.
        highlightWord(overlayTextView, this.clickedWord, this.normalText, this.spannedText);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a dictionary that is still visible is dismissed. The state-loss variant avoids an
        // exception if state was already saved.
        if (dictionaryDialog != null && dictionaryDialog.isVisible()) {
            dictionaryDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        dialogShown = true;
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is stretched to full size after the base onStart, so the overlay's
            // margins are measured against the whole window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // This runs on every onStart, so each start shows a fresh DictionaryDialog for the same
        // word.
        showDictionary(this.clickedWord);
    }

    @Override
    public void onStop() {
        super.onStop();
        dialogShown = false;
    }

    public static CardOverlayTextHighlighterDialogFragment newInstance(Bundle arguments) {
        CardOverlayTextHighlighterDialogFragment fragment = new CardOverlayTextHighlighterDialogFragment();
        // With null arguments nothing is attached, and onCreate then leaves every field at its
        // default.
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    // Find keyword in the text and highlight it
    private void highlightWord(TextView textView, String clickedWord, String normalText, Spanned spanText) {

        // Positions found in normalText are applied to this styled copy, so both texts must hold
        // the same characters at the same indices.
        Spannable WordtoSpan = new SpannableString(spanText);

        // Each search begins one past the previous match, so overlapping hits count: "aa" in "aaa"
        // matches at 0 and 1. Lowercasing with Locale.US keeps the comparison independent of the
        // device locale.
        int lastMatch = -1;

        while (true) {
            // Use case-insensitive matching to find keyword in the specified text
            lastMatch = normalText.toLowerCase(Locale.US).indexOf(clickedWord.toLowerCase(Locale.US), lastMatch + 1);
            // If keyword not found then break out of loop.
            if (lastMatch == -1) {
                break;
            }

            // For normalText "Bank and bank" and clickedWord "bank", the matches at 0 and 9 give
            // spans 0–4 and 9–13, with the end excluded.
            int keywordLength = clickedWord.length();
            int currentWordStartPosition = lastMatch;
            int currentWordEndPosition = currentWordStartPosition + keywordLength;

            if (lastMatch != -1) {
                // Highlight the matched word
                InactiveVideoLessonViewHolder newSpan = new InactiveVideoLessonViewHolder(context, Color.WHITE, Color.GRAY);
                // A new span object is needed for each match, because setting the same instance
                // again would move it rather than add a second highlight.
                WordtoSpan.setSpan(newSpan, currentWordStartPosition, currentWordEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(WordtoSpan);
        // Transparent text and background hide the overlay's own glyphs, so only what the spans
        // draw stands out over the content beneath.
        textView.setTextColor(ContextCompat.getColor(context, R.color.transparent));
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        textView.setVisibility(View.VISIBLE);
    }

    private void showDictionary(String content) {
        Bundle args = new Bundle();
        args.putString("clickedWord", content);
        args.putString("publishDate", publishDate);
        args.putString("noteId", noteId);
        dictionaryDialog = DictionaryDialog.newInstance(args);
        // The listener is attached before show, so the dictionary's dismissal reaches
        // onDictionaryDismissed, which closes this overlay as well.
        dictionaryDialog.dismissListener = this;
        dictionaryDialog.show(getFragmentManager(), "");
    }

    @Override
    public void onDictionaryDismissed() {
        this.dismissAllowingStateLoss();
    }
}
