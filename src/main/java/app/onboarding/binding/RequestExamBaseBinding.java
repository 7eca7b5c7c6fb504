/*
 * Holds final references to the views of a request exam form: a card, a heading, a close icon, an
 * EditText for the exam name, a button, and two ConstraintLayouts. rootLayout is a public field
 * here, so a subclass uses it instead of declaring its own.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class RequestExamBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView requestCardView;

  @NonNull
  public final EditText examNameEt;

  @NonNull
  public final Button requestBtn;

  @NonNull
  public final ImageView requestCloseIv;

  @NonNull
  public final TextView requestHeadingTv;

  @NonNull
  public final ConstraintLayout requestLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The seven views arrive in this parameter order, which differs from the field order. Both
   * ConstraintLayouts, rootLayout and requestLayout, share a type, so swapping them would still
   * compile.
   */
  protected RequestExamBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView requestCardView, EditText examNameEt, ConstraintLayout rootLayout,
      ImageView requestCloseIv, Button requestBtn, ConstraintLayout requestLayout,
      TextView requestHeadingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requestCardView = requestCardView;
    this.examNameEt = examNameEt;
    this.rootLayout = rootLayout;
    this.requestCloseIv = requestCloseIv;
    this.requestBtn = requestBtn;
    this.requestLayout = requestLayout;
    this.requestHeadingTv = requestHeadingTv;
  }
}
