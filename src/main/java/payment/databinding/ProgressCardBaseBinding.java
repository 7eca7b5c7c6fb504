/*
 * Base binding exposing a coupon area (input, message, apply button and group) and a process
 * section (card, heading, progress bar and RecyclerView). It also holds a summary heading, an
 * overlay view, a spacer, a container layout and an included progress binding. All thirteen fields
 * are final public references assigned once by the protected constructor, so a subclass must
 * supply every one in parameter order. Nothing here reads or changes them afterwards.
 */
package payment.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressCardBaseBinding extends ViewDataBinding {
  public final AppCompatButton applyButton;

  public final RelativeLayout containerLayout;

  public final Group couponGroup;

  public final EditText couponInput;

  public final TextView couponMessage;

  /**
   * Unlike the other fields, this one holds a binding rather than a view; its own views are
   * reached through it.
   */
  public final ProgressBindingBase includeProgress;

  public final View overlayView;

  public final TextView processHeading;

  public final CardView processLayout;

  public final ProgressBar processProgress;

  public final RecyclerView processRecycler;

  public final Space spaceForPx;

  public final TextView summaryHeading;

  /**
   * References are stored as given, with no null checks.
   */
  protected ProgressCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton applyButton, RelativeLayout containerLayout, Group couponGroup,
      EditText couponInput, TextView couponMessage, ProgressBindingBase includeProgress,
      View overlayView, TextView processHeading, CardView processLayout,
      ProgressBar processProgress, RecyclerView processRecycler, Space spaceForPx,
      TextView summaryHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.containerLayout = containerLayout;
    this.couponGroup = couponGroup;
    this.couponInput = couponInput;
    this.couponMessage = couponMessage;
    this.includeProgress = includeProgress;
    this.overlayView = overlayView;
    this.processHeading = processHeading;
    this.processLayout = processLayout;
    this.processProgress = processProgress;
    this.processRecycler = processRecycler;
    this.spaceForPx = spaceForPx;
    this.summaryHeading = summaryHeading;
  }
}
