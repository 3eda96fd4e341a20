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

import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Dialog;

public class BankingRoutine implements ScriptTask {

    // Number and string tables, filled when the class is loaded
    private static int[] ints;
    private static String[] strings;

    public static boolean running;

    static {
        initInts();
        initStrings();
    }

    static final int loopLimit = ints[4];

    public static List<IntTriple> pendingTasks = new ArrayList<>();

    static WorldPoint[] walkPath;

    static {
        WorldPoint[] walkPath1 = new WorldPoint[ints[26]];
        walkPath1[ints[1]] = new WorldPoint(ints[88], ints[89], ints[1]);
        walkPath1[ints[0]] = new WorldPoint(ints[90], ints[91], ints[1]);
        walkPath1[ints[6]] = new WorldPoint(ints[92], ints[93], ints[1]);
        walkPath1[ints[9]] = new WorldPoint(ints[94], ints[95], ints[1]);
        walkPath1[ints[7]] = new WorldPoint(ints[96], ints[97], ints[1]);
        walkPath1[ints[15]] = new WorldPoint(ints[98], ints[99], ints[1]);
        walkPath1[ints[17]] = new WorldPoint(ints[100], ints[101], ints[1]);
        walkPath1[ints[10]] = new WorldPoint(ints[102], ints[103], ints[1]);
        walkPath1[ints[21]] = new WorldPoint(ints[104], ints[105], ints[1]);
        walkPath1[ints[22]] = new WorldPoint(ints[106], ints[107], ints[1]);
        walkPath1[ints[19]] = new WorldPoint(ints[106], ints[108], ints[1]);
        walkPath1[ints[23]] = new WorldPoint(ints[104], ints[109], ints[1]);
        walkPath1[ints[24]] = new WorldPoint(ints[104], ints[110], ints[1]);
        walkPath1[ints[25]] = new WorldPoint(ints[111], ints[112], ints[1]);
        walkPath = walkPath1;
    }

    public static WorldPoint homeTile = new WorldPoint(ints[66], ints[67], ints[1]);
    public static WorldPoint dropTile = new WorldPoint(ints[68], ints[69], ints[1]);
    public static WorldPoint courseEndTile = new WorldPoint(ints[70], ints[71], ints[1]);
    public static WorldPoint drainTile = new WorldPoint(ints[72], ints[73], ints[1]);
    public static WorldPoint stashTile = new WorldPoint(ints[74], ints[75], ints[6]);

    static WorldArea agilityArea = new WorldArea(ints[113], ints[114], ints[115], ints[116], ints[1]);

    static String[] chatOptions;

    static {
        String[] temp = new String[ints[23]];
        temp[ints[1]] = strings[ints[78]];
        temp[ints[0]] = strings[ints[79]];
        temp[ints[6]] = strings[ints[80]];
        temp[ints[9]] = strings[ints[20]];
        temp[ints[7]] = strings[ints[81]];
        temp[ints[15]] = strings[ints[82]];
        temp[ints[17]] = strings[ints[83]];
        temp[ints[10]] = strings[ints[84]];
        temp[ints[21]] = strings[ints[85]];
        temp[ints[22]] = strings[ints[86]];
        temp[ints[19]] = strings[ints[87]];
        chatOptions = temp;
    }

    static int itemId = ints[77];
    static int objectId = ints[76];

    static int sceneObjectId = ints[41];

    static int cycleCount;
    static boolean hasRetrieved;

    private static int compareDoubles(double x, double y) {
        return (x < y) ? -ints[0] : (x == y) ? ints[1] : ints[0];
    }

    private static boolean hasRequiredItems() {
        return !((Inventory.getCount(ints[13]) <= ints[1]) || (Inventory.getCount(ints[14]) <= ints[1]) || !(Inventory.getCount(ints[8]) >= ints[6]) || (Inventory.getCount(ints[11]) <= ints[1]) || (Inventory.getCount(ints[12]) <= ints[1]) || (Inventory.getCount(ints[16]) <= ints[1]) || (Inventory.getCount(ItemIds.staminaPotions) <= ints[1]));
    }

