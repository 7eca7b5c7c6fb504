/*
 * Exposes twenty views of a score card as public final fields. These are label and value text
 * pairs for attempts, correct, incorrect, speed and accuracy, the containers around the first two
 * and last two of those groups, two icons, three guidelines and the root card. The subclass
 * resolves them from its mapped views and passes them once through the constructor, whose long
 * parameter list must stay in the same order as the fields it assigns.
 */
package study.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ScoreCardBinding extends ViewDataBinding {
    public final CardView accuracyCard;
    public final TextView accuracyScoreTv;
    public final TextView accuracyTv;
    public final LinearLayout attemptLayout;
    public final TextView attemptScoreTv;
    public final TextView attemptTv;
    public final LinearLayout correctLayout;
    public final TextView correctScoreTv;
    public final TextView correctTv;
    public final Guideline guideline33;
    public final Guideline guideline50;
    public final Guideline guideline66;
    public final ImageView speedIcon;
    public final ImageView accuracyIcon;
    public final TextView incorrectScoreTv;
    public final TextView incorrectTv;
    /**
     * rootCard is also the layout's root view, slot 0 in the subclass's mapping.
     */
    public final CardView rootCard;
    public final CardView speedCard;
    public final TextView speedScoreTv;
    public final TextView speedTv;

    /**
     * Twenty view arguments come in a fixed positional order, and the subclass passes slot values
     * in exactly this order. Swapping two parameters of the same type would attach the wrong view
     * without any error.
     */
    protected ScoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView accuracyCard, TextView accuracyScoreTv, TextView accuracyTv
        , LinearLayout attemptLayout, TextView attemptScoreTv, TextView attemptTv
        , LinearLayout correctLayout, TextView correctScoreTv, TextView correctTv
        , Guideline guideline33, Guideline guideline50, Guideline guideline66
        , ImageView speedIcon, ImageView accuracyIcon, TextView incorrectScoreTv
        , TextView incorrectTv, CardView rootCard, CardView speedCard
        , TextView speedScoreTv, TextView speedTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accuracyCard = accuracyCard;
        this.accuracyScoreTv = accuracyScoreTv;
        this.accuracyTv = accuracyTv;
        this.attemptLayout = attemptLayout;
        this.attemptScoreTv = attemptScoreTv;
        this.attemptTv = attemptTv;
        this.correctLayout = correctLayout;
        this.correctScoreTv = correctScoreTv;
        this.correctTv = correctTv;
        this.guideline33 = guideline33;
        this.guideline50 = guideline50;
        this.guideline66 = guideline66;
        this.speedIcon = speedIcon;
        this.accuracyIcon = accuracyIcon;
        this.incorrectScoreTv = incorrectScoreTv;
        this.incorrectTv = incorrectTv;
        this.rootCard = rootCard;
        this.speedCard = speedCard;
        this.speedScoreTv = speedScoreTv;
        this.speedTv = speedTv;
    }

}
