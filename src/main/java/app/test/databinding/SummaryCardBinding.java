/*
 * Holds nine views of one card layout as public final fields, each set once by a subclass
 * constructor from its mapped slots. Callers read the views directly instead of looking them up by
 * id, and can reach the two ConstraintLayouts, the two cards and the button without casting.
 */
package app.test.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ErrorDialogBinding: the views its layout holds, by id, and its variables.
 */
public abstract class SummaryCardBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned only in the constructor, so it refers to the same view for
     * the binding's whole life.
     */
    public final androidx.cardview.widget.CardView cardCv;
    public final android.widget.TextView contactSupportTv;
    public final android.widget.ImageView crossIv;
    public final androidx.constraintlayout.widget.ConstraintLayout errorOccurredCl;
    public final android.widget.ImageView lockIconIv;
    public final com.google.android.material.button.MaterialButton returnButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView textView6;
    public final com.google.android.material.card.MaterialCardView unlockAllTestSeries;

    protected SummaryCardBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.cardview.widget.CardView cardCv
            , android.widget.TextView contactSupportTv
            , android.widget.ImageView crossIv
            , androidx.constraintlayout.widget.ConstraintLayout errorOccurredCl
            , android.widget.ImageView lockIconIv
            , com.google.android.material.button.MaterialButton returnButton
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView textView6
            , com.google.android.material.card.MaterialCardView unlockAllTestSeries) {
        // The base is given only the root and the local field count; the views themselves are kept
        // in the fields of this class.
        super(bindingComponent, root, localFieldCount);
        this.cardCv = cardCv;
        this.contactSupportTv = contactSupportTv;
        this.crossIv = crossIv;
        this.errorOccurredCl = errorOccurredCl;
        this.lockIconIv = lockIconIv;
        this.returnButton = returnButton;
        this.rootLayout = rootLayout;
        this.textView6 = textView6;
        this.unlockAllTestSeries = unlockAllTestSeries;
    }
}
