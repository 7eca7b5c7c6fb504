/*
 * Abstract binding base for a card layout holding a MaterialCardView, a ConstraintLayout, an
 * ImageView, three TextViews, a StudentsImgsCircleView and a MaterialButton. The constructor
 * stores each argument in its public final field and passes localFieldCount to ViewDataBinding.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GoalCardBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final android.widget.ImageView goalIv;
    public final android.widget.TextView goalNameTv;
    public final com.dornerio.tbapp.customviews.StudentsImgsCircleView studentsIv;
    public final android.widget.TextView studentsPreparingTv;
    public final android.widget.TextView targetEnrollInfoTv;
    public final com.google.android.material.button.MaterialButton viewMoreBtn;
    /**
     * Comes last in the argument list, even though GoalCardDataBinding fills it from slot 0, the
     * layout root.
     */
    public final com.google.android.material.card.MaterialCardView cardView;

    /**
     * studentsPreparingTv and targetEnrollInfoTv are adjacent TextView parameters, so swapping
     * them compiles but binds each to the other's view.
     */
    protected GoalCardBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.ImageView goalIv, android.widget.TextView goalNameTv
            , com.dornerio.tbapp.customviews.StudentsImgsCircleView studentsIv, android.widget.TextView studentsPreparingTv, android.widget.TextView targetEnrollInfoTv
            , com.google.android.material.button.MaterialButton viewMoreBtn, com.google.android.material.card.MaterialCardView cardView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.goalIv = goalIv;
        this.goalNameTv = goalNameTv;
        this.studentsIv = studentsIv;
        this.studentsPreparingTv = studentsPreparingTv;
        this.targetEnrollInfoTv = targetEnrollInfoTv;
        this.viewMoreBtn = viewMoreBtn;
        this.cardView = cardView;
    }

}
