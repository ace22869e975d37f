/*
 * Stand-in for android.arch.lifecycle.ViewModelStore (lifecycle 1.1.1, which is not served here):
 * only what the support library 28 calls. Holds models by key; clear() calls onCleared on each.
 */
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewModelStore {

    private final HashMap<String, ViewModel> models = new HashMap<>();

    public ViewModelStore() {
    }

    /**
     * Keeps the model under the key; a model already there under that key is cleared.
     */
    final void put(String key, ViewModel model) {
        ViewModel old = models.put(key, model);
        // Putting the same model again skips onCleared here, unlike lifecycle's store.
        if (old != null && old != model) {
            old.onCleared();
        }
    }

    final ViewModel get(String key) {
        return models.get(key);
    }

    public final void clear() {
        // The map is emptied first, so a model's onCleared sees an empty store.
        ArrayList<ViewModel> cleared = new ArrayList<>(models.values());
        models.clear();
        for (ViewModel model : cleared) {
            model.onCleared();
        }
    }
}
