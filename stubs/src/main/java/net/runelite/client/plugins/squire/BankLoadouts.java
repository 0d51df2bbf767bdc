// Stand-in for the game client (host): withdraws a bank loadout.
package net.runelite.client.plugins.squire;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;

public final class BankLoadouts
{
	private BankLoadouts()
	{
	}

	/** Opens the bank when needed and withdraws what the loadout lacks, up to that many tries; true once nothing is missing. */
	public static boolean withdrawWithRetries(BankLoadout loadout, int retries)
	{
		for (int attempt = 0; attempt < retries && loadout.needsToBank(); attempt++)
		{
			if (!Bank.isOpen() && !Bank.open())
			{
				return false;
			}
			loadout.missing().forEach((id, count) -> Bank.withdraw(id, count, Bank.WithdrawMode.DEFAULT));
		}
		return !loadout.needsToBank();
	}
}
