// Stand-in for the game client (host): finds NPCs of the scene.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public final class NPCs
{
	private NPCs()
	{
	}

	public static NPC getNearest(Predicate<NPC> filter)
	{
		return Nearest.of(Static.getClient().npcs, filter);
	}

	public static NPC getNearest(String... names)
	{
		return getNearest(npc -> Arrays.asList(names).contains(npc.getName()));
	}

	public static NPC getNearest(int... ids)
	{
		return getNearest(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
	}
}
