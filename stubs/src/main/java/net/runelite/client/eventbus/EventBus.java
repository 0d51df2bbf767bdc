// Stand-in for the game client (host): calls the @Subscribe methods by event type in priority order;
// a handler's exception is logged and the others still run.
package net.runelite.client.eventbus;

import gg.normetro.client.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus
{
	private static final class Subscriber
	{
		final Object target;
		final Method method;
		final float priority;

		Subscriber(Object target, Method method, float priority)
		{
			this.target = target;
			this.method = method;
			this.priority = priority;
		}
	}

	private final List<Subscriber> subscribers = new ArrayList<>();

	public synchronized void register(Object target)
	{
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe != null && method.getParameterCount() == 1)
				{
					method.setAccessible(true);
					subscribers.add(new Subscriber(target, method, subscribe.priority()));
				}
			}
		}
		subscribers.sort(Comparator.comparingDouble(s -> -s.priority));
	}

	public synchronized void unregister(Object target)
	{
		subscribers.removeIf(s -> s.target == target);
	}

	public void post(Object event)
	{
		List<Subscriber> current;
		synchronized (this)
		{
			current = new ArrayList<>(subscribers);
		}
		for (Subscriber s : current)
		{
			// Matches any event the parameter type accepts, subtypes included, unlike RuneLite,
			// which calls only the handlers whose parameter is the event's exact class.
			if (!s.method.getParameterTypes()[0].isInstance(event))
			{
				continue;
			}
			try
			{
				s.method.invoke(s.target, event);
			}
			catch (InvocationTargetException e)
			{
				Log.error(s.method.getDeclaringClass().getSimpleName() + "." + s.method.getName() + " failed: " + e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}
}
