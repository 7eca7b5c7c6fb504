/*
 * Holds the placeholder item's one ImageView, scholarshipWorthImageIv, set once by the
 * constructor. The root and the local field count go to ViewDataBinding.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_worth_placeholder_item: the views with ids.
 */
public abstract class ScholarshipWorthBinding extends ViewDataBinding {

    public final android.widget.ImageView scholarshipWorthImageIv;

    protected ScholarshipWorthBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView scholarshipWorthImageIv) {
        super(bindingComponent, root, localFieldCount);
        this.scholarshipWorthImageIv = scholarshipWorthImageIv;
    }
}
