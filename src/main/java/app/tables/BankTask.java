/*
 * Restocks at the nearest bank, then runs a timed route around a chosen tile, and reports itself
 * complete once both Ranged and Defence reach constants[35] (0x63). handleBanking deposits
 * everything and withdraws three items whenever item constants[2] is missing, and hands off to
 * runRoute once that item is held. During a window of constants[9] plus a random nextCheckDelay,
 * runRoute walks via depotTile and workArea to baseTile, eats below 45% hitpoints, and interacts
 * with a named NPC next to baseTile when another player is close. When the window ends it walks to
 * interactTile and restarts the timer. All methods share static state: baseTile/interactTile,
 * lastCheckMillis, nextCheckDelay and retryCount.
 */
package app.tables;

import gg.squire.account.AccBuilderRat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

public class BankTask implements ScriptTask {
    /**
     * Lookup table filled by initConstants; nearly every number, index and boolean in the class
     * reads from it, so existing entries must keep their positions.
     */
    private static int[] constants;
    /**
     * Decoded text with constants[67] (23) slots; initStrings assigns every index from 0 to 22,
     * though a slot holds null if its decryptor failed.
     */
    private static String[] strings;

    @Override
    public boolean isCompleted() {
        // Both skills must reach the same threshold; one at 99 with the other lower still reports
        // incomplete.
        int raw = Skills.getLevel(Skill.RANGED);
        return raw >= constants[35] && Skills.getLevel(Skill.DEFENCE) >= constants[35];
    }

    @Override
    public String getLabel() {
        return strings[constants[34]];
    }

    @Override
    public boolean requiresMembership() {
        // constants[1] is 0, so this always returns false.
        return constants[1] != 0;
    }

    static {
        // Order matters: constants must exist before initStrings and the tile setup index into it,
        // and strings must exist before the dialogue options read from it.
        initConstants();
        initStrings();

        // Tiles come in stand/target pairs that setRouteTiles swaps into baseTile and
        // interactTile; every tile is on plane constants[1] (0).
        spotOneStand = new WorldPoint(constants[37], constants[38], constants[1]);
        spotOneTarget = new WorldPoint(constants[39], constants[40], constants[1]);
        spareTileA = new WorldPoint(constants[41], constants[42], constants[1]);
        spareTileB = new WorldPoint(constants[43], constants[44], constants[1]);
        spareTileC = new WorldPoint(constants[45], constants[38], constants[1]);
        spareTileD = new WorldPoint(constants[46], constants[47], constants[1]);
        // interactTile and baseTile start with the same coordinates as the spot-one pair, so the
        // route works before setRouteTiles is ever called.
        interactTile = new WorldPoint(constants[39], constants[40], constants[1]);
        spotTwoStand = new WorldPoint(constants[48], constants[38], constants[1]);
        spotTwoTarget = new WorldPoint(constants[49], constants[50], constants[1]);
        spotThreeStand = new WorldPoint(constants[51], constants[42], constants[1]);
        spotThreeTarget = new WorldPoint(constants[49], constants[50], constants[1]);
        spotFourStand = new WorldPoint(constants[52], constants[53], constants[1]);
        spotFourTarget = new WorldPoint(constants[54], constants[55], constants[1]);
        spotFiveStand = new WorldPoint(constants[56], constants[57], constants[1]);
        spotFiveTarget = new WorldPoint(constants[39], constants[40], constants[1]);
        depotTile = new WorldPoint(constants[58], constants[59], constants[1]);
        baseTile = new WorldPoint(constants[37], constants[38], constants[1]);
        // Starting the timer at class load opens the route window right away.
        lastCheckMillis = System.currentTimeMillis();

        // Three options at indices 0, 1 and 2 (constants[1], [0], [3]), passed to
        // DialogHelper.talkToNpc at the depot.
        String[] options = new String[constants[10]];
        options[constants[1]] = strings[constants[60]];
        options[constants[0]] = strings[constants[61]];
        options[constants[3]] = strings[constants[62]];
        dialogueOptions = options;

        // Rectangle given as x, y, width, height and plane; runRoute uses it to decide whether to
        // walk straight to baseTile or through depotTile first.
        workArea = new WorldArea(
                constants[63],
                constants[64],
                constants[65],
                constants[66],
                constants[1]
        );
        // Starting at 0 lets the first depot visit close open bank and dialog windows once.
        retryCount = constants[1];
        nextCheckDelay = ScriptUtils.randomBetween(
                constants[31],
                constants[32]
        );
    }

