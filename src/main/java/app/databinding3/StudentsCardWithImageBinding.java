/*
 * Abstract data binding for a material card with a source logo and source name, a
 * StudentsImgsCircleView, a title, two subtitles and an overlay image. Compared with
 * StudentsCardBinding, it has no buttons and adds the source row.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.customviews.StudentsImgsCircleView;

public abstract class StudentsCardWithImageBinding extends ViewDataBinding {
    /**
     * sourceLogo and overlay are both ImageViews, and source, title, subTitle and subTitle2 are
     * all TextViews. A subclass must pass them in this order for each field to get its intended
     * view.
     */
    protected StudentsCardWithImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView sourceLogo, TextView source, ConstraintLayout constraintLayout6, StudentsImgsCircleView studentImg, TextView title, TextView subTitle, ImageView overlay, TextView subTitle2, MaterialCardView materialCardView3) {
        super(bindingComponent, root, localFieldCount);
        this.sourceLogo = sourceLogo;
        this.source = source;
        this.constraintLayout6 = constraintLayout6;
        this.studentImg = studentImg;
        this.title = title;
        this.subTitle = subTitle;
        this.overlay = overlay;
        this.subTitle2 = subTitle2;
        this.materialCardView3 = materialCardView3;
    }
  @NonNull
    public final ImageView sourceLogo;
  @NonNull
    public final TextView source;
  @NonNull
    public final ConstraintLayout constraintLayout6;
  @NonNull
    public final StudentsImgsCircleView studentImg;
  @NonNull
    public final TextView title;
  @NonNull
    public final TextView subTitle;
  @NonNull
    public final ImageView overlay;
  @NonNull
    public final TextView subTitle2;
  @NonNull
    public final MaterialCardView materialCardView3;
}
