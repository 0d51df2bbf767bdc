// Stand-in for the game client (host): facts of the logged-in account.
package net.unethicalite.api.account;

import net.runelite.api.vars.AccountType;
import net.unethicalite.client.Static;

public final class LocalPlayer
{
	private LocalPlayer()
	{
	}

	public static AccountType getAccountType()
	{
		return Static.getClient().getAccountType();
	}
}
