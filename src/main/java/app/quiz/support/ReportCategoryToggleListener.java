/*
 * Handles taps on the six report-category rows of the report dialog. Each tap flips that
 * category's flag in the shared checked array and marks the row as selected. The hint and the
 * free-text field stay visible while at least one category is selected, and ReportSubmitListener
 * later reads the same checked array.
 */
package app.quiz.support;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.dornerio.tbapp.base_question.R;

public class ReportCategoryToggleListener implements View.OnClickListener {

    final boolean[] checked;
    final ScrollView scrollView;
    final Dialog dialog;
    final View hintView;
    final EditText text;
    /**
     * Counts the categories currently selected; it rises and falls with each toggle, so the text
     * field hides again once the count returns to zero.
     */
    int visibleCount = 0;


    public ReportCategoryToggleListener(boolean[] checked, ScrollView scrollView, Dialog dialog, View hintView, EditText text) {
        this.checked = checked;
        this.scrollView = scrollView;
        this.dialog = dialog;
        this.hintView = hintView;
        this.text = text;
    }


    private void updateVisibility(boolean isIncrement) {
        // A count of zero before the change means this tap selects the first category, so a scroll
        // to the text field is posted. The scroll runs after this handler returns, by which time
        // the field has been set visible.
        if (visibleCount == 0) {
            // first one has been made visible
            scrollView.post(new ReportCategoryScrollTask(this));
        }
        if (isIncrement) {
            visibleCount++;
        } else {
            visibleCount--;
        }
        int visibility = visibleCount == 0 ? View.GONE : View.VISIBLE;
        hintView.setVisibility(visibility);
        text.setVisibility(visibility);
    }

    @Override
    public void onClick(View view) {
        // Indices 0 to 5 must match the order in which ReportSubmitListener turns checked flags
        // into report types.
        int i = 0;
        if (view.getId() == R.id.container_wrong_ques) {
            i = 0;
        } else if (view.getId() == R.id.container_wrong_answer) {
            i = 1;
        } else if (view.getId() == R.id.container_format_issue) {
            i = 2;
        } else if (view.getId() == R.id.container_no_solution) {
            i = 3;
        } else if (view.getId() == R.id.container_report_wrong_translated_question) {
            i = 4;
        } else if (view.getId() == R.id.container_other) {
            i = 5;
        }
        // A question can be reported for multiple reasons/issues, so each option toggles on and off independently.
        checked[i] = !checked[i];
        view.setSelected(checked[i]);
        updateVisibility(checked[i]);
    }
}
