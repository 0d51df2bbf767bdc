// Stand-in for the game client (host): the skills the stand-in reads.
package net.runelite.api;

public enum Skill
{
	HITPOINTS,
	PRAYER,
	STRENGTH
}