    public static void runRoutine() {
        if (running != (ints[1] != 0)) {
            GeFlipper.buyItems(pendingTasks);
            if (pendingTasks.size() < ints[0]) {
                System.out.println(strings[ints[1]]);
                running = (ints[1] != 0);
            }
        }

        if (running != (ints[0] != 0)) {
            if (ScriptUtils.getVarp(ints[2]) < ints[3]) {
                BankingRoutine3.run();
            }

            boolean missingSupplies = !hasRequiredItems();
            if (missingSupplies && (ScriptUtils.getVarp(ints[2]) == ints[3]) && (ScriptUtils.getVarp(ints[4]) < ints[0])) {

                BankLocation bankLocation = BankLocation.getNearest();
                boolean farFromBank = bankLocation != null && !(bankLocation.getArea().contains(Players.getLocal().getWorldLocation()) != (ints[1] != 0));
                if (farFromBank) {
                    AccBuilderRat.status = strings[ints[0]];
                    BankRouter.walkToBank(bankLocation);
                }

                boolean atBank = bankLocation != null && !(bankLocation.getArea().contains(Players.getLocal().getWorldLocation()) != (ints[0] != 0));
                if (atBank) {
                    boolean bankClosed = !Bank.isOpen();
                    if (bankClosed) {
                        BankRouter.openNearestBank();
                        Time.sleepUntil(() -> Bank.isOpen(), ints[5]);
                    }

                    boolean bankAvailable = Bank.isOpen();
                    if (bankAvailable) {
                        AccBuilderRat.status = strings[ints[6]];

                        if (Inventory.getAll().size() > ints[1]) {
                            Bank.depositInventory();
                            Time.sleepTicks(ints[7]);
                        }

                        if (Equipment.getAll().size() > ints[1]) {
                            Bank.depositEquipment();
                            Time.sleepTicks(ints[6]);
                        }

                        boolean hasLowFish = Bank.contains(new int[]{ints[8]});
                        if (hasLowFish) {
                            boolean lowFishWrong = (Bank.getFirst(ints[8]).getQuantity() < ints[6]) != (ints[1] != 0);
                            if (lowFishWrong) {
                                buildBankTasks();
                                System.out.println(strings[ints[9]]);
                                running = (ints[0] != 0);
                                return;
                            }
                        }

                        boolean missingItem = !ScriptUtils.bankContainsAll(
                                ints[11], ints[12], ints[13], ints[14], ints[8], ints[16], ints[18]);
                        if (missingItem) {
                            buildBankTasks();
                            System.out.println(strings[ints[7]]);
                            running = (ints[0] != 0);
                            return;
                        }

                        boolean itemsAvailable = ScriptUtils.bankContainsAll(
                                ints[11], ints[12], ints[13], ints[14], ints[8], ints[16], ints[18]) != (ints[1] != 0);
                        if (itemsAvailable) {
                            BankRouter.withdrawIfPresent(ints[11], ints[19]);
                            BankRouter.withdrawIfPresent(ints[12], ints[19]);
                            BankRouter.withdrawIfPresent(ints[13], ints[0]);
                            BankRouter.withdrawIfPresent(ints[14], ints[0]);
                            BankRouter.withdrawIfPresent(ints[8], ints[6]);
                            BankRouter.withdrawIfPresent(ints[18], ints[7]);
                            BankRouter.withdrawIfPresent(ints[16], ints[19]);
                        }
                    }
                }
            }

            boolean hasStaminaPotion = Inventory.contains(ItemIds.staminaPotions) != (ints[1] != 0);
            if (hasStaminaPotion && Movement.getRunEnergy() < ints[20]) {
                Inventory.getFirst(ItemIds.staminaPotions).interact(strings[ints[15]]);
                Time.sleepTicks(ints[0]);
            }

            boolean lowHealth = compareDoubles(ScriptUtils.getHitpointsPercent(), 50.0) < ints[1];
            if (lowHealth) {
                boolean canEat = Inventory.contains(ints[16]) != (ints[1] != 0);
                if (canEat) {
                    Inventory.getFirst(ints[16]).interact(strings[ints[17]]);
                    Time.sleepTicks(ints[6]);
                }
            }

            boolean hasSupplies = hasRequiredItems() != (ints[1] != 0);
            if (hasSupplies && (ScriptUtils.getVarp(ints[4]) == ints[1])) {
                boolean farFromHome = Players.getLocal().getWorldLocation().distanceTo(homeTile) > ints[17];
                if (farFromHome) {
                    AccBuilderRat.status = strings[ints[10]];
                    if (Dialog.isOpen() != (ints[1] != 0)) {
                        Dialog.close();
                    }
                    Movement.walkTo(homeTile);
                    Time.sleepTicks(ints[0]);
                }

                boolean nearHome = Players.getLocal().getWorldLocation().distanceTo(homeTile) <= ints[17];
                if (nearHome) {
                    AccBuilderRat.status = strings[ints[21]];
                    DialogHelper.talkToNpc(strings[ints[22]], chatOptions);
                }
            }

            boolean readyToDrop = ScriptUtils.getVarp(ints[4]) == ints[0];
            if (readyToDrop) {
                cycleCount = ints[1];
                boolean farFromDrop = Players.getLocal().getWorldLocation().distanceTo(dropTile) > ints[15];
                if (farFromDrop) {
                    AccBuilderRat.status = strings[ints[19]];
                    Movement.walkTo(dropTile);
                    Time.sleepTicks(ints[0]);
                }

                boolean nearDrop = Players.getLocal().getWorldLocation().distanceTo(dropTile) <= ints[15];
                if (nearDrop) {
                    AccBuilderRat.status = strings[ints[23]];
                    DialogHelper.talkToNpc(strings[ints[24]], chatOptions);
                }
            }

            boolean courseStage = ScriptUtils.getVarp(ints[4]) == ints[6] ||
                    ScriptUtils.getVarp(ints[4]) == ints[9];
            if (courseStage) {
                boolean tooFar = Players.getLocal().getWorldLocation().distanceTo(courseEndTile) > ints[17];
                if (tooFar) {
                    AccBuilderRat.status = strings[ints[25]];

                    boolean lowAgility = Skills.getLevel(Skill.AGILITY) < ints[15];
                    if (lowAgility) {
                        boolean inArea = agilityArea.contains(Players.getLocal().getWorldLocation()) != (ints[1] != 0);
                        if (inArea) {
                            Walker.walkAlong(Arrays.asList(walkPath), new HashMap<>());
                            Time.sleepTicks(ints[0]);
                        }

                        boolean outsideArea = !(agilityArea.contains(Players.getLocal().getWorldLocation()) != (ints[1] != 0));
                        if (outsideArea) {
                            Movement.walkTo(courseEndTile);
                            Time.sleepTicks(ints[0]);
                        }
                    }

                    boolean highAgility = Skills.getLevel(Skill.AGILITY) >= ints[15];
                    if (highAgility) {
                        Movement.walkTo(courseEndTile);
                        Time.sleepTicks(ints[0]);
                    }
                }

                boolean nearCourseEnd = Players.getLocal().getWorldLocation().distanceTo(courseEndTile) <= ints[17];
                if (nearCourseEnd) {
                    AccBuilderRat.status = strings[ints[26]];
                    DialogHelper.talkToNpc(strings[ints[27]], chatOptions);
                }
            }

            boolean readyToRetrieve = ScriptUtils.getVarp(ints[4]) == ints[7];
            if (readyToRetrieve && !Inventory.contains(itemId)) {
                boolean farFromDrain = Players.getLocal().getWorldLocation().distanceTo(drainTile) > ints[17];
                if (farFromDrain) {
                    AccBuilderRat.status = strings[ints[28]];
                    Movement.walkTo(drainTile);
                    Time.sleepTicks(ints[0]);
                }

                boolean nearDrain = Players.getLocal().getWorldLocation().distanceTo(drainTile) <= ints[17];
                if (nearDrain) {
                    AccBuilderRat.status = strings[ints[29]];
                    boolean objReady = TileObjects.getNearest(objectId) != null;
                    if (objReady) {
                        TileObjects.getNearest(objectId).interact(strings[ints[30]]);
                        Time.sleepTicks(ints[6]);
                    }
                }
            }

            boolean hasFoundItem = ScriptUtils.getVarp(ints[4]) == ints[7] &&
                    Inventory.contains(itemId) != (ints[1] != 0);
            if (hasFoundItem) {
                boolean farFromHome = Players.getLocal().getWorldLocation().distanceTo(homeTile) > ints[17];
                if (farFromHome) {
                    AccBuilderRat.status = strings[ints[31]];
                    Movement.walkTo(homeTile);
                    Time.sleepTicks(ints[0]);
                }

                boolean nearHome = Players.getLocal().getWorldLocation().distanceTo(homeTile) <= ints[17];
                if (nearHome) {
                    AccBuilderRat.status = strings[ints[32]];
                    DialogHelper.talkToNpc(strings[ints[33]], chatOptions);
                }
            }

            boolean idleStage = ScriptUtils.getVarp(ints[4]) == ints[15];
            if (idleStage && Inventory.contains(new String[]{strings[ints[34]]}) != (ints[1] != 0)) {
                boolean jugMissing = !Inventory.contains(new String[]{strings[ints[35]]});
                if (jugMissing) {
                    boolean farFromStash = Players.getLocal().getWorldLocation().distanceTo(stashTile) > ints[9];
                    if (farFromStash) {
                        AccBuilderRat.status = strings[ints[36]];
                        Movement.walkTo(stashTile);
                        Time.sleepTicks(ints[0]);
                    }

                    boolean nearStash = Players.getLocal().getWorldLocation().distanceTo(stashTile) <= ints[9];
                    if (nearStash) {
                        AccBuilderRat.status = strings[ints[37]];
                        WorldArea safeZone = new WorldArea(ints[38], ints[39], ints[21], ints[7], ints[6]);
                        NPC intruder = NPCs.getNearest(strings[ints[40]]);

                        boolean intruderNearby = intruder != null &&
                                (safeZone.contains(intruder.getWorldLocation()) != (ints[1] != 0));
                        if (intruderNearby) {
                            ScriptUtils.hopToRandomWorld();
                        }

                        TileObject stashObject = TileObjects.getNearest(ints[41]);
                        boolean stashAvailable = stashObject != null &&
                                (stashObject.hasAction(strings[ints[42]]) != (ints[1] != 0));
                        if (stashAvailable) {
                            stashObject.interact(strings[ints[43]]);
                            Time.sleepTicks(ints[6]);
                        }

                        TileObject chestObject = TileObjects.getNearest(ints[44]);
                        boolean chestAvailable = chestObject != null &&
                                (chestObject.hasAction(strings[ints[45]]) != (ints[1] != 0));
                        if (chestAvailable) {
                            chestObject.interact(strings[ints[46]]);
                            Time.sleepTicks(ints[6]);
                            boolean hasDialog = Dialog.isOpen() != (ints[1] != 0);
                            if (hasDialog) {
                                Dialog.continueSpace();
                            }
                        }
                    }
                }
            }

            boolean postStash = ScriptUtils.getVarp(ints[4]) == ints[15];
            if (postStash && Inventory.contains(new String[]{strings[ints[2]]}) != (ints[1] != 0)) {
                boolean ropeStillThere = Inventory.contains(new String[]{strings[ints[47]]}) != (ints[1] != 0);
                if (ropeStillThere) {
                    boolean farFromCourseEnd = Players.getLocal().getWorldLocation().distanceTo(courseEndTile) > ints[17];
                    if (farFromCourseEnd) {
                        AccBuilderRat.status = strings[ints[48]];
                        if (Skills.getLevel(Skill.AGILITY) < ints[15]) {
                            boolean insideArea = agilityArea.contains(Players.getLocal().getWorldLocation()) != (ints[1] != 0);
                            if (insideArea) {
                                Walker.walkAlong(Arrays.asList(walkPath), new HashMap<>());
                                Time.sleepTicks(ints[0]);
                            }

                            boolean outsideArea = !(agilityArea.contains(Players.getLocal().getWorldLocation()) != (ints[1] != 0));
                            if (outsideArea) {
                                Movement.walkTo(courseEndTile);
                                Time.sleepTicks(ints[0]);
                            }
                        }

                        boolean highLevel = Skills.getLevel(Skill.AGILITY) >= ints[15];
                        if (highLevel) {
                            Movement.walkTo(courseEndTile);
                            Time.sleepTicks(ints[0]);
                        }
                    }

                    boolean nearbyCourseEnd = Players.getLocal().getWorldLocation().distanceTo(courseEndTile) <= ints[17];
                    if (nearbyCourseEnd) {
                        AccBuilderRat.status = strings[ints[49]];
                        DialogHelper.talkToNpc(strings[ints[50]], chatOptions);
                    }
                }
            }

            boolean intermediateStage = ScriptUtils.getVarp(ints[4]) == ints[17];
            if (intermediateStage && Inventory.getCount(strings[ints[51]]) > ints[1] &&
                    Inventory.getCount(strings[ints[52]]) < ints[0]) {
                boolean farFromCourseEnd = Players.getLocal().getWorldLocation().distanceTo(courseEndTile) > ints[17];
                if (farFromCourseEnd) {
                    AccBuilderRat.status = strings[ints[53]];
                    Movement.walkTo(courseEndTile);
                    Time.sleepTicks(ints[0]);
                }

                boolean nearCourseEnd = Players.getLocal().getWorldLocation().distanceTo(courseEndTile) <= ints[17];
                if (nearCourseEnd) {
                    AccBuilderRat.status = strings[ints[54]];
                    DialogHelper.talkToNpc(strings[ints[55]], chatOptions);
                }
            }

            boolean midStage = ScriptUtils.getVarp(ints[4]) == ints[17];
            if (midStage && Inventory.getCount(strings[ints[56]]) > ints[1]) {
                boolean farFromHome = Players.getLocal().getWorldLocation().distanceTo(homeTile) > ints[17];
                if (farFromHome) {
                    AccBuilderRat.status = strings[ints[57]];
                    Movement.walkTo(homeTile);
                    Time.sleepTicks(ints[0]);
                }

                boolean atHome = Players.getLocal().getWorldLocation().distanceTo(homeTile) <= ints[17];
                if (atHome) {
                    AccBuilderRat.status = strings[ints[58]];
                    boolean processing = cycleCount < ints[0];
                    if (processing) {
                        Progress.count += ints[0];
                        Progress.record(AccBuilderRat.accountName);
                        cycleCount += ints[0];
                        Progress.count = ints[1];
                        hasRetrieved = (ints[1] != 0);
                    }
                    DialogHelper.talkToNpc(strings[ints[59]], chatOptions);
                }
            }

            DialogHelper.handleDialog(new String[ints[1]]);
        }
    }

