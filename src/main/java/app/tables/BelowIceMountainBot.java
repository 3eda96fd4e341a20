package app.tables;

import gg.squire.account.AccBuilderRat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.quests.QuestVarbits;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

public class BelowIceMountainBot implements ScriptTask {
    // Decoded string table, filled once by initStrings()
    private static String[] strings;
    public static WorldArea pitArea = new WorldArea(3161, 3362, 128, 103, 0);
    public static List<IntTriple> bankRequests = new ArrayList<>();
    static String[] menuOptions;
    static boolean pauseFlag;
    static int recordCount;
    public static boolean bankingActive;
    WorldArea floorOneArea;
    public static WorldPoint startPoint = new WorldPoint(3003, 3434, 0);
    public static WorldPoint stairPoint = new WorldPoint(3086, 3415, 0);
    public static WorldPoint ladderPoint = new WorldPoint(3076, 3438, 0);
    public static WorldPoint gatePoint = new WorldPoint(3088, 3472, 0);
    public static WorldPoint leverPoint = new WorldPoint(3230, 3399, 0);
    public static WorldPoint wallPoint = new WorldPoint(2957, 3369, 0);
    public static WorldPoint exitPoint = new WorldPoint(2995, 3494, 0);
    WorldArea floorTwoArea;
    // Large areas spanning the surface on planes 0, 1 and 2
    WorldArea groundArea = new WorldArea(1063, 2515, 2865, 1583, 0);

    static {
        initStrings();
        menuOptions = new String[]{strings[58], strings[59], strings[60]};
    }

    public BelowIceMountainBot() {
        this.floorOneArea = new WorldArea(1063, 2515, 2865, 1583, 1);
        this.floorTwoArea = new WorldArea(1063, 2515, 2865, 1583, 2);
    }

    @Override
    public int loop() {
        try {
            runCycle();
        } catch (final Exception e) {
            e.printStackTrace();
            return 100;
        }
        return 100;
    }

    @Override
    public String getLabel() {
        return strings[54];
    }

