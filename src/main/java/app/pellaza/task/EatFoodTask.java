package app.pellaza.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.pellaza.SquirePellaza;
import gg.normetro.pellaza.SquirePellazaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Eating food",
        priority = 10_000
)
public class EatFoodTask extends PellazaTask {
    private static int[] constants;
    private static String[] strings;

    @Override
    public boolean execute() {
        // Early banking: request a bank trip once at most one matching item is left
        if (isNonZero(this.config.earlyBank() ? 1 : 0) && isLessOrEqual(Inventory.getCount(item -> {
            String[] actions = new String[constants[0]];
            actions[constants[1]] = strings[constants[2]];
            return item.hasAction(actions);
        }), constants[0])) {
            this.plugin.setBanking(constants[0] != 0);
            return constants[1] != 0;
        }
        if (isGreaterThan(Combat.getCurrentHealth(), this.config.eatAt())) {
            return constants[1] != 0;
        }
        Item foodItem = Inventory.getFirst(item -> {
            String[] actions = new String[constants[0]];
            actions[constants[1]] = strings[constants[3]];
            return item.hasAction(actions);
        });
        if (isNull(foodItem)) {
            Log.error(strings[constants[1]]);
            this.plugin.setBanking(constants[0] != 0);
            return constants[1] != 0;
        }
        foodItem.interact(strings[constants[0]]);
        this.sleep(constants[2]);
        return constants[0] != 0;
    }

    // Decrypts a Base64 string with DES, keyed by the first 8 digest bytes of the second argument
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Inject
    protected EatFoodTask(SquirePellaza plugin, SquirePellazaConfig config, PellazaContext fightContext, AttackSpeedTracker tracker, Client client) {
        super(plugin, config, fightContext, tracker, client);
    }

    private static void initConstants() {
        constants = new int[6];
        EatFoodTask.constants[0] = " ".length();
        EatFoodTask.constants[1] = (0x94 ^ 0xA6) & ~(0x36 ^ 4);
        EatFoodTask.constants[2] = "   ".length();
        EatFoodTask.constants[3] = "  ".length();
        EatFoodTask.constants[4] = 0 ^ 0x44 ^ (0x43 ^ 3);
        EatFoodTask.constants[5] = 0x6C ^ 0x64;
    }

    private static boolean isLessOrEqual(int n, int n2) {
        return n <= n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    static {
        EatFoodTask.initConstants();
        EatFoodTask.initStrings();
    }

    private static void initStrings() {
        strings = new String[EatFoodTask.constants[4]];
        EatFoodTask.strings[EatFoodTask.constants[1]] = EatFoodTask.decryptDes("", "");
        EatFoodTask.strings[EatFoodTask.constants[0]] = EatFoodTask.decryptDes("", "");
        EatFoodTask.strings[EatFoodTask.constants[3]] = EatFoodTask.decryptXor("", "");
        EatFoodTask.strings[EatFoodTask.constants[2]] = EatFoodTask.decryptDes("", "");
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    // Base64-decodes the first argument and XORs it with the repeating second argument
    private static String decryptXor(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = EatFoodTask.constants[1];
        char[] chars = text.toCharArray();
        int length = chars.length;
        int index = EatFoodTask.constants[1];
        while (EatFoodTask.isLessThan(index, length)) {
            char c = chars[index];
            stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if ("  ".length() == "   ".length()) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
