/*
 * Holds the views of a class card as final references: title, status and continue buttons, counts
 * with their descriptions, two guidelines and the container. A subclass sets them all once, in
 * constructor order, after ViewDataBinding receives the component, root and field count.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of MyClassesBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class LessonItemBinding extends ViewDataBinding {
    /**
     * classStatusTv is a MaterialButton, not a TextView, even though its name ends in Tv.
     */
    public final com.google.android.material.button.MaterialButton classStatusTv;
    public final com.google.android.material.button.MaterialButton continueBtn;
    public final android.widget.TextView courseTitleTv;
    /**
     * The guidelines hold no content; they are exposed only so code can read or move the layout's
     * constraint lines.
     */
    public final androidx.constraintlayout.widget.Guideline guideline4;
    public final androidx.constraintlayout.widget.Guideline guideline7;
    /**
     * Each count view below is paired with a description view beside it.
     */
    public final android.widget.TextView liveClassCountTv;
    public final android.widget.TextView renleRelDescTv;
    public final android.widget.TextView modulePendingCountTv;
    public final android.widget.TextView modulePendingDescTv;
    public final androidx.constraintlayout.widget.ConstraintLayout myClassesCl;
    public final android.widget.TextView practiceModuleCountTv;
    public final android.widget.TextView practiceModuleDescTv;

    /**
     * The parameter order must match the subclass's casts. Many parameters share the TextView
     * type, so a wrong order compiles and binds the wrong text to the wrong view.
     */
    protected LessonItemBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.button.MaterialButton classStatusTv
            , com.google.android.material.button.MaterialButton continueBtn
            , android.widget.TextView courseTitleTv
            , androidx.constraintlayout.widget.Guideline guideline4
            , androidx.constraintlayout.widget.Guideline guideline7
            , android.widget.TextView liveClassCountTv
            , android.widget.TextView renleRelDescTv
            , android.widget.TextView modulePendingCountTv
            , android.widget.TextView modulePendingDescTv
            , androidx.constraintlayout.widget.ConstraintLayout myClassesCl
            , android.widget.TextView practiceModuleCountTv
            , android.widget.TextView practiceModuleDescTv) {
        // localFieldCount is how many observable fields ViewDataBinding must watch for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.classStatusTv = classStatusTv;
        this.continueBtn = continueBtn;
        this.courseTitleTv = courseTitleTv;
        this.guideline4 = guideline4;
        this.guideline7 = guideline7;
        this.liveClassCountTv = liveClassCountTv;
        this.renleRelDescTv = renleRelDescTv;
        this.modulePendingCountTv = modulePendingCountTv;
        this.modulePendingDescTv = modulePendingDescTv;
        this.myClassesCl = myClassesCl;
        this.practiceModuleCountTv = practiceModuleCountTv;
        this.practiceModuleDescTv = practiceModuleDescTv;
    }
}
