/*
 * Shows a row of text chips and keeps one choice in shared static fields of Constants. Binding
 * highlights the chip whose text equals the stored choice. A tap stores the tapped text and its
 * 1-based key, redraws every chip, then calls the created-by listener and the selection listener
 * in that order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.utils.Constants;

/**
 * "Profile created by" chips: tapping one makes it the choice (Constants.regProfileCreatedBy, key =
 * its position from 1, "1" being the member themself) and tells both listeners.
 */
public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.ChipHolder> {

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public interface ProfileCreatedByListener {
        void onProfileCreatedBySelected();
    }

    public final String[] options;
    private final Context context;
    private final SelectionListener selectionListener;
    private final ProfileCreatedByListener createdByListener;

    public ChipAdapter(String[] options, Context context, SelectionListener selectionListener, ProfileCreatedByListener createdByListener) {
        this.options = options;
        this.context = context;
        this.selectionListener = selectionListener;
        this.createdByListener = createdByListener;
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        final TextView chip;

        ChipHolder(TextView chip) {
            super(chip);
            this.chip = chip;
        }
    }

    @NonNull
    @Override
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(context);
        chip.setPadding(24, 12, 24, 12);
        return new ChipHolder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        String option = options[position];
        // Compared by text, so the highlight follows the stored value whatever position it sits
        // at.
        boolean chosen = option.equals(Constants.regProfileCreatedBy);
        holder.chip.setText(option);
        holder.chip.setSelected(chosen);
        holder.chip.setBackgroundColor(chosen ? Color.LTGRAY : Color.TRANSPARENT);
        holder.chip.setOnClickListener(v -> {
            // Read at click time so the index is the chip's current position, not the one it was
            // bound at.
            int at = holder.getAdapterPosition();
            Constants.regProfileCreatedBy = options[at];
            // Example: tapping the third chip gives at = 2 and key "3".
            Constants.regProfileCreatedByKey = String.valueOf(at + 1);
            // All chips are rebound so the previously chosen one loses its highlight.
            notifyDataSetChanged();
            createdByListener.onProfileCreatedBySelected();
            selectionListener.onSelectionChanged();
        });
    }

    @Override
    public int getItemCount() {
        return options.length;
    }
}
