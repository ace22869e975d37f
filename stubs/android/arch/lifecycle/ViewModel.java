/*
 * Stand-in for android.arch.lifecycle.ViewModel (lifecycle 1.1.1, which is not served here): only
 * what the support library 28 calls. A model kept in a ViewModelStore; onCleared is called when
 * the store is cleared.
 */
package android.arch.lifecycle;

public abstract class ViewModel {

    /**
     * Called when the store holding this model is cleared; the model is not used after that.
     */
    protected void onCleared() {
    }
}
