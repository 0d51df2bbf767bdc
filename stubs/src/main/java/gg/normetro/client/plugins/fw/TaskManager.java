// Stand-in for the game client's plug-in framework (host): runs the plug-in's tasks every tick, highest
// priority first; a blocking task that acts ends the tick, a failing task is logged and the next one runs.
package gg.normetro.client.plugins.fw;

import gg.normetro.client.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager
{
	private final List<Task> tasks = new ArrayList<>();
	private String currentTask;
	private int skipTicks;

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}

	public void setTasks(List<Task> created)
	{
		tasks.clear();
		tasks.addAll(created);
		tasks.sort(Comparator.comparingInt((Task t) -> desc(t).priority()).reversed());
	}

	public String getCurrentTask()
	{
		return currentTask;
	}

	public void runTasks()
	{
		if (skipTicks > 0)
		{
			skipTicks--;
			return;
		}
		for (Task task : tasks)
		{
			boolean acted;
			try
			{
				acted = task.run();
			}
			catch (RuntimeException e)
			{
				Log.error(desc(task).name() + " failed: " + e);
				continue;
			}
			finally
			{
				skipTicks = Math.max(skipTicks, task.takeSleep());
			}
			if (acted)
			{
				currentTask = desc(task).name();
				if (desc(task).blocking())
				{
					return;
				}
			}
		}
	}
}
