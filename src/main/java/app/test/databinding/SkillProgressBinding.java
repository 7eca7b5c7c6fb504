/*
 * Holds final references to ten views of one layout: a ConstraintLayout, two LinearLayouts, an
 * ImageView, three ProgressBars and three TextViews, each assigned once by the subclass
 * constructor. Parameters and fields appear in the same order, so the subclass argument list lines
 * up with the fields as declared.
 */
package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SkillProgressBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout skillRoot;
    public final android.widget.LinearLayout personalityProgressLayout;
    public final android.widget.ImageView skillInfoIcon;
    public final android.widget.LinearLayout skillInfoTooltipLayout;
    public final android.widget.TextView skillTitle;
    public final android.widget.ProgressBar progressLow;
    public final android.widget.ProgressBar progressMedium;
    public final android.widget.ProgressBar progressHigh;
    public final android.widget.TextView skillProgressText;
    public final android.widget.TextView skillInfoText;
    /**
     * Three parameters share the ProgressBar type and three share TextView, so the compiler cannot
     * catch two of them passed in swapped positions. Each view lands in whichever field its
     * position names.
     */
    protected SkillProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout skillRoot
        , android.widget.LinearLayout personalityProgressLayout
        , android.widget.ImageView skillInfoIcon
        , android.widget.LinearLayout skillInfoTooltipLayout
        , android.widget.TextView skillTitle
        , android.widget.ProgressBar progressLow
        , android.widget.ProgressBar progressMedium
        , android.widget.ProgressBar progressHigh
        , android.widget.TextView skillProgressText
        , android.widget.TextView skillInfoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skillRoot = skillRoot;
        this.personalityProgressLayout = personalityProgressLayout;
        this.skillInfoIcon = skillInfoIcon;
        this.skillInfoTooltipLayout = skillInfoTooltipLayout;
        this.skillTitle = skillTitle;
        this.progressLow = progressLow;
        this.progressMedium = progressMedium;
        this.progressHigh = progressHigh;
        this.skillProgressText = skillProgressText;
        this.skillInfoText = skillInfoText;
    }
}
