package com.dornerio.tbapp.base_question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a section header row.
 */
public class SectionViewHolder extends RecyclerView.ViewHolder {

    public SectionViewHolder(View view) {
        super(view);
    }

    public void setSectionName(String name) {
        // With a null name the header is hidden. A non-null name makes it visible again,
        // so a recycled holder that was hidden is shown.
        if(name == null) {
            ((TextView) itemView.findViewById(R.id.dashSectionName)).setVisibility(View.GONE);
        } else {
            ((TextView) itemView.findViewById(R.id.dashSectionName)).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.dashSectionName)).setText(name);
        }
    }

}
