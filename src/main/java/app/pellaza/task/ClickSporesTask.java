package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

@TaskDesc(name = "Clicking Spores", priority = 6000, blocking = true)
public class ClickSporesTask extends PellazaTask
{
	@Inject
	protected ClickSporesTask(SquirePellaza pellaza, SquirePellazaConfig config, PellazaContext fightContext, AttackSpeedTracker tracker, Client client)
	{
		super(pellaza, config, fightContext, tracker, client);
	}

	private List<Widget> widgets = new ArrayList<Widget>();

	@Override
	public boolean execute()
	{
		int visibleCount = constants[0];
		widgets.clear();
		for (int index = constants[0]; isLess(index, constants[1]); index++)
		{
			Widget widget = client.getWidget(sporeWidgetId - index);
			if (isNotNull(widget))
			{
				if (!isZero(widget.isVisible() ? 1 : 0))
				{
					visibleCount++;
					widgets.add(widget);
				}
			}
		}
		if (isZero(visibleCount))
			return false;

		Collections.shuffle(widgets);
		for (int attempt = constants[0]; isLess(attempt, constants[2]); attempt++)
		{
			if (isZero(widgets.size()))
				return false;

			Widget widget = widgets.get(constants[0]);
			if (isNotNull(widget))
			{
				if (!isZero(widget.isVisible() ? 1 : 0))
				{
					widget.interact(strings[constants[0]]);
					clickTick = client.getTickCount();
					widgets.remove(constants[0]);
				}
			}
		}

		return constants[3] != 0;
	}

	private static boolean isNotNull(Object object)
	{
		return object != null;
	}

	private static String[] strings;

	private static int sporeWidgetId;

	private static Integer clickTick;

	// Ticks since a widget was last clicked
	public static int getClickTicks()
	{
		return isNotNull(clickTick) ? Static.getClient().getTickCount() - clickTick : Integer.MAX_VALUE;
	}

	private static String decodeXor(String s, String key)
	{
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int n = constants[0];
		char[] charArray;
		int length = (charArray = s.toCharArray()).length;
		int i = constants[0];
		while (isLess(i, length))
		{
			char c = charArray[i];
			sb.append((char) (c ^ keyChars[n % keyChars.length]));
			n++;
			i++;
		}
		return String.valueOf(sb);
	}

	private static boolean isLess(int a, int b)
	{
		return a < b;
	}

	private static int[] constants = new int[5];

	private static boolean isZero(int n)
	{
		return n == 0;
	}

	private static void initInts()
	{
		constants[0] = (0x2B ^ 0x3E ^ (0x34 ^ 0x0F)) & (0xE9 ^ 0x84 ^ (0xE5 ^ 0xA6) ^ -" ".length());
		constants[1] = 0x3A ^ 0x3C;
		constants[2] = "  ".length();
		constants[3] = " ".length();
		constants[4] = (~0x6D4 & 0x34106DF);
	}

	static
	{
		initInts();
		initStrings();
		sporeWidgetId = constants[4];
	}

	private static void initStrings()
	{
		strings = new String[constants[3]];
		strings[constants[0]] = ClickSporesTask.decodeXor("", "");
	}


}
