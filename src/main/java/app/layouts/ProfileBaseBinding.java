/*
 * Keeps public references to the six views of a test-card layout; a subclass finds the views and
 * passes them in, and this class reads no view tree and binds no data. rootView goes to
 * ViewDataBinding and is what getRoot() returns, while the field root is the ConstraintLayout the
 * subclass supplies, so the two need not be the same view.
 */
package app.layouts;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of TestCardBinding3: the views its layout holds, by id, and its variables.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView goAheadButtonIV;
    public final android.widget.TextView quesPaperCountTV;
    public final android.widget.TextView targetTitleTv;
    public final androidx.appcompat.widget.AppCompatImageView testIconIv;
    public final android.widget.TextView testsCountTv;

    protected ProfileBaseBinding(Object bindingComponent, View rootView, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout root
            , androidx.appcompat.widget.AppCompatImageView goAheadButtonIV
            , android.widget.TextView quesPaperCountTV
            , android.widget.TextView targetTitleTv
            , androidx.appcompat.widget.AppCompatImageView testIconIv
            , android.widget.TextView testsCountTv) {
        // localFieldCount sizes ViewDataBinding's table of observed fields. The view references
        // are assigned once, after it, and never change.
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.goAheadButtonIV = goAheadButtonIV;
        this.quesPaperCountTV = quesPaperCountTV;
        this.targetTitleTv = targetTitleTv;
        this.testIconIv = testIconIv;
        this.testsCountTv = testsCountTv;
    }
}
