package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
        name = "Drinking prayer",
        priority = 10_000
)
public class DrinkPrayerTask extends Task {
    private final SquirePellaza plugin;
    private static int[] constants;
    private final PellazaContext fightContext;
    private static String[] strings;
    private final SquirePellazaConfig config;

    @Inject
    public DrinkPrayerTask(SquirePellaza plugin, SquirePellazaConfig config) {
        this.plugin = plugin;
        this.config = config;
        this.fightContext = plugin.getFightContext();
    }

    @Override
    public boolean run() {
        if (isGreaterThan(Prayers.getPoints(), this.config.drinkPrayerAt())) {
            return ((0x91 ^ 0x94) & ~(0xA7 ^ 0xAA)) != 0;
        }
        // Matches an item whose name contains either of the two decrypted keys
        Item potion = Inventory.getFirst(item -> {
            int c;
            if (isZero(item.getName().toLowerCase().contains(strings[constants[("  ".length() ^ " ".length()) & (~(0x89 ^ 0x8F))]]) ? 1 : 0) && !isNonZero(item.getName().toLowerCase().contains(strings[constants[2]]) ? 1 : 0)) {
                c = (0x49 ^ 0x4D) & ~(0x3F ^ 0x33);
            } else {
                c = " ".length();
                "".length();
                if ((0xBF ^ 0xAF ^ (0xE0 ^ 0xC3)) <= -" ".length()) {
                    return ((0xD6 ^ 0x9B ^ (0x23 ^ 0x46)) & (0x68 ^ 0x7D ^ (0x7B ^ 0x46) ^ -" ".length())) != 0;
                }
            }
            return (c & " ".length()) != 0;
        });
        if (isNull(potion)) {
            return ((0x5B ^ 0x59) & ~(0xB6 ^ 0xB4)) != 0;
        }
        potion.interact(strings[constants[("  ".length() ^ " ".length()) & (~(0xC1 ^ 0xC6))]]);
        return " ".length() != 0;
    }

    static {
        DrinkPrayerTask.initConstants();
        DrinkPrayerTask.initStrings();
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    private static void initConstants() {
        constants = new int[0xCC ^ 0xC8];
        DrinkPrayerTask.constants[0] = (123 + 116 - 148 + 50 ^ 95 + 37 - 9 + 36) & (0xA1 ^ 0xBD ^ (0x18 ^ 0x37) ^ -" ".length());
        DrinkPrayerTask.constants[1] = " ".length();
        DrinkPrayerTask.constants[2] = "  ".length();
        DrinkPrayerTask.constants[3] = "   ".length();
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static void initStrings() {
        strings = new String[DrinkPrayerTask.constants[3]];
        DrinkPrayerTask.strings[DrinkPrayerTask.constants[0]] = DrinkPrayerTask.decrypt("", "");
        DrinkPrayerTask.strings[DrinkPrayerTask.constants[1]] = DrinkPrayerTask.decrypt("", "");
        DrinkPrayerTask.strings[DrinkPrayerTask.constants[2]] = DrinkPrayerTask.decrypt("", "");
    }

    // Decrypts a Base64 string with a key taken from the digest of the second argument
    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(DrinkPrayerTask.constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