    /**
     * Guards the one-time startup block in handleBanking; after the first call it is 1 and the
     * block is skipped.
     */
    public static int startupRetries;

    /**
     * Each slot is filled by one of three decoders; the DES and AES ones print the error and store
     * null on failure.
     */
    private static void initStrings() {
        strings = new String[constants[67]];
        strings[constants[1]] = desDecrypt("", "");
        strings[constants[0]] = desDecrypt("", "");
        strings[constants[3]] = xorDecode("", "");
        strings[constants[10]] = desDecrypt("", "");
        strings[constants[12]] = xorDecode("", "");
        strings[constants[13]] = xorDecode("", "");
        strings[constants[14]] = aesDecrypt("", "");
        strings[constants[15]] = aesDecrypt("", "");
        strings[constants[16]] = desDecrypt("", "");
        strings[constants[17]] = aesDecrypt("", "");
        strings[constants[8]] = desDecrypt("", "");
        strings[constants[18]] = aesDecrypt("", "");
        strings[constants[19]] = desDecrypt("", "");
        strings[constants[20]] = xorDecode("", "");
        strings[constants[21]] = aesDecrypt("", "");
        strings[constants[22]] = desDecrypt("", "");
        strings[constants[23]] = desDecrypt("", "");
        strings[constants[30]] = aesDecrypt("", "");
        strings[constants[34]] = desDecrypt("", "");
        strings[constants[36]] = xorDecode("", "");
        strings[constants[60]] = aesDecrypt("", "");
        strings[constants[61]] = aesDecrypt("", "");
        strings[constants[62]] = aesDecrypt("", "");
    }

    @Override
    public int loop() {
        // Any exception is printed and swallowed so the task keeps being looped; both paths return
        // the same constants[33].
        try {
            handleBanking();
        } catch (Exception e) {
            e.printStackTrace();
            return constants[33];
        }
        return constants[33];
    }

    /**
     * Random extra added to constants[9] so the length of each route window varies.
     */
    static int nextCheckDelay;
    public static WorldPoint spotOneStand;
    public static WorldPoint spotOneTarget;
    public static WorldPoint spareTileA;
    public static WorldPoint spareTileB;
    public static WorldPoint spareTileC;
    public static WorldPoint spareTileD;
    public static WorldPoint interactTile;
    public static WorldPoint spotTwoStand;
    public static WorldPoint spotTwoTarget;
    public static WorldPoint spotThreeStand;
    public static WorldPoint spotThreeTarget;
    public static WorldPoint spotFourStand;
    public static WorldPoint spotFourTarget;
    public static WorldPoint spotFiveStand;
    public static WorldPoint spotFiveTarget;
    public static WorldPoint depotTile;
    public static WorldPoint baseTile;

