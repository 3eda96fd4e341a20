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

import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

public class BankRestocker implements ScriptTask {

    private static final int setupVarp       = 160;
    private static final int questVarp       = 226;
    private static final int patrolNpcId     = 3995;
    private static final int foodId          = 379;
    private static final int waterRuneId     = 555;
    private static final int earthRuneId     = 557;
    private static final int mindRuneId      = 558;
    private static final int cheeseId        = 1985;
    private static final int entranceKeyId   = 2409;
    private static final int basementItemId  = 2410;
    private static final int fightKeyId      = 2411;
    private static final int keySpotObjectId = 2867;

    public static final WorldPoint westHideTile  = new WorldPoint(2916, 3460, 0);
    public static final WorldPoint eastHideTile  = new WorldPoint(2933, 3464, 0);
    public static final WorldPoint northHideTile = new WorldPoint(2919, 3466, 0);

    public static final WorldArea gardenSouthWestArea = new WorldArea(2900, 3459, 18, 6, 0);
    public static final WorldArea gardenSouthEastArea = new WorldArea(2915, 3459, 17, 6, 0);
    public static final WorldArea gardenEastArea      = new WorldArea(2930, 3458, 4, 10, 0);
    public static final WorldArea npcSouthArea        = new WorldArea(2902, 3461, 11, 4, 0);
    public static final WorldArea npcMiddleArea       = new WorldArea(2917, 3461, 7, 5, 0);
    public static final WorldArea gardenNorthArea     = new WorldArea(2912, 3463, 9, 7, 0);
    public static final WorldArea npcWestArea         = new WorldArea(2903, 3461, 4, 4, 0);
    public static final WorldArea npcEastArea         = new WorldArea(2929, 3461, 4, 5, 0);

    private static final WorldPoint questGiverTile = new WorldPoint(2927, 3455, 0);
    private static final WorldPoint fightTile      = new WorldPoint(2936, 3459, 0);
    private static final WorldPoint entranceTile   = new WorldPoint(2899, 3473, 0);
    private static final WorldPoint houseBackTile  = new WorldPoint(2902, 3466, 0);
    private static final WorldPoint basementTile   = new WorldPoint(2899, 9874, 0);
    private static final WorldPoint fightDoorTile  = new WorldPoint(2933, 3463, 0);
    private static final WorldPoint gardenDoorTile = new WorldPoint(2911, 3469, 0);

    private static final WorldArea houseArea    = new WorldArea(new WorldPoint(2901, 3466, 0), new WorldPoint(2907, 3476, 0));
    private static final WorldArea basementArea = new WorldArea(new WorldPoint(2899, 9870, 0), new WorldPoint(2909, 9877, 0));
    private static final WorldArea fightArea    = new WorldArea(2933, 3458, 6, 10, 0);

    public static List<IntTriple> bankTasks = new ArrayList<>();
    public static int minEnergy = 15363;
    public static int maxRuns = 5123;
    static String taskLabel;
    static String[] dialogOptions;
    private static int[] npcFilter;
    public static boolean stopped;
    static boolean finished;
    static int dialogWait;

    // Decrypted once at class load and looked up by index at each use site.
    private static String[] strings;

    static {
        initStrings();
        taskLabel = strings[86];
        dialogOptions = new String[] {strings[87], strings[88], strings[89], strings[90], strings[91], strings[92]};
        npcFilter = new int[] {3996, 3997, 3998, 3999};
    }

