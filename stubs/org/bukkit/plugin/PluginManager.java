/* Stand-in for the Bukkit API. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager{
	Map<Method, Listener> handlers = new LinkedHashMap<>();
	public void registerEvents(Listener listener, JavaPlugin plugin){
		for (Method method : listener.getClass().getMethods()){
			if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
		}
	}
	public void callEvent(Event event){
		handlers.forEach((method, listener) -> {
			if (method.getParameterTypes()[0].isInstance(event)){
				try{
					// Handler exceptions propagate here, whereas Bukkit logs them; priorities are
					// ignored.
					method.invoke(listener, event);
				}catch (ReflectiveOperationException e){
					throw new RuntimeException(e);
				}
			}
		});
	}
}
