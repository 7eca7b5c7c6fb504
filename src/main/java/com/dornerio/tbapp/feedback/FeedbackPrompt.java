/*
 * Decides whether to show an in-app feedback prompt and, when it does, opens either a free-text
 * feedback dialog or RatingDialog. show3 stores the caller's close callback in a static field that
 * the dialog's close button reads later, so each call replaces the previous callback. The dialog
 * records its outcome through FeedbackStore, a private SharedPreferences file that holds a rating
 * code and the time it was written. It saves NEGATIVE_WITH_FEEDBACK after a non-empty submission
 * and NEGATIVE_WITHOUT_FEEDBACK on any other dismissal. shouldAskFeedback returns false for every
 * stored rating, so only showAlways opens anything.
 */
package com.dornerio.tbapp.feedback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.analytics.events.ClickEvent;
import app.analytics.events.PassEventInfo;
import app.api2.FeedbackSender;
import app.feedback3.RatingDialog;
import app.prefs.AppPrefs;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

public class FeedbackPrompt {

    /**
     * This field is shared across calls and never cleared, and it is read only when the close
     * button is clicked.
     */
    private static FeedbackCallback listener;

    public interface FeedbackCallback{
        void onClosed();
    }

    public static void show3(Context context, boolean showAlways, FragmentManager fm, FeedbackCallback listener) {
        FeedbackPrompt.listener = listener;

        FeedbackStore store = new FeedbackStore(context);
        // The screen is tracked whichever prompt follows, and the choice between the two depends
        // on whether AppPrefs holds a non-empty feedback value.
        if (showAlways || shouldAskFeedback(store)) {
            AnalyticsRouter.trackScreen(new PassEventInfo("", "Feedback", false), context);
            if(!TextUtils.isEmpty(AppPrefs.getFeedback())){
                AnalyticsRouter.trackEvent(new ClickEvent("Feedback PopUp","","Feedback",""), context);
                showFeedbackDialog(context, store);
            }else{
                RatingDialog.Companion.showIfNeeded(context, fm, true,null);
            }
        }
    }

    /**
     * Each saveRating also stamps the current time under date_millis, next to the rating code.
     */
    public static class FeedbackStore {
        SharedPreferences prefs;
        final String dateKey = "date_millis";
        final String ratingKey = "rating";
        final String appOpenedKey = "app_opened";

        public FeedbackStore(Context context) {
            prefs = context.getSharedPreferences("feedbackPrefs", Context.MODE_PRIVATE);
        }

        /**
         * A missing or unrecognised stored int becomes Rating.NULL, because the default passed is
         * NULL's code and fromCode maps any unknown code to NULL.
         */
        Rating getRating() {
            int rating = prefs.getInt(ratingKey, Rating.NULL.code);
            return Rating.fromCode(rating);
        }

        boolean saveRating(Rating rating) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(ratingKey, rating.code);
            edit.putLong(dateKey, System.currentTimeMillis());
            // commit writes synchronously on the calling thread, which here is the UI thread of
            // the click and dismiss listeners, and reports whether the write succeeded; callers
            // ignore the result.
            return edit.commit();
        }

    }

    /**
     * The codes are the persisted ints, so changing one changes how ratings already stored are
     * read back.
     */
    enum Rating {
        NULL(-1), POSITIVE(0), NEGATIVE_WITH_FEEDBACK(1), NEGATIVE_WITHOUT_FEEDBACK(2);
        int code;

        Rating(int i) {
            this.code = i;
        }

        static Rating fromCode(int code) {
            switch (code) {
                case 0:
                    return POSITIVE;
                case 1:
                    return NEGATIVE_WITH_FEEDBACK;
                case 2:
                    return NEGATIVE_WITHOUT_FEEDBACK;
            }
            return NULL;
        }
    }

    /**
     * Both branches return false, so every stored rating, including NULL, means do not ask.
     */
    private static boolean shouldAskFeedback(FeedbackStore store) {
        Rating rating = store.getRating();
        switch (rating) {
            case NULL:
                return false;
            default:
                return false;
        }
    }

    /**
     * The close button calls the static listener set by show3, so opening this dialog directly
     * needs show3 to have run first.
     */
    public static void showFeedbackDialog(Context context, FeedbackStore store) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_feedback);

        View closeDialog = dialog.findViewById(R.id.close_dialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClosed runs before dismiss, and dismiss then fires the dismiss listener, so
                // closing also saves NEGATIVE_WITHOUT_FEEDBACK.
                listener.onClosed();
                dialog.dismiss();
            }
        });

        // This runs on every dismissal except after a submit, which removes it first so the
        // NEGATIVE_WITH_FEEDBACK written on submit stays.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                store.saveRating(Rating.NEGATIVE_WITHOUT_FEEDBACK);
            }
        });

        final EditText feedbackText = dialog.findViewById(R.id.user_feedback_text);
        View submitFeedback = dialog.findViewById(R.id.submit_feedback);
        submitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String _feedbackText = feedbackText.getText().toString();
                // Empty text only shows a toast and leaves the dialog open, and nothing is saved.
                if (TextUtils.isEmpty(_feedbackText)) {
                    Toast.makeText(context.getApplicationContext(),
                        context.getString(com.dornerio.tbapp.resource_module.R.string.please_provide_some_feedback),
                            Toast.LENGTH_SHORT)
                            .show();
                } else {
                    FeedbackSender feedbackSender = new FeedbackSender();
                    feedbackSender.sendFeedback(context, _feedbackText, null);
                    // No result from sendFeedback is checked before the rating is saved and the
                    // dialog closes.
                    store.saveRating(Rating.NEGATIVE_WITH_FEEDBACK);
                    Toast.makeText(context.getApplicationContext(),context.getString(com.dornerio.tbapp.resource_module.R.string.submitting_feedback),Toast.LENGTH_LONG).show();
                    dialog.setOnDismissListener(null);
                    dialog.dismiss();
                }
            }
        });

        configureDialog(dialog);
        dialog.show();
    }

    private static void configureDialog(Dialog dialog) {
        // A non-cancelable dialog ignores touches outside it and the default back-key cancel. The
        // key listener then handles back itself by dismissing, which saves
        // NEGATIVE_WITHOUT_FEEDBACK but does not call onClosed.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    // Returning true consumes the back key, and every other key is left unhandled.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
