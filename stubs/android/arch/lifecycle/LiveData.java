/*
 * Stand-in for android.arch.lifecycle.LiveData (lifecycle 1.1.1, which is not served here): only
 * what the support library 28 calls. Holds a value and hands each new value to the observers
 * whose lifecycle is at least STARTED; an observer is removed when its lifecycle is destroyed.
 * Meant for the main thread; postValue hands the value to the main thread.
 */
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Has no observeForever, removeObservers or hasObservers, which the library class offers.
 */
public abstract class LiveData<T> {

    /** Marks "no value yet" (for the value) and "nothing pending" (for postValue). */
    private static final Object NOT_SET = new Object();

    private static final int START_VERSION = -1;

    private final Map<Observer<? super T>, LifecycleBoundObserver> observers = new LinkedHashMap<>();

    private Object data = NOT_SET;
    private int version = START_VERSION;
    private int activeCount = 0;

    private final Object pendingLock = new Object();
    private Object pendingData = NOT_SET;

    private final Runnable postValueRunnable = new Runnable() {
        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            Object value;
            synchronized (pendingLock) {
                value = pendingData;
                pendingData = NOT_SET;
            }
            setValue((T) value);
        }
    };

    /**
     * Adds an observer tied to the owner's lifecycle: it gets values while the lifecycle is at
     * least STARTED and is removed when the lifecycle is destroyed. Ignored when the owner is
     * already destroyed or the observer is already there with the same owner.
     */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleBoundObserver existing = observers.get(observer);
        if (existing != null) {
            if (existing.owner != owner) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        observers.put(observer, wrapper);
        // The registry brings the wrapper up to the owner's current state, which makes it active
        // (and hands it the value) if the owner is started.
        owner.getLifecycle().addObserver(wrapper);
    }

    public void removeObserver(Observer<? super T> observer) {
        LifecycleBoundObserver removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        removed.owner.getLifecycle().removeObserver(removed);
        removed.activeStateChanged(false);
    }

    /**
     * Sets the value from any thread: it is set on the main thread later. Only the last of several
     * values posted before that is set.
     */
    protected void postValue(T value) {
        boolean post;
        synchronized (pendingLock) {
            post = pendingData == NOT_SET;
            pendingData = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(postValueRunnable);
        }
    }

    /**
     * Sets the value and hands it to every active observer.
     */
    protected void setValue(T value) {
        // No main-thread check here, unlike the library, which throws IllegalStateException when
        // setValue is called on another thread.
        version++;
        data = value;
        // A copy, so observers may add or remove observers while being called.
        for (LifecycleBoundObserver wrapper : new ArrayList<>(observers.values())) {
            if (observers.get(wrapper.observer) == wrapper) {
                considerNotify(wrapper);
            }
        }
    }

    /**
     * The current value, or null when none has been set.
     */
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = data;
        if (value == NOT_SET) {
            return null;
        }
        return (T) value;
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    /**
     * Called when the number of active observers goes from 0 to 1.
     */
    protected void onActive() {
    }

    /**
     * Called when the number of active observers goes from 1 to 0.
     */
    protected void onInactive() {
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(LifecycleBoundObserver wrapper) {
        if (!wrapper.active) {
            return;
        }
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.lastVersion >= version) {
            return;
        }
        wrapper.lastVersion = version;
        wrapper.observer.onChanged((T) data);
    }

    private class LifecycleBoundObserver implements GenericLifecycleObserver {

        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = START_VERSION;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            boolean wasInactive = activeCount == 0;
            activeCount += active ? 1 : -1;
            if (wasInactive && active) {
                onActive();
            }
            if (activeCount == 0 && !active) {
                onInactive();
            }
            if (active) {
                considerNotify(this);
            }
        }
    }
}
