/*
 * Lays out the views an adapter supplies as square tiles on a grid with a fixed number of columns.
 * Setting an adapter registers one shared observer, and any change or invalidation rebuilds every
 * child from scratch, with each child's click wired to the item listener. Rebuilding is not done
 * in onLayout: onMeasure runs the placement pass, which fills places with one {row, column, span}
 * entry per child and sizes each child as a square of span cells. onLayout then only reads places,
 * so it relies on a measure pass having run for the current children.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A mosaic of photo tiles on a grid of COLUMNS columns. The tiles' sizes follow the layout
 * patterns added, one after another and then again from the first (every tile is SMALL when none
 * was added); each tile goes to the first free place it fits in, row by row.
 */
public class PhotoGridView extends ViewGroup {

    public static final int COLUMNS = 3;

    /**
     * The pattern only grows, because addLayoutPattern appends. Two calls with [A, B] and then [C]
     * give one cycle A, B, C rather than two separate patterns.
     */
    private final List<GridTile.Size> pattern = new ArrayList<>();
    private PhotoGridAdapter adapter;
    private OnPhotoClickListener onItemClickListener;
    private boolean debugging;
    /** Where each child goes: {row, column, span}. */
    private final List<int[]> places = new ArrayList<>();

    /**
     * Both callbacks do the same full rebuild, so a change and an invalidation look the same to
     * the grid.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public PhotoGridView(Context context) {
        super(context);
    }

    public void addLayoutPattern(GridTile.Size[] sizes) {
        for (GridTile.Size size : sizes) {
            pattern.add(size);
        }
        requestLayout();
    }

    public void setDebugging(boolean debugging) {
        this.debugging = debugging;
    }

    public void setAdapter(PhotoGridAdapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // This also runs with a null adapter, which clears the grid.
        rebuild();
    }

    public void setOnItemClickListener(OnPhotoClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void rebuild() {
        // Every change recreates all tiles through getView with a null convertView, so no tile
        // view is reused.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // The loop index is copied into a final local so that each click lambda captures its
            // own position.
            final int position = i;
            View tile = adapter.getView(i, null, this);
            tile.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            addView(tile);
        }
    }

    private GridTile.Size sizeOf(int index) {
        // The child index wraps around the pattern. For example, with a three-entry pattern, child
        // 4 takes entry 4 % 3 = 1.
        return pattern.isEmpty() ? GridTile.Size.SMALL : pattern.get(index % pattern.size());
    }

    /** Places the children (see the class comment); answers how many rows they take. */
    private int place() {
        places.clear();
        // taken records the occupied cells of each row. Rows at or beyond its size count as
        // entirely free, and rows are appended only when a tile covers them.
        List<boolean[]> taken = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // The span is capped at COLUMNS. A wider tile could never pass firstFit's column
            // bound, so the row search below would never end.
            int span = Math.min(sizeOf(i).span, COLUMNS);
            // The search always ends: once row reaches taken.size(), every cell of that row and
            // below reads as free, so firstFit returns column 0.
            for (int row = 0; ; row++) {
                int column = firstFit(taken, row, span);
                if (column >= 0) {
                    // Tiles are square, so span rows by span columns are marked as taken.
                    for (int r = row; r < row + span; r++) {
                        while (taken.size() <= r) {
                            taken.add(new boolean[COLUMNS]);
                        }
                        for (int c = column; c < column + span; c++) {
                            taken.get(r)[c] = true;
                        }
                    }
                    places.add(new int[]{row, column, span});
                    if (debugging) {
                        Log.d("PhotoGridView", "tile " + i + " at row " + row + ", column " + column + ", span " + span);
                    }
                    break;
                }
            }
        }
        // The row count is the number of rows that any tile reaches. For example, spans 2, 1, 1 on
        // 3 columns put tile 0 at (0,0) covering two rows, tile 1 at (0,2) and tile 2 at (1,2),
        // which gives 2 rows.
        return taken.size();
    }

    private static int firstFit(List<boolean[]> taken, int row, int span) {
        // Columns are tried left to right, and only start columns where the whole span stays
        // inside the grid are tried.
        for (int column = 0; column + span <= COLUMNS; column++) {
            boolean free = true;
            for (int r = row; r < row + span && free; r++) {
                for (int c = column; c < column + span && free; c++) {
                    // The check stops at the first taken cell in the square.
                    free = r >= taken.size() || !taken.get(r)[c];
                }
            }
            if (free) {
                return column;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division leaves width % COLUMNS pixels unused on the right. For example, a width
        // of 1000 gives a cell of 333 with 1 pixel to spare.
        int cell = width / COLUMNS;
        int rows = place();
        for (int i = 0; i < getChildCount(); i++) {
            int side = cell * places.get(i)[2];
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY));
        }
        // The measured height ignores the height spec: it is always rows times cell.
        setMeasuredDimension(width, rows * cell);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cell size is taken again from the final bounds, which may differ from the measured
        // width.
        int cell = (r - l) / COLUMNS;
        // Bounding by places.size() skips children added since the last placement pass, because
        // they have no entry yet.
        for (int i = 0; i < getChildCount() && i < places.size(); i++) {
            int[] place = places.get(i);
            int left = place[1] * cell;
            int top = place[0] * cell;
            getChildAt(i).layout(left, top, left + cell * place[2], top + cell * place[2]);
        }
    }
}
