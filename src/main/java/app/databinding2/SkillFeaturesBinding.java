/*
 * Abstract binding for a skill feature card that exposes three text views, an icon, a card and an
 * inner layout as final fields. It also holds one bindable TBSkillUniqueFeatures variable.
 * Subclasses supply the views through the constructor and implement setSkill, and getSkill returns
 * mSkill as the subclass left it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSkillUniqueFeatures;

public abstract class SkillFeaturesBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final TextView valueTv;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconIv;

    // variables
    @Bindable
    protected TBSkillUniqueFeatures mSkill;
    public TBSkillUniqueFeatures getSkill() { return mSkill; }

    protected SkillFeaturesBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView titleTv
        , @NonNull TextView subtitleTv
        , @NonNull TextView valueTv
        , @NonNull MaterialCardView cardView
        , @NonNull ConstraintLayout rootLayout
        , @NonNull ImageView iconIv
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.valueTv = valueTv;
        this.cardView = cardView;
        // The layout arrives as rootLayout because the name root already refers to the top view
        // passed to super.
        this.root = rootLayout;
        this.iconIv = iconIv;
    }
    public abstract void setSkill(@Nullable TBSkillUniqueFeatures skill);
}
