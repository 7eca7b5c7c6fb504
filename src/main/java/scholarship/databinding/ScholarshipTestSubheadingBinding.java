/*
 * Exposes the subheading's heading text as a public final field, which a subclass sets once
 * through the constructor. No binding logic lives here.
 */
package scholarship.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a scholarship test subheading (layout tb_select_scholarship_test_subheading): the heading text.
 */
public abstract class ScholarshipTestSubheadingBinding extends ViewDataBinding {
    public final TextView headingText;

    protected ScholarshipTestSubheadingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingText = headingText;
    }
}