    @Override
    public int loop() {
        try {
            runRoutine();
            return ints[3];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ints[3];
    }

    @Override
    public String getLabel() {
        return strings[ints[64]];
    }

    @Override
    public boolean isCompleted() {
        return (ints[1] != 0) | (ScriptUtils.getVarp(ints[4]) >= ints[10]) != (ints[1] != 0);
    }

    @Override
    public boolean requiresMembership() {
        return ints[1] != 0;
    }

    private static void buildBankTasks() {
        if (!Bank.contains(ints[18])) {
            IntTriple potionTask = new IntTriple(
                    ints[18], ints[15], ItemPrices.staminaPotionPrice);
            pendingTasks.add(potionTask);
        }

        if (!Bank.contains(ints[13])) {
            IntTriple canvasTask = new IntTriple(
                    ints[13], ints[0], ItemPrices.staminaPotionPrice);
            pendingTasks.add(canvasTask);
        }

        boolean needLowFish = !Bank.contains(ints[8]) ||
                (Bank.contains(ints[8]) && Bank.getFirst(ints[8]).getQuantity() < ints[6]);

        if (needLowFish) {
            IntTriple fishTask = new IntTriple(
                    ints[8], ints[6], ItemPrices.staminaPotionPrice);
            pendingTasks.add(fishTask);
        }

        if (!Bank.contains(ints[14])) {
            IntTriple resinTask = new IntTriple(
                    ints[14], ints[0], ItemPrices.staminaPotionPrice);
            pendingTasks.add(resinTask);
        }

        if (!Bank.contains(ints[16])) {
            IntTriple jugGroup = new IntTriple(
                    ints[16], ints[27], ints[60]);
            pendingTasks.add(jugGroup);
        }

        if (!Bank.contains(ints[12])) {
            IntTriple foodGroup = new IntTriple(
                    ints[12], ints[19], ints[61]);
            pendingTasks.add(foodGroup);
        }

        boolean needExtraItem = !Bank.contains(item -> {
            String name = item.getName().toLowerCase();
            return name.contains(strings[ints[65]]);
        });

        if (needExtraItem) {
            IntTriple itemGroup = new IntTriple(
                    ints[62], ints[15], ints[63]);
            pendingTasks.add(itemGroup);
        }

        if (!Bank.contains(ints[11])) {
            IntTriple mainGroup = new IntTriple(
                    ints[11], ints[55], ints[61]);
            pendingTasks.add(mainGroup);
        }
    }

    private static void initInts() {
        ints = new int[118];
        ints[0] = " ".length();
        ints[1] = (0xd1 ^ 0xc4) & ~(0x8b ^ 0x9e);
        ints[2] = 0x30 ^ 0x2f;
        ints[3] = 0x7c ^ 0x18;
        ints[4] = 0xcd ^ 0x8b ^ (0xb7 ^ 0x8b);
        ints[5] = -(~0x194c & 0x5d6e) & (~0x2842 & 0x7feb);
        ints[6] = "  ".length();
        ints[7] = 0xba ^ 0x9e ^ (0x6f ^ 0x4f);
        ints[8] = -(~0x19ca & 0x7fcb) & (~0x1010 & 0x7f3f);
        ints[9] = "   ".length();
        ints[10] = 42 + 106 - -27 + 6 ^ 124 + 62 - 131 + 123;
        ints[11] = ~0x60a0 & 0x7fe7;
        ints[12] = -(~0x5948 & 0x795f) & (~0x20 & 0x3f7f);
        ints[13] = ~0x66c2 & 0x6fd7;
        ints[14] = -(~0x4410 & 0x661f) & (~0x1100 & 0x37ff);
        ints[15] = 106 + 22 - 124 + 130 ^ 33 + 83 - -8 + 7;
        ints[16] = ~0x6276 & 0x63f7;
        ints[17] = 0x9f ^ 0x99;
        ints[18] = ~0x4a84 & 0x7bd5;
        ints[19] = 0x7a ^ 8 ^ (0xf8 ^ 0x80);
        ints[20] = 0x34 ^ 6;
        ints[21] = 40 + 142 - 79 + 88 ^ 70 + 52 - 119 + 180;
        ints[22] = 0x3c ^ 1 ^ (8 ^ 0x3c);
        ints[23] = 0x9f ^ 0x94;
        ints[24] = 0xb2 ^ 0xbe;
        ints[25] = 0xd3 ^ 0xb3 ^ (0x3c ^ 0x51);
        ints[26] = 0x50 ^ 0x5e;
        ints[27] = 0x59 ^ 0x56;
        ints[28] = 0x37 ^ 0x27;
        ints[29] = 0xf4 ^ 0x85 ^ (0xa5 ^ 0xc5);
        ints[30] = 0xd0 ^ 0xc2;
        ints[31] = 0x45 ^ 0x18 ^ (0xa ^ 0x44);
        ints[32] = 0x7f ^ 0x26 ^ (0x24 ^ 0x69);
        ints[33] = 0x7e ^ 0x6b;
        ints[34] = 0x5e ^ 0x48;
        ints[35] = 0x6d ^ 0x7a;
        ints[36] = 0x17 ^ 0x1a ^ (0x52 ^ 0x47);
        ints[37] = 0xe7 ^ 0xc2 ^ (0x80 ^ 0xbc);
        ints[38] = -(~0x37a6 & 0x77b7) & (~0x3404 & 0x7fb7);
        ints[39] = -(~0x6094 & 0x62dd) & (~0x5002 & 0x5f4f);
        ints[40] = 54 + 7 - -48 + 27 ^ 33 + 46 - 53 + 120;
        ints[41] = -(~0xccc & 0x5ded) & (~0x400 & 0x5dff);
        ints[42] = 0x46 ^ 0x5d;
        ints[43] = 0x5f ^ 0x43;
        ints[44] = -(~0x286d & 0x797f) & (~0x406 & 0x5df7);
        ints[45] = 0xde ^ 0xc3;
        ints[46] = 0x6e ^ 0x70;
        ints[47] = 58 + 171 - 85 + 47 ^ 104 + 45 - 18 + 28;
        ints[48] = 88 + 78 - -3 + 58 ^ 72 + 53 - 31 + 100;
        ints[49] = 0x83 ^ 0xc2 ^ (0x59 ^ 0x3a);
        ints[50] = 0x26 ^ 5;
        ints[51] = 0xa4 ^ 0x80;
        ints[52] = 141 + 17 - 115 + 131 ^ 109 + 65 - 156 + 121;
        ints[53] = 0x6b ^ 0x4d;
        ints[54] = 3 ^ 0x52 ^ (5 ^ 0x73);
        ints[55] = 0xa7 ^ 0xac ^ (0x95 ^ 0xb6);
        ints[56] = 0x33 ^ 0x6b ^ (0x4e ^ 0x3f);
        ints[57] = 9 ^ 0x77 ^ (0x7b ^ 0x2f);
        ints[58] = 0xb0 ^ 0x9b;
        ints[59] = 0x98 ^ 0xb4;
        ints[60] = ~0x3a20 & 0x3ffc;
        ints[61] = -(~0x4302 & 0x5f6e) & (~0x2000 & 0x3fef);
        ints[62] = ~0x1002 & 0x3ece;
        ints[63] = -(~0x6359 & 0x6f5f) & (~0x50 & 0x6dfd);
        ints[64] = 89 + 124 - 155 + 89 ^ 110 + 30 - 100 + 150;
        ints[65] = 0xf8 ^ 0xb7 ^ (0x64 ^ 5);
        ints[66] = ~0x2000 & 0x2b9f;
        ints[67] = -(~0x4e4 & 0x76e7) & (~0x50 & 0x7f5f);
        ints[68] = ~0x3371 & 0x3ffb;
        ints[69] = -(~0x3b0 & 0x73f1) & (~0x210 & 0x7ff7);
        ints[70] = -(~0x3871 & 0x3c7b) & (~0x5000 & 0x5fbf);
        ints[71] = ~0x3080 & 0x3cc9;
        ints[72] = -(~0x30c8 & 0x74dd) & (~0x1000 & 0x5fff);
        ints[73] = ~0x4805 & 0x6d65;
        ints[74] = -(~0xa02 & 0x7a56) & (~0x404 & 0x7fff);
        ints[75] = -(~0x406a & 0x70fb) & (~0x4240 & 0x7fd7);
        ints[76] = ~0x5304 & 0x7f76;
        ints[77] = -(~0x3b3 & 0x7fb7) & (~0x120 & 0x7fbf);
        ints[78] = 164 + 178 - 180 + 29 ^ 77 + 123 - 79 + 23;
        ints[79] = 0x6a ^ 0x67 ^ (0x93 ^ 0xae);
        ints[80] = 31 + 17 - 9 + 104 ^ 6 + 183 - 36 + 37;
        ints[81] = 0x29 ^ 0x1a;
        ints[82] = 0xa7 ^ 0x93;
        ints[83] = 70 + 2 - 28 + 133 ^ 37 + 57 - -7 + 31;
        ints[84] = 0xcc ^ 0x84 ^ (0xce ^ 0xb0);
        ints[85] = 0x2b ^ 0x20 ^ (2 ^ 0x3e);
        ints[86] = 0xb5 ^ 0x8b ^ (0x2e ^ 0x28);
        ints[87] = 0x6e ^ 0x57;
        ints[88] = -(~0xe00 & 0x6e29) & (~0x440 & 0x6ffe);
        ints[89] = -(~0x2d51 & 0x7ddb) & (~0x2244 & 0x7fff);
        ints[90] = -(~0x94 & 0x14b7) & (~0x4040 & 0x5fff);
        ints[91] = ~0x284 & 0xfb7;
        ints[92] = ~0x2458 & 0x2ffc;
        ints[93] = ~0x308a & 0x3dbb;
        ints[94] = -(~0x25a0 & 0x35b5) & (~0x400 & 0x1fbd);
        ints[95] = -(~0x3f11 & 0x7f13) & (~0x30c0 & 0x7def);
        ints[96] = ~0xe & 0xbbe;
        ints[97] = -(~0x428 & 0x74ee) & (~0 & 0x7def);
        ints[98] = ~0x5402 & 0x5fb6;
        ints[99] = ~0x421a & 0x4f3f;
        ints[100] = ~0x7046 & 0x7bfe;
        ints[101] = ~0x90 & 0xdb1;
        ints[102] = ~0x7441 & 0x7ffd;
        ints[103] = ~0x30a2 & 0x3dbf;
        ints[104] = ~0x7001 & 0x7bbf;
        ints[105] = -(~0x68a & 0x56ee) & (~0x2004 & 0x7d7f);
        ints[106] = -(~0xa3c & 0x1e7d) & (~0 & 0x1fff);
        ints[107] = ~0x20ad & 0x2dbd;
        ints[108] = -(~0x1b00 & 0x5bdb) & (~0x3220 & 0x7ffe);
        ints[109] = ~0x302 & 0xffe;
        ints[110] = -(~0x444 & 0x354e) & (~0x4004 & 0x7dff);
        ints[111] = -(~0x6190 & 0x7193) & (~0x4440 & 0x5fff);
        ints[112] = -(~0xd28 & 0x7f3d) & (~0x100 & 0x7ffd);
        ints[113] = ~0x7001 & 0x7b79;
        ints[114] = ~0x4308 & 0x4ff9;
        ints[115] = 0x7c ^ 0x13;
        ints[116] = 0xf1 ^ 0xa3;
        ints[117] = 45 + 115 - 136 + 104 ^ 131 + 178 - 200 + 77;
    }

    private static void initStrings() {
        strings = new String[ints[117]];
        strings[ints[1]] = decodeXor("", "");
        strings[ints[0]] = decodeXor("", "");
        strings[ints[6]] = decodeXor("", "");
        strings[ints[9]] = decryptCipher("", "");
        strings[ints[7]] = decryptCipher("", "");
        strings[ints[15]] = decryptCipher("", "");
        strings[ints[17]] = decryptCipher("", "");
        strings[ints[10]] = decryptCipher("", "");
        strings[ints[21]] = decryptCipher("", "");
        strings[ints[22]] = decryptCipher("", "");
        strings[ints[19]] = decryptCipher("", "");
        strings[ints[23]] = decodeXor("", "");
        strings[ints[24]] = decryptDes("", "");
        strings[ints[25]] = decryptCipher("", "");
        strings[ints[26]] = decryptDes("", "");
        strings[ints[27]] = decryptCipher("", "");
        strings[ints[28]] = decodeXor("", "");
        strings[ints[29]] = decryptDes("", "");
        strings[ints[30]] = decodeXor("", "");
        strings[ints[31]] = decryptCipher("", "");
        strings[ints[32]] = decryptDes("", "");
        strings[ints[33]] = decryptCipher("", "");
        strings[ints[34]] = decodeXor("", "");
        strings[ints[35]] = decryptCipher("", "");
        strings[ints[36]] = decryptDes("", "");
        strings[ints[37]] = decryptDes("", "");
        strings[ints[40]] = decodeXor("", "");
        strings[ints[42]] = decodeXor("", "");
        strings[ints[43]] = decryptCipher("", "");
        strings[ints[45]] = decryptDes("", "");
        strings[ints[46]] = decryptCipher("", "");
        strings[ints[2]] = decryptDes("", "");
        strings[ints[47]] = decodeXor("", "");
        strings[ints[48]] = decryptDes("", "");
        strings[ints[49]] = decryptDes("", "");
        strings[ints[50]] = decryptCipher("", "");
        strings[ints[51]] = decodeXor("", "");
        strings[ints[52]] = decodeXor("", "");
        strings[ints[53]] = decryptDes("", "");
        strings[ints[54]] = decryptCipher("", "");
        strings[ints[55]] = decryptCipher("", "");
        strings[ints[56]] = decryptDes("", "");
        strings[ints[57]] = decryptDes("", "");
        strings[ints[58]] = decodeXor("", "");
        strings[ints[59]] = decodeXor("", "");
        strings[ints[64]] = decryptCipher("", "");
        strings[ints[65]] = decryptDes("", "");
        strings[ints[78]] = decryptDes("", "");
        strings[ints[79]] = decryptDes("", "");
        strings[ints[80]] = decryptCipher("", "");
        strings[ints[20]] = decodeXor("", "");
        strings[ints[81]] = decryptDes("", "");
        strings[ints[82]] = decodeXor("", "");
        strings[ints[83]] = decryptDes("", "");
        strings[ints[84]] = decodeXor("", "");
        strings[ints[85]] = decryptCipher("", "");
        strings[ints[86]] = decryptDes("", "");
        strings[ints[87]] = decryptCipher("", "");
    }

    private static String decryptCipher(String value, String key1) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key1.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[6], key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String value, String key1) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key1.getBytes(StandardCharsets.UTF_8)), ints[21]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[6], key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Base64-decodes the value, then XORs each char with the repeating key
    private static String decodeXor(String value1, String key2) {
        value1 = new String(Base64.getDecoder()
                .decode(value1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] c_key = key2.toCharArray();
        int i_key = ints[1];
        char[] array;
        int i2 = ints[1];
        int i = (array = value1.toCharArray()).length;
        while (i2 < i) {
            char c = array[i2];
            builder.append((char) (c ^ c_key[i_key % c_key.length]));
            ++i_key;
            ++i2;
        }
        return String.valueOf(builder);
    }
}
