/*
 * Abstract binding for a course detail screen that holds eight view references: a root layout, a
 * card with an image and an icon, a title, a content layout, a coordinator layout and a footer
 * text. All fields are public and final and are assigned once by the protected constructor, so a
 * subclass must supply every view when it calls super.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CourseDetailBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialCardView cardView;

  public final ImageView imageIv;

  public final ImageView iconIv;

  public final TextView titleTv;

  public final ConstraintLayout contentCl;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView footerTv;

  protected CourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MaterialCardView cardView, ImageView imageIv, ImageView iconIv,
      TextView titleTv, ConstraintLayout contentCl, CoordinatorLayout coordinatorLayout,
      TextView footerTv) {
    // Each reference is then stored exactly as passed in, with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.imageIv = imageIv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
    this.contentCl = contentCl;
    this.coordinatorLayout = coordinatorLayout;
    this.footerTv = footerTv;
  }
}
