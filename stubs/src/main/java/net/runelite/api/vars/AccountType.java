// Stand-in for the game client (host): the kinds of account.
package net.runelite.api.vars;

public enum AccountType
{
	NORMAL,
	IRONMAN,
	GROUP_IRONMAN;

	public boolean isIronman()
	{
		return this == IRONMAN;
	}

	public boolean isGroupIronman()
	{
		return this == GROUP_IRONMAN;
	}
}
