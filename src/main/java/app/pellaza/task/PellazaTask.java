package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

public abstract class PellazaTask extends Task
{
	protected final SquirePellaza plugin;
	protected final SquirePellazaConfig config;
	protected final PellazaContext fightContext;
	protected final AttackSpeedTracker tracker;
	protected final Client client;
	protected Player localPlayer;
	protected NPC target;
	protected static WorldPoint objectPoint;
	protected static WorldPoint basePoint;
	protected static WorldPoint eastPoint;
	protected static WorldPoint westPoint;
	protected boolean fighting;
	private static String[] decryptedNames;
	private static int[] constants;

	/**
	 * Constants must be filled before strings, since decrypt reads the key length and cipher mode
	 * from the constants table.
	 */
	static
	{
		initConstants();
		initStrings();
	}

	@Inject
	protected PellazaTask(SquirePellaza plugin, SquirePellazaConfig config, PellazaContext fightContext, AttackSpeedTracker tracker, Client client)
	{
		this.plugin = plugin;
		this.config = config;
		this.fightContext = fightContext;
		this.tracker = tracker;
		this.client = client;
	}

	public abstract boolean execute();

	public boolean run()
	{
		// Outside an instanced region the task reports false without refreshing the shared points.
		if (isZero(client.isInInstancedRegion()
			? constants[2]
			: constants[0]))
		{
			return constants[0] != 0;
		}
		// These points are static, so every task instance sees whatever the last run computed;
		// they are refreshed before the player and target checks.
		objectPoint = computeObjectPoint();
		basePoint = computeBasePoint();
		eastPoint = computeEastPoint();
		westPoint = computeWestPoint();
		localPlayer = Players.getLocal();
		if (isNull(localPlayer))
		{
			return constants[0] != 0;
		}
		// fighting starts false on every run and turns true only when one of the two objects is near
		// or the target is interacting with something.
		fighting = constants[0] != 0;
		String[] names = new String[constants[4]];
		names[constants[0]] = decryptedNames[constants[0]];
		target = NPCs.getNearest(names);
		if (isNull(target))
		{
			return constants[0] != 0;
		}
		int[] ids = new int[constants[6]];
		ids[constants[0]] = TextDecoder.tailCode;
		ids[constants[4]] = TextDecoder.endCode;
		if (!isNull(TileObjects.getNearest(ids)) || isNotNull(target.getInteracting())) fighting = constants[4] != 0;
		return execute();
	}

	/**
	 * Nearest object shifted 2 east and 5 north, e.g. object at (100, 200, 0) gives (102, 205, 0);
	 * with no object every point derives from (0, 0, 0).
	 */
	protected WorldPoint computeObjectPoint()
	{
		int[] ids = new int[constants[4]];
		ids[constants[0]] = TextDecoder.objectId;
		TileObject nearest = TileObjects.getNearest(ids);
		if (isNull(nearest)) return new WorldPoint(constants[0], constants[0], constants[0]);
		return nearest.getWorldLocation().dx(constants[6]).dy(constants[3]);
	}

	/**
	 * Five tiles west of objectPoint; from the example, (97, 205, 0).
	 */
	protected WorldPoint computeBasePoint()
	{
		return objectPoint.dx(constants[7]);
	}

	/**
	 * One east and two north of basePoint, e.g. (98, 207, 0).
	 */
	protected WorldPoint computeEastPoint()
	{
		return basePoint.dx(constants[4]).dy(constants[6]);
	}

	/**
	 * One east and two south of basePoint, e.g. (98, 203, 0).
	 */
	protected WorldPoint computeWestPoint()
	{
		return basePoint.dx(constants[4]).dy(constants[8]);
	}

	private static void initStrings()
	{
		decryptedNames = new String[constants[4]];
		decryptedNames[constants[0]] = decrypt("yJ+vCkjFgxuKGDt+v3cyIQ==", "ATTfD");
	}

	private static boolean isNotNull(Object object)
	{
		return object != null;
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	private static boolean isZero(int number)
	{
		return number == 0;
	}

	// Base64-decodes the text and decrypts it with DES, keyed by the first bytes of the key's MD5 digest
	private static String decrypt(String decode, String input)
	{
		try
		{
			javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8)), constants[1]), "DES");
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
			// Mode 2 is Cipher.DECRYPT_MODE; the 8-byte key matches the DES key length.
			cipher.init(constants[6], secretKey);
			return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(decode.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}

		catch (Exception exception)
		{
			exception.printStackTrace();
		}

		// Any failure is printed and yields null, so a name slot can end up null.
		return null;
	}

	private static void initConstants()
	{
		constants = new int[9];
		constants[0] = 0;
		constants[1] = 8;
		constants[2] = 1;
		constants[3] = 5;
		constants[4] = 1;
		constants[6] = 2;
		constants[7] = -5;
		constants[8] = -2;
	}
}
