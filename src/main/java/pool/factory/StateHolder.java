package pool.factory;

/**
 * Holds whether a {@link FactoryPools.Poolable} object is currently in its pool; {@link FactoryPools}
 * sets the flag on release and clears it on acquire.
 */
public abstract class StateHolder {

  StateHolder() {
  }

  /**
   * The one implementation: a plain flag.
   */
  public static final class Impl extends StateHolder {
    public volatile boolean inPool;
  }
}
