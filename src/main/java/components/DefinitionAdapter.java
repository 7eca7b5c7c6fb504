/*
 * Feeds a RecyclerView from a list of Definition items. Each row is built in code as a vertical
 * LinearLayout holding two TextViews, the meaning above the example. The holder keeps both views,
 * so binding only sets text and visibility. Both texts are parsed as HTML before they are shown.
 */
package components;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.ca_module.model.Definition;

import java.util.ArrayList;

/**
 * The further meanings of a looked-up word, one row each: the meaning, then its example in quotes
 * (no example line when there is none), as the dictionary dialog shows the first meaning.
 */
public class DefinitionAdapter extends RecyclerView.Adapter<DefinitionAdapter.DefinitionHolder> {
    /**
     * The list passed in is stored as given and read on every bind and count.
     */
    private final Context context;
    private final ArrayList<Definition> definitions;

    public DefinitionAdapter(Context context, ArrayList<Definition> definitions) {
        this.context = context;
        this.definitions = definitions;
    }

    @NonNull
    @Override
    public DefinitionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8dp converted to pixels by screen density (for example 16px at density 2), used as the
        // space above and below each row.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        TextView definition = new TextView(context);
        TextView example = new TextView(context);
        row.addView(definition);
        row.addView(example);
        return new DefinitionHolder(row, definition, example);
    }

    @Override
    public void onBindViewHolder(@NonNull DefinitionHolder holder, int position) {
        Definition item = definitions.get(position);
        // A null meaning shows as empty text instead of being passed to Html.fromHtml.
        holder.definition.setText(item.definition == null ? "" : Html.fromHtml(item.definition));
        // Rows are reused, so the example view has to be made visible again here after an earlier
        // row may have hidden it. Both a null and an empty example hide it.
        if (item.example != null && !item.example.equals("")) {
            // The quotes are added before parsing, so they wrap the example's formatted text.
            holder.example.setText(Html.fromHtml("\"" + item.example + "\""));
            holder.example.setVisibility(View.VISIBLE);
        } else {
            holder.example.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return definitions.size();
    }

    /**
     * Holds the two TextViews created in onCreateViewHolder, so binding needs no view lookups.
     */
    static class DefinitionHolder extends RecyclerView.ViewHolder {
        final TextView definition;
        final TextView example;

        DefinitionHolder(View row, TextView definition, TextView example) {
            super(row);
            this.definition = definition;
            this.example = example;
        }
    }
}
