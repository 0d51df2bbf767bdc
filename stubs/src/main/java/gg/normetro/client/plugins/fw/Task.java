// Stand-in for the game client's plug-in framework (host): one step the plug-in may take each tick.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	private int sleepTicks;

	/** Acts when it has something to do; true when it acted. */
	public abstract boolean run();

	/** Asks the framework to skip that many ticks after this one. */
	protected void sleep(int ticks)
	{
		sleepTicks = ticks;
	}

	int takeSleep()
	{
		int ticks = sleepTicks;
		sleepTicks = 0;
		return ticks;
	}
}
