package unnamed;

/** A tile of PhotoGridView: its size in grid cells. */
public final class GridTile {

    private GridTile() {
    }

    /** BIG takes two by two cells, SMALL one cell. */
    public enum Size {
        BIG(2), SMALL(1);

        public final int span;

        Size(int span) {
            this.span = span;
        }
    }
}
