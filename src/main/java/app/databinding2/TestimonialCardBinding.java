/*
 * Abstract binding base exposing eight views of a testimonial card as public final fields: three
 * image views, a ConstraintLayout, the MaterialCardView and three text views. The constructor
 * forwards the component, root view and local field count to ViewDataBinding, then assigns each
 * view from its parameter position. A subclass must pass them in exactly that order, and since the
 * three image views share one type, a misordered call still compiles.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TestimonialCardBinding extends ViewDataBinding {

    public final ImageView invertedCommaIv;

    public final ConstraintLayout selectionsLayout;

    public final MaterialCardView cardRoot;

    public final ImageView studentIv;

    public final TextView studentNameTv;

    public final ImageView decorIv;

    public final TextView studentRankingTv;

    public final TextView studentTestimonialTv;

    protected TestimonialCardBinding(Object bindingComponent, View view, int localFieldCount,
                                     ImageView imageView, ConstraintLayout constraintLayout,
                                     MaterialCardView materialCardView, ImageView imageView2,
                                     TextView textView, ImageView imageView3, TextView textView2,
                                     TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.invertedCommaIv = imageView;
        this.selectionsLayout = constraintLayout;
        this.cardRoot = materialCardView;
        this.studentIv = imageView2;
        this.studentNameTv = textView;
        this.decorIv = imageView3;
        this.studentRankingTv = textView2;
        this.studentTestimonialTv = textView3;
    }
}
