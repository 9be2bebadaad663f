package pool.factory;

import java.util.List;

/**
 * Empties a released list before {@link FactoryPools#createListPool()} takes it back.
 */
public final class ListResetter<T> implements FactoryPools.Resetter<List<T>> {
  @Override
  public void reset(List<T> object) {
    object.clear();
  }
}
