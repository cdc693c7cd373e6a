/*
 * Connects an ItemTouchHelper to a list whose rows can be dragged in any direction but not swiped.
 * During a drag the helper calls onMove each time it wants the item at a new position, and the
 * adapter decides whether that move happens. When the drag is released, clearView resets the row
 * and then calls onItemClear.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a photo list: each step of a drag moves the item (onItemMove), and when the
 * drag ends the list is told so it can save the order (onItemClear). Drags start from the list's
 * own long press (ItemTouchHelper.startDrag), not from the helper's; there is no swipe.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ApiResponseListener2 adapter;

    public ItemMoveCallback(ApiResponseListener2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // All four directions are allowed for dragging; the 0 passed for swipe flags means no
        // swipe direction at all.
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // The adapter's boolean is returned as is: true tells the helper the item now sits at the
        // target's position.
        return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs once each time a drag ends, even if the item never changed position.
        adapter.onItemClear();
    }
}
