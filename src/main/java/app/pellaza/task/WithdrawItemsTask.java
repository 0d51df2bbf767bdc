package app.pellaza.task;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Withdrawing items", priority = Integer.MAX_VALUE - 1000, blocking = true)
public class WithdrawItemsTask extends BaseTask
{
	@Override
	public boolean execute()
	{
		if (!isInBank())
			return false;

		if (isNull(getBankLoadout()))
		{
			Log.error(logMessages[0]);
			return false;
		}

		if (!getBankLoadout().needsToBank())
		{
			plugin.setBanking(false);
			Bank.close();

			sleep(3);

			return false;
		}

		if (!BankLoadouts.withdrawWithRetries(getBankLoadout(), 5))
		{
			Log.info(logMessages[1]);
			return false;
		}

		sleep(2);
		return true;
	}

	private static String[] logMessages;
	private static int[] constants = new int[6];
	private static void initInts()
	{
		int zero = (0x07 ^ 0x25) & ~(0xA1 ^ 0x83);
		int three = "   ".length();
		int five = 0x41 ^ 0x44;
		int one = " ".length();
		int two = "  ".length();
		int eight = 0xA4 ^ 0xAC;
		constants[0] = zero;
		constants[1] = three;
		constants[2] = five;
		constants[3] = one;
		constants[4] = two;
		constants[5] = eight;
	}
	static {
		initInts();
		initStrings();
	}
	private static void initStrings()
	{
		int errorIndex = constants[0];
		int infoIndex = constants[3];
		logMessages = new String[constants[4]];
		logMessages[errorIndex] = WithdrawItemsTask.decryptAes("", "");
		logMessages[infoIndex] = WithdrawItemsTask.decryptDes("", "");
	}
	private static boolean isNull(Object object)
	{
		return object == null;
	}
	private static String decryptAes(String s, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[4], keySpec);
			return (new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8));
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}
		return null;
	}
	private static String decryptDes(String s, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[4], keySpec);
			return (new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8));
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}
		return null;
	}
}
