/*
 * Stand-in for android.arch.lifecycle.MutableLiveData (lifecycle 1.1.1, which is not served here):
 * only what the support library 28 calls. A LiveData whose value anyone may set.
 */
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {

    public MutableLiveData() {
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
