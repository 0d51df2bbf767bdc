// Stand-in for the game client (host): an NPC appeared in the scene.
package net.runelite.api.events;

import net.runelite.api.NPC;

public class NpcSpawned
{
	private final NPC npc;

	public NpcSpawned(NPC npc)
	{
		this.npc = npc;
	}

	public NPC getNpc()
	{
		return npc;
	}
}
