// Stand-in for the game client (host): prayer points and the prayers switched on.
package net.unethicalite.api.widgets;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public final class Prayers
{
	private Prayers()
	{
	}

	public static int getPoints()
	{
		return Static.getClient().getBoostedSkillLevel(Skill.PRAYER);
	}

	public static void disableAll()
	{
		Client client = Static.getClient();
		if (!client.activePrayers.isEmpty())
		{
			client.activePrayers.clear();
			client.act("disable prayers");
		}
	}

	/** Switches on exactly these prayers for the next tick. */
	public static void flick(List<Prayer> prayers)
	{
		Client client = Static.getClient();
		client.activePrayers.clear();
		client.activePrayers.addAll(prayers);
		client.act("flick " + prayers);
	}
}
