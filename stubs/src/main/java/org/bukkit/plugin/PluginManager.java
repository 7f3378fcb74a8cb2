// Stand-in for the Bukkit server: only what the CJLM plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Calls each registered listener's @EventHandler methods for the events of their parameter type.
 */
public class PluginManager
{
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> handlers = new ArrayList<>();
	public void registerEvents(Listener listener, Plugin plugin)
	{
		for(Method method : listener.getClass().getMethods())
		{
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
			{
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}
	public void callEvent(Object event) throws ReflectiveOperationException
	{
		for(int i = 0; i < handlers.size(); i++)
		{
			if(handlers.get(i).getParameterTypes()[0].isInstance(event))
			{
				handlers.get(i).invoke(listeners.get(i), event);
			}
		}
	}
}
