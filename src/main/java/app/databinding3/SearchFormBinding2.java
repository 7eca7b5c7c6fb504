/*
 * Holds a search form's eighteen parts as final fields. They are four texts, two images, three
 * input fields, a list, three layouts, a divider, a submit button, a checkbox and two nested
 * bindings for included bars. The subclass constructor sets each field once, and this class reads
 * and changes none of them.
 */
package app.databinding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SearchFormBinding2 extends ViewDataBinding {
  /**
   * Same-typed arguments are easy to swap unnoticed: four TextViews, three EditTexts and two
   * SingleViewBindings, each bound only by position.
   */
  protected SearchFormBinding2(Object component, View root, int flags,
                              TextView title, ImageView icon, ImageView closeIcon, TextView label,
                              SingleViewBinding searchBar, EditText searchInput, EditText nameInput,
                              ConstraintLayout container, RecyclerView list, ConstraintLayout footer,
                              LinearLayout chips, EditText messageInput, TextView hint,
                              MaterialButton submitButton, TextView errorText, SingleViewBinding secondaryBar,
                              View divider, CheckBox agreeBox) {
    super(component, root, flags);
    this.title = title; this.icon = icon; this.closeIcon = closeIcon; this.label = label;
    this.searchBar = searchBar; this.searchInput = searchInput; this.nameInput = nameInput;
    this.container = container; this.list = list; this.footer = footer; this.chips = chips;
    this.messageInput = messageInput; this.hint = hint; this.submitButton = submitButton;
    this.errorText = errorText; this.secondaryBar = secondaryBar; this.divider = divider;
    this.agreeBox = agreeBox;
  }

  public final TextView title;
  public final ImageView icon;
  public final ImageView closeIcon;
  public final TextView label;
  /**
   * searchBar and secondaryBar are bindings of included layouts, not views, and their views sit
   * behind their own fields.
   */
  public final SingleViewBinding searchBar;
  /**
   * searchInput, nameInput and messageInput are the three text entry fields.
   */
  public final EditText searchInput;
  public final EditText nameInput;
  public final ConstraintLayout container;
  public final RecyclerView list;
  public final ConstraintLayout footer;
  public final LinearLayout chips;
  public final EditText messageInput;
  public final TextView hint;
  public final MaterialButton submitButton;
  public final TextView errorText;
  public final SingleViewBinding secondaryBar;
  public final View divider;
  public final CheckBox agreeBox;
}
