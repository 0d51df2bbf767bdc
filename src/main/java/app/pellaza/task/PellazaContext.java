package app.pellaza.task;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.pellaza.SquirePellaza;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

@Singleton
public class PellazaContext {
    final Client client;
    Set<Integer> activeTiles = new HashSet<>();
    private static int[] constants;
    int phase;
    private static String[] strings;

    final SquirePellaza pellaza;
    List<Slot> attacks = new ArrayList<>();
    List<Integer> offsets = new ArrayList<>();
    int count;

    private static boolean notSame(Object left, Object right) {
        return left != right;
    }

    private static boolean isNonZero(int left) {
        return left != 0;
    }

    private static boolean equalsInt(int left, int right) {
        return left == right;
    }

    private static void initStrings() {
        strings = new String[constants[2]];
        strings[constants[3]] = decryptDes("", "");
        strings[constants[1]] = decodeXor("", "");
        strings[constants[0]] = decodeXor("", "");
    }

    public List<Integer> getOffsets() {
        return offsets;
    }

    private WorldPoint getNearestTilePoint() {
        int[] ids = new int[constants[1]];
        ids[constants[3]] = TextDecoder.objectId;
        TileObject nearestTile = TileObjects.getNearest(ids);
        if (isNull(nearestTile))
            return new WorldPoint(constants[3], constants[3],
                    constants[3]);
        return nearestTile.getWorldLocation().dx(constants[0]).dy(constants[5]);
    }

    // Maps the offset between the reference tile and a spawned NPC to a direction index, or -1 if unknown.
    private int toDirection(int deltaX, int deltaY) {
        if (equalsInt(deltaX, constants[4])) {
            if (equalsInt(deltaY, constants[4]))
                return constants[2];
            if (equalsInt(deltaY, constants[1]))
                return constants[0];
            if (equalsInt(deltaY, constants[7])) {
                return constants[1];
            }
        }
        if (equalsInt(deltaX, constants[7])) {
            if (equalsInt(deltaY, constants[4]))
                return constants[5];
            if (equalsInt(deltaY, constants[1]))
                return constants[4];
            if (equalsInt(deltaY, constants[7])) {
                return constants[6];
            }
        }
        if (equalsInt(deltaX, constants[1])) {
            if (equalsInt(deltaY, constants[4]))
                return constants[8];
            if (equalsInt(deltaY, constants[7]))
                return constants[9];
        }
        return constants[10];
    }

    @Subscribe(priority = Integer.MAX_VALUE)
    public void onChatMessage(ChatMessage chatMessage) {
        String message = chatMessage.getMessage();
        if (notSame(chatMessage.getType(), ChatMessageType.GAMEMESSAGE) && notSame(
                chatMessage.getType(), ChatMessageType.SPAM)) {
            return;
        }

        if (isNonZero(message.contains(strings[constants[3]]) ? 1 : 0)) {
            reset();
            System.out.println(strings[constants[1]]);

            pellaza.incrementKills();
        }

        if (isNonZero(message.contains(strings[constants[0]]) ? 1 : 0)) {
            pellaza.setReady((constants[1] != 0));
            reset();
        }
    }

    public int getPhaseBit() {
        int varbit = constants[11];
        return Vars.getBit(varbit);
    }

    public void reset() {
        this.pellaza.clearTiles();
        this.activeTiles.clear();
        this.offsets.clear();
        this.attacks.clear();
    }

    @Inject
    public PellazaContext(SquirePellaza pellaza, Client client) {
        this.pellaza = pellaza;
        this.client = client;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    public Set<Integer> getActiveTiles() {
        return this.activeTiles;
    }

    public List<Slot> getAttacks() {
        return this.attacks;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    @Subscribe(priority = Integer.MAX_VALUE)
    public void onNpcSpawned(NpcSpawned npcSpawned) {
        NPC npc = npcSpawned.getNpc();
        if (equalsInt(npc.getId(), TextDecoder.axeNpcId)) {
            WorldPoint axeSpawnLocation = getNearestTilePoint();
            int beamX = axeSpawnLocation.getWorldX();
            int beamY = axeSpawnLocation.getWorldY();

            int targetX = npc.getWorldX();
            int targetY = npc.getWorldY();
            this.offsets.add(toDirection(beamX - targetX, beamY - targetY));
        }
    }

    public int getCount() {
        return this.count;
    }

    private static void initInts() {
        int[] values = new int[12];
        values[0] = 2;
        values[1] = 1;
        values[2] = 3;
        values[3] = 0;
        values[4] = 6;
        values[5] = 5;
        values[6] = 7;
        values[7] = -4;
        values[8] = 4;
        values[9] = 8;
        values[10] = -1;
        values[11] = 6099;
        constants = values;
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);

        StringBuilder stringBuilder = new StringBuilder();

        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        int i = 0;
        int length = encoded.length();
        while (isLessThan(i, length)) {
            char currentChar = encoded.charAt(i);

            currentChar = (char) (currentChar ^ keyChars[keyIndex % keyChars.length]);

            stringBuilder.append(currentChar);

            keyIndex++;

            i++;
        }
        return String.valueOf(stringBuilder);
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[0], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();

            return null;
        }
    }

    @Subscribe(priority = Integer.MIN_VALUE)
    public void onGameTick(GameTick gameTick) {
        if (isPositive(this.offsets.size())) {
            System.out.println(this.offsets);
        }

        int currentTick = this.client.getTickCount();
        if (isNonZero(this.offsets.contains(constants[0]) ? 1 : 0)) {
            if (isNonZero(this.offsets.contains(constants[1]) ? 1 : 0) && isNonZero(this.offsets.contains(constants[2]) ? 1 : 0)) {
                this.attacks.add(new Slot(currentTick + constants[1], constants[3], (constants[1] != 0)));
            } else if (isNonZero(this.offsets.contains(constants[1]) ? 1 : 0)) {
                this.attacks.add(new Slot(currentTick + constants[1], constants[1], (constants[3] != 0)));
            } else {
                this.attacks.add(new Slot(currentTick + constants[1], constants[3], (constants[3] != 0)));
            }
        }

        if (isNonZero(this.offsets.contains(constants[4]) ? 1 : 0)) {

            if (isNonZero(this.offsets.contains(constants[5]) ? 1 : 0) && isNonZero(this.offsets.contains(constants[6]) ? 1 : 0)) {
                this.attacks.add(new Slot(currentTick + constants[4], constants[3], (constants[1] != 0)));
            } else if (isNonZero(this.offsets.contains(constants[5]) ? 1 : 0)) {
                this.attacks.add(new Slot(currentTick + constants[4], constants[1], (constants[3] != 0)));
            } else {
                this.attacks.add(new Slot(currentTick + constants[4], constants[3], (constants[3] != 0)));
            }
        }

        this.offsets.clear();
    }

    private static boolean isPositive(int left) {
        return left > 0;
    }

    public int getPhase() {
        return this.phase;
    }

    static {
        initInts();
        initStrings();
    }
}
