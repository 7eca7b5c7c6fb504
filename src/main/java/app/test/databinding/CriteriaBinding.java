/*
 * Holds direct references to seven views of one layout, so callers reach them without lookups, and
 * a subclass fills them in from its view array. Each field is final and set once in the
 * constructor, so it points at the same view for the whole life of the binding.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CriteriaBinding extends ViewDataBinding {

    public final TextView cutoffText;
    public final ConstraintLayout criteriaLayout;
    public final ImageView criteriaImage;
    public final TextView criteriaTitle;
    public final TextView scoredCriteriaText;
    public final RecyclerView sectionsRecycler;
    public final TextView totalScoreText;
    /**
     * Parameters arrive in a fixed order that the subclass must match. Fields are assigned by
     * name, so the order of the assignments below does not matter.
     */
    protected CriteriaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout criteriaLayout
        , ImageView criteriaImage
        , TextView criteriaTitle
        , TextView cutoffText
        , TextView scoredCriteriaText
        , RecyclerView sectionsRecycler
        , TextView totalScoreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.criteriaLayout = criteriaLayout;
        this.criteriaImage = criteriaImage;
        this.criteriaTitle = criteriaTitle;
        this.cutoffText = cutoffText;
        this.scoredCriteriaText = scoredCriteriaText;
        this.sectionsRecycler = sectionsRecycler;
        this.totalScoreText = totalScoreText;
    }
}
