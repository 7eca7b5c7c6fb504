/*
 * Holds final references to three TextViews of one layout, set once by the subclass constructor in
 * the order testTitleText, durationText, maxMarksText. All three share one type, so argument order
 * alone decides which view lands in which field.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TestSummaryBinding2 extends ViewDataBinding {

    public final TextView durationText;
    public final TextView maxMarksText;
    public final TextView testTitleText;
    protected TestSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView testTitleText
        , TextView durationText
        , TextView maxMarksText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testTitleText = testTitleText;
        this.durationText = durationText;
        this.maxMarksText = maxMarksText;
    }
}
