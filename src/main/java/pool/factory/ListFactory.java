package pool.factory;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates empty {@link ArrayList}s for {@link FactoryPools#createListPool()}.
 */
public final class ListFactory<T> implements FactoryPools.Factory<List<T>> {
  @Override
  public List<T> create() {
    return new ArrayList<>();
  }
}
