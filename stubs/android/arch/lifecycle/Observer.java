/*
 * Stand-in for android.arch.lifecycle.Observer (lifecycle 1.1.1, which is not served here): only
 * what the support library 28 calls. Receives the values of a LiveData.
 */
package android.arch.lifecycle;

public interface Observer<T> {

    void onChanged(T t);
}
