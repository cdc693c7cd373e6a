package unnamed;

public class CacheSourceFactory<R> implements CacheFactory<R> {

  private final CacheSourceImpl.Factory cacheStrategyFactory;
  private CacheSourceImpl<R> cachedSource;

  public CacheSourceFactory(CacheSourceImpl.Factory cacheStrategyFactory) {
    this.cacheStrategyFactory = cacheStrategyFactory;
  }

  /**
   * Only a refreshable source that is not memory-cached gets a real source. It is created once and
   * reused by later calls, and every other case gets an empty source.
   */
  @Override public CacheSource<R> build(CacheType cacheType, boolean refresh) {
    if (cacheType != CacheType.MEMORY_CACHE && refresh) {
      if (cachedSource == null) {
        cachedSource = new CacheSourceImpl<R>(cacheStrategyFactory);
      }
      return cachedSource;
    } else {
      return EmptyCacheSource.create();
    }
  }
}
