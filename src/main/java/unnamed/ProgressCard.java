/*
 * Keeps a title, a percentage and an optional bar drawable given through setData, and writes them
 * into the progress layout each time the report adapter binds the card. Until setData is called
 * the title is null and the progress 0, which shows as "0%".
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornerio.tbapp.R;

/**
 * A report card with a title, a percentage and a bar filled to it.
 */
public class ProgressCard extends ReportAdapter.ReportCard {
    private String title;
    private int progress;
    private int progressDrawable;

    public ProgressCard(ReportAdapter.CardType type, ReportAdapter.CardStyle style, int id) {
        super(type, style, id);
    }

    /** progress is a percentage (0-100); progressDrawable the bar's drawable resource, 0 for the default. */
    public void setData(String title, int progress, int progressDrawable) {
        this.title = title;
        this.progress = progress;
        this.progressDrawable = progressDrawable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_practice_report_progress;
    }

    @Override
    public void bind(View view) {
        TextView titleView = view.findViewById(R.id.report_card_title);
        TextView valueView = view.findViewById(R.id.report_card_value);
        ProgressBar progressBar = view.findViewById(R.id.report_card_progress);
        titleView.setText(title);
        valueView.setText(progress + "%");
        // A nonzero id replaces the layout's own bar look; 0 keeps what the layout defines.
        if (progressDrawable != 0) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(view.getContext(), progressDrawable));
        }
        // Determinate with max 100, so the percentage maps straight onto the bar: 75 fills three
        // quarters. ProgressBar clamps the bar to 0-100, while the text shows the number as given.
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);
        progressBar.setProgress(progress);
    }
}
