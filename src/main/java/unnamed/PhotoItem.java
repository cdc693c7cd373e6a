/*
 * Holds a filter's key, label and value, all fixed at construction; only the ignored flag can
 * change afterwards, through setIgnored. All fields are Strings or a boolean, and the class
 * implements Serializable, so instances can be written with standard Java serialization.
 */
package unnamed;

import java.io.Serializable;

/**
 * One strict partner filter shown on the strict-filter screen: its key (as the save request names
 * it), the label shown, its value, and whether the member chose to ignore it.
 */
public class PhotoItem implements Serializable {

    private final String key;
    private final String label;
    private final String value;
    private boolean ignored;

    public PhotoItem(String key, String label, String value, boolean ignored) {
        this.key = key;
        this.label = label;
        this.value = value;
        this.ignored = ignored;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }
}
