package app.databinding5;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of CodingCardBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class CodingCardBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout autoStartTimerCl;
    public final android.widget.TextView codingCtaTv;
    public final android.widget.TextView codingDescriptionTv;
    public final com.google.android.material.card.MaterialCardView codingItemCv;
    public final androidx.constraintlayout.widget.ConstraintLayout codingLogoCl;
    public final android.widget.ImageView codingLogoIv;
    public final androidx.constraintlayout.widget.ConstraintLayout codingMod;
    public final android.widget.TextView codingNameTv;
    public final android.widget.TextView entityCountTv;
    public final android.widget.TextView entityTypeTv;
    public final android.widget.ImageView lockedIv;
    public final android.widget.ImageView numberOvalIv;
    public final com.google.android.material.card.MaterialCardView practiceLogoCv;
    public final android.widget.ProgressBar quizStartPb;
    public final androidx.constraintlayout.widget.ConstraintLayout startActivityCl;
    public final android.widget.ImageView startEntityIv;
    public final android.view.View timelineIv;

    protected CodingCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout autoStartTimerCl
            , android.widget.TextView codingCtaTv
            , android.widget.TextView codingDescriptionTv
            , com.google.android.material.card.MaterialCardView codingItemCv
            , androidx.constraintlayout.widget.ConstraintLayout codingLogoCl
            , android.widget.ImageView codingLogoIv
            , androidx.constraintlayout.widget.ConstraintLayout codingMod
            , android.widget.TextView codingNameTv
            , android.widget.TextView entityCountTv
            , android.widget.TextView entityTypeTv
            , android.widget.ImageView lockedIv
            , android.widget.ImageView numberOvalIv
            , com.google.android.material.card.MaterialCardView practiceLogoCv
            , android.widget.ProgressBar quizStartPb
            , androidx.constraintlayout.widget.ConstraintLayout startActivityCl
            , android.widget.ImageView startEntityIv
            , android.view.View timelineIv) {
        super(bindingComponent, root, localFieldCount);
        this.autoStartTimerCl = autoStartTimerCl;
        this.codingCtaTv = codingCtaTv;
        this.codingDescriptionTv = codingDescriptionTv;
        this.codingItemCv = codingItemCv;
        this.codingLogoCl = codingLogoCl;
        this.codingLogoIv = codingLogoIv;
        this.codingMod = codingMod;
        this.codingNameTv = codingNameTv;
        this.entityCountTv = entityCountTv;
        this.entityTypeTv = entityTypeTv;
        this.lockedIv = lockedIv;
        this.numberOvalIv = numberOvalIv;
        this.practiceLogoCv = practiceLogoCv;
        this.quizStartPb = quizStartPb;
        this.startActivityCl = startActivityCl;
        this.startEntityIv = startEntityIv;
        this.timelineIv = timelineIv;
    }
}
