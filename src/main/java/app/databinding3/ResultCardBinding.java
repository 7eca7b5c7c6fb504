/*
 * Holds a result card's views: title texts, a rank area with a medal image and student totals, a
 * text for each outcome (correct, partial, incorrect, skipped), two dividers and a results list.
 * It is abstract, so a subclass passes all fourteen views to the constructor and adds any binding
 * logic.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ResultCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rankLayout;
    @NonNull
    public final ConstraintLayout rankStatLayout;
    @NonNull
    public final TextView correctText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView incorrectText;
    @NonNull
    public final ImageView medalImage;
    @NonNull
    public final TextView partialCorrectText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final RecyclerView resultsRecycler;
    @NonNull
    public final TextView skippedText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalStudentsText;

    /**
     * Twelve of the fourteen parameters share a type: eight TextViews, two ConstraintLayouts and
     * two Views. A swapped argument therefore compiles silently, and this order, not the field
     * order, decides which view each field gets.
     */
    protected ResultCardBinding(Object bindingComponent, View view, int localFieldCount, TextView correctText,
                                TextView titleText, ImageView medalImage, ConstraintLayout rankStatLayout, RecyclerView resultsRecycler,
                                TextView partialCorrectText, TextView subtitleText, TextView incorrectText, TextView skippedText,
                                ConstraintLayout rankLayout, View topDivider, View bottomDivider, TextView rankText,
                                TextView totalStudentsText) {
        // localFieldCount is forwarded unchanged; the base uses it to size its table of observed
        // fields.
        super(bindingComponent, view, localFieldCount);
        this.correctText = correctText;
        this.titleText = titleText;
        this.medalImage = medalImage;
        this.rankStatLayout = rankStatLayout;
        this.resultsRecycler = resultsRecycler;
        this.partialCorrectText = partialCorrectText;
        this.subtitleText = subtitleText;
        this.incorrectText = incorrectText;
        this.skippedText = skippedText;
        this.rankLayout = rankLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.rankText = rankText;
        this.totalStudentsText = totalStudentsText;
    }
}
