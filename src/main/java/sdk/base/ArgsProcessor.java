/*
 * A contract for objects that load their fields from a bundle and report whether the result passes
 * their checks.
 */
package sdk.base;

import android.os.Bundle;

public interface ArgsProcessor {
  void unserialize(Bundle args);

  boolean checkArgs();
}
