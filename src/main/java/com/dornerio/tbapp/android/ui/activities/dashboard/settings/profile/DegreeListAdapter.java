/*
 * Shows the degrees a user can pick as checkboxes in a RecyclerView. The picks live in the static
 * chosenDegrees set on ProfileAvailableDegreeFragment, which both binding and clicking read.
 * onBindViewHolder sets each checkbox's label and checked state from that set. The holder's click
 * handler adds or removes the label, rewrites the count text in degreeCountView, then reports the
 * position through OnDegreeClickListener. The adapter keeps no selection state of its own, so that
 * shared set is the place to read or reset the choices.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.settings.profile;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class DegreeListAdapter extends RecyclerView.Adapter<DegreeListAdapter.DegreeViewHolder> {
    Context context;
    /**
     * Labels shown one per row; getItemCount and onBindViewHolder both treat a null array as an
     * empty list.
     */
    String[] degrees;
    /**
     * Header text outside the list, which the click handler rewrites with the current number of
     * picks.
     */
    TextView degreeCountView;
    OnDegreeClickListener listener;

    public DegreeListAdapter(Context context, String[] degrees, TextView degreeCountView, OnDegreeClickListener listener) {
        this.context = context;
        this.degrees = degrees;
        this.degreeCountView = degreeCountView;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DegreeViewHolder holder, int position) {
       // Skips binding when the array is null or shorter than the requested position.
       if (degrees != null && degrees.length > position) {
            holder.checkBox.setText(degrees[position]);
            // The checked state is set in both branches because RecyclerView reuses holders, and a
            // reused checkbox would otherwise keep the state of the row it showed before.
            if (ProfileAvailableDegreeFragment.chosenDegrees != null && ProfileAvailableDegreeFragment.chosenDegrees.contains(degrees[position])) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // The first matching state set wins: an unchecked box matches the negated
            // state_checked entry and gets the first colour, and a checked box gets the second.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_checked},//unchecked
                            new int[]{android.R.attr.state_checked} //checked
                    },
                    new int[]{
                            Color.parseColor("#97A6B2"),//unchecked
                            Color.parseColor("#1FBAD6"),//checked
                    }
            );
            holder.checkBox.setButtonTintList(colorStateList);//set the color tint list
        }
    }
    @Override
    public DegreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.available_degree_list_item, parent, false);
        return new DegreeViewHolder(itemView);
    }
    @Override
    public int getItemCount() {
        if (degrees != null) return degrees.length;
        return 0;
    }

    public class DegreeViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        View divider;

        public DegreeViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_degree);
            divider = itemView.findViewById(R.id.v_divider);

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Membership is keyed by the label text, so two rows with the same label
                    // toggle the same entry.
                    if (checkBox.getText() != null) {
                        Set<String> chosenDegrees = ProfileAvailableDegreeFragment.chosenDegrees;
                        if (chosenDegrees != null && chosenDegrees.contains(checkBox.getText().toString())) {
                            ProfileAvailableDegreeFragment.chosenDegrees.remove(checkBox.getText().toString());
                            // With nothing left, the header shows the plain prompt; otherwise the
                            // count is appended, e.g. removing one of three picks gives "prompt -
                            // 2". Locale.US keeps the digits ASCII on any device locale.
                            if (ProfileAvailableDegreeFragment.chosenDegrees.size() == 0) {
                                degreeCountView.setText(itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.profile_select_education));
                            } else {
                                degreeCountView.setText(String.format(Locale.US, "%s - %d", itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.profile_select_education), ProfileAvailableDegreeFragment.chosenDegrees.size()));
                            }
                        } else {
                            // The shared set is created on the first add, so it may be null until
                            // a degree is picked.
                            if (ProfileAvailableDegreeFragment.chosenDegrees == null) {
                                ProfileAvailableDegreeFragment.chosenDegrees = new HashSet<>();
                            }
                            ProfileAvailableDegreeFragment.chosenDegrees.add(checkBox.getText().toString());
                            degreeCountView.setText(String.format(Locale.US, "%s - %d", itemView.getContext().getString(com.dornerio.tbapp.resource_module.R.string.profile_select_education), ProfileAvailableDegreeFragment.chosenDegrees.size()));
                        }
                        // Runs after the set and header are updated; getAdapterPosition returns
                        // RecyclerView.NO_POSITION (-1) when the holder is not bound to a row.
                        listener.onDegreeToggled(getAdapterPosition());
                    }
                }
            });
        }
    }
    public interface OnDegreeClickListener {
        void onDegreeToggled(int position);
    }
}
