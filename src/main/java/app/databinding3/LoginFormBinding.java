/*
 * Abstract data binding for a form layout. It has a title, a TextInputEditText inside a material
 * TextInputLayout, a button, a message text and several layout containers, and it only stores the
 * views a concrete subclass passes in.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBinding extends ViewDataBinding {
    /**
     * Several arguments share a type (two LinearLayouts, two TextViews), so a subclass must keep
     * this parameter order or fields such as header2 and content would silently swap. Note that
     * header is a Button and header3 a TextInputLayout.
     */
    protected LoginFormBinding(Object bindingComponent, View root, int localFieldCount, TextView title, ConstraintLayout constraintLayout6, TextInputEditText editText, LinearLayout header2, Button header, TextInputLayout header3, TextView message, LinearLayout content) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.constraintLayout6 = constraintLayout6;
        this.editText = editText;
        this.header2 = header2;
        this.header = header;
        this.header3 = header3;
        this.message = message;
        this.content = content;
    }
  @NonNull
    public final TextView title;
  @NonNull
    public final ConstraintLayout constraintLayout6;
  @NonNull
    public final TextInputEditText editText;
  @NonNull
    public final LinearLayout header2;
  @NonNull
    public final Button header;
  @NonNull
    public final TextInputLayout header3;
  @NonNull
    public final TextView message;
  @NonNull
    public final LinearLayout content;
}
