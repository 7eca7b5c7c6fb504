/*
 * Handles the result of the flag dialog that the adapter's postComment opens: it records the
 * reported comment on the question at one pager position and then redraws that page. The result
 * map carries a list of types under "types" and the comment text under "value". The page view is
 * found by the adapter's position tag, and the model changes only when the question there is a
 * MireLin. The redraw is posted to the web view, so it runs on that view's message queue after the
 * reports are in place.
 */
package com.dornerio.tbapp.android.practise;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dornerio.tbapp.base_question.ObservableWebView;
import com.dornerio.tbapp.models.misc.MireLin;
import com.dornerio.tbapp.test.R;

import ui.ReportUiHelper;

import java.util.ArrayList;
import java.util.HashMap;

class CommentPostCallback extends ReportUiHelper<HashMap<String, ?>, Boolean> {
    final ViewPager pager;
    final int position;
    final PracticeQuestionPagerAdapter adapter;

    CommentPostCallback(PracticeQuestionPagerAdapter adapter, String serviceKey, Boolean uiFlag, ViewPager pager, int position) {
        super(serviceKey, uiFlag);
        this.adapter = adapter;
        this.pager = pager;
        this.position = position;
    }

    @Override
    public void onResult(HashMap<String, ?> data) {
        ArrayList<String> reportTypes = (ArrayList<String>) data.get("types");
        String comment = (String) data.get("value");
        // If the page for this position is not attached to the pager, no view carries its tag and
        // the whole result is dropped, including the report update below.
        View v = pager.findViewWithTag(adapter.tagForPosition(position));
        if (v == null)
            return;
        ObservableWebView qWebView = (ObservableWebView) v
                .findViewById(R.id.complete_webview);

        if (reportTypes != null && comment != null &&
                adapter.getQuestion(position) != null &&
                adapter.getQuestion(position) instanceof MireLin) {

            // Adds one copy of the comment for each selected type. Each copy takes its type from
            // the selection and its date from the current newest report, when there is one.
            // Every insert shifts the copy just added into that newest slot.
            for (int i = 0; i < reportTypes.size(); i++) {
                MireLin question = (MireLin) adapter.getQuestion(position);
                MireLin.Report report = new MireLin.Report();
                report.type = reportTypes.get(i);
                report.value = comment;
                report.stage = "reported";
                if (!question.reports.isEmpty())
                    report.addedOn = question.reports.get(0).addedOn;
                question.reports.add(0, report);
                // getQuestion reads from questionMap under this same id, so this put stores the
                // object that is already there. With two types A then B, reports becomes [B copy,
                // A copy, older reports...].
                adapter.questionMap.put(adapter.getQuestionId(position), question);
            }
            qWebView.post(new RefreshWebViewRunnable(this, qWebView));
        }
    }
}
