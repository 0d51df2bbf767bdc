// Stand-in for the game client's plug-in framework (host): a plug-in made of tasks. It is a Guice module,
// so that the client can install it and its @Provides methods serve its injector.
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Module;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public abstract class SquirePlugin implements Module
{
	@Inject
	private Injector injector;
	private final TaskManager manager = new TaskManager();
	private Instant started;
	private boolean paintDisabled;

	protected abstract Class<?>[] tasks();

	protected abstract void onStart();

	protected abstract void onStop();

	@Override
	public void configure(Binder binder)
	{
	}

	/** Creates the tasks with the plug-in's injector, then starts the plug-in. */
	public void startUp()
	{
		List<Task> created = new ArrayList<>();
		for (Class<?> type : tasks())
		{
			created.add((Task) injector.getInstance(type));
		}
		manager.setTasks(created);
		started = Instant.now();
		onStart();
	}

	public void shutDown()
	{
		onStop();
		manager.setTasks(new ArrayList<>());
	}

	public TaskManager getManager()
	{
		return manager;
	}

	public Instant getStarted()
	{
		return started;
	}

	public boolean isPaintDisabled()
	{
		return paintDisabled;
	}

	public void setPaintDisabled(boolean paintDisabled)
	{
		this.paintDisabled = paintDisabled;
	}
}
