/*
 * Takes the sections and a total through setData, then builds the card on bind. The header line
 * pairs the total's attempted count and accuracy with a question count summed here from the
 * sections. Then one text row is added per section. setData must come before bind, since total is
 * null until then and bind reads it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.misc.PracticeSection;
import com.dornerio.tbapp.models.misc.PracticeStat;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A report card with one row a subject (attempted of all its questions and its accuracy) under a
 * line for all subjects together.
 */
public class SubjectBreakdownCard extends ReportAdapter.ReportCard {
    private ArrayList<PracticeSection> sections = new ArrayList<>();
    private PracticeStat total;

    public SubjectBreakdownCard(ReportAdapter.CardType type, ReportAdapter.CardStyle style, int id) {
        super(type, style, id);
    }

    /** total sums the sections' counts and times. */
    public void setData(ArrayList<PracticeSection> sections, PracticeStat total) {
        this.sections = sections;
        this.total = total;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_practice_report_subjects;
    }

    @Override
    public void bind(View view) {
        TextView totalView = view.findViewById(R.id.report_card_value);
        LinearLayout rows = view.findViewById(R.id.report_card_legend);
        // The denominator comes from the sections, not from total: sections with qcount 30 and 20
        // give 50.
        int questions = 0;
        for (PracticeSection section : sections) {
            questions += section.qcount;
        }
        totalView.setText(line(view, "", total.getAttemptedQuestions(), questions, total.getAccuracy()));
        rows.setOrientation(LinearLayout.VERTICAL);
        // Cleared first so a recycled view does not keep the rows of an earlier bind.
        rows.removeAllViews();
        for (PracticeSection section : sections) {
            TextView row = new TextView(view.getContext());
            row.setText(line(view, section.name, section.getAttemptedQuestionsCount(), section.qcount, section.getAccuracy()));
            rows.addView(row);
        }
    }

    /**
     * Builds name, attempted/count, the questions text, two spaces, then accuracy as a whole
     * percent (79.6 gives 80%). Locale.US keeps ASCII digits and separators. The header passes an
     * empty name, and trim drops the leading space this leaves.
     */
    private static String line(View view, String name, int attempted, int count, float accuracy) {
        return String.format(Locale.US, "%s %d/%d%s  %.0f%%", name, attempted, count,
                view.getContext().getString(com.dornerio.tbapp.resource_module.R.string.space_questions), accuracy).trim();
    }
}
