package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornerio.tbapp.R;

/**
 * A report card that splits a total into coloured slices: a bar with one segment a slice, sized
 * by its value, and a legend row a slice (name and label). A slice with a click listener opens
 * from its segment and its row.
 */
public class BreakdownCard extends ReportAdapter.ReportCard {

    /** One part of the breakdown; value sizes it, label is what it shows. */
    public static class BreakdownSlice {
        public String name;
        public int color;
        public double value;
        public String label;
        private View.OnClickListener onClickListener;

        /** color is a colour resource. */
        public BreakdownSlice(String name, int color) {
            this.name = name;
            this.color = color;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }

    private static final int BAR_HEIGHT_DP = 12;

    private BreakdownSlice[] slices = new BreakdownSlice[0];
    private String total;
    private String totalLabel;

    public BreakdownCard(ReportAdapter.CardType type, ReportAdapter.CardStyle style, int id) {
        super(type, style, id);
    }

    /** total is shown with totalLabel beside the slices, e.g. "42" and "Seen". */
    public void setData(BreakdownSlice[] slices, String total, String totalLabel) {
        this.slices = slices;
        this.total = total;
        this.totalLabel = totalLabel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_practice_report_breakdown;
    }

    @Override
    public void bind(View view) {
        TextView totalView = view.findViewById(R.id.report_card_value);
        TextView totalLabelView = view.findViewById(R.id.report_card_title);
        LinearLayout bar = view.findViewById(R.id.report_card_bar);
        LinearLayout legend = view.findViewById(R.id.report_card_legend);
        totalView.setText(total);
        totalLabelView.setText(totalLabel);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int barHeight = (int) (BAR_HEIGHT_DP * view.getResources().getDisplayMetrics().density);
        bar.removeAllViews();
        legend.setOrientation(LinearLayout.VERTICAL);
        legend.removeAllViews();
        for (BreakdownSlice slice : slices) {
            int color = ContextCompat.getColor(view.getContext(), slice.color);
            if (slice.value > 0) {
                View segment = new View(view.getContext());
                segment.setBackgroundColor(color);
                segment.setOnClickListener(slice.onClickListener);
                bar.addView(segment, new LinearLayout.LayoutParams(0, barHeight, (float) slice.value));
            }
            TextView row = new TextView(view.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setText(slice.name + ": " + slice.label);
            row.setTextColor(color);
            row.setOnClickListener(slice.onClickListener);
            legend.addView(row);
        }
    }
}