    /**
     * Start of the current route window; runRoute compares elapsed time against it.
     */
    public static long lastCheckMillis;
    private static void handleBanking() {
        // On the first call only, resets the window timer and prints the startup string, so the
        // window counts from the first loop rather than from class load.
        if (BankTask.startupRetries < constants[0]) {
            lastCheckMillis = System.currentTimeMillis();
            System.out.println(strings[constants[1]]);
            BankTask.startupRetries += constants[0];
        }
        // Banking happens only when item constants[2] is absent; once it is held, the bank is
        // skipped entirely.
        if (!Inventory.contains(constants[2])) {
            BankLocation nearestBank = BankLocation.getNearest();
            // The second check below re-reads the location, so if walkToBank already reached the
            // bank area, the opening step runs on the same call.
            if (nonNull(nearestBank) && !nearestBank.getArea().contains(Players.getLocal().getWorldLocation())) {
                AccBuilderRat.status = strings[constants[0]];
                BankRouter.walkToBank(nearestBank);
            }
            if (nonNull(nearestBank) && nearestBank.getArea().contains(Players.getLocal().getWorldLocation())) {
                AccBuilderRat.status = strings[constants[3]];
                // Waits up to constants[4] for the bank to open; if it still is not open, the
                // deposit and withdrawals are skipped until the next call.
                if (!Bank.isOpen()) {
                    BankRouter.openNearestBank();
                    Time.sleepUntil(() -> Bank.isOpen(), constants[4]);
                }
                if (Bank.isOpen()) {
                    // Deposits everything first, so the withdrawals start from an empty inventory.
                    if (Inventory.getAll().size() > 0) {
                        Bank.depositInventory();
                        Time.sleepTicks(constants[0]);
                    }
                    // Withdraws constants[5] of item constants[2], one of item constants[6] and
                    // constants[8] of item constants[7].
                    BankRouter.withdrawIfPresent(constants[2], constants[5]);
                    BankRouter.withdrawIfPresent(constants[6], constants[0]);
                    BankRouter.withdrawIfPresent(constants[7], constants[8]);
                }
            }
        }

        // Checked again after banking so the route can start in the same call once the withdrawal
        // succeeded.
        if (Inventory.contains(constants[2])) {
            runRoute();
        }
    }
    public static void runRoute() {
        // Route phase runs while the window is open; with nextCheckDelay 20000 it lasts while
        // elapsed time is below 0x927C0 + 20000 = 620000.
        if (ScriptUtils.elapsedSince(lastCheckMillis) < constants[9] + nextCheckDelay) {
            if (!Players.getLocal().getWorldLocation().equals(baseTile)) {
                AccBuilderRat.status = strings[constants[10]];
                // Drinks a stamina potion only when run energy is below constants[11] (0x46) and
                // one is held.
                if (Movement.getRunEnergy() < constants[11] && Inventory.contains(ItemIds.staminaPotions)) {
                    Inventory.getFirst(ItemIds.staminaPotions).interact(strings[constants[12]]);
                    Time.sleepTicks(constants[0]);
                }
                // Outside workArea the player first goes to depotTile, and handles the NPC there
                // only when within constants[10] (3) tiles.
                if (!workArea.contains(Players.getLocal().getWorldLocation())) {
                    if (Players.getLocal().getWorldLocation().distanceTo(depotTile) > constants[10]) {
                        AccBuilderRat.status = strings[constants[13]];
                        Movement.walkTo(depotTile);
                        Time.sleepTicks(constants[0]);
                    }
                    if (Players.getLocal().getWorldLocation().distanceTo(depotTile) <= constants[10]) {
                        AccBuilderRat.status = strings[constants[14]];

                        // Closes windows only once per retryCount reset, so later depot visits
                        // skip this step.
                        if (retryCount < constants[0]) {
                            ScriptUtils.closeBankAndDialogs();
                            retryCount += constants[0];
                        }
                        NPC bank = NPCs.getNearest(strings[constants[15]]);

                        if (nonNull(bank)) {
                            // Interacts only if the NPC offers the strings[16] action, then waits
                            // constants[10] ticks before the dialogue check.
                            if (bank.hasAction(strings[constants[16]])) {
                                bank.interact(strings[constants[17]]);
                                Time.sleepTicks(constants[10]);
                            }

                            // If the NPC lacks the strings[8] action, the dialogue is walked
                            // through using the three prepared options.
                            if (!bank.hasAction(strings[constants[8]])) {
                                DialogHelper.talkToNpc(strings[constants[18]], dialogueOptions);
                                Time.sleepTicks(constants[0]);
                            }
                        }
                    }
                }

                // Inside workArea the player walks straight to baseTile; this may be the same call
                // that just finished at the depot.
                if (workArea.contains(Players.getLocal().getWorldLocation())) {
                    Movement.walkTo(baseTile);
                    Time.sleepTicks(constants[0]);
                }
            }

            // Checked separately, so a player who just stepped onto baseTile is handled in the
            // same call.
            if (Players.getLocal().getWorldLocation().equals(baseTile)) {

                // Eats item constants[2] below 45% hitpoints, the same item whose absence sends
                // handleBanking back to the bank.
                if (ScriptUtils.getHitpointsPercent() < 45.0 && Inventory.contains(constants[2])) {
                    Inventory.getFirst(constants[2]).interact(strings[constants[19]]);
                    Time.sleepTicks(constants[0]);
                }

                // With nobody nearby it only waits constants[15] ticks; the next check scans again
                // in case someone arrived meanwhile.
                if (!isOtherPlayerNearby()) {
                    AccBuilderRat.status = strings[constants[20]];
                    Time.sleepTicks(constants[15]);
                }

                if (isOtherPlayerNearby()) {
                    WorldArea area = new WorldArea(
                            baseTile,
                            constants[3],
                            constants[3]
                    );
                    NPC target = findTargetNpc();
                    AccBuilderRat.status = strings[constants[21]];
                    // Starts an interaction only when the local player is idle and the target
                    // exists and is not dead.
                    if (Players.getLocal().getInteracting() == null) {

                        if (nonNull(target) && !target.isDead()) {
                            System.out.println(strings[constants[22]]);
                            target.interact(strings[constants[23]]);
                            Time.sleepTicks(constants[3]);
                        }
                    }
                    // Waits constants[12] ticks whether or not an interaction was started.
                    Time.sleepTicks(constants[12]);
                }
            }
        }

        // Tested again rather than as an else, so a window that expires during the route phase is
        // handled in the same call.
        if (ScriptUtils.elapsedSince(lastCheckMillis) >= constants[9] + nextCheckDelay) {
            WorldArea lumbridgeArea = new WorldArea(constants[24], constants[25], constants[26], constants[27], constants[1]);
            WorldPoint lumbridgeCastleTile = new WorldPoint(constants[28], constants[29], constants[1]);
            // Only inside lumbridgeArea, and only when more than constants[13] (5) tiles away,
            // does it walk to lumbridgeCastleTile before heading to interactTile.
            if (lumbridgeArea.contains(Players.getLocal().getWorldLocation())) {
                if (Players.getLocal().getWorldLocation().distanceTo(lumbridgeCastleTile) > constants[13]) {
                    Movement.walkTo(lumbridgeCastleTile);
                }
            }
            AccBuilderRat.status = strings[constants[30]];
            Movement.walkTo(interactTile);
            Time.sleepTicks(constants[0]);
            // The timer restarts only within constants[3] (2) tiles of interactTile; otherwise the
            // next call walks again and the route phase stays closed.
            if (Players.getLocal().getWorldLocation().distanceTo(interactTile) <= constants[3]) {
                lastCheckMillis = System.currentTimeMillis();
                nextCheckDelay = ScriptUtils.randomBetween(constants[31], constants[32]);
            }
        }
    }
    /**
     * Set back to 0 elsewhere to allow another one-time window-closing at the depot; this class
     * only increments it.
     */
    public static int retryCount;
    public static WorldArea workArea;
    public static String[] dialogueOptions;
    /**
     * The DES key is the first constants[16] (8) bytes of a digest of the secret; mode
     * constants[3] is 2, Cipher.DECRYPT_MODE, applied to Base64-decoded text.
     */
    private static String desDecrypt(String text, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), constants[16]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], key);
            byte[] decoded = Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 68 entries; new values can be appended, but changing or reordering existing ones alters
     * every lookup that reads them.
     */
    private static void initConstants() {
        constants = new int[68];
        constants[0] = 0x1;
        constants[1] = 0x0;
        constants[2] = 0x17B;
        constants[3] = 0x2;
        constants[4] = 0x1388;
        constants[5] = 0x18;
        constants[6] = 0x3151;
        constants[7] = 0x1F49;
        constants[8] = 0xA;
        constants[9] = 0x927C0;
        constants[10] = 0x3;
        constants[11] = 0x46;
        constants[12] = 0x4;
        constants[13] = 0x5;
        constants[14] = 0x6;
        constants[15] = 0x7;
        constants[16] = 0x8;
        constants[17] = 0x9;
        constants[18] = 0xB;
        constants[19] = 0xC;
        constants[20] = 0xD;
        constants[21] = 0xE;
        constants[22] = 0xF;
        constants[23] = 0x10;
        constants[24] = 0xBBC;
        constants[25] = 0xCA0;
        constants[26] = 0x41;
        constants[27] = 0x27;
        constants[28] = 0xBED;
        constants[29] = 0xCAF;
        constants[30] = 0x11;
        constants[31] = 0x3A98;
        constants[32] = 0x7530;
        constants[33] = 0x64;
        constants[34] = 0x12;
        constants[35] = 0x63;
        constants[36] = 0x13;
        constants[37] = 0x6F0;
        constants[38] = 0xD8C;
        constants[39] = 0x700;
        constants[40] = 0xDB4;
        constants[41] = 0x6C9;
        constants[42] = 0xD8D;
        constants[43] = 0x6C4;
        constants[44] = 0xDB0;
        constants[45] = 0x6FE;
        constants[46] = 0x6FA;
        constants[47] = 0xDAF;
        constants[48] = 0x6E5;
        constants[49] = 0x6E6;
        constants[50] = 0xDC3;
        constants[51] = 0x6D5;
        constants[52] = 0x68B;
        constants[53] = 0xD96;
        constants[54] = 0x6B5;
        constants[55] = 0xD8B;
        constants[56] = 0x6ED;
        constants[57] = 0xD85;
        constants[58] = 0xBEE;
        constants[59] = 0xCAE;
        constants[60] = 0x14;
        constants[61] = 0x15;
        constants[62] = 0x16;
        constants[63] = 0x48E;
        constants[64] = 0xD38;
        constants[65] = 0x313;
        constants[66] = 0x2B7;
        constants[67] = 0x17;
    }

    private static boolean nonNull(Object obj) {
        return obj != null;
    }
    /**
     * Unlike desDecrypt, uses the full digest as the key and returns null on any failure after
     * printing it.
     */
    private static String aesDecrypt(String text, String secret) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            byte[] decoded = Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Scans a constants[10] by constants[10] (3x3) area anchored at baseTile for any player other
     * than the local one.
     */
    public static boolean isOtherPlayerNearby() {
        WorldArea searchArea = new WorldArea(baseTile, constants[10], constants[10]);
        List<Player> players = Players.getAll();
        // At least two players must be loaded, since the local player is always one of them.
        if (!players.isEmpty() && players.size() > constants[0]) {
            for (int i = constants[1]; i < players.size(); i++) {
                if (players.get(i).equals(Players.getLocal())) {
                    continue;
                } else if (searchArea.contains(players.get(i).getWorldLocation())) {
                    // constants[0] is 1, so this returns true; the fall-through below returns
                    // false.
                    return constants[0] != 0;
                }
            }
        }
        return constants[1] != 0;
    }
    /**
     * Picks a number from randomBetween(constants[0], constants[13]) and matches it against 1 to 5
     * to choose the stand and target pair; a value outside that range leaves both tiles unchanged.
     */
    public static void setRouteTiles() {
        int selected = ScriptUtils.randomBetween(constants[0], constants[13]);
        if (selected == constants[0]) {
            baseTile = spotOneStand;
            interactTile = spotOneTarget;
        }

        if (selected == constants[3]) {
            baseTile = spotTwoStand;
            interactTile = spotTwoTarget;
        }

        if (selected == constants[10]) {
            baseTile = spotThreeStand;
            interactTile = spotThreeTarget;
        }

        if (selected == constants[12]) {
            baseTile = spotFourStand;
            interactTile = spotFourTarget;
        }

        if (selected == constants[13]) {
            baseTile = spotFiveStand;
            interactTile = spotFiveTarget;
        }
    }
    /**
     * Returns the first NPC named strings[36] standing on one of the eight ring tiles, or null; an
     * NPC on baseTile itself does not match.
     */
    static NPC findTargetNpc() {
        // The eight tiles surrounding baseTile
        WorldPoint[] spawnPoints = {
                new WorldPoint(baseTile.getX() - constants[0], baseTile.getWorldY() + constants[0], constants[1]),
                new WorldPoint(baseTile.getX(), baseTile.getWorldY() + constants[0], constants[1]),
                new WorldPoint(baseTile.getX() + constants[0], baseTile.getWorldY() + constants[0], constants[1]),
                new WorldPoint(baseTile.getX() + constants[0], baseTile.getWorldY(), constants[1]),
                new WorldPoint(baseTile.getX() + constants[0], baseTile.getWorldY() - constants[0], constants[1]),
                new WorldPoint(baseTile.getX(), baseTile.getWorldY() - constants[0], constants[1]),
                new WorldPoint(baseTile.getX() - constants[0], baseTile.getWorldY() - constants[0], constants[1]),
                new WorldPoint(baseTile.getX() - constants[0], baseTile.getWorldY(), constants[1])
        };

        // Name match ignores case; the list is searched in the order NPCs.getAll returns it.
        List<NPC> riverNpcs = NPCs.getAll(npc -> npc.getName().equalsIgnoreCase(strings[constants[36]]));

        if (nonNull(riverNpcs)) {

            // Wrapping the ring in a list allows contains, which compares WorldPoint values by x,
            // y and plane.
            List<WorldPoint> ring = List.of(spawnPoints);

            for (int i = constants[1]; i < riverNpcs.size(); i++) {
                if (ring.contains(riverNpcs.get(i).getWorldLocation())) {
                    return riverNpcs.get(i);
                }
            }
        }

        return null;
    }
    /**
     * Base64-decodes the text, then XORs each character with the key, cycling through it; with a
     * 3-character key the fourth character reuses key index 0.
     */
    private static String xorDecode(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIdx = constants[1];

        for (char c : text.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIdx % keyChars.length]));
            keyIdx++;
        }
        return String.valueOf(sb);
    }
}
