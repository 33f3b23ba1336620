package support;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so pending messages don't keep a closed
 * screen alive; get() is null once the owner is gone.
 */
public abstract class WeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> owner;

    public WeakReferenceHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    public T get() {
        return owner.get();
    }
}
