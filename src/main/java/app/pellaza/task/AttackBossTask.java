package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Attack Boss", priority = 4000, blocking = true)
public class AttackBossTask extends PellazaTask
{
	@Inject
	protected AttackBossTask(SquirePellaza pellaza, SquirePellazaConfig config, PellazaContext fightContext, AttackSpeedTracker tracker, Client client)
	{
		super(pellaza, config, fightContext, tracker, client);
	}

	private List<Widget> widgets = new ArrayList<Widget>();

	@Override
	public boolean execute()
	{
		if (isZero(fighting ? 1 : 0))
			return false;

		if (isZero(localPlayer.getWorldLocation().equals(basePoint) ? 1 : 0))
			if (isZero(localPlayer.getWorldLocation().equals(eastPoint) ? 1 : 0))
				if (isZero(localPlayer.getWorldLocation().equals(westPoint) ? 1 : 0))
					return false;

		// already engaged with something offering the attack option
		Actor interacting = Players.getLocal().getInteracting();
		int alreadyAttacking = isNotNull(interacting) && interacting.hasAction(strings[0]::equals) ? constants[1] : constants[0];
		if (nonZero(alreadyAttacking))
			return false;

		if (nonZero(target.getWorldArea().getMeleeTiles(client).contains(localPlayer.getWorldLocation()) ? 1 : 0))
		{
			target.interact(strings[constants[1]]);
			return true;
		}
		return false;
	}

	private static String[] strings;

	private static int[] constants = new int[4];

	private static int tickLimit;

	private static String decryptAes(String s, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[3], keySpec);
			return (new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8));
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}
		return null;
	}
	private static boolean isNotNull(Object object)
	{
		return object != null;
	}

	private static void initInts()
	{
		constants[0] = (0x10 ^ 0x03) & ~(0x91 ^ 0x82);
		constants[1] = " ".length();
		constants[2] = -(0x6B65 & ~0x2B24) & (0x341755B & ~0x3510);
		constants[3] = "  ".length();
	}

	static
	{
		initInts();
		initStrings();
		tickLimit = constants[2];
	}

	private static void initStrings()
	{
		strings = new String[constants[3]];
		strings[constants[0]] = AttackBossTask.decryptAes("", "");
		strings[constants[1]] = AttackBossTask.decryptAes("", "");
	}

	private static boolean nonZero(int n)
	{
		return n != 0;
	}

	private static boolean isZero(int n)
	{
		return n == 0;
	}
}
