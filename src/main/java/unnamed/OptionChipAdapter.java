/*
 * Shows each option string as a plain text chip in a RecyclerView. The current choice is kept in
 * static fields of Constants, not in the adapter. Binding compares each option with
 * Constants.regMaritalStatus to highlight it. A tap stores the option and its 1-based key, redraws
 * every chip, and then calls the listener.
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
 * Marital-status chips: tapping one makes it the choice (Constants.regMaritalStatus, key = its
 * position from 1, "1" being never married) and tells the listener.
 */
public class OptionChipAdapter extends RecyclerView.Adapter<OptionChipAdapter.OptionHolder> {

    public interface OptionClickListener {
        void onOptionSelected();
    }

    public final String[] options;
    private final Context context;
    private final OptionClickListener listener;

    public OptionChipAdapter(String[] options, Context context, OptionClickListener listener) {
        this.options = options;
        this.context = context;
        this.listener = listener;
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        final TextView chip;

        OptionHolder(TextView chip) {
            super(chip);
            this.chip = chip;
        }
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(context);
        // These padding values are pixels, not dp, because setPadding takes pixels.
        chip.setPadding(24, 12, 24, 12);
        return new OptionHolder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        String option = options[position];
        // Matching is by text, so duplicate option strings would all show as chosen.
        boolean chosen = option.equals(Constants.regMaritalStatus);
        holder.chip.setText(option);
        holder.chip.setSelected(chosen);
        holder.chip.setBackgroundColor(chosen ? Color.LTGRAY : Color.TRANSPARENT);
        holder.chip.setOnClickListener(v -> {
            // The position is read when the tap happens rather than captured at bind time, so it
            // follows the holder if items have moved.
            int at = holder.getAdapterPosition();
            Constants.regMaritalStatus = options[at];
            // The key is the position plus one: tapping the third chip (index 2) stores "3".
            Constants.regMaritalStatusKey = String.valueOf(at + 1);
            // A full refresh is needed so that the chip chosen before loses its highlight; the
            // listener runs only after the state has been stored.
            notifyDataSetChanged();
            listener.onOptionSelected();
        });
    }

    @Override
    public int getItemCount() {
        return options.length;
    }
}
