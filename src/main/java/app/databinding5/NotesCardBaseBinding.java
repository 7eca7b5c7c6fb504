/*
 * Abstract binding for a notes card that holds final references to its sixteen views: timeline,
 * lock and number icons, logo card and image, texts, start controls and progress bar. Callers
 * reach these views without findViewById. The constructor forwards the binding bookkeeping to
 * ViewDataBinding and stores each view exactly as passed. Subclasses decide which found view fills
 * each parameter.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class NotesCardBaseBinding extends ViewDataBinding {
  public final ConstraintLayout autoStartTimerLayout;

  public final TextView entityCountText;

  public final TextView entityTypeText;

  public final ImageView lockedIcon;

  public final TextView ctaText;

  public final TextView descriptionText;

  public final MaterialCardView itemCard;

  public final ConstraintLayout logoLayout;

  public final ImageView logoImage;

  public final TextView nameText;

  public final ImageView numberOval;

  public final MaterialCardView practiceLogoCard;

  /**
   * Kept only as a reference; nothing in this class changes its visibility or progress.
   */
  public final ProgressBar startProgress;

  public final ConstraintLayout startActivityLayout;

  public final ImageView startEntityIcon;

  /**
   * Typed as a plain View, so any view class the layout uses for the timeline fits.
   */
  public final View timelineView;

  protected NotesCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout autoStartTimerLayout, TextView entityCountText, TextView entityTypeText,
      ImageView lockedIcon, TextView ctaText, TextView descriptionText, MaterialCardView itemCard,
      ConstraintLayout logoLayout, ImageView logoImage, TextView nameText, ImageView numberOval,
      MaterialCardView practiceLogoCard, ProgressBar startProgress,
      ConstraintLayout startActivityLayout, ImageView startEntityIcon, View timelineView) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // NotesCardBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoStartTimerLayout = autoStartTimerLayout;
    this.entityCountText = entityCountText;
    this.entityTypeText = entityTypeText;
    this.lockedIcon = lockedIcon;
    this.ctaText = ctaText;
    this.descriptionText = descriptionText;
    this.itemCard = itemCard;
    this.logoLayout = logoLayout;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.numberOval = numberOval;
    this.practiceLogoCard = practiceLogoCard;
    this.startProgress = startProgress;
    this.startActivityLayout = startActivityLayout;
    this.startEntityIcon = startEntityIcon;
    this.timelineView = timelineView;
  }
}
