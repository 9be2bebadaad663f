/*
 * Keeps a list of dispatchers that starts with one AuthDispatcher, added at construction.
 */
package sdk.dispatch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sdk.callback.AuthDispatchable;

public class DispatcherRegistry {
    public List<AuthDispatchable> handlers = new ArrayList<>();
    
    public DispatcherRegistry(Context ctx, String entry) {
        handlers.add(new AuthDispatcher());
        
    }
    
}
