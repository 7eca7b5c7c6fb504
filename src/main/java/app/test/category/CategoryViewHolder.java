/*
 * Binds one row of a category list and turns taps on its radio button or row into a selection.
 * bind reads the category list from the listener and sets the text, default badge, divider and
 * check state for the given position, then wires the click handlers. A click runs selectOption,
 * which recolors and checks the matching entry in the arrays given through setOptionViews. It then
 * reports the category at that position to the same listener. The radio button shows only in
 * single-selection mode; the default badge and edit icon show only outside it.
 */
package app.test.category;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.test.R;

import java.util.ArrayList;

import app.prefs.AppPrefs;
import ui.ReportUiHelper;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    private TextView categoryName,categoryDefault;
    private RadioButton passRadio;
    private View bottomDivider;
    private ImageView editIcon;
    /**
     * Set once from the constructor; chooses between showing the radio button and showing the
     * default badge.
     */
    private boolean showSelection;

    /**
     * Paired by index with optionTexts. Both come only from setOptionViews, which must run before
     * any click reaches selectOption, since that reads radioButtons.length.
     */
    private RadioButton[] radioButtons;
    private TextView[] optionTexts;
    private View container;
    private ArrayList<String> categories;
    ReportUiHelper<String,ArrayList<String>> selectionListener;

    public CategoryViewHolder(View view,boolean isSingleSelection) {
        super(view);
        categoryName = view.findViewById(R.id.category_name);
        categoryDefault = view.findViewById(R.id.category_default);
        passRadio = view.findViewById(R.id.radioPassSelect);
        container = view.findViewById(R.id.linear_layout);
        bottomDivider = view.findViewById(R.id.bottom_divider);
        editIcon = view.findViewById(R.id.category_edit);
        showSelection = isSingleSelection;

    }
    public TextView getCategoryName() {
        return categoryName;
    }

    public RadioButton getPassRadio() {
        return passRadio;
    }

    public void setOptionViews(RadioButton[] radioButtons,TextView[] texts){

        this.radioButtons = radioButtons;
        optionTexts = texts;
    }

    // Highlights and checks the chosen option, unchecks the others and reports the chosen category
    private void selectOption(int option, boolean delay) {

        // The option index also indexes both arrays and categories, so optionTexts must be at
        // least as long as radioButtons; null entries in either array are skipped.
        for (int index = 0; index < radioButtons.length; index++) {

            TextView optionText = optionTexts[index];

            if (optionText != null) {

                optionText.setTextColor(
                        option == index ?
                                androidx.core.content.ContextCompat.getColor(optionText.getContext(), com.dornerio.tbapp.resource_module.R.color.dark_blue) :
                                ThemeUtils.resolveAttributeValue(optionText.getContext(), com.dornerio.tbapp.resource_module.R.attr.color_textPrimary)
                );
            }

            CompoundButton radioButton = radioButtons[index];

            if (radioButton != null) {
                radioButton.setChecked(option == index);
            }
        }
        // The listener is called once per selection.
        if (delay) {
            // The delayed call reads the categories and selectionListener fields when it runs, 100
            // ms later, not when it is posted.
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectionListener.onResult(categories.get(option));
                }
            }, 100L);
        }else {
            selectionListener.onResult(categories.get(option));
        }
    }

    public void bind(int position, ReportUiHelper<String,ArrayList<String>> listener, String selectedCategory){
        // Both fields must be set before any click handler below can fire, because selectOption
        // reads them.
        categories = listener.getData();
        selectionListener = listener;
        passRadio.setTag(position);
        categoryName.setText(categories.get(position));
        // The default badge matches AppPrefs.getCategory() ignoring case, while the selected check
        // below uses exact equals.
        categoryDefault.setVisibility((!showSelection && categories.get(position).equalsIgnoreCase(AppPrefs.getCategory())) ? View.VISIBLE : View.INVISIBLE);
        passRadio.setVisibility(showSelection ? View.VISIBLE : View.INVISIBLE);
        // Hides the divider only on the last row: with four categories, position 3 hides it and
        // positions 0 to 2 show it.
        bottomDivider .setVisibility((position != categories.size() - 1) ? View.VISIBLE : View.INVISIBLE);
        // Copies the badge visibility set above, so this line has to come after it.
        editIcon.setVisibility(categoryDefault.getVisibility());

        boolean isSelected = selectedCategory != null && selectedCategory.equals(categories.get(position));
        passRadio.setChecked(isSelected);
        categoryName.setTextColor(
                selectedCategory != null && selectedCategory.equals(categories.get(position)) ?
                        androidx.core.content.ContextCompat.getColor(categoryName.getContext(), com.dornerio.tbapp.resource_module.R.color.dark_blue) :
                        ThemeUtils.resolveAttributeValue(categoryName.getContext(), com.dornerio.tbapp.resource_module.R.attr.color_textPrimary)
        );
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit icon reports null through the captured listener parameter, unlike
                // selectOption, which reports a category name.
                listener.onResult(null);
            }
        });
        passRadio.setOnClickListener(view -> selectOption(position, true));
        container.setOnClickListener(view -> selectOption(position, true));
    }
}
