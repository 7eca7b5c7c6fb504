/*
 * Holds the register item's views as public final fields that a subclass supplies once through the
 * constructor, so screens can read them without lookups. The class adds no behaviour of its own;
 * pending checks, rebinding and variables are left to the concrete subclass.
 */
package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_register_item: the register button (its background, tick
 * and label), the test timing and the test info line; no variables.
 */
public abstract class ScholarshipRegisterBinding extends ViewDataBinding {

    public final android.widget.ImageView registerTickIv;

    public final android.widget.TextView registerCtaTv;

    public final androidx.constraintlayout.widget.ConstraintLayout scholarshipRegisterCl;

    public final android.widget.TextView testInfoTv;

    public final android.widget.TextView testTimingTv;

    /**
     * The arguments follow field order, from the tick image first to the timing text last.
     * Swapping testInfoTv and testTimingTv, which are both TextViews, would still compile.
     */
    protected ScholarshipRegisterBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView registerTickIv, android.widget.TextView registerCtaTv,
            androidx.constraintlayout.widget.ConstraintLayout scholarshipRegisterCl,
            android.widget.TextView testInfoTv, android.widget.TextView testTimingTv) {
        super(bindingComponent, root, localFieldCount);
        this.registerTickIv = registerTickIv;
        this.registerCtaTv = registerCtaTv;
        this.scholarshipRegisterCl = scholarshipRegisterCl;
        this.testInfoTv = testInfoTv;
        this.testTimingTv = testTimingTv;
    }
}
