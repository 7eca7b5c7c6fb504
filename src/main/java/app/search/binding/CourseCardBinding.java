package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the course card; every view is exposed as a final field, set once in the
 * constructor.
 */
public abstract class CourseCardBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout clActions;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final com.google.android.material.card.MaterialCardView courseLogoCv;
    public final android.widget.ImageView courseLogoIV;
    public final android.widget.TextView courseTitleTV;
    public final android.view.View dot1;
    public final android.widget.TextView featuresTV;
    public final android.view.View horizontalDiv;
    /**
     * This is a nested binding for an included layout, not a plain view, so its own bindings must
     * run with this one's.
     */
    public final app.layouts.SingleViewBinding dividerHorizontal;
    public final android.widget.ImageView ivEnrollIcon;
    public final android.widget.TextView languageInfoTv;
    public final android.widget.LinearLayout linearAllClass;
    public final android.widget.LinearLayout linearReminder;
    public final android.widget.LinearLayout moduleRoot;
    public final android.widget.TextView percentTv;
    public final android.widget.ProgressBar progressBarForEnrollCourse;
    public final android.widget.ProgressBar progressPb;
    public final androidx.constraintlayout.widget.ConstraintLayout suggestedActivitiesCl;
    public final android.widget.TextView teacherNameTv;
    public final android.widget.TextView tvEnrollTxt;
    public final android.widget.TextView videoCtaTv;
    public final android.view.View view2;
    public final android.widget.TextView view3;
    /**
     * Parameter order fixes which bindings slot each field receives; the implementing class casts
     * slots in exactly this order.
     */
    protected CourseCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clActions, androidx.compose.ui.platform.ComposeView composeView, com.google.android.material.card.MaterialCardView courseLogoCv, android.widget.ImageView courseLogoIV, android.widget.TextView courseTitleTV, android.view.View dot1, android.widget.TextView featuresTV, android.view.View horizontalDiv, app.layouts.SingleViewBinding dividerHorizontal, android.widget.ImageView ivEnrollIcon, android.widget.TextView languageInfoTv, android.widget.LinearLayout linearAllClass, android.widget.LinearLayout linearReminder, android.widget.LinearLayout moduleRoot, android.widget.TextView percentTv, android.widget.ProgressBar progressBarForEnrollCourse, android.widget.ProgressBar progressPb, androidx.constraintlayout.widget.ConstraintLayout suggestedActivitiesCl, android.widget.TextView teacherNameTv, android.widget.TextView tvEnrollTxt, android.widget.TextView videoCtaTv, android.view.View view2, android.widget.TextView view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clActions = clActions;
        this.composeView = composeView;
        this.courseLogoCv = courseLogoCv;
        this.courseLogoIV = courseLogoIV;
        this.courseTitleTV = courseTitleTV;
        this.dot1 = dot1;
        this.featuresTV = featuresTV;
        this.horizontalDiv = horizontalDiv;
        this.dividerHorizontal = dividerHorizontal;
        this.ivEnrollIcon = ivEnrollIcon;
        this.languageInfoTv = languageInfoTv;
        this.linearAllClass = linearAllClass;
        this.linearReminder = linearReminder;
        this.moduleRoot = moduleRoot;
        this.percentTv = percentTv;
        this.progressBarForEnrollCourse = progressBarForEnrollCourse;
        this.progressPb = progressPb;
        this.suggestedActivitiesCl = suggestedActivitiesCl;
        this.teacherNameTv = teacherNameTv;
        this.tvEnrollTxt = tvEnrollTxt;
        this.videoCtaTv = videoCtaTv;
        this.view2 = view2;
        this.view3 = view3;
    }
}
