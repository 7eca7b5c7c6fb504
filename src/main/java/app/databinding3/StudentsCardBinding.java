/*
 * Abstract data binding for a material card. It has a StudentsImgsCircleView, two material
 * buttons, an image with an overlay image view, a title and two subtitles, and it only stores the
 * views a concrete subclass hands it.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.customviews.StudentsImgsCircleView;

public abstract class StudentsCardBinding extends ViewDataBinding {
    /**
     * The two MaterialButtons, the two ImageViews (img and overlay) and the three TextViews are
     * told apart only by position. A subclass must follow this order exactly, or a field would
     * hold a same-typed but different view.
     */
    protected StudentsCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button3, ConstraintLayout constraintLayout2, MaterialButton button2, ImageView img, StudentsImgsCircleView studentImg, TextView title, TextView subTitle, ImageView overlay, TextView subTitle2, MaterialCardView materialCardView4) {
        super(bindingComponent, root, localFieldCount);
        this.button3 = button3;
        this.constraintLayout2 = constraintLayout2;
        this.button2 = button2;
        this.img = img;
        this.studentImg = studentImg;
        this.title = title;
        this.subTitle = subTitle;
        this.overlay = overlay;
        this.subTitle2 = subTitle2;
        this.materialCardView4 = materialCardView4;
    }
  @NonNull
    public final MaterialButton button3;
  @NonNull
    public final ConstraintLayout constraintLayout2;
  @NonNull
    public final MaterialButton button2;
  @NonNull
    public final ImageView img;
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
    public final MaterialCardView materialCardView4;
}
