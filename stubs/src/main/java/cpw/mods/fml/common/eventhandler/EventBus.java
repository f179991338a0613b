// Stand-in for FML's EventBus (host class, not the real one): calls @SubscribeEvent methods.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private static final class Listener {
        final Object target;
        final Method method;
        final EventPriority priority;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
            this.priority = method.getAnnotation(SubscribeEvent.class).priority();
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();

    /**
     * Registering the same object twice adds its listeners twice, while FML ignores a repeat
     * registration.
     */
    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1) {
                m.setAccessible(true);
                listeners.add(new Listener(target, m));
            }
        }
    }

    public void unregister(Object target) {
        listeners.removeIf(l -> l.target == target);
    }

    /** Returns true when the event ended cancelled. */
    public boolean post(Event event) {
        List<Listener> called = new ArrayList<Listener>();
        for (Listener l : listeners) {
            if (l.method.getParameterTypes()[0].isInstance(event)) called.add(l);
        }
        called.sort(Comparator.comparing(l -> l.priority));
        // Runs every matching listener even after one cancels the event, while FML skips cancelled
        // events unless a listener sets receiveCanceled.
        for (Listener l : called) {
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
