/*
 * Exposes the views of a lesson rating layout: a question text, a feedback text, and five star
 * images inside a ConstraintLayout. A subclass finds these views and passes them in through the
 * constructor. The fields are final, so the view references stay fixed once the binding is built.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LessonRatingBinding extends ViewDataBinding {

    public final ImageView fiveRatingIv;

    public final ImageView fourRatingIv;

    public final TextView lessonRatingQuestionTv;

    public final ImageView oneRatingIv;

    public final ImageView threeRatingIv;

    public final TextView yourFeedbackHelpTv;

    public final ConstraintLayout starsCl;

    public final ImageView twoRatingIv;

    /**
     * The five ImageViews arrive in the order five, four, one, then three and two after starsCl. A
     * subclass must pass them in that sequence, or a star will land in the wrong field.
     */
    protected LessonRatingBinding(Object com2, View root, int fieldCount, ImageView fiveRatingIv2, ImageView fourRatingIv2, TextView lessonRatingQuestionTv2, ImageView oneRatingIv2, ConstraintLayout starsCl2, ImageView threeRatingIv2, ImageView twoRatingIv2, TextView yourFeedbackHelpTv2) {
        super(com2, root, fieldCount);
        this.fiveRatingIv = fiveRatingIv2;
        this.fourRatingIv = fourRatingIv2;
        this.lessonRatingQuestionTv = lessonRatingQuestionTv2;
        this.oneRatingIv = oneRatingIv2;
        this.starsCl = starsCl2;
        this.threeRatingIv = threeRatingIv2;
        this.twoRatingIv = twoRatingIv2;
        this.yourFeedbackHelpTv = yourFeedbackHelpTv2;
    }
}
