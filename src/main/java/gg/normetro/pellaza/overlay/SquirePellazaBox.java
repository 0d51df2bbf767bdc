package gg.normetro.pellaza.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import app.pellaza.task.PellazaContext;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class SquirePellazaBox extends OverlayPanel {
	private final SquirePellaza plugin;
	private final TaskManager taskManager;
	private final SquirePellazaConfig config;
	private PellazaContext fightContext;
	@Inject
	public SquirePellazaBox(SquirePellaza plugin, SquirePellazaConfig config, PellazaContext fightContext) {

		this.plugin = plugin;
		this.taskManager = plugin.getManager();
		this.config = config;
		this.fightContext = fightContext;
		setPosition(OverlayPosition.BOTTOM_LEFT);
	}

	public long ratePerHour(int amount) {
		Duration duration = Duration.between(plugin.getStarted(), Instant.now());
		if (isZero(duration.isZero() ? 1 : 0)) {
			return (int) ((double) amount * Duration.ofHours(1).toMillis() / duration.toMillis());
		} else {
			return 0;
		}
	}



	public double ratePerHourDouble(int amount) {
		Duration duration = Duration.between(plugin.getStarted(), Instant.now());
		if (isZero(duration.isZero() ? 1 : 0)) {
			return ((double) amount * Duration.ofHours(1).toMillis() / duration.toMillis());
		} else {
			return 0.00;
		}
	}


	private static String decryptDes(String encrypted, String secretKey) {
		try {
			MessageDigest sha = MessageDigest.getInstance("");
			byte[] keyBytes = sha.digest(secretKey.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(keyBytes, boxConstants[10]), "DES");
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
			cipher.init(javax.crypto.Cipher.DECRYPT_MODE, spec);
			byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(decoded);
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptBlank(String encrypted, String secretKey) {
		try {
			MessageDigest sha = MessageDigest.getInstance("");
			byte[] keyBytes = sha.digest(secretKey.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec spec = new SecretKeySpec(keyBytes, "");
			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
			cipher.init(javax.crypto.Cipher.DECRYPT_MODE, spec);
			byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
			byte[] decryptedBytes = cipher.doFinal(decoded);
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptXor(String encrypted, String secretKey) {
		encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = secretKey.toCharArray();
		int keyIndex = boxConstants[1];
		for (char c : encrypted.toCharArray()) {
			char decryptedChar = (char) (c ^ keyChars[keyIndex % keyChars.length]);
			sb.append(decryptedChar);
			keyIndex++;
		}
		return String.valueOf(sb);
	}
	@Override
	public Dimension render(Graphics2D graphics) {
		if (isNonZero(plugin.isPaintDisabled() ? 1 : 0)) {
			return null;
		}
		panelComponent.setBorder(new Rectangle(boxConstants[0], boxConstants[0], boxConstants[0], boxConstants[0]));
		String title = boxStrings[boxConstants[1]];
		panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(title).build());
		panelComponent.setPreferredSize(new Dimension(boxConstants[2] + boxConstants[3], boxConstants[1]));
		Duration duration = Duration.between(plugin.getStarted(), Instant.now());
		panelComponent.getChildren().add(LineComponent.builder().left(boxStrings[boxConstants[4]]).right(Time.format(duration)).build());
		int kills = plugin.getKills();
		double killsPerHour = ratePerHourDouble(kills);
		panelComponent.getChildren().add(LineComponent.builder().left(boxStrings[boxConstants[5]]).right(String.format(boxStrings[boxConstants[6]], kills, killsPerHour)).build());
		panelComponent.getChildren().add(LineComponent.builder().left(boxStrings[boxConstants[7]]).right(taskManager.getCurrentTask()).build());
		panelComponent.getChildren().add(LineComponent.builder().right("" + plugin.isTriggered()).left("" + plugin.isBanking()).build());
		panelComponent.getChildren().add(LineComponent.builder().left(boxStrings[boxConstants[8]]).right(String.valueOf(plugin.isReady())).build());
		return super.render(graphics);
	}

	private static int[] boxConstants;
	private static String[] boxStrings;

	private static void initBoxStrings() {
		boxStrings = new String[boxConstants[9]];
		boxStrings[boxConstants[1]] = decryptDes("", "");
		boxStrings[boxConstants[4]] = decryptXor("", "");
		boxStrings[boxConstants[5]] = decryptDes("", "");
		boxStrings[boxConstants[6]] = decryptDes("", "");
		boxStrings[boxConstants[7]] = decryptBlank("", "");
		boxStrings[boxConstants[8]] = decryptBlank("", "");
	}
	static {
		initBoxConstants();
		initBoxStrings();
	}
	private static void initBoxConstants() {
		boxConstants = new int[11];
		boxConstants[0] = 10;
		boxConstants[1] = 0;
		boxConstants[2] = 193;
		boxConstants[3] = 20;
		boxConstants[4] = 1;
		boxConstants[5] = 2;
		boxConstants[6] = 3;
		boxConstants[7] = 4;
		boxConstants[8] = 5;
		boxConstants[9] = 6;
		// DES key length in bytes
		boxConstants[10] = 8;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}
}
