/*
 * Holds the three chat views that a concrete binding finds in the layout, set once in the
 * constructor and exposed as final fields. ChatBoxBinding fills sendIcon, chatInput and attachIcon
 * from its slots 3, 1 and 2.
 */
package app.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ChatInputBindingBase extends ViewDataBinding {
  public final AppCompatImageView sendIcon;

  public final TextInputEditText chatInput;

  public final AppCompatImageView attachIcon;

  protected ChatInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView sendIcon, TextInputEditText chatInput, AppCompatImageView attachIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendIcon = sendIcon;
    this.chatInput = chatInput;
    this.attachIcon = attachIcon;
  }
}
