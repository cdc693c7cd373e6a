package unnamed;

/**
 * The result that ResultCreator reads from a parcel; the fields follow its field ids 1 to 6.
 */
public final class HintResult {
    public final int version;
    public final long id;
    public final String name;
    public final int type;
    public final int index;
    public final String data;

    public HintResult(int version, long id, String name, int type, int index, String data) {
        this.version = version;
        this.id = id;
        this.name = name;
        this.type = type;
        this.index = index;
        this.data = data;
    }
}
