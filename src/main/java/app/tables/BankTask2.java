package app.tables;

import gg.squire.account.AccBuilderRat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Dialog;

public class BankTask2 implements ScriptTask {

    // Steps for items that are missing from the bank
    public static List<IntTriple> entries;
    public static boolean running;
    static boolean resetPending;
    static WorldPoint questStartTile;
    static WorldPoint entranceTile;
    // Dialog options to pick when talking to NPCs
    static String[] menuOptions;
    // Varp that holds the quest progress
    static int questVarp;
    static int recordedCompletions;
    private static String[] strings;

    static {
        initStrings();
        entries = new ArrayList<>();
        questVarp = 130;
        questStartTile = new WorldPoint(2958, 3340, 2);
        entranceTile = new WorldPoint(3016, 3513, 0);
        menuOptions = new String[4];
        menuOptions[0] = strings[111];
        menuOptions[1] = strings[112];
        menuOptions[2] = strings[113];
        menuOptions[3] = strings[114];
    }

    @Override
    public boolean requiresMembership() {
        return false;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean hasRequiredItems() {
        int[] tools = new int[5];
        tools[0] = 8007;
        tools[1] = 8009;
        tools[2] = 1965;
        tools[3] = 1101;
        tools[4] = 1139;
        for (int id : tools) {
            if (!Inventory.contains(id)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }

    @Override
    public String getLabel() {
        return strings[97];
    }

    @Override
    public int loop() {
        try {
            runTask();
        } catch (Exception e) {
            e.printStackTrace();
            return 100;
        }
        return 100;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    private static String decryptAes(String encrypted, String password) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object a) {
        return a != null;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    public static void runTask() {
        // Work through the pending bank steps first
        if (running) {
            GeFlipper.buyItems(entries);
            if (isLess(entries.size(), 1)) {
                System.out.println(strings[0]);
                running = false;
            }
        }

        if (!running) {

            if (isLess(ScriptUtils.getQuestPoints(), 12)) {
                System.out.println(strings[1]);
                AccBuilderRat.stopRequested = true;
                return;
            }

            // Quest not started and items missing: fetch them from the bank
            if (!hasRequiredItems() && isLess(ScriptUtils.getVarp(questVarp), 1) && isAtLeast(ScriptUtils.getQuestPoints(), 12)) {

                BankLocation bank = BankLocation.getNearest();
                if (isNotNull(bank) && !bank.getArea().contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = strings[2];
                    BankRouter.walkToBank(bank);
                }
                if (!isNull(bank) && bank.getArea().contains(Players.getLocal().getWorldLocation())) {
                    if (!Bank.isOpen()) {
                        BankRouter.openNearestBank();
                        Time.sleepUntil(Bank::isOpen, 5000);
                    }
                    if (Bank.isOpen()) {
                        AccBuilderRat.status = strings[3];

                        // Deposit the inventory, then the worn equipment
                        if (isPositive(Inventory.getAll().size())) {
                            Bank.depositInventory();
                            Time.sleepTicks(4);
                        }
                        if (isPositive(Equipment.getAll().size())) {
                            Bank.depositEquipment();
                            Time.sleepTicks(2);
                        }
                        int[] itemsNeeded = new int[5];
                        itemsNeeded[0] = 8007;
                        itemsNeeded[1] = 8009;
                        itemsNeeded[2] = 1965;
                        itemsNeeded[3] = 1101;
                        itemsNeeded[4] = 1139;
                        if (!ScriptUtils.bankContainsAll(itemsNeeded)) {
                            collectBankItems();
                            System.out.println(strings[4]);
                            running = true;
                            return;
                        }

                        if (ScriptUtils.bankContainsAll(itemsNeeded)) {
                            BankRouter.withdrawIfPresent(8007, 10);
                            BankRouter.withdrawIfPresent(8009, 10);
                            BankRouter.withdrawIfPresent(1965, 1);
                            BankRouter.withdrawIfPresent(1101, 1);
                            BankRouter.withdrawIfPresent(1139, 1);
                            BankRouter.withdrawIfPresent(12625, 1);
                            BankRouter.withdrawIfPresent(379, 15);
                        }
                    }
                }
            }

            // Drink a run potion if available and our energy is low
            if (Inventory.contains(ItemIds.staminaPotions) && isLess(Movement.getRunEnergy(), 50)) {
                Inventory.getFirst(ItemIds.staminaPotions).interact(strings[5]);
                Time.sleepTicks(1);
            }

            // Eat when hitpoints drop below half
            int[] food = {379};
            if (Inventory.contains(food) && isNegative(compareDoubles(ScriptUtils.getHitpointsPercent(), 50.0))) {
                int[] foodToEat = {379};
                Inventory.getFirst(foodToEat).interact(strings[6]);
                Time.sleepTicks(2);
            }

            // Quest not started yet: walk to the start and talk
            if (hasRequiredItems() && isZero(ScriptUtils.getVarp(questVarp))) {
                if (!isAtMost(Players.getLocal().getWorldLocation().distanceTo(questStartTile), 5) || isNotEqual(Players.getLocal().getWorldLocation().getPlane(), 2)) {
                    AccBuilderRat.status = strings[7];
                    if (Dialog.isOpen()) {
                        Dialog.close();
                    }
                    Movement.walkTo(questStartTile);
                    Time.sleepTicks(1);
                }
                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(questStartTile), 5)) {
                    DialogHelper.talkToNpc(strings[8], menuOptions);
                }
            }

            // Quest stage 1
            if (isEqual(ScriptUtils.getVarp(questVarp), 1)) {
                recordedCompletions = 0;
                WorldArea startArea = new WorldArea(3013, 3515, 6, 2, 0);
                WorldArea firstFloorArea = new WorldArea(3006, 3502, 30, 20, 1);
                WorldArea secondFloorArea = new WorldArea(3006, 3503, 29, 19, 2);
                WorldArea westArea = new WorldArea(3007, 3515, 24, 6, 0);
                WorldArea eastArea = new WorldArea(3025, 3506, 9, 13, 0);
                WorldArea centerArea = new WorldArea(3021, 3510, 11, 9, 0);
                if (!startArea.contains(Players.getLocal().getWorldLocation())
                        && !firstFloorArea.contains(Players.getLocal().getWorldLocation())
                        && !secondFloorArea.contains(Players.getLocal().getWorldLocation())
                        && !westArea.contains(Players.getLocal().getWorldLocation())
                        && !eastArea.contains(Players.getLocal().getWorldLocation())
                        && !centerArea.contains(Players.getLocal().getWorldLocation())) {
                    if (isGreater(Players.getLocal().getWorldLocation().distanceTo(entranceTile), 2)) {
                        AccBuilderRat.status = strings[9];
                        ScriptUtils.closeBankAndDialogs();
                        Movement.walkTo(entranceTile);
                        Time.sleepTicks(1);
                    }
                    if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(entranceTile), 2)) {
                        // Put on the outfit unless both pieces are already worn
                        if (!Equipment.contains(strings[10]) || !Equipment.contains(strings[11])) {
                            if (Inventory.contains(strings[12])) {
                                Inventory.getFirst(strings[13]).interact(strings[14]);
                            }
                            if (Inventory.contains(strings[15])) {
                                Inventory.getFirst(strings[16]).interact(strings[17]);
                            }
                        }
                        if (Inventory.contains(ItemIds.staminaPotions)) {
                            Inventory.getFirst(ItemIds.staminaPotions).interact(strings[18]);
                        }
                        if (Equipment.contains(strings[19])) {
                            if (Equipment.contains(strings[20])) {
                                TileObjects.getNearest(strings[21]).interact(strings[22]);
                                Time.sleepTicks(4);
                            }
                        }
                    }
                }
                if (startArea.contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = strings[23];
                    TileObjects.getNearest(strings[24]).interact(strings[25]);
                    Time.sleepTicks(2);
                }

                WorldArea climbAreaLower = new WorldArea(3014, 3517, 4, 3, 0);
                WorldArea climbAreaUpper = new WorldArea(3014, 3517, 4, 3, 1);
                if (climbAreaLower.contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = strings[26];
                    TileObjects.getNearest(object -> object.getName().equalsIgnoreCase(strings[109]) && object.hasAction(strings[110])).interact(strings[27]);
                    Time.sleepTicks(2);
                }
                if (climbAreaUpper.contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = strings[28];
                    TileObjects.getNearest(object -> object.getName().equalsIgnoreCase(strings[107]) && object.hasAction(strings[108])).interact(strings[29]);
                    Time.sleepTicks(2);
                }

                WorldArea topFloorArea = new WorldArea(3013, 3514, 6, 6, 2);
                WorldPoint topFloorTile = new WorldPoint(3017, 3515, 2);
                if (topFloorArea.contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = strings[30];
                    if (isGreater(Players.getLocal().getWorldLocation().distanceTo(topFloorTile), 1)) {
                        Movement.walkTo(topFloorTile);
                        Time.sleepTicks(1);
                    }
                    if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(topFloorTile), 1)) {
                        TileObjects.getNearest(object -> object.getName().equalsIgnoreCase(strings[105]) && object.hasAction(strings[106])).interact(strings[31]);
                        Time.sleepTicks(2);
                    }
                }

                if (new WorldArea(3015, 3512, 10, 5, 1).contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = strings[32];
                    TileObject nearest = TileObjects.getNearest(strings[33]);
                    if (nearest.hasAction(strings[34])) {
                        TileObjects.getNearest(strings[35]).interact(strings[36]);
                        Time.sleepTicks(3);
                    }

                    TileObject nearestOther = TileObjects.getNearest(strings[37]);
                    if (!nearestOther.hasAction(strings[38])) {

                        if (isGreater(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(3023, 3514, 1)), 2)) {
                            Movement.walkTo(new WorldPoint(3023, 3514, 1));
                            Time.sleepTicks(1);
                        }

                        if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(3023, 3514, 1)), 2)) {
                            TileObjects.getNearest(strings[39]).interact(strings[40]);
                            Time.sleepTicks(2);
                        }
                    }
                }

                if (new WorldArea(3021, 3511, 7, 6, 2).contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = strings[41];

                    if (isGreater(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(3025, 3514, 2)), 1)) {
                        Movement.walkTo(new WorldPoint(3025, 3514, 2));
                        Time.sleepTicks(1);
                    }

                    if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(3025, 3514, 2)), 1)) {
                        TileObjects.getNearest(strings[42]).interact(strings[43]);
                        Time.sleepTicks(3);
                    }
                }

                WorldArea wallsArea_1 = new WorldArea(3025, 3510, 5, 7, 1);
                WorldArea bucketisland = new WorldArea(3020, 3509, 7, 4, 1);
                WorldArea rockisland = new WorldArea(3020, 3506, 6, 7, 1);
                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3025, 3514, 1))) {
                    TileObject nearest = TileObjects.getNearest(strings[44]);
                    if (nearest.hasAction(strings[45])) {
                        TileObjects.getNearest(strings[46]).interact(strings[47]);
                        Time.sleepTicks(3);
                    }
                }
                if (bucketisland.contains(Players.getLocal().getWorldLocation()) || wallsArea_1.contains(Players.getLocal().getWorldLocation())) {
                    if (bucketisland.contains(Players.getLocal().getWorldLocation())) {
                        TileObject nearest = TileObjects.getNearest(strings[48]);
                        if (nearest.hasAction(strings[49])) {
                            TileObjects.getNearest(strings[50]).interact(strings[51]);
                            Time.sleepTicks(3);
                        }
                    }
                    if (rockisland.contains(Players.getLocal().getWorldLocation())) {
                        TileObjects.getNearest(object -> object.getName().equalsIgnoreCase(strings[103]) && object.hasAction(strings[104])).interact(strings[52]);
                        Time.sleepTicks(3);
                    }
                }

                WorldArea wallsArea_2 = new WorldArea(3020, 3510, 7, 1, 0);
                WorldArea landArea = new WorldArea(3025, 3506, 2, 5, 0);
                if (wallsArea_2.contains(Players.getLocal().getWorldLocation()) || landArea.contains(Players.getLocal().getWorldLocation())) {
                    if (!Dialog.isOpen()) {
                        TileObjects.getNearest(strings[53]).interact(strings[54]);
                        Time.sleepTicks(3);
                    }

                    DialogHelper.handleDialog(menuOptions);
                }
            }

            // Quest stage 2
            if (isEqual(ScriptUtils.getVarp(questVarp), 2)) {
                WorldPoint bossTile = new WorldPoint(3026, 3507, 0);
                if (Players.getLocal().getWorldLocation().equals(bossTile)) {
                    AccBuilderRat.status = strings[55];
                    TileObjects.getNearest(strings[56]).interact(strings[57]);
                    Time.sleepTicks(2);
                }

                WorldArea wallsArea_1_tw = new WorldArea(3019, 3509, 6, 4, 1);
                WorldPoint RITAL1type_tw = new WorldPoint(3025, 3511, 1);
                WorldPoint RITAL2type_tw = new WorldPoint(3025, 3510, 1);
                WorldPoint RITAL3type_tw = new WorldPoint(3025, 3512, 1);

                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3022, 3510, 1))
                        || wallsArea_1_tw.contains(Players.getLocal().getWorldLocation())
                        || Players.getLocal().getWorldLocation().equals(RITAL1type_tw)
                        || Players.getLocal().getWorldLocation().equals(RITAL2type_tw)
                        || Players.getLocal().getWorldLocation().equals(RITAL3type_tw)) {
                    AccBuilderRat.status = strings[58];
                    TileObjects.getNearest(strings[59]).interact(strings[60]);
                    Time.sleepTicks(2);
                }

                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3026, 3511, 1))) {
                    AccBuilderRat.status = strings[61];
                    Time.sleepTicks(3);
                    TileObjects.getNearest(strings[62]).interact(strings[63]);
                    Time.sleepTicks(2);
                }

                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3025, 3514, 2))) {
                    AccBuilderRat.status = strings[64];
                    Movement.walkTo(new WorldPoint(3023, 3514, 2));
                    Time.sleepTicks(2);
                }

                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3023, 3514, 2))) {
                    AccBuilderRat.status = strings[65];
                    TileObjects.getNearest(strings[66]).interact(strings[67]);
                    Time.sleepTicks(2);
                }

                if (new WorldArea(3015, 3512, 10, 5, 1).contains(Players.getLocal().getWorldLocation())) {

                    TileObject nearest = TileObjects.getNearest(strings[68]);
                    if (nearest.hasAction(strings[69])) {
                        TileObjects.getNearest(strings[70]).interact(strings[71]);
                        Time.sleepTicks(2);
                    }

                    TileObject nearestOther = TileObjects.getNearest(strings[72]);
                    if (!nearestOther.hasAction(strings[73])) {
                        if (!Players.getLocal().getWorldLocation().equals(new WorldPoint(3017, 3515, 1))) {
                            Movement.walkTo(new WorldPoint(3017, 3515, 1));
                            Time.sleepTicks(1);
                        }
                        if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3017, 3515, 1))) {
                            TileObjects.getNearest(strings[74]).interact(strings[75]);
                            Time.sleepTicks(2);
                        }
                    }
                }

                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3017, 3515, 2))) {
                    Movement.walkTo(3016, 3518, 2);
                    Time.sleepTicks(2);
                }

                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3016, 3518, 2))) {
                    TileObjects.getNearest(strings[76]).interact(strings[77]);
                    Time.sleepTicks(2);
                }

                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3016, 3518, 1))) {
                    Time.sleepTicks(2);
                    TileObjects.getNearest(object -> object.getName().equalsIgnoreCase(strings[101]) && object.hasAction(strings[102])).interact(strings[78]);
                    Time.sleepTicks(2);
                }
                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3015, 3518, 0))) {
                    Time.sleepTicks(2);
                    TileObjects.getNearest(strings[79]).interact(strings[80]);
                    Time.sleepTicks(2);
                }
                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3016, 3516, 0))) {
                    Time.sleepTicks(2);
                    TileObjects.getNearest(strings[81]).interact(strings[82]);
                    Time.sleepTicks(2);
                }

                WorldArea corridorArea = new WorldArea(3007, 3515, 13, 2, 0);
                WorldPoint corridorEndTile = new WorldPoint(3019, 3515, 0);
                // An NPC next to the tile that is targeting us
                final NPC adjacentAttacker = NPCs.getNearest(npc -> npc.getName().contains(strings[100]) && isAtMost(npc.getWorldLocation().distanceTo(corridorEndTile), 1) && isSame(npc.getInteracting(), Players.getLocal()));
                if (corridorArea.contains(Players.getLocal().getWorldLocation()) && isNotNull(adjacentAttacker)) {
                    AccBuilderRat.status = strings[83];
                    ScriptUtils.clickTile(new WorldPoint(3012, 3515, 0));
                    Time.sleepTicks(9);
                }

                if (Players.getLocal().getWorldLocation().equals(corridorEndTile) || corridorArea.contains(Players.getLocal().getWorldLocation())) {
                    NPC nearbyAttacker = NPCs.getNearest(npc -> npc.getName().contains(strings[99]) && isAtMost(npc.getWorldLocation().distanceTo(corridorEndTile), 2) && isSame(npc.getInteracting(), Players.getLocal()));
                    if (!Dialog.isOpen() && isNull(nearbyAttacker)) {
                        TileObjects.getNearest(strings[84]).interact(strings[85]);
                        Time.sleepTicks(1);
                    }

                    while (Dialog.isOpen()) {
                        DialogHelper.handleDialog(menuOptions);
                        Time.sleep(50L);
                    }
                }

                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3020, 3515, 0))) {
                    Time.sleepTicks(2);
                    TileObjects.getNearest(strings[86]).interact(strings[87]);
                    Time.sleepTicks(2);
                }

                WorldArea wallsArea_2_ac = new WorldArea(3022, 3517, 11, 3, 1);
                WorldArea wallsArea_3 = new WorldArea(3029, 3511, 4, 9, 1);
                if (Players.getLocal().getWorldLocation().equals(new WorldPoint(3022, 3517, 1)) || wallsArea_2_ac.contains(Players.getLocal().getWorldLocation()) || wallsArea_3.contains(Players.getLocal().getWorldLocation())) {
                    if (Inventory.contains(ItemIds.staminaPotions) && isLess(Movement.getRunEnergy(), 65)) {
                        Inventory.getFirst(ItemIds.staminaPotions).interact(strings[88]);
                        Time.sleepTicks(2);
                    }
                    Time.sleepTicks(2);
                    TileObjects.getNearest(strings[89]).interact(strings[90]);
                    Time.sleepTicks(2);
                }

                if (new WorldArea(3025, 3503, 9, 7, 1).contains(Players.getLocal().getWorldLocation()) && !Dialog.isOpen()) {
                    if (Inventory.contains(strings[91]) && !Players.getLocal().isMoving()) {
                        Item first = Inventory.getFirst(strings[92]);
                        first.useOn(TileObjects.getNearest(strings[93]));
                        Time.sleepTicks(2);
                    }
                }
                DialogHelper.handleDialog(menuOptions);
            }

            // Quest stage 3: teleport out and talk to finish
            if (isEqual(ScriptUtils.getVarp(questVarp), 3)) {
                WorldArea teleportOutArea = new WorldArea(3025, 3503, 9, 7, 1);
                if (teleportOutArea.contains(Players.getLocal().getWorldLocation())) {
                    int[] teleport = {8009};
                    Inventory.getFirst(teleport).interact(strings[94]);
                    Time.sleepTicks(5);
                }

                if (!teleportOutArea.contains(Players.getLocal().getWorldLocation())) {
                    if (!isAtMost(Players.getLocal().getWorldLocation().distanceTo(questStartTile), 5) || isNotEqual(Players.getLocal().getWorldLocation().getPlane(), 2)) {
                        AccBuilderRat.status = strings[95];
                        if (Dialog.isOpen()) {
                            Dialog.close();
                        }
                        ScriptUtils.resetAutoRetaliate();
                        Movement.walkTo(questStartTile);
                        Time.sleepTicks(1);
                    }
                    if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(questStartTile), 5)) {
                        if (isLess(recordedCompletions, 1)) {
                            Progress.count += 1;
                            Progress.record(AccBuilderRat.accountName);
                            recordedCompletions += 1;
                            Progress.count = 0;
                            resetPending = false;
                        }
                        DialogHelper.talkToNpc(strings[96], menuOptions);
                    }
                }
            }
            DialogHelper.handleDialog(new String[0]);
        }
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();

        int keyIndex = 0;
        for (char c : input.toCharArray()) {
            sb.append((char) (c ^ key.toCharArray()[keyIndex++ % key.length()]));
        }

        return String.valueOf(sb);
    }

    private static void initStrings() {
        strings = new String[115];
        strings[0] = decryptAes("", "");
        strings[1] = decodeXor("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decodeXor("", "");
        strings[4] = decodeXor("", "");
        strings[5] = decodeXor("", "");
        strings[6] = decodeXor("", "");
        strings[7] = decryptAes("", "");
        strings[8] = decryptDes("", "");
        strings[9] = decodeXor("", "");
        strings[10] = decryptAes("", "");
        strings[11] = decryptAes("", "");
        strings[12] = decodeXor("", "");
        strings[13] = decodeXor("", "");
        strings[14] = decryptDes("", "");
        strings[15] = decodeXor("", "");
        strings[16] = decryptAes("", "");
        strings[17] = decodeXor("", "");
        strings[18] = decodeXor("", "");
        strings[19] = decryptDes("", "");
        strings[20] = decodeXor("", "");
        strings[21] = decryptDes("", "");
        strings[22] = decryptDes("", "");
        strings[23] = decryptDes("", "");
        strings[24] = decodeXor("", "");
        strings[25] = decodeXor("", "");
        strings[26] = decryptDes("", "");
        strings[27] = decodeXor("", "");
        strings[28] = decodeXor("", "");
        strings[29] = decodeXor("", "");
        strings[30] = decryptDes("", "");
        strings[31] = decryptAes("", "");
        strings[32] = decodeXor("", "");
        strings[33] = decryptAes("", "");
        strings[34] = decryptAes("", "");
        strings[35] = decodeXor("", "");
        strings[36] = decryptAes("", "");
        strings[37] = decryptAes("", "");
        strings[38] = decryptDes("", "");
        strings[39] = decryptAes("", "");
        strings[40] = decodeXor("", "");
        strings[41] = decodeXor("", "");
        strings[42] = decodeXor("", "");
        strings[43] = decryptDes("", "");
        strings[44] = decryptDes("", "");
        strings[45] = decryptDes("", "");
        strings[46] = decryptDes("", "");
        strings[47] = decryptDes("", "");
        strings[48] = decryptAes("", "");
        strings[49] = decryptAes("", "");
        strings[50] = decryptAes("", "");
        strings[51] = decryptDes("", "");
        strings[52] = decryptAes("", "");
        strings[53] = decryptAes("", "");
        strings[54] = decodeXor("", "");
        strings[55] = decryptDes("", "");
        strings[56] = decryptDes("", "");
        strings[57] = decryptAes("", "");
        strings[58] = decodeXor("", "");
        strings[59] = decodeXor("", "");
        strings[60] = decryptAes("", "");
        strings[61] = decryptDes("", "");
        strings[62] = decryptDes("", "");
        strings[63] = decodeXor("", "");
        strings[64] = decodeXor("", "");
        strings[65] = decryptAes("", "");
        strings[66] = decryptDes("", "");
        strings[67] = decryptDes("", "");
        strings[68] = decryptAes("", "");
        strings[69] = decryptDes("", "");
        strings[70] = decryptAes("", "");
        strings[71] = decryptDes("", "");
        strings[72] = decodeXor("", "");
        strings[73] = decodeXor("", "");
        strings[74] = decryptAes("", "");
        strings[75] = decryptDes("", "");
        strings[76] = decryptAes("", "");
        strings[77] = decryptDes("", "");
        strings[78] = decryptAes("", "");
        strings[79] = decryptAes("", "");
        strings[80] = decryptDes("", "");
        strings[81] = decryptAes("", "");
        strings[82] = decryptDes("", "");
        strings[83] = decryptDes("", "");
        strings[84] = decryptAes("", "");
        strings[85] = decodeXor("", "");
        strings[86] = decryptAes("", "");
        strings[87] = decryptAes("", "");
        strings[88] = decodeXor("", "");
        strings[89] = decryptAes("", "");
        strings[90] = decodeXor("", "");
        strings[91] = decodeXor("", "");
        strings[92] = decryptAes("", "");
        strings[93] = decryptDes("", "");
        strings[94] = decryptDes("", "");
        strings[95] = decryptDes("", "");
        strings[96] = decryptAes("", "");
        strings[97] = decryptAes("", "");
        strings[98] = decryptAes("", "");
        strings[99] = decodeXor("", "");
        strings[100] = decryptDes("", "");
        strings[101] = decryptAes("", "");
        strings[102] = decryptDes("", "");
        strings[103] = decryptAes("", "");
        strings[104] = decryptDes("", "");
        strings[105] = decryptAes("", "");
        strings[106] = decryptDes("", "");
        strings[107] = decodeXor("", "");
        strings[108] = decryptAes("", "");
        strings[109] = decryptDes("", "");
        strings[110] = decodeXor("", "");
        strings[111] = decryptDes("", "");
        strings[112] = decryptDes("", "");
        strings[113] = decryptAes("", "");
        strings[114] = decryptAes("", "");
    }

    @Override
    public boolean isCompleted() {
        // Done once the quest varp reaches 4
        return isAtLeast(ScriptUtils.getVarp(questVarp), 4);
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static int compareDoubles(double hpPercent, double threshold) {
        return (hpPercent < threshold) ? -1 : ((hpPercent == threshold) ? 0 : 1);
    }

    private static void collectBankItems() {
        if (!Bank.contains(1101)) {
            final IntTriple step = new IntTriple(1101, 1, 9920);
            entries.add(step);
        }

        if (!Bank.contains(1965)) {
            final IntTriple step = new IntTriple(1965, 1, 9920);
            entries.add(step);
        }

        if (!Bank.contains(1139)) {
            final IntTriple step = new IntTriple(1139, 1, 9920);
            entries.add(step);
        }

        if (!Bank.contains(8009) || (Bank.contains(8009) && isLess(Bank.getFirst(8009).getQuantity(), 5))) {
            final IntTriple step = new IntTriple(8009, 10, 1920);
            entries.add(step);
        }

        if (!Bank.contains(379) || (Bank.contains(379) && isLess(Bank.getFirst(379).getQuantity(), 5))) {
            final IntTriple step = new IntTriple(379, 10, 300);
            entries.add(step);
        }

        if (!Bank.contains(item -> item.getName().toLowerCase().contains(strings[98]))) {
            final IntTriple step = new IntTriple(11980, 5, 25000);
            entries.add(step);
        }

        if (!Bank.contains(12625)) {
            final IntTriple step = new IntTriple(12625, 4, ItemPrices.staminaPotionPrice);
            entries.add(step);
        }

        if (Bank.contains(8007) && (!Bank.contains(8007) || !isLess(Bank.getFirst(8007).getQuantity(), 15))) {
            return;
        }
        final IntTriple step = new IntTriple(8007, 40, 1900);
        entries.add(step);
    }

    private static String decryptDes(String encrypted, String password) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
