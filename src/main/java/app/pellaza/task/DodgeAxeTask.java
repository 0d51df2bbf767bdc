package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import net.runelite.api.Client;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@TaskDesc(name = "Dodging Axe", priority = 5000, blocking = true)
public class DodgeAxeTask extends PellazaTask
{
	@Inject
	protected DodgeAxeTask(SquirePellaza pellaza, SquirePellazaConfig config, PellazaContext fightContext, AttackSpeedTracker tracker, Client client)
	{
		super(pellaza, config, fightContext, tracker, client);
	}

	private boolean inSafeSpot = constants[0] != 0;

	@Override
	public boolean execute()
	{
		int tickCount = Static.getClient().getTickCount();
		fightContext.getAttacks().removeIf(slot -> isLess(slot.getTick(), tickCount));
		if (isPositive(fightContext.getAttacks().size()))
		{
			if (isEqual(fightContext.getAttacks().get(constants[0]).tick, tickCount))
			{
				Slot nextSlot = fightContext.getAttacks().get(constants[0]);
				inSafeSpot = nextSlot.active;
				if (isZero(nextSlot.side))
					Movement.setDestination(eastPoint);

				if (isEqual(nextSlot.side, constants[1]))
					Movement.setDestination(westPoint);

				fightContext.getAttacks().remove(constants[0]);
				return constants[1] != 0;
			}
		}

		if (nonZero(localPlayer.getWorldLocation().equals(basePoint) ? 1 : 0))
		{
			inSafeSpot = constants[0] != 0;
			return constants[0] != 0;
		}

		if (isZero(inSafeSpot ? 1 : 0))
			if (isLess(ClickSporesTask.getClickTicks(), constants[2]))
				return constants[0] != 0;

		Movement.setDestination(basePoint);
		return constants[1] != 0;
	}

	private static boolean isZero(int n)
	{
		return n == 0;
	}

	private static boolean isEqual(int a, int b)
	{
		return a == b;
	}

	private static boolean isPositive(int n)
	{
		return n > 0;
	}

	private static boolean nonZero(int n)
	{
		return n != 0;
	}

	private static int[] constants = new int[3];
	static
	{
		initInts();
	}
	private static void initInts()
	{
		constants[0] = (0xF6 ^ 0xC6) & ~(0x78 ^ 0x48);
		constants[1] = " ".length();
		constants[2] = "  ".length();
	}
	private static boolean isLess(int a, int b)
	{
		return a < b;
	}

}
