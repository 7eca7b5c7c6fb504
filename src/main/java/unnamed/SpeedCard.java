/*
 * Stores a speed from setSpeed and, on bind, fills the speed layout with a fixed title and the
 * speed set in a formatted string. The value is 0 until setSpeed is called.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dornerio.tbapp.R;

/**
 * A report card with the practice speed in questions per hour.
 */
public class SpeedCard extends ReportAdapter.ReportCard {
    private int speed;

    public SpeedCard(ReportAdapter.CardType type, ReportAdapter.CardStyle style, int id) {
        super(type, style, id);
    }

    /** Questions per hour. */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_practice_report_speed;
    }

    @Override
    public void bind(View view) {
        TextView titleView = view.findViewById(R.id.report_card_title);
        TextView valueView = view.findViewById(R.id.report_card_value);
        titleView.setText(com.dornerio.tbapp.resource_module.R.string.speed);
        // The speed is the format argument of the string resource, so the resource decides the
        // wording and where the number stands.
        valueView.setText(view.getContext().getString(com.dornerio.tbapp.resource_module.R.string.practice_questions_per_hour, speed));
    }
}