    private static void initStrings() {
        strings = new String[93];
        strings[0] = decryptXor("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptXor("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptBlock("", "");
        strings[5] = decryptBlock("", "");
        strings[6] = decryptBlock("", "");
        strings[7] = decryptBlock("", "");
        strings[8] = decryptXor("", "");
        strings[9] = decryptXor("", "");
        strings[10] = decryptBlock("", "");
        strings[11] = decryptDes("", "");
        strings[12] = decryptDes("", "");
        strings[13] = decryptDes("", "");
        strings[14] = decryptXor("", "");
        strings[15] = decryptDes("", "");
        strings[16] = decryptXor("", "");
        strings[17] = decryptXor("", "");
        strings[18] = decryptDes("", "");
        strings[19] = decryptXor("", "");
        strings[20] = decryptBlock("", "");
        strings[21] = decryptBlock("", "");
        strings[22] = decryptBlock("", "");
        strings[23] = decryptBlock("", "");
        strings[24] = decryptBlock("", "");
        strings[25] = decryptDes("", "");
        strings[26] = decryptDes("", "");
        strings[27] = decryptBlock("", "");
        strings[28] = decryptXor("", "");
        strings[29] = decryptBlock("", "");
        strings[30] = decryptXor("", "");
        strings[31] = decryptBlock("", "");
        strings[32] = decryptXor("", "");
        strings[33] = decryptBlock("", "");
        strings[34] = decryptBlock("", "");
        strings[35] = decryptBlock("", "");
        strings[36] = decryptDes("", "");
        strings[37] = decryptXor("", "");
        strings[38] = decryptBlock("", "");
        strings[39] = decryptDes("", "");
        strings[40] = decryptBlock("", "");
        strings[41] = decryptXor("", "");
        strings[42] = decryptBlock("", "");
        strings[43] = decryptBlock("", "");
        strings[44] = decryptDes("", "");
        strings[45] = decryptDes("", "");
        strings[46] = decryptBlock("", "");
        strings[47] = decryptBlock("", "");
        strings[48] = decryptBlock("", "");
        strings[49] = decryptDes("", "");
        strings[50] = decryptBlock("", "");
        strings[51] = decryptBlock("", "");
        strings[52] = decryptBlock("", "");
        strings[53] = decryptBlock("", "");
        strings[54] = decryptDes("", "");
        strings[55] = decryptDes("", "");
        strings[56] = decryptBlock("", "");
        strings[57] = decryptBlock("", "");
        strings[58] = decryptBlock("", "");
        strings[59] = decryptBlock("", "");
        strings[60] = decryptDes("", "");
        strings[61] = decryptXor("", "");
        strings[62] = decryptBlock("", "");
        strings[63] = decryptBlock("", "");
        strings[64] = decryptBlock("", "");
        strings[65] = decryptDes("", "");
        strings[66] = decryptBlock("", "");
        strings[67] = decryptBlock("", "");
        strings[68] = decryptDes("", "");
        strings[69] = decryptDes("", "");
        strings[70] = decryptXor("", "");
        strings[71] = decryptBlock("", "");
        strings[72] = decryptBlock("", "");
        strings[73] = decryptBlock("", "");
        strings[74] = decryptDes("", "");
        strings[75] = decryptDes("", "");
        strings[76] = decryptBlock("", "");
        strings[77] = decryptBlock("", "");
        strings[78] = decryptBlock("", "");
        strings[79] = decryptDes("", "");
        strings[80] = decryptXor("", "");
        strings[81] = decryptDes("", "");
        strings[82] = decryptBlock("", "");
        strings[83] = decryptXor("", "");
        strings[84] = decryptXor("", "");
        strings[85] = decryptDes("", "");
        strings[86] = decryptXor("", "");
        strings[87] = decryptXor("", "");
        strings[88] = decryptBlock("", "");
        strings[89] = decryptDes("", "");
        strings[90] = decryptDes("", "");
        strings[91] = decryptXor("", "");
        strings[92] = decryptBlock("", "");
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    @Override
    public int loop() {
        runTasks();
        return 100;
    }

    @Override
    public boolean requiresMembership() {
        return false;
    }

    @Override
    public boolean isCompleted() {
        int taskVar = ScriptUtils.getVarp(questVarp);
        return taskVar >= 7;
    }

    @Override
    public String getLabel() {
        return strings[84];
    }

    private static void handleBank() {
        BankLocation dest = BankLocation.getNearest();
        if (isNotNull(dest) && !dest.getArea().contains(Players.getLocal().getWorldLocation())) {
            AccBuilderRat.status = strings[76];
            BankRouter.walkToBank(dest);
        }
        if (isNotNull(dest) && dest.getArea().contains(Players.getLocal().getWorldLocation())) {
            if (!Bank.isOpen()) {
                AccBuilderRat.status = strings[77];
                BankRouter.openNearestBank();
                Time.sleepUntil(Bank::isOpen, 5000);
            }
            if (Bank.isOpen()) {
                AccBuilderRat.status = strings[78];
                if (isPositive(Inventory.getAll().size())) {
                    Bank.depositInventory();
                    Time.sleepTicks(3);
                }
                if (isPositive(Equipment.getAll().size())) {
                    Bank.depositEquipment();
                    Time.sleepTicks(2);
                }
                while (!BankRoutine.hasEquipmentSet() && !AccBuilderRat.stopRequested) {
                    BankRoutine.runBankCycle();
                    Time.sleepTicks(1);
                }
                if (Bank.contains(mindRuneId)
                        && isLess(Bank.getFirst(mindRuneId).getQuantity(), 1000)) {
                    queueBankTasks();
                    System.out.println(strings[79]);
                    stopped = true;
                    return;
                }
                if (Bank.contains(earthRuneId)
                        && isLess(Bank.getFirst(earthRuneId).getQuantity(), 1000)) {
                    queueBankTasks();
                    System.out.println(strings[80]);
                    stopped = true;
                    return;
                }
                if (Bank.contains(waterRuneId)
                        && isLess(Bank.getFirst(waterRuneId).getQuantity(), 1000)) {
                    queueBankTasks();
                    System.out.println(strings[81]);
                    stopped = true;
                    return;
                }
                if (Bank.contains(8009)
                        && !isAtLeast(Bank.getFirst(8009).getQuantity(), 10)) {
                    queueBankTasks();
                    System.out.println(strings[82]);
                    stopped = true;
                    return;
                }
                if (Bank.contains(cheeseId)
                        && !isAtLeast(Bank.getFirst(cheeseId).getQuantity(), 5)) {
                    queueBankTasks();
                    System.out.println(strings[82]);
                    stopped = true;
                    return;
                }
                if (Bank.contains(foodId)
                        && isLess(Bank.getFirst(foodId).getQuantity(), 20)) {
                    queueBankTasks();
                    System.out.println(strings[82]);
                    stopped = true;
                    return;
                }
                if (!ScriptUtils.bankContainsAll(new int[] {
                        8007, 8009, cheeseId, foodId, mindRuneId, waterRuneId, earthRuneId})) {
                    queueBankTasks();
                    System.out.println(strings[83]);
                    stopped = true;
                    return;
                }
                if (!Bank.isOpen()) {
                    BankRouter.openNearestBank();
                    Time.sleepTicks(4);
                }
                if (Bank.contains(8009)
                        && isLess(Inventory.getCount(8009), 1)) {
                    Bank.withdraw(8009, 5, Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(1);
                    Time.sleepUntil(() -> isPositive(Inventory.getCount(8009)), 5000);
                }
                if (Bank.contains(cheeseId)
                        && isLess(Inventory.getCount(cheeseId), 1)) {
                    Bank.withdraw(cheeseId, 4, Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(1);
                    Time.sleepUntil(() -> isPositive(Inventory.getCount(cheeseId)), 5000);
                }
                if (Bank.contains(mindRuneId)
                        && isLess(Inventory.getCount(mindRuneId), 1)) {
                    Bank.withdraw(mindRuneId, 500, Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(1);
                    Time.sleepUntil(() -> isPositive(Inventory.getCount(mindRuneId)), 5000);
                }
                if (Bank.contains(waterRuneId)
                        && isLess(Inventory.getCount(waterRuneId), 1)) {
                    Bank.withdraw(waterRuneId, 500, Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(1);
                    Time.sleepUntil(() -> isPositive(Inventory.getCount(waterRuneId)), 5000);
                }
                if (Bank.contains(earthRuneId)
                        && isLess(Inventory.getCount(earthRuneId), 1)) {
                    Bank.withdraw(earthRuneId, 500, Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(1);
                    Time.sleepUntil(() -> isPositive(Inventory.getCount(earthRuneId)), 5000);
                }
                if (Bank.contains(12625)
                        && !Inventory.contains(12625)) {
                    Bank.withdraw(12625, 1, Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(1);
                    Time.sleepUntil(() -> Inventory.contains(12625), 5000);
                }
                if (Bank.contains(foodId)
                        && isLess(Inventory.getCount(foodId), 1)) {
                    Bank.withdrawAll(foodId, Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(1);
                    Time.sleepUntil(() -> isPositive(Inventory.getCount(foodId)), 5000);
                }
            }
        }
    }

    public static void runTasks() {
        if (isLess(ScriptUtils.getVarp(setupVarp), 2)) {
            try {
                AccountSetupTask.runBankLoop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isEqual(ScriptUtils.getVarp(setupVarp), 2) && isLess(ScriptUtils.getVarp(questVarp), 1)) {
            if (stopped) {
                AccBuilderRat.status = strings[0];
                GeFlipper.buyItems(bankTasks);
                if (isLess(bankTasks.size(), 1)) {
                    System.out.println(strings[1]);
                    stopped = false;
                }
            }
            while (true) {
                if (BankRoutine.hasEquipmentSet()
                        && Inventory.contains(waterRuneId)
                        && Inventory.contains(earthRuneId)
                        && Inventory.contains(mindRuneId)
                        && Inventory.contains(foodId)
                        && Inventory.contains(cheeseId)
                        && Inventory.contains(8009)) break;
                if (AccBuilderRat.stopRequested || stopped) break;
                handleBank();
                Time.sleepTicks(1);
            }
            if (!stopped) {
                if (isGreater(Players.getLocal().getWorldLocation().distanceTo(questGiverTile), 150)
                        && Inventory.contains(8009)) {
                    AccBuilderRat.status = strings[2];
                    Inventory.getFirst(8009).interact(strings[3]);
                    Time.sleepTicks(5);
                }
                if (isLess(Players.getLocal().getWorldLocation().distanceTo(questGiverTile), 150)
                        && isGreater(Players.getLocal().getWorldLocation().distanceTo(questGiverTile), 6)) {
                    AccBuilderRat.status = strings[4];
                    if (Inventory.contains(ItemIds.staminaPotions)
                            && isLess(Movement.getRunEnergy(), 80)) {
                        Inventory.getFirst(ItemIds.staminaPotions).interact(strings[5]);
                        Time.sleepTicks(1);
                    }
                    Movement.walkTo(questGiverTile);
                    Time.sleepTicks(1);
                }
                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(questGiverTile), 6)) {
                    DialogHelper.talkToNpc(strings[6], dialogOptions);
                }
            }
        }

        if (isEqual(ScriptUtils.getVarp(setupVarp), 2)
                && isEqual(ScriptUtils.getVarp(questVarp), 1)) {
            if (isGreater(Players.getLocal().getWorldLocation().distanceTo(entranceTile), 4)
                    && !basementArea.contains(Players.getLocal().getWorldLocation())) {
                if (!Inventory.contains(entranceKeyId)) {
                    AccBuilderRat.status = strings[7];
                    Movement.walkTo(entranceTile);
                    Time.sleepTicks(1);
                }
            }
            if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(entranceTile), 4)
                    && !Players.getLocal().isMoving()) {
                if (!Inventory.contains(entranceKeyId)) {
                    TileObject keySpot = TileObjects.getNearest(keySpotObjectId);
                    if (Inventory.isFull()) {
                        Inventory.getFirst(foodId).interact(strings[8]);
                        Time.sleepTicks(1);
                    }
                    if (!Inventory.isFull()) {
                        if (isNotNull(keySpot) && !Dialog.isOpen()) {
                            AccBuilderRat.status = strings[9];
                            keySpot.interact(strings[10]);
                            Dialog.continueSpace();
                        }
                        Widget countField = Widgets.get(229, 1);
                        if (isNotNull(countField)) {
                            countField.interact(strings[11]);
                            countField.interact(0);
                            countField.interact(strings[12]);
                            Keyboard.type(strings[13]);
                        }
                    }
                }
            }
            if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(entranceTile), 4)
                    && Inventory.contains(entranceKeyId)
                    && !houseArea.contains(Players.getLocal().getWorldLocation())) {
                AccBuilderRat.status = strings[14];
                Movement.walkTo(basementTile);
                Time.sleepTicks(1);
            }
            if (basementArea.contains(Players.getLocal().getWorldLocation())) {
                AccBuilderRat.status = strings[15];
                if (isGreater(Players.getLocal().getWorldLocation().distanceTo(basementTile), 1)) {
                    Movement.walkTo(basementTile);
                    Time.sleepTicks(1);
                }
                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(basementTile), 1)) {
                    TileObject oreVein = TileObjects.getNearest(strings[16]);
                    AccBuilderRat.status = strings[17];
                    if (Inventory.isFull()) {
                        Inventory.getFirst(foodId).interact(strings[18]);
                        Time.sleepTicks(1);
                    }
                    if (isNotNull(oreVein)) {
                        if (oreVein.hasAction(strings[19])) {
                            oreVein.interact(strings[20]);
                            Time.sleepTicks(2);
                        }
                        if (oreVein.hasAction(strings[21])) {
                            oreVein.interact(strings[22]);
                            Time.sleepTicks(2);
                            Widget countField = Widgets.get(229, 1);
                            if (isNotNull(countField)) {
                                countField.interact(strings[23]);
                                countField.interact(0);
                                countField.interact(strings[24]);
                                Keyboard.type(strings[25]);
                            }
                        }
                    }
                }
            }
        }

        if (isEqual(ScriptUtils.getVarp(setupVarp), 2)
                && isEqual(ScriptUtils.getVarp(questVarp), 2)) {
            dialogWait = 0;
            if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(questGiverTile), 10)) {
                while (isGreater(Players.getLocal().getWorldLocation().distanceTo(entranceTile), 2)
                        && !AccBuilderRat.stopRequested) {
                    Movement.walkTo(entranceTile);
                    Time.sleepTicks(1);
                }
            }
            if (!Inventory.contains(basementItemId)
                    && basementArea.contains(Players.getLocal().getWorldLocation())) {
                AccBuilderRat.status = strings[26];
                if (isGreater(Players.getLocal().getWorldLocation().distanceTo(basementTile), 1)) {
                    Movement.walkTo(basementTile);
                    Time.sleepTicks(1);
                }
                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(basementTile), 1)) {
                    TileObject basementItemSource = TileObjects.getNearest(strings[27]);
                    AccBuilderRat.status = strings[28];
                    if (isNotNull(basementItemSource)) {
                        if (basementItemSource.hasAction(strings[29])) {
                            basementItemSource.interact(strings[30]);
                            Time.sleepTicks(2);
                        }
                        if (basementItemSource.hasAction(strings[31])) {
                            basementItemSource.interact(strings[32]);
                            Time.sleepTicks(2);
                            Widget countField = Widgets.get(229, 1);
                            if (isNotNull(countField)) {
                                countField.interact(strings[33]);
                                countField.interact(0);
                                countField.interact(strings[34]);
                                Keyboard.type(strings[35]);
                            }
                        }
                    }
                }
            }
            if (Inventory.contains(basementItemId)
                    && isGreater(Players.getLocal().getWorldLocation().distanceTo(houseBackTile), 1)) {
                AccBuilderRat.status = strings[36];
                Movement.walkTo(houseBackTile);
                Time.sleepTicks(1);
            }
            if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(houseBackTile), 2)) {
                TileObject portal = TileObjects.getNearest(strings[37]);
                NPC targetNpc = NPCs.getNearest(strings[38]);
                if (isNotNull(portal) && isNull(targetNpc)) {
                    AccBuilderRat.status = strings[39];
                    if (Inventory.contains(strings[40])) {
                        Inventory.getFirst(strings[41]).useOn(portal);
                    }
                    Time.sleepTicks(1);
                }
                if (isNotNull(targetNpc)) {
                    AccBuilderRat.status = strings[42];
                    if (Inventory.contains(basementItemId)) {
                        Inventory.getFirst(basementItemId).useOn(targetNpc);
                    }
                    Time.sleepTicks(1);
                }
            }
        }

        if (houseArea.contains(Players.getLocal().getWorldLocation())
                && isEqual(ScriptUtils.getVarp(questVarp), 3)) {
            AccBuilderRat.status = strings[43];
            Movement.walkTo(new WorldPoint(2901, 3460, 0));
            Time.sleepTicks(1);
        }

        if (!houseArea.contains(Players.getLocal().getWorldLocation())
                && isEqual(ScriptUtils.getVarp(questVarp), 3)) {
            if (!Inventory.contains(fightKeyId)
                    || isGreater(Players.getLocal().getWorldLocation().distanceTo(fightDoorTile), 3)) {
                AccBuilderRat.status = strings[44];
                if (isAtLeast(Movement.getRunEnergy(), 20)) {
                    handleNpcArea();
                }
            }
        }

        if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(fightDoorTile), 3)
                && Inventory.contains(fightKeyId)
                && isEqual(Players.getLocal().getWorldLocation().getX(), 2933)) {
            TileObject doorSet = TileObjects.getNearest(strings[45]);
            if (isNotNull(doorSet)) {
                AccBuilderRat.status = strings[46];
                if (Inventory.contains(fightKeyId)) {
                    Inventory.getFirst(fightKeyId).useOn(doorSet);
                    Time.sleepTicks(2);
                }
            }
        }

        if (fightArea.contains(Players.getLocal().getWorldLocation())
                && Inventory.contains(fightKeyId)) {
            if (!Players.getLocal().getWorldLocation().equals(fightTile)) {
                AccBuilderRat.status = strings[47];
                Movement.walkTo(fightTile);
            }
            if (isAtMost(Skills.getBoostedLevel(Skill.HITPOINTS), 5)
                    && Inventory.contains(foodId)) {
                Inventory.getFirst(foodId).interact(strings[48]);
            }
            if (Players.getLocal().getWorldLocation().equals(fightTile)) {
                NPC ghostBoss = NPCs.getNearest(npcFilter);
                if (isNotNull(ghostBoss) && !ghostBoss.isDead()) {
                    AccBuilderRat.status = strings[49];
                    if (isLess(Skills.getLevel(Skill.MAGIC), 9)) {
                        Magic.cast(SpellBook.Standard.WATER_STRIKE, ghostBoss);
                        Time.sleepTicks(1);
                    }
                    // Levels 9 to 12 always use earth strike; from 13 only without the fire strike runes.
                    if (!isLess(Skills.getLevel(Skill.MAGIC), 13)
                            || isLess(Skills.getLevel(Skill.MAGIC), 9)) {
                        if (isAtLeast(Skills.getLevel(Skill.MAGIC), 9)
                                && Inventory.contains(earthRuneId)
                                && !Inventory.contains(strings[50])) {
                            Magic.cast(SpellBook.Standard.EARTH_STRIKE, ghostBoss);
                            Time.sleepTicks(1);
                        }
                    } else {
                        Magic.cast(SpellBook.Standard.EARTH_STRIKE, ghostBoss);
                        Time.sleepTicks(1);
                    }
                    if (isAtLeast(Skills.getLevel(Skill.MAGIC), 13)
                            && Inventory.contains(strings[51])) {
                        Magic.cast(SpellBook.Standard.FIRE_STRIKE, ghostBoss);
                        Time.sleepTicks(1);
                    }
                }
            }
        }

        if (isEqual(ScriptUtils.getVarp(questVarp), 6)) {
            if (!Inventory.contains(strings[52])) {
                TileItem airRune = TileItems.getNearest(strings[53]);
                if (isNotNull(airRune)) {
                    AccBuilderRat.status = strings[54];
                    airRune.interact(strings[55]);
                    Time.sleepTicks(2);
                }
            }
        }

        if (isEqual(ScriptUtils.getVarp(questVarp), 6)) {
            if (Inventory.contains(strings[56])) {
                if (fightArea.contains(Players.getLocal().getWorldLocation())
                        && Inventory.contains(8009)) {
                    AccBuilderRat.status = strings[57];
                    Inventory.getFirst(8009).interact(strings[58]);
                    Time.sleepTicks(5);
                }
                if (!fightArea.contains(Players.getLocal().getWorldLocation())
                        && isGreater(Players.getLocal().getWorldLocation().distanceTo(questGiverTile), 4)) {
                    AccBuilderRat.status = strings[59];
                    Movement.walkTo(questGiverTile);
                    Time.sleepTicks(1);
                }
                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(questGiverTile), 5)) {
                    AccBuilderRat.status = strings[60];
                    // Progress is recorded only once per quest completion.
                    if (isLess(dialogWait, 1)) {
                        Progress.count += 1;
                        Progress.record(AccBuilderRat.accountName);
                        dialogWait += 1;
                        Progress.count = 0;
                        finished = false;
                    }
                    DialogHelper.talkToNpc(strings[61], dialogOptions);
                }
            }
        }
    }

    // Steps out of the patrolling NPC's way while moving towards the door tiles.
    public static void handleNpcArea() {
        if (Inventory.contains(ItemIds.staminaPotions)
                && isLess(Movement.getRunEnergy(), 50)) {
            Inventory.getFirst(ItemIds.staminaPotions).interact(strings[62]);
            Time.sleepTicks(1);
        }
        if (!Movement.isRunEnabled()) {
            Movement.toggleRun();
        }
        if (houseArea.contains(Players.getLocal().getWorldLocation())
                || isAtMost(Players.getLocal().getWorldLocation().distanceTo(houseBackTile), 2)) {
            AccBuilderRat.status = strings[63];
            Movement.walkTo(new WorldPoint(2901, 3460, 0));
            Time.sleepTicks(1);
        }
        NPC patrolNpc = NPCs.getNearest(patrolNpcId);
        if (!Inventory.contains(fightKeyId)) {
            if (gardenSouthWestArea.contains(Players.getLocal().getWorldLocation())
                    && isNotNull(patrolNpc)
                    && npcWestArea.contains(patrolNpc.getWorldLocation())) {
                Time.sleepTicks(11);
                while (isGreater(Players.getLocal().getWorldLocation().distanceTo(westHideTile), 1)
                        && !AccBuilderRat.stopRequested) {
                    AccBuilderRat.status = strings[64];
                    Movement.walkTo(westHideTile);
                    Time.sleepTicks(1);
                }
            }
            if (gardenSouthEastArea.contains(Players.getLocal().getWorldLocation())
                    && isNotNull(patrolNpc)
                    && npcSouthArea.contains(patrolNpc.getWorldLocation())) {
                while (isGreater(Players.getLocal().getWorldLocation().distanceTo(eastHideTile), 1)
                        && !AccBuilderRat.stopRequested) {
                    AccBuilderRat.status = strings[65];
                    Movement.walkTo(eastHideTile);
                    Time.sleepTicks(1);
                }
            }
            if (gardenEastArea.contains(Players.getLocal().getWorldLocation())
                    && isNotNull(patrolNpc)
                    && npcEastArea.contains(patrolNpc.getWorldLocation())) {
                Time.sleepTicks(7);
                while (isGreater(Players.getLocal().getWorldLocation().distanceTo(northHideTile), 1)
                        && !AccBuilderRat.stopRequested) {
                    AccBuilderRat.status = strings[66];
                    Movement.walkTo(northHideTile);
                    Time.sleepTicks(1);
                }
            }
            if (gardenNorthArea.contains(Players.getLocal().getWorldLocation())
                    && isNotNull(patrolNpc)
                    && npcEastArea.contains(patrolNpc.getWorldLocation())) {
                while (isGreater(Players.getLocal().getWorldLocation().distanceTo(gardenDoorTile), 2)
                        && !AccBuilderRat.stopRequested) {
                    AccBuilderRat.status = strings[67];
                    Movement.walkTo(gardenDoorTile);
                    Time.sleepTicks(1);
                }
            }
            if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(gardenDoorTile), 3)) {
                AccBuilderRat.status = strings[68];
                TileObject gate = TileObjects.getNearest(strings[69]);
                if (isNotNull(gate)) {
                    gate.interact(strings[70]);
                    Time.sleepTicks(2);
                    Widget input = Widgets.get(229, 1);
                    if (isNotNull(input)) {
                        input.interact(strings[71]);
                        input.interact(0);
                        input.interact(strings[72]);
                        Keyboard.type(strings[73]);
                    }
                }
            }
        }

        if (Inventory.contains(fightKeyId)) {
            if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(gardenDoorTile), 3)) {
                while (isGreater(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(2913, 3466, 0)), 1)
                        && !AccBuilderRat.stopRequested) {
                    AccBuilderRat.status = strings[74];
                    Movement.walkTo(new WorldPoint(2913, 3466, 0));
                    Time.sleepTicks(1);
                }
            }
            if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(2913, 3466, 0)), 2)
                    && isNotNull(patrolNpc)
                    && npcWestArea.contains(patrolNpc.getWorldLocation())) {
                while (isGreater(Players.getLocal().getWorldLocation().distanceTo(eastHideTile), 1)
                        && !AccBuilderRat.stopRequested) {
                    AccBuilderRat.status = strings[75];
                    Movement.walkTo(eastHideTile);
                    Time.sleepTicks(1);
                }
            }
        }
    }

    private static String decryptXor(String encoded, String keyStr) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = keyStr.toCharArray();
        int ki = 0;
        for (char c : encoded.toCharArray()) sb.append((char) (c ^ keyChars[ki++ % keyChars.length]));
        return sb.toString();
    }

    private static String decryptBlock(String encoded, String keyStr) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), "");
            Cipher c = Cipher.getInstance("");
            c.init(Cipher.DECRYPT_MODE, key);
            return new String(c.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    private static String decryptDes(String encoded, String keyStr) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(Cipher.DECRYPT_MODE, key);
            return new String(c.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    private static void queueBankTasks() {
        if (!Bank.contains(foodId)) {
            IntTriple newStep = new IntTriple(foodId, 100, 400);
            bankTasks.add(newStep);
        }
        if (Bank.contains(foodId)
                && isLess(Bank.getFirst(foodId).getQuantity(), 20)) {
            IntTriple newStep = new IntTriple(foodId, 40, 400);
            bankTasks.add(newStep);
        }
        if (!Bank.contains(cheeseId)
                || isLess(Bank.getFirst(cheeseId).getQuantity(), 5)) {
            IntTriple newStep = new IntTriple(cheeseId, 5, 5110);
            bankTasks.add(newStep);
        }
        if (!Bank.contains(item -> item.getName().toLowerCase().contains(strings[85]))) {
            IntTriple newStep = new IntTriple(11980, 18, 17000);
            bankTasks.add(newStep);
        }
        if (!Bank.contains(8007)) {
            IntTriple newStep = new IntTriple(8007, 40, 1900);
            bankTasks.add(newStep);
        }
        if (!Bank.contains(8009)
                || isLess(Bank.getFirst(8009).getQuantity(), 10)) {
            IntTriple newStep = new IntTriple(8009, 20, 1900);
            bankTasks.add(newStep);
        }
        if (!Bank.contains(12625)) {
            IntTriple newStep = new IntTriple(12625, 5, ItemPrices.staminaPotionPrice);
            bankTasks.add(newStep);
        }
        if (Bank.contains(mindRuneId)
                && isLess(Bank.getFirst(mindRuneId).getQuantity(), 1000)) {
            IntTriple newStep = new IntTriple(mindRuneId, 2000, 7);
            bankTasks.add(newStep);
        }
        if (Bank.contains(waterRuneId)
                && isLess(Bank.getFirst(waterRuneId).getQuantity(), 1000)) {
            IntTriple newStep = new IntTriple(waterRuneId, 2000, 7);
            bankTasks.add(newStep);
        }
        if (Bank.contains(earthRuneId)
                && isLess(Bank.getFirst(earthRuneId).getQuantity(), 1000)) {
            IntTriple newStep = new IntTriple(earthRuneId, 2000, 7);
            bankTasks.add(newStep);
        }
    }
}
