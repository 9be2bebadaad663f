package pool.factory;

import android.util.Log;
import androidx.core.util.Pools;

import java.util.List;

/**
 * Provides {@link Pools.Pool} pools that create new instances with a {@link Factory} when the
 * backing pool is empty and hand released instances to a {@link Resetter}.
 */
public final class FactoryPools {

  /**
   * One shared instance serves every element type, because reset never reads its argument.
   */
  public static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  /**
   * Returns a pool of {@link Poolable} objects created by the given {@link Factory}. Released
   * objects are not reset.
   *
   * @param maxSize     The maximum number of instances to be retained in the pool
   * @param factory     The factory to use to create object instances
   * @param <T>         The type of {@link Poolable} object managed
   */
  @SuppressWarnings("unchecked")
  public static <T extends Poolable> Pools.Pool<T> createPool(int maxSize, Factory<T> factory) {
    // The unchecked cast holds only because the no-op resetter ignores the object it receives.
    return wrapPool(new Pools.SynchronizedPool<>(maxSize), factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
  }

  /**
   * Returns a pool of {@link List}s backed by a pool of size 20, with lists created by
   * {@link ListFactory} and reset by {@link ListResetter}.
   *
   * @param <T> The type of item stored in the {@link List} object.
   */
  @SuppressWarnings("unchecked")
  public static <T> Pools.Pool<List<T>> createListPool() {
    return wrapPool(new Pools.SynchronizedPool<>(20), new ListFactory(), new ListResetter());
  }

  /**
   * Wraps a {@link Pools.Pool} so that {@link Pools.Pool#acquire} creates a new object with the given
   * {@link Factory} when the pool has none, and released objects are passed to the given
   * {@link Resetter} before they are put back.
   *
   * <p>For {@link Poolable} objects, the in-pool flag of their {@link StateHolder} is cleared on
   * acquire and set on release.
   *
   * @param pool     The pool to wrap.
   * @param factory  Creates new objects when the pool is empty.
   * @param resetter Resets objects before they are returned to the pool.
   */
  public static <T> Pools.Pool<T> wrapPool(
      Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  /**
   * A {@link Pools.Pool} wrapper that creates missing instances with its {@link Factory}, resets
   * released ones with its {@link Resetter} and tracks whether a {@link Poolable} object is
   * currently in the pool.
   */
  public static final class FactoryPool<T> implements Pools.Pool<T> {
    public final Factory<T> factory;
    public final Pools.Pool<T> pool;
    public final Resetter<T> resetter;

    public FactoryPool(
        Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
      // A new object is created only when the wrapped pool returns null.
      T result = pool.acquire();
      if (result == null) {
        // create() must not return null, because getClass() below would throw when verbose logging
        // is on.
        result = factory.create();

        // The check keeps the string concatenation off the acquire path when verbose logging is
        // off.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Both reused and new objects are marked as out of the pool. getStateHolder() must return a
      // StateHolder.Impl, or this cast throws ClassCastException.
      if (result instanceof Poolable) {
        ((StateHolder.Impl) ((Poolable) result).getStateHolder()).inPool = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The flag is set and the reset runs even when the wrapped pool then declines the instance.
      if (instance instanceof Poolable) {
        ((StateHolder.Impl) ((Poolable) instance).getStateHolder()).inPool = true;
      }
      resetter.reset(instance);
      // The wrapped pool's result is returned unchanged.
      return pool.release(instance);
    }
  }

  /**
   * An object that can be put into the {@link Pools.Pool}.
   *
   * <p>Provides an instance of {@link StateHolder}.
   */
  public interface Poolable {

    /**
     * Returns the object's {@link StateHolder}.
     */
    StateHolder getStateHolder();
  }

  /**
   * Creates new objects when the pool is empty.
   *
   * @param <T> The type of the object to be created.
   */
  public interface Factory<T> {
    /**
     * Returns a new instance to be used from the pool.
     */
    T create();
  }

  /**
   * Resets an object before it is returned to the pool.
   *
   * @param <T> The type of object to reset.
   */
  public interface Resetter<T> {
    /**
     * Resets the state of the given instance before it is added back to the pool.
     */
    void reset(T object);
  }
}