    @Override
    public boolean isCompleted() {
        return Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) >= 120
                && (pitArea.contains(Players.getLocal().getWorldLocation())
                || groundArea.contains(Players.getLocal().getWorldLocation())
                || floorOneArea.contains(Players.getLocal().getWorldLocation())
                || floorTwoArea.contains(Players.getLocal().getWorldLocation()));
    }

    @Override
    public boolean requiresMembership() {
        return false;
    }

    public static void runCycle() {
        if (bankingActive) {
            GeFlipper.buyItems(bankRequests);
            if (bankRequests.size() < 1) {
                System.out.println(strings[0]);
                bankingActive = false;
            }
        }
        if (!bankingActive) {
            if (ScriptUtils.getVarp(31) < 100) {
                BankingRoutine3.run();
            }

            if (ScriptUtils.getVarp(31) == 100 && ScriptUtils.getQuestPoints() < 16) {
                System.out.println(strings[1]);
                AccBuilderRat.stopRequested = true;
                return;
            }

            if (!hasRequiredItems() && Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 0 && ScriptUtils.getVarp(31) == 100 && ScriptUtils.getQuestPoints() >= 16) {
                final BankLocation nearest = BankLocation.getNearest();
                if (nearest != null) {
                    if (!nearest.getArea().contains(Players.getLocal().getWorldLocation())) {
                        AccBuilderRat.status = strings[2];
                        BankRouter.walkToBank(nearest);
                    }
                }
                if (nearest != null) {
                    if (nearest.getArea().contains(Players.getLocal().getWorldLocation())) {
                        if (!Bank.isOpen()) {
                            BankRouter.openNearestBank();
                            Time.sleepUntil(Bank::isOpen, 5000);
                        }
                        if (Bank.isOpen()) {
                            AccBuilderRat.status = strings[3];
                            if (Inventory.getAll().size() > 0) {
                                Bank.depositInventory();
                                Time.sleepTicks(4);
                            }
                            if (Equipment.getAll().size() > 0) {
                                Bank.depositEquipment();
                                Time.sleepTicks(2);
                            }
                            if (!ScriptUtils.bankContainsAll(new int[]{8007, 12625, 946, 2309, 1917, 2142, 8009, 1265})) {
                                collectBankRequests();
                                System.out.println(strings[4]);
                                bankingActive = true;
                                return;
                            }
                            if (ScriptUtils.bankContainsAll(new int[]{8007, 12625, 946, 2309, 1917, 2142, 8009, 1265})) {
                                BankRouter.withdrawIfPresent(8007, 10);
                                BankRouter.withdrawIfPresent(8009, 10);
                                BankRouter.withdrawIfPresent(12625, 2);
                                BankRouter.withdrawIfPresent(946, 1);
                                BankRouter.withdrawIfPresent(2309, 1);
                                BankRouter.withdrawIfPresent(1917, 1);
                                BankRouter.withdrawIfPresent(1265, 1);
                                BankRouter.withdrawIfPresent(2142, 1);
                                BankRouter.withdrawIfPresent(2434, 2);
                                BankRouter.withdrawIfPresent(1333, 1);
                                BankRouter.withdrawIfPresent(379, 5);
                                if (Inventory.getAll(12625).size() == 1) {
                                    BankRouter.withdrawIfPresent(12627, 2);
                                }
                            }
                        }
                    }
                }
            }

            if (Inventory.contains(ItemIds.staminaPotions) && Movement.getRunEnergy() < 50) {
                Inventory.getFirst(ItemIds.staminaPotions).interact(strings[5]);
                Time.sleepTicks(1);
            }

            if (Prayers.getPoints() < 23 && Inventory.contains(ItemIds.prayerPotions)) {
                Inventory.getFirst(ItemIds.prayerPotions).interact(strings[6]);
                Time.sleepTicks(2);
            }

            if (hasRequiredItems() && Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 0) {
                if (Players.getLocal().getWorldLocation().distanceTo(startPoint) > 5) {
                    AccBuilderRat.status = strings[7];
                    if (Dialog.isOpen()) {
                        Dialog.close();
                    }
                    Movement.walkTo(startPoint);
                    Time.sleepTicks(1);
                }
                if (Players.getLocal().getWorldLocation().distanceTo(startPoint) <= 5) {
                    AccBuilderRat.status = strings[8];
                    DialogHelper.talkToNpc(strings[9], menuOptions);
                }
            }

            if (Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 5 || Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 7) {
                DialogHelper.handleDialog(menuOptions);
            }

            if (Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 10) {
                if (Vars.getBit(12065) < 5 || Vars.getBit(12065) == 15) {
                    if (Players.getLocal().getWorldLocation().distanceTo(stairPoint) > 1) {
                        if (Players.getLocal().getWorldLocation().distanceTo(ladderPoint) <= 6) {
                            TileObject ladder = TileObjects.getNearest(strings[10]);
                            if (ladder.hasAction(strings[11])) {
                                TileObjects.getNearest(strings[12]).interact(strings[13]);
                                Time.sleepTicks(2);
                            }
                            ladder = TileObjects.getNearest(strings[14]);
                            if (!ladder.hasAction(strings[15])) {
                                final WorldPoint[] worldPoints = {new WorldPoint(3077, 3436, 0), new WorldPoint(3078, 3433, 0), new WorldPoint(3079, 3427, 0), new WorldPoint(3083, 3422, 0), new WorldPoint(3085, 3416, 0)};
                                final List<WorldPoint> path = Arrays.asList(worldPoints);
                                Walker.walkAlong(path, new HashMap<>());
                                Time.sleepTicks(1);
                            }
                        }
                        if (Players.getLocal().getWorldLocation().distanceTo(ladderPoint) > 6) {
                            AccBuilderRat.status = strings[16];
                            Movement.walkTo(stairPoint);
                            Time.sleepTicks(1);
                        }
                    }

                    if (Players.getLocal().getWorldLocation().distanceTo(stairPoint) <= 1) {
                        if (Vars.getBit(12065) == 15 && Widgets.get(216, 2) != null && !Players.getLocal().isAnimating()) {
                            Widgets.get(216, 2).getChild(40).interact(strings[17]);
                            Time.sleepTicks(2);
                        }
                        if (Vars.getBit(12065) < 5) {
                            AccBuilderRat.status = strings[18];
                            DialogHelper.talkToNpc(strings[19], menuOptions);
                        }
                    }
                }
                if (Vars.getBit(12065) == 5) {
                    final WorldArea forbiddenArea = new WorldArea(3074, 3436, 9, 10, 0);
                    if (!forbiddenArea.contains(Players.getLocal().getWorldLocation())) {
                        AccBuilderRat.status = strings[20];
                        if (Players.getLocal().getWorldLocation().distanceTo(ladderPoint) > 6) {
                            Movement.walkTo(new WorldPoint(3078, 3434, 0));
                            Time.sleepTicks(1);
                        }
                        if (Players.getLocal().getWorldLocation().distanceTo(ladderPoint) <= 6) {
                            TileObject ladder = TileObjects.getNearest(strings[21]);
                            if (ladder.hasAction(strings[22])) {
                                TileObjects.getNearest(strings[23]).interact(strings[24]);
                                Time.sleepTicks(2);
                            }
                            ladder = TileObjects.getNearest(strings[25]);
                            if (!ladder.hasAction(strings[26])) {
                                DialogHelper.talkToNpc(strings[27], menuOptions);
                            }
                        }
                    }

                    if (forbiddenArea.contains(Players.getLocal().getWorldLocation())) {
                        AccBuilderRat.status = strings[28];
                        DialogHelper.talkToNpc(strings[29], menuOptions);
                    }
                }

                if (Vars.getBit(12065) == 10) {
                    DialogHelper.handleDialog(menuOptions);
                }
            }

            if (Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 15) {
                recordCount = 0;
                if (Vars.getBit(12064) == 0) {
                    if (Players.getLocal().getWorldLocation().distanceTo(gatePoint) > 5) {
                        AccBuilderRat.status = strings[30];
                        Movement.walkTo(gatePoint);
                        Time.sleepTicks(1);
                    }
                    if (Players.getLocal().getWorldLocation().distanceTo(gatePoint) <= 5) {
                        AccBuilderRat.status = strings[31];
                        DialogHelper.talkToNpc(strings[32], menuOptions);
                    }
                }
                if (Vars.getBit(12064) == 5) {
                    if (Players.getLocal().getWorldLocation().distanceTo(leverPoint) > 6) {
                        AccBuilderRat.status = strings[33];
                        Movement.walkTo(leverPoint);
                        Time.sleepTicks(1);
                    }
                    if (Players.getLocal().getWorldLocation().distanceTo(leverPoint) <= 6) {
                        AccBuilderRat.status = strings[34];
                        DialogHelper.talkToNpc(strings[35], menuOptions);
                    }
                }

                if (Vars.getBit(12064) == 10) {
                    if (!Inventory.contains(strings[36])) {
                        Item first = Inventory.getFirst(strings[37]);
                        first.useOn(Inventory.getFirst(strings[38]));
                        Time.sleepTicks(1);
                    }

                    if (Inventory.contains(strings[39])) {
                        if (Players.getLocal().getWorldLocation().distanceTo(gatePoint) > 5) {
                            AccBuilderRat.status = strings[40];
                            Movement.walkTo(gatePoint);
                            Time.sleepTicks(1);
                        }
                        if (Players.getLocal().getWorldLocation().distanceTo(gatePoint) <= 5) {
                            AccBuilderRat.status = strings[41];
                            DialogHelper.talkToNpc(strings[42], menuOptions);
                        }
                    }
                }
                if (Vars.getBit(12064) == 35) {
                    DialogHelper.handleDialog(menuOptions);
                }

                if (Vars.getBit(12064) == 40) {
                    if (Players.getLocal().getWorldLocation().distanceTo(wallPoint) > 8) {
                        AccBuilderRat.status = strings[43];
                        Movement.walkTo(wallPoint);
                        Time.sleepTicks(1);
                    }
                    if (Players.getLocal().getWorldLocation().distanceTo(wallPoint) <= 8) {
                        DialogHelper.talkToNpc(strings[44], menuOptions);
                    }
                }
                DialogHelper.handleDialog(menuOptions);
            }

            if (Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 20) {
                if (Players.getLocal().getWorldLocation().distanceTo(exitPoint) > 5) {
                    AccBuilderRat.status = strings[45];
                    if (Dialog.isOpen()) {
                        Dialog.close();
                    }
                    Movement.walkTo(exitPoint);
                    Time.sleepTicks(1);
                }
                if (Players.getLocal().getWorldLocation().distanceTo(exitPoint) <= 5) {
                    AccBuilderRat.status = strings[46];
                    DialogHelper.talkToNpc(strings[47], menuOptions);
                }
            }

            if (Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 25 || Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 30 || Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 40) {
                DialogHelper.handleDialog(menuOptions);
            }

            if (Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 35) {
                DialogHelper.handleDialog(menuOptions);
                if (!Equipment.contains(1333) && Inventory.contains(1333)) {
                    Inventory.getFirst(1333).interact(strings[48]);
                    Time.sleepTicks(1);
                }
                if (!Prayers.isEnabled(Prayer.PROTECT_FROM_MELEE) && Skills.getLevel(Skill.PRAYER) >= 43 && Prayers.getPoints() > 0) {
                    Prayers.toggle(Prayer.PROTECT_FROM_MELEE);
                }
                TileObject rock = TileObjects.getNearest(object -> object.getName().contains(strings[56]) && object.hasAction(strings[57]));

                if (rock != null) {
                    AccBuilderRat.status = strings[49];
                    rock.interact(strings[50]);
                    Time.sleepTicks(4);
                }
                if (ScriptUtils.getHitpointsPercent() < 50.0D && Inventory.contains(379)) {
                    Inventory.getFirst(379).interact(strings[51]);
                    Time.sleepTicks(1);
                }
            }

            if (Vars.getBit(QuestVarbits.QUEST_BELOW_ICE_MOUNTAIN.getId()) == 120 && !pitArea.contains(Players.getLocal().getWorldLocation())) {
                AccBuilderRat.status = strings[52];
                if (recordCount < 1) {
                    Progress.count += 1;
                    Progress.record(AccBuilderRat.accountName);
                    recordCount += 1;
                    Progress.count = 0;
                    pauseFlag = false;
                }
                if (Inventory.contains(8007) && !Players.getLocal().isAnimating()) {
                    Inventory.getFirst(8007).interact(strings[53]);
                    Time.sleepTicks(4);
                }
            }
            DialogHelper.handleDialog(new String[0]);
        }
    }

    private static boolean hasRequiredItems() {
        for (final int id : new int[]{8007, 12625, 946, 2309, 1917, 2142, 8009, 1265}) {
            if (!Inventory.contains(id)) {
                return false;
            }
        }
        return true;
    }

    private static void collectBankRequests() {
        if (!Bank.contains(1917)) {
            bankRequests.add(new IntTriple(1917, 1, 2920));
        }
        if (!Bank.contains(1265)) {
            bankRequests.add(new IntTriple(1265, 1, 2920));
        }
        if (!Bank.contains(946)) {
            bankRequests.add(new IntTriple(946, 1, 2920));
        }
        if (!Bank.contains(2142)) {
            bankRequests.add(new IntTriple(2142, 1, 9920));
        }
        if (!Bank.contains(2309)) {
            bankRequests.add(new IntTriple(2309, 1, 9920));
        }
        if (!Bank.contains(8009)) {
            bankRequests.add(new IntTriple(8009, 10, 1720));
        }
        if (!Bank.contains(item -> item.getName().toLowerCase().contains(strings[55]))) {
            bankRequests.add(new IntTriple(11980, 5, 25000));
        }
        if (!Bank.contains(12625)) {
            bankRequests.add(new IntTriple(12625, 4, ItemPrices.staminaPotionPrice));
        }
        if (Bank.contains(8007)) {
            if (!Bank.contains(8007)) {
                return;
            }
            if (Bank.getFirst(8007).getQuantity() >= 15) {
                return;
            }
        }
        bankRequests.add(new IntTriple(8007, 40, 1400));
    }

    private static String decryptCipher(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    private static void initStrings() {
        strings = new String[61];
        strings[0] = decodeXor("", "");
        strings[1] = decodeXor("", "");
        strings[2] = decodeXor("", "");
        strings[3] = decryptCipher("", "");
        strings[4] = decryptCipher("", "");
        strings[5] = decryptCipher("", "");
        strings[6] = decryptDes("", "");
        strings[7] = decryptCipher("", "");
        strings[8] = decodeXor("", "");
        strings[9] = decryptDes("", "");
        strings[10] = decryptDes("", "");
        strings[11] = decryptCipher("", "");
        strings[12] = decryptCipher("", "");
        strings[13] = decryptDes("", "");
        strings[14] = decryptCipher("", "");
        strings[15] = decodeXor("", "");
        strings[16] = decodeXor("", "");
        strings[17] = decryptCipher("", "");
        strings[18] = decryptDes("", "");
        strings[19] = decryptDes("", "");
        strings[20] = decodeXor("", "");
        strings[21] = decryptDes("", "");
        strings[22] = decodeXor("", "");
        strings[23] = decodeXor("", "");
        strings[24] = decodeXor("", "");
        strings[25] = decryptCipher("", "");
        strings[26] = decodeXor("", "");
        strings[27] = decryptDes("", "");
        strings[28] = decodeXor("", "");
        strings[29] = decodeXor("", "");
        strings[30] = decodeXor("", "");
        strings[31] = decryptDes("", "");
        strings[32] = decodeXor("", "");
        strings[33] = decryptDes("", "");
        strings[34] = decodeXor("", "");
        strings[35] = decryptCipher("", "");
        strings[36] = decryptDes("", "");
        strings[37] = decryptDes("", "");
        strings[38] = decodeXor("", "");
        strings[39] = decodeXor("", "");
        strings[40] = decodeXor("", "");
        strings[41] = decryptCipher("", "");
        strings[42] = decryptDes("", "");
        strings[43] = decryptCipher("", "");
        strings[44] = decryptDes("", "");
        strings[45] = decryptCipher("", "");
        strings[46] = decryptCipher("", "");
        strings[47] = decryptCipher("", "");
        strings[48] = decryptCipher("", "");
        strings[49] = decryptCipher("", "");
        strings[50] = decryptDes("", "");
        strings[51] = decodeXor("", "");
        strings[52] = decryptCipher("", "");
        strings[53] = decryptDes("", "");
        strings[54] = decryptCipher("", "");
        strings[55] = decryptDes("", "");
        strings[56] = decryptCipher("", "");
        strings[57] = decryptDes("", "");
        strings[58] = decryptDes("", "");
        strings[59] = decodeXor("", "");
        strings[60] = decryptCipher("", "");
    }
}
