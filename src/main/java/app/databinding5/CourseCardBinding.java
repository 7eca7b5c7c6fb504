/*
 * Holds typed references to the five views of a course card: a card that wraps a constraint layout
 * holding an image, a text and a button. Callers can use these references instead of looking views
 * up by id. No variables are bound.
 */
package app.databinding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CourseCardBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final Button codingButton;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final ImageView codingImage;
  @NonNull
  public final TextView codingTextTv;

  /**
   * A subclass passes each view already found and cast. The fields are final, so the references
   * stay fixed for the life of the binding.
   */
  protected CourseCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Button codingButton, MaterialCardView cardView, ImageView codingImage, TextView codingTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.codingButton = codingButton;
    this.cardView = cardView;
    this.codingImage = codingImage;
    this.codingTextTv = codingTextTv;
  }
}
