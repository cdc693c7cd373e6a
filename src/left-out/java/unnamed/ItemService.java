/*
 * Declares an asynchronous item API in which each operation returns a Play services Task that
 * later completes with an item, a list, a query result, a boolean or no value.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public interface ItemService extends ApiInterface<ClientApi.Options.NoOptions> {

    @ResultIgnorabilityUnspecified
    @NonNull
    Task<Item> fetchItem(@NonNull ItemKey key);

    /**
     * The varargs parameter lets one call take zero or more requests.
     */
    @NonNull
    Task<ItemList> getItems(@NonNull ItemRequest... requests);

    @NonNull
    Task<QueryResult> queryItems(@NonNull ItemRequest... requests);

    @NonNull
    Task<Void> deleteItems(@NonNull ItemRequest... requests);

    @NonNull
    Task<Void> clearItems(@NonNull ItemRequest... requests);

    @ResultIgnorabilityUnspecified
    @NonNull
    Task<Boolean> hasItem(@NonNull ItemFilter filter);
}
