// Stand-in for FML's EventBus: delivers a posted event to every registered @SubscribeEvent method
// whose parameter type takes it, in priority order.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    public void register(Object target)
    {
        for (Method method : target.getClass().getMethods())
        {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && method.getParameterTypes().length == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0]))
            {
                listeners.add(new Object[] {target, method, subscribe});
            }
        }
    }

    public boolean post(Event event)
    {
        for (EventPriority priority : EventPriority.values())
        {
            for (Object[] listener : new ArrayList<Object[]>(listeners))
            {
                Method method = (Method)listener[1];
                SubscribeEvent subscribe = (SubscribeEvent)listener[2];
                if (subscribe.priority() != priority || !method.getParameterTypes()[0].isInstance(event)) continue;
                if (event.isCanceled() && !subscribe.receiveCanceled()) continue;
                try
                {
                    method.invoke(listener[0], event);
                }
                catch (InvocationTargetException e)
                {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException)e.getCause();
                    throw new RuntimeException(e.getCause());
                }
                catch (IllegalAccessException e)
                {
                    throw new RuntimeException(e);
                }
            }
        }
        // Returns the canceled flag for any event here, whereas FML's EventBus returns false for
        // an event whose class is not marked cancelable.
        return event.isCanceled();
    }
}
