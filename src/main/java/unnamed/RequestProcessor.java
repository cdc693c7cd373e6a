/*
 * Contract that turns a RequestData into a non-null ResponseData, possibly throwing IOException,
 * plus a shutdown call.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface RequestProcessor {

  @NonNull
  ResponseData process(@NonNull RequestData requestData) throws IOException;

  void shutdown();

}
