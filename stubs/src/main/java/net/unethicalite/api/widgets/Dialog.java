// Stand-in for the game client (host): the open dialog and its options.
package net.unethicalite.api.widgets;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public final class Dialog
{
	private Dialog()
	{
	}

	public static boolean isOpen()
	{
		return Static.getClient().dialogOptions != null;
	}

	public static boolean isViewingOptions()
	{
		return isOpen() && !Static.getClient().dialogOptions.isEmpty();
	}

	/** Chooses the option at that place, counted from 1, and closes the dialog. */
	public static void chooseOption(int index)
	{
		Client client = Static.getClient();
		client.act("choose option " + index);
		client.dialogOptions = null;
	}

	public static void chooseOption(String... options)
	{
		List<String> shown = Static.getClient().dialogOptions;
		for (int i = 0; i < shown.size(); i++)
		{
			if (Arrays.asList(options).contains(shown.get(i)))
			{
				chooseOption(i + 1);
				return;
			}
		}
	}
}
