// Stand-in for RongCloud IM's internal event bus (io.rong.eventbus); it delivers to onEvent(...) methods of registered objects.
package io.rong.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object subscriber : targets) {
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (method.getName().startsWith("onEvent") && params.length == 1 && params[0].isInstance(event)) {
                    try {
                        // Each matching method runs at once on the posting thread, whatever
                        // follows "onEvent" in its name, unlike RongCloud's bus, which can deliver
                        // on other threads.
                        method.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
