/*
 * Abstract binding for a question layout: a RadioGroup with three AppCompatRadioButtons, a
 * question text, an image, three divider views and two MaterialButtons. It declares no variables,
 * only eleven final view references set once by the protected constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RadioOptionsBinding extends ViewDataBinding {
    
    public final AppCompatRadioButton option1;
    public final AppCompatRadioButton option2;
    public final MaterialButton submitButton;
    public final AppCompatImageView image;
    public final AppCompatTextView questionText;
    public final RadioGroup optionsGroup;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final MaterialButton skipButton;
    public final AppCompatRadioButton option3;
    
    /**
     * option3 comes last, after skipButton, rather than beside option1 and option2; a subclass
     * must pass arguments in exactly this order, since the radio buttons, buttons and dividers
     * share types and a swap still compiles.
     */
    protected RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRadioButton option1, AppCompatRadioButton option2, MaterialButton submitButton, AppCompatImageView image, AppCompatTextView questionText, RadioGroup optionsGroup, View divider1, View divider2, View divider3, MaterialButton skipButton, AppCompatRadioButton option3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.option1 = option1;
        this.option2 = option2;
        this.submitButton = submitButton;
        this.image = image;
        this.questionText = questionText;
        this.optionsGroup = optionsGroup;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.skipButton = skipButton;
        this.option3 = option3;
    }
    
}
