/*
 * Abstract binding base holding six view references (an icon, three text views, a guideline and a
 * card), two nested SingleViewBinding sections, and one data variable of type
 * TbSelectProfessionalSkills. The getter returns the protected mProfessionalSkills field. The
 * abstract setter leaves storing the value and rebinding to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.models.testbookSelect.professionalSkills.TbSelectProfessionalSkills;
import app.layouts.SingleViewBinding;

public abstract class ProfessionalSkillsBaseBinding extends ViewDataBinding {
  /**
   * The constructor does not set this, so it stays null until a subclass's setProfessionalSkills
   * assigns it.
   */
  protected com.dornerio.tbapp.models.testbookSelect.professionalSkills.TbSelectProfessionalSkills mProfessionalSkills;
  public com.dornerio.tbapp.models.testbookSelect.professionalSkills.TbSelectProfessionalSkills getProfessionalSkills() { return mProfessionalSkills; }
  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final Guideline guideline;

  public final SingleViewBinding startSection;

  public final SingleViewBinding endSection;

  public final TextView description;

  public final MaterialCardView card;


  protected ProfessionalSkillsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle, Guideline guideline,
      SingleViewBinding startSection, SingleViewBinding endSection, TextView description,
      MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.guideline = guideline;
    this.startSection = startSection;
    this.endSection = endSection;
    this.description = description;
    this.card = card;
  }

  /**
   * The only abstract member; subclasses implement it to accept the model.
   */
  public abstract void setProfessionalSkills(TbSelectProfessionalSkills professionalSkills);
}
