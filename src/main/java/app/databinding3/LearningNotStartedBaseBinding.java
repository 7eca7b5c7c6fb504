/*
 * Holds typed references to the image, message text, start button and title of
 * LearningNotStartedBinding's layout. The protected constructor sets them once and exposes them as
 * public final fields, so callers reach each view without a lookup.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of LearningNotStartedBinding: the views its layout holds, by id, and its variables.
 */
public abstract class LearningNotStartedBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView learningNotStartedIv;
    public final android.widget.TextView notStartedLearningTv;
    /**
     * Typed as MaterialButton, not a plain View, so its Material-specific methods are available
     * without a cast.
     */
    public final com.google.android.material.button.MaterialButton startLearningMb;
    public final android.widget.TextView titleTv;

    protected LearningNotStartedBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView learningNotStartedIv
            , android.widget.TextView notStartedLearningTv
            , com.google.android.material.button.MaterialButton startLearningMb
            , android.widget.TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.learningNotStartedIv = learningNotStartedIv;
        this.notStartedLearningTv = notStartedLearningTv;
        this.startLearningMb = startLearningMb;
        this.titleTv = titleTv;
    }
}
