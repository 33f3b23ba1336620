package app.startup;

import android.content.Context;

import androidx.lifecycle.r_2;

import java.util.List;

/**
 * Interface to initialize components in an application.
 */
public interface Initializer<T> {
    /**
     * Creates and initializes a component given a {@link Context}
     *
     * @param context The application context.
     */
    r_2 create(Context context);

    /**
     * @return A list of dependencies that this {@link Initializer} depends on. This is
     * used to determine initialization order of {@link Initializer}s.
     */
    List<Class<? extends Initializer<?>>> dependencies();
}
