// Stand-in for the game client (host): health, boosting potions and the special attack toggle.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public final class Combat
{
	/** Varp holding the special attack's on switch. */
	public static final int SPEC_ENABLED_VARP = 301;

	private Combat()
	{
	}

	public static int getCurrentHealth()
	{
		return Static.getClient().getBoostedSkillLevel(Skill.HITPOINTS);
	}

	/**
	 * Drinks a boosting potion (an inventory item with "combat" in its name) once the Strength boost has fallen
	 * under {@code leastBoost} tenths of a percent of the real level; true when it drank.
	 */
	public static boolean drinkBoostingPotion(int leastBoost)
	{
		Client client = Static.getClient();
		int real = client.getRealSkillLevel(Skill.STRENGTH);
		if ((client.getBoostedSkillLevel(Skill.STRENGTH) - real) * 1000 >= real * leastBoost)
		{
			return false;
		}
		Item potion = Inventory.getFirst(item -> item.getName().toLowerCase().contains("combat"));
		if (potion == null)
		{
			return false;
		}
		client.act("drink " + potion.getName());
		return true;
	}

	public static void toggleSpec()
	{
		Client client = Static.getClient();
		client.varps.put(SPEC_ENABLED_VARP, 1 - client.getVarpValue(SPEC_ENABLED_VARP));
		client.act("toggle spec");
	}
}
