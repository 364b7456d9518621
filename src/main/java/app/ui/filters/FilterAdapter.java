/*
 * Binds a list of filter entries to RecyclerView rows. Each row is inflated from filter_item and
 * shows the entry's thumbnail resource and name. Each bind gives the row a new click listener that
 * holds that row's position. A tap passes that index to the callback given at construction.
 */
package app.ui.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrelin.textonphoto.R;

import java.util.List;

/**
 * Shows each filter's thumbnail with its name; a tap hands the filter's position to the callback.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public final FilterSelectionCallback callback;
    public final List<FilterItem> items;

    public FilterAdapter(FilterSelectionCallback activity, List<FilterItem> items) {
        this.callback = activity;
        this.items = items;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        // The list is kept by reference, so a caller that changes it must tell the adapter before
        // the next bind reads it.
        FilterItem item = items.get(position);
        holder.thumbnail.setImageResource(item.thumbnail);
        holder.name.setText(item.name);
        // The position is fixed when the row is bound; the listener reports that value and not the
        // holder's current adapter position.
        holder.itemView.setOnClickListener(new FilterClickListener(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Hands the tapped filter's position to the callback. */
    class FilterClickListener implements View.OnClickListener {
        public final int position;

        public FilterClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            callback.onFilterSelected(position);
        }
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView name;

        public FilterViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder, so a bind only sets their contents.
            thumbnail = view.findViewById(R.id.ivfilterthumb);
            name = view.findViewById(R.id.txtfiltername);
        }
    }

    /** Receives the choices made in the filter strip. */
    public interface FilterSelectionCallback {
        /**
         * The index is a position in the adapter's item list.
         */
        void onFilterSelected(int index);

        void onOptionPicked(View clickedView, String optionName);
    }
}
