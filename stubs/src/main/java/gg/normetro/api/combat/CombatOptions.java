// Stand-in for the game client (host): the special attack bar.
package gg.normetro.api.combat;

import net.unethicalite.api.game.Combat;
import net.unethicalite.client.Static;

public final class CombatOptions
{
	/** Varp holding the special attack energy in tenths of a percent. */
	public static final int SPEC_ENERGY_VARP = 300;

	private CombatOptions()
	{
	}

	public static int getSpecialAttackEnergy()
	{
		return Static.getClient().getVarpValue(SPEC_ENERGY_VARP) / 10;
	}

	public static boolean isSpecialAttackActivated()
	{
		return Static.getClient().getVarpValue(Combat.SPEC_ENABLED_VARP) == 1;
	}
}
