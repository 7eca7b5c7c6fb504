/*
 * Validates and sends a question report when the dialog's submit control is tapped. It walks the
 * six category flags set by ReportCategoryToggleListener in index order and collects a type label
 * for each selected one. Any selected category needs at least 20 characters in the shared text
 * field; if the text is shorter, the dialog scrolls to the field, a toast asks for more detail and
 * nothing is sent. A valid report closes the dialog, passes the types and text to the optional
 * helper, and then posts them through QuestionReportService.
 */
package app.quiz.support;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.android.practise.RevisionActivity;
import com.dornerio.tbapp.android.ui.activities.practice.PracticeActivity;
import com.dornerio.tbapp.resource_module.R;
import com.dornerio.tbapp.revampedTest.TestAttemptActivity;

import app.analytics.events.ClickEvent;

import app.api2.ResponseCallback;
import app.api2.QuestionReportService;

import ui.ReportUiHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportSubmitListener implements View.OnClickListener {

    /**
     * Shared with ReportCategoryToggleListener: indices 0 to 5 are wrong question, wrong answer,
     * format issue, no solution, wrong translation and other.
     */
    final boolean[] checked;
    final Activity activity;
    final EditText text;
    /**
     * The scroll tasks read scrollView and dialog directly when validation fails.
     */
    final ScrollView scrollView;
    final Dialog dialog;
    final ReportUiHelper<HashMap<String, ?>, Boolean> helper;
    final String questionId;
    final String mediaId;
    final String userName;
    final String userEmail;


    public ReportSubmitListener(boolean[] checked, Activity activity, EditText text, ScrollView scrollView, Dialog dialog, ReportUiHelper<HashMap<String, ?>, Boolean> helper, String questionId, String mediaId, String userName, String userEmail) {
        this.checked = checked;
        this.activity = activity;
        this.text = text;
        this.scrollView = scrollView;
        this.dialog = dialog;
        this.helper = helper;
        this.questionId = questionId;
        this.mediaId = mediaId;
        this.userName = userName;
        this.userEmail = userEmail;
    }

    @Override
    public void onClick(View view) {
        final ArrayList<String> types = new ArrayList<>();
        boolean hasOpted = false;
        String message = "";
        // Every category reads the same text field, so the first selected category with short text
        // stops the submit. Example: with categories 1 and 3 selected and 12 characters typed, the
        // check for category 1 fails and category 3 is never reached.
        if (checked[0]) {
            hasOpted = true;
            types.add(activity.getString(R.string.report_question_type1));

            message = text.getText().toString();
            // Text of 19 characters fails the check, and 20 or more passes.
            if (TextUtils.isEmpty(text.getText()) || text.getText().toString().length() < 20) {
                scrollView.post(new WrongQuestionScrollTask(this));
                Toast.makeText(activity.getApplicationContext(), activity.getBaseContext().getString(R.string.tell_us_more_about_the_issue), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (checked[1]) {
            hasOpted = true;
            types.add(activity.getString(R.string.report_question_type2));
            message = text.getText().toString();
            if (TextUtils.isEmpty(text.getText()) || text.getText().toString().length() < 20) {
                scrollView.post(new WrongAnswerScrollTask(this));
                Toast.makeText(activity.getApplicationContext(), activity.getBaseContext().getString(R.string.tell_us_more_about_the_issue), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (checked[2]) {
            hasOpted = true;
            types.add(activity.getString(R.string.report_question_type3));
            message = text.getText().toString();
            if (TextUtils.isEmpty(text.getText()) || text.getText().toString().length() < 20) {
                scrollView.post(new FormatIssueScrollTask(this));
                Toast.makeText(activity.getApplicationContext(), activity.getBaseContext().getString(R.string.tell_us_more_about_the_issue), Toast.LENGTH_SHORT).show();
                return;
            }

        }

        if (checked[3]) {
            hasOpted = true;
            types.add(activity.getString(R.string.report_question_type4));
            message = text.getText().toString();
            if (TextUtils.isEmpty(text.getText()) || text.getText().toString().length() < 20) {
                scrollView.post(new NoSolutionScrollTask(this));
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.tell_us_more_about_the_issue), Toast.LENGTH_SHORT).show();
                return;
            }

        }

        if (checked[4]) {
            hasOpted = true;
            types.add(activity.getString(R.string.report_wrong_translation));
            message = text.getText().toString();
            if (TextUtils.isEmpty(text.getText()) || text.getText().toString().length() < 20) {
                scrollView.post(new WrongTranslationScrollTask(this));
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.tell_us_more_about_the_issue), Toast.LENGTH_SHORT).show();
                return;
            }

        }

        if (checked[5]) {
            hasOpted = true;
            // Unlike the other types, this label is a fixed string rather than a localized
            // resource.
            types.add("other");
            message = text.getText().toString();
            if (TextUtils.isEmpty(text.getText()) || text.getText().toString().length() < 20) {
                scrollView.post(new OtherIssueScrollTask(this));
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.tell_us_more_about_the_issue), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // This is reached only when all six flags are false, because every selected category
        // either passed the length check or already returned.
        if (!hasOpted) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.tell_us_more_about_the_issue), Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog closes and the helper is told before the server replies, so the helper sees
        // the report even if the request later fails.
        dialog.dismiss();
        if (helper != null) {
            final String finalMessage = message;
            helper.onResult(new HashMap<String, Object>() {{
                put("types", types);
                put("value", finalMessage);
            }});
        }
        QuestionReportService questionReportService = new QuestionReportService();
        // The request is sent whether or not helper is null, and its outcome arrives through the
        // callback below.
        questionReportService.reportQuestion(activity, questionId, mediaId, types, message,
                new ResponseCallback<String>() {
                    @Override
                    public void onError(int responseCode, String response) {
                        // Shows the server's response body when there is one; otherwise it shows
                        // the generic server error string.
                        String message = TextUtils.isEmpty(response) ? activity.getString(R.string.server_error_occurred) : response;
                        AppUtils.showSnackbar(activity, message);

                    }

                    @Override
                    public void onSuccess(String headers) {

                        if (activity instanceof PracticeActivity) {
                        } else if (activity instanceof RevisionActivity) {
                        }
                        // Only reports made from the test-attempt screen send an analytics click
                        // event.
                        if (activity instanceof TestAttemptActivity) {
                            AnalyticsRouter.trackEvent(new ClickEvent("TestInterface", "", "QuestionReported", ""), activity);
                        }

                        AppUtils.showLongToast(activity, activity.getString(R.string.report_successful_message));
                        dialog.dismiss();
                    }
                }, userName, userEmail);
    }
}
