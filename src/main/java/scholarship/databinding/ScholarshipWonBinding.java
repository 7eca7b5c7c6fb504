/*
 * Holds the four views of the won card that a subclass finds by id: scholarshipApplyTv,
 * subtitleText, titleText and wonLayout, which is typed only as View. Each is set once by the
 * constructor and is final after that.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_won_card: the views with ids.
 */
public abstract class ScholarshipWonBinding extends ViewDataBinding {

    public final android.widget.TextView scholarshipApplyTv;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.view.View wonLayout;

    protected ScholarshipWonBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView scholarshipApplyTv,
            android.widget.TextView subtitleText,
            android.widget.TextView titleText,
            android.view.View wonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.scholarshipApplyTv = scholarshipApplyTv;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.wonLayout = wonLayout;
    }
}
