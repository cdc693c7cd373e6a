package unnamed;

import com.soltefen.mobile.payloads.ValueHolder;

public interface ExtendedDataSource extends BaseDataSource {

  /**
   * Gets the primary value
   */
  ValueHolder getPrimaryValue();

  /**
   * Gets the secondary value
   */
  ValueHolder getSecondaryValue();

  /**
   * Neither flag is defined beyond its name.
   */
  boolean isEnabledFlag();

  boolean isActiveFlag();

}
