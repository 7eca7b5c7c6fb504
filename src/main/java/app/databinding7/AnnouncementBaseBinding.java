/*
 * Holds four views of a bottom sheet layout as public final fields set once by the constructor: an
 * announcement text, the sheet's ConstraintLayout, a header bar and a prompt text.
 */
package app.databinding7;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of GoalsBottomSheetBinding: the views its layout holds, by id, and its variables.
 */
public abstract class AnnouncementBaseBinding extends ViewDataBinding {
    public final TextView announcementTv;
    public final ConstraintLayout goalsBottomSheet;
    public final View headerBar;
    public final TextView promptTv;

    /**
     * Views arrive from a subclass in this positional order; localFieldCount passes to
     * ViewDataBinding unchanged.
     */
    protected AnnouncementBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView announcementTv
            , ConstraintLayout goalsBottomSheet
            , View headerBar
            , TextView promptTv) {
        super(bindingComponent, root, localFieldCount);
        this.announcementTv = announcementTv;
        this.goalsBottomSheet = goalsBottomSheet;
        this.headerBar = headerBar;
        this.promptTv = promptTv;
    }
}
