/*
 * Creates components from Initializer classes, building each one's declared dependencies first and
 * caching each result in a map keyed by initializer class. initializeComponent instantiates the
 * initializer through reflection and recurses into uncached dependencies with the same in-progress
 * set. It then calls create with the application context. The caller-supplied in-progress set
 * detects cycles, and one static lock serializes all calls.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import tracing.TraceSupport;

/**
 * Initializes components in an application together with their dependencies.
 */
public final class AppInitializer {

    public static volatile AppInitializer sInstance;
    /**
     * Lock to guard the cache
     */
    public static final Object LOCK = new Object();

    /**
     * Cache of created components to avoid re-entrant initialization.
     */
    public final HashSet<Class<? extends Initializer<?>>> initializing;
    public final HashMap<Class<?>, Object> components;

    public final Context appContext;

    public AppInitializer(Context context) {
        // Components receive the application context, not the context passed in.
        appContext = context.getApplicationContext();
        initializing = new HashSet<>();
        components = new HashMap<>();
    }


    public final void initializeComponent(
            Class<? extends Initializer<?>> component,
            HashSet<Class<? extends Initializer<?>>> initializing) {
        synchronized (LOCK) {
            boolean isTracingEnabled = TraceSupport.isEnabled();
            try {
                if (isTracingEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }
                // A class already in the in-progress set means a dependency chain has led back to
                // it, e.g. A depends on B and B depends on A.
                if (initializing.contains(component)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.",
                            component.getName());
                    throw new IllegalStateException(message);
                }
                if (!components.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Object result;

                        Initializer<?> initializer =
                                (Initializer<?>) component.getDeclaredConstructor()
                                        .newInstance();

                        List<Class<? extends Initializer<?>>> dependencies =
                                initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> clazz : dependencies) {
                                if (!components.containsKey(clazz)) {
                                    // The recursive call takes the same lock again; Java monitors
                                    // are reentrant, so this does not deadlock.
                                    initializeComponent(clazz, initializing);
                                }
                            }
                        }
                        result = initializer.create(appContext);
                        // The class leaves the in-progress set and enters the cache only once
                        // create returns.
                        initializing.remove(component);
                        components.put(component, result);

                    } catch (Throwable throwable) {
                        // Wrap exceptions in StartupException.
                        throw new StartupException(throwable);
                    }
                } else {
                    components.get(component);
                }
            } finally {
                Trace.endSection();
            }
        }
    }

}
