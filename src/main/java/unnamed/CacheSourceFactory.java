/*
 * Returns an animated view-property transition only when the data source is not the memory cache
 * and the boolean argument is true, and the no-op transition otherwise. The animated transition is
 * created on first need and then reused by every later call.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

public class CacheSourceFactory<R> implements TransitionFactory<R> {

  private final ViewPropertyTransition.Animator cacheStrategyFactory;
  private ViewPropertyTransition<R> cachedSource;

  public CacheSourceFactory(ViewPropertyTransition.Animator cacheStrategyFactory) {
    this.cacheStrategyFactory = cacheStrategyFactory;
  }

  @Override public Transition<R> build(DataSource cacheType, boolean refresh) {
    if (cacheType != DataSource.MEMORY_CACHE && refresh) {
      if (cachedSource == null) {
        cachedSource = new ViewPropertyTransition<R>(cacheStrategyFactory);
      }
      return cachedSource;
    } else {
      return NoTransition.get();
    }
  }
}
