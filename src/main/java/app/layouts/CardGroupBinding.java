/*
 * Holds direct references to the eight views of a group card layout so callers can reach them
 * without lookups: two group-name and two exam-count text views, an arrow image, a card and two
 * constraint containers. A subclass builds the views and hands them to the constructor, and this
 * type only keeps them.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardGroupBinding extends ViewDataBinding {
    public final ImageView bottomArrow;
    public final ConstraintLayout cardBg;
    public final TextView groupName;
    public final MaterialCardView mainCard;
    public final ConstraintLayout selectedCardRoot;
    public final TextView selectedGroupName;
    public final TextView selectedTotalExams;
    public final TextView totalExams;

    /**
     * Each field is final and set once here. localFieldCount goes to the base type for its
     * tracking of observable fields.
     */
    protected CardGroupBinding(Object bindingComponent, View view, int localFieldCount, ImageView bottomArrow, ConstraintLayout cardBg, TextView groupName, MaterialCardView mainCard, ConstraintLayout selectedCardRoot, TextView selectedGroupName, TextView selectedTotalExams, TextView totalExams) {
        super(bindingComponent, view, localFieldCount);
        this.bottomArrow = bottomArrow;
        this.cardBg = cardBg;
        this.groupName = groupName;
        this.mainCard = mainCard;
        this.selectedCardRoot = selectedCardRoot;
        this.selectedGroupName = selectedGroupName;
        this.selectedTotalExams = selectedTotalExams;
        this.totalExams = totalExams;
    }
}
