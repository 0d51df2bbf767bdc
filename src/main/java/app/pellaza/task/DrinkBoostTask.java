package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Drinking boost", priority = 10000)
public class DrinkBoostTask extends PellazaTask
{
	@Inject
	protected DrinkBoostTask(SquirePellaza pellaza, SquirePellazaConfig config, PellazaContext fightContext, AttackSpeedTracker tracker, Client client)
	{
		super(pellaza, config, fightContext, tracker, client);
	}

	@Override
	public boolean execute()
	{
		return Combat.drinkBoostingPotion(constants[0]);
	}
	
	private static int[] constants = new int[1];
	private static void initInts()
	{
		constants[0] = 0x28 ^ 0x1A;
	}
	static
	{
		initInts();
	}
}
