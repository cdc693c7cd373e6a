/*
 * Holds a label, an arbitrary payload and a link to another Record; no constructor sets any field.
 */
package unnamed;

public class Record {
    @NullableArgument
    public String label;
    @NullableArgument
    public Object payload;
    @NullableArgument
    public Record next;

    public Record(RecordSource source) {
    }

    public Record() {
    }

    public Record(int value) {
    }
}
