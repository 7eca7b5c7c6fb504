/*
 * Abstract base that exposes the five views of the enrolled-test layout as public final fields.
 * The subclass constructor fills them once from its mapped view array, and the local field count
 * is passed on to ViewDataBinding.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EnrolledTestBaseBinding extends ViewDataBinding {
    /**
     * This is an inner layout, not the root: EnrolledTestCardBinding passes slot 1 here and keeps
     * the card root itself.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public final android.widget.ImageView cardIcon;

    public final android.widget.TextView enrolledTestText;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.TextView progressText;

    protected EnrolledTestBaseBinding(Object bindingComponent, View root, int localFieldCount
          , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
          , android.widget.ImageView cardIcon
          , android.widget.TextView enrolledTestText
          , android.widget.ProgressBar progressBar
          , android.widget.TextView progressText
) {
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.cardIcon = cardIcon;
        this.enrolledTestText = enrolledTestText;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

}
