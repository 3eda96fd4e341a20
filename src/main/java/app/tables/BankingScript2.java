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

public class BankingScript2 implements ScriptTask {

    @Override
    public boolean requiresMembership() {
        return false;
    }

    @Override
    public boolean isCompleted() {
        return ScriptUtils.getVarp(178) >= 3
                && Players.getLocal().getWorldLocation().distanceTo(bankPoint) > 30;
    }

    @Override
    public String getLabel() {
        return strs[37];
    }

    @Override
    public int loop() {
        try {
            runBankingLoop();
        } catch (Exception e) {
            e.printStackTrace();
            return 100;
        }
        return 100;
    }

    private static String decryptWithHashKey(String cipherText, String keyInput) {
        try {
            byte[] hashKey = MessageDigest.getInstance("").digest(keyInput.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(hashKey, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] base64Decoded = Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8));
            byte[] plainBytes = cipher.doFinal(base64Decoded);
            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String cipherText, String keyInput) {
        try {
            // DES keys are 8 bytes, so the digest is truncated
            byte[] hashKey = Arrays.copyOf(MessageDigest.getInstance("").digest(keyInput.getBytes(StandardCharsets.UTF_8)), 8);
            SecretKeySpec secretKey = new SecretKeySpec(hashKey, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] base64Decoded = Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8));
            byte[] plainBytes = cipher.doFinal(base64Decoded);
            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String cipherText, String keyInput) {
        cipherText = new String(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = keyInput.toCharArray();
        int keyIndex = 0;
        for (char c : cipherText.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String[] strs;

    public static final WorldPoint altarPoint;
    public static final WorldPoint doorPoint;

    public static final WorldPoint stallPoint;
    public static final WorldPoint bankPoint;


    public static final String[] targetNames;
    static {
        initStrings();
        altarPoint = new WorldPoint(3098, 3268, 0);
        doorPoint = new WorldPoint(3223, 3395, 0);
        stallPoint = new WorldPoint(3116, 3356, 0);
        bankPoint = new WorldPoint(3077, 9771, 0);

        targetNames = new String[4];
        targetNames[0] = strs[39];
        targetNames[1] = strs[40];
        targetNames[2] = strs[41];
        targetNames[3] = strs[42];
    }

    static int walkAttempts = 0;
    static int recordCount;
    static boolean hasOpenedDoor;

    public static boolean banking;


    public static List<IntTriple> tasks = new ArrayList<>();

    private static void initStrings() {
        strs = new String[43];
        strs[0] = decryptWithHashKey("", "");
        strs[1] = decryptWithHashKey("", "");
        strs[2] = decryptDes("", "");
        strs[3] = decryptDes("", "");
        strs[4] = decryptDes("", "");
        strs[5] = decryptWithHashKey("", "");
        strs[6] = decryptDes("", "");
        strs[7] = decryptWithHashKey("", "");
        strs[8] = decryptDes("", "");
        strs[9] = decryptWithHashKey("", "");
        strs[10] = decryptXor("", "");
        strs[11] = decryptDes("", "");
        strs[12] = decryptXor("", "");
        strs[13] = decryptDes("", "");
        strs[14] = decryptWithHashKey("", "");
        strs[15] = decryptXor("", "");
        strs[16] = decryptWithHashKey("", "");
        strs[17] = decryptDes("", "");
        strs[18] = decryptWithHashKey("", "");
        strs[19] = decryptWithHashKey("", "");
        strs[20] = decryptDes("", "");
        strs[21] = decryptDes("", "");
        strs[22] = decryptWithHashKey("", "");
        strs[23] = decryptWithHashKey("", "");
        strs[24] = decryptXor("", "");
        strs[25] = decryptDes("", "");
        strs[26] = decryptXor("", "");
        strs[27] = decryptDes("", "");
        strs[28] = decryptWithHashKey("", "");
        strs[29] = decryptWithHashKey("", "");
        strs[30] = decryptDes("", "");
        strs[31] = decryptDes("", "");
        strs[32] = decryptWithHashKey("", "");
        strs[33] = decryptDes("", "");
        strs[34] = decryptDes("", "");
        strs[35] = decryptDes("", "");
        strs[36] = decryptWithHashKey("", "");
        strs[37] = decryptWithHashKey("", "");
        strs[38] = decryptWithHashKey("", "");
        strs[39] = decryptWithHashKey("", "");
        strs[40] = decryptXor("", "");
        strs[41] = decryptDes("", "");
        strs[42] = decryptWithHashKey("", "");
    }

    /**
     * Queues requests for supplies that are missing from the bank.
     */
    private static void buildBankTasks() {
        if (!Bank.contains(1917)) {
            IntTriple task = new IntTriple(1917, 1, 5900);
            tasks.add(task);
        }

        if (!Bank.contains(2347)) {
            IntTriple task = new IntTriple(2347, 1, 5900);
            tasks.add(task);
        }

        if (!Bank.contains(1333)) {
            IntTriple task = new IntTriple(1333, 1, 25900);
            tasks.add(task);
        }

        if (!Bank.contains(1550)) {
            IntTriple task = new IntTriple(1550, 1, 5900);
            tasks.add(task);
        }

        if (!Bank.contains(11978)) {
            IntTriple task = new IntTriple(11978, 1, 15900);
            tasks.add(task);
        }

        if (!Bank.contains(379)) {
            IntTriple task = new IntTriple(379, 10, 5900);
            tasks.add(task);
        }

        // Top up the food stock when it runs low
        if (Bank.contains(379) && Bank.getFirst(379).getQuantity() < 20) {
            IntTriple task = new IntTriple(379, 40, 400);
            tasks.add(task);
        }

        if (!Bank.contains(item -> item.getName().toLowerCase().contains(strs[38]))) {
            IntTriple task = new IntTriple(11980, 5, 25000);
            tasks.add(task);
        }

        if (!Bank.contains(8007)) {
            IntTriple task = new IntTriple(8007, 40, 1900);
            tasks.add(task);
        }

        if (!Bank.contains(12625)) {
            IntTriple task = new IntTriple(12625, 5, ItemPrices.staminaPotionPrice);
            tasks.add(task);
        }
    }


    public static void runBankingLoop() {
        if (banking) {
            AccBuilderRat.status = strs[0];
            GeFlipper.buyItems(tasks);
            if (tasks.size() < 1) {
                System.out.println(strs[1]);
                banking = false;
            }
        }


        if (!banking && ScriptUtils.getVarp(65) < 10) {
            BankTasks.runTask();
        }


        if (!banking && ScriptUtils.getVarp(65) == 10) {

            if (Inventory.contains(ItemIds.staminaPotions) && Movement.getRunEnergy() < 70) {
                Inventory.getFirst(ItemIds.staminaPotions).interact(strs[2]);
                Time.sleepTicks(1);
            }

            if (ScriptUtils.getHitpointsPercent() < 70.0 && Inventory.contains(379)) {
                Inventory.getFirst(379).interact(strs[3]);
            }

            if (!Movement.isRunEnabled() && Movement.getRunEnergy() > 0) {
                Movement.toggleRun();
            }


            // Restock when supplies are missing or coins are still in the inventory
            if (!hasRequiredItems() || Inventory.getCount(995) > 0) {

                if (ScriptUtils.getVarp(178) < 1) {
                    BankLocation bankLocation = BankLocation.getNearest();

                    if (bankLocation != null
                            && !bankLocation.getArea().contains(Players.getLocal().getWorldLocation())
                    ) {
                        AccBuilderRat.status = strs[4];
                        BankRouter.walkToBank(bankLocation);
                        Time.sleepTicks(2);
                    }

                    if (bankLocation != null
                            && bankLocation.getArea().contains(Players.getLocal().getWorldLocation())
                    ) {
                        AccBuilderRat.status = strs[5];
                        if (!Bank.isOpen()) {
                            BankRouter.openNearestBank();
                            Time.sleepUntil(() -> Bank.isOpen(), 5000);
                        }

                        if (Bank.isOpen()) {
                            if (Inventory.getAll().size() > 0) {
                                Bank.depositInventory();
                                Time.sleepTicks(4);
                            }

                            if (Equipment.getAll().size() > 0) {
                                Bank.depositEquipment();
                                Time.sleepTicks(2);
                            }

                            if (!ScriptUtils.bankContainsAll(new int[]{1917, 1550, 2347, 8007, 1333})) {
                                buildBankTasks();
                                System.out.println(strs[6]);
                                banking = true;
                                return;
                            }

                            Bank.withdraw(1917, 1, Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(1);

                            Bank.withdraw(1550, 1, Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(1);

                            Bank.withdraw(2347, 1, Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(1);

                            Bank.withdraw(8007, 5, Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(1);

                            Bank.withdraw(11978, 1, Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(1);

                            Bank.withdraw(1333, 1, Bank.WithdrawMode.DEFAULT);
                            Time.sleepTicks(1);

                            BankRouter.withdrawUntilInInventory(ItemIds.staminaPotions, 1);
                            BankRouter.withdrawIfPresent(379, 10);
                            BankRouter.withdrawUntilInInventory(ItemIds.ringsOfWealth, 1);
                        }
                    }
                }
            }


            if (hasRequiredItems() && ScriptUtils.getVarp(178) < 1) {
                if (Players.getLocal().getWorldLocation().distanceTo(altarPoint) > 2) {
                    AccBuilderRat.status = strs[7];
                    if (!Equipment.contains(ItemIds.amuletsOfGlory) && Inventory.contains(ItemIds.amuletsOfGlory)) {
                        Inventory.getFirst(ItemIds.amuletsOfGlory).interact(strs[8]);
                        Time.sleepTicks(1);
                    }

                    // Close the bank and dialogs once before the first walk
                    if (walkAttempts < 1) {
                        ScriptUtils.closeBankAndDialogs();
                        walkAttempts += 1;
                    }

                    Movement.walkTo(altarPoint);
                    Time.sleepTicks(1);
                }


                if (Players.getLocal().getWorldLocation().distanceTo(altarPoint) <= 3) {
                    AccBuilderRat.status = strs[9];
                    DialogHelper.talkToNpc(strs[10], targetNames);
                }
            }

            if (ScriptUtils.getVarp(178) == 1) {

                recordCount = 0;

                if (Players.getLocal().getWorldLocation().distanceTo(doorPoint) > 8) {
                    AccBuilderRat.status = strs[11];
                    Movement.walkTo(doorPoint);
                    Time.sleepTicks(1);
                }


                if (Players.getLocal().getWorldLocation().distanceTo(doorPoint) <= 8) {
                    AccBuilderRat.status = strs[12];
                    DialogHelper.talkToNpc(strs[13], targetNames);
                }
            }

            if (ScriptUtils.getVarp(178) == 2) {
                if (!Inventory.contains(strs[14])) {
                    if (!Inventory.contains(strs[15])) {
                        AccBuilderRat.status = strs[16];
                        DialogHelper.talkToNpc(strs[17], targetNames);
                        DialogHelper.handleDialog(targetNames);
                    }
                } else {
                    AccBuilderRat.status = strs[16];
                    DialogHelper.talkToNpc(strs[17], targetNames);
                    DialogHelper.handleDialog(targetNames);
                }
            }


            if (ScriptUtils.getVarp(178) == 2) {
                if (!Inventory.contains(strs[18]) && Inventory.contains(strs[19])) {
                    if (Players.getLocal().getWorldLocation().distanceTo(stallPoint) > 2
                            && Players.getLocal().getWorldLocation().distanceTo(bankPoint) > 10) {

                        AccBuilderRat.status = strs[20];

                        if (Players.getLocal().getWorldLocation().distanceTo(doorPoint) <= 10
                                && Equipment.contains(ItemIds.amuletsOfGlory)
                                && Players.getLocal().getAnimation() != 714) {
                            Equipment.getFirst(ItemIds.amuletsOfGlory).interact(strs[21]);
                            Time.sleepTicks(3);
                        }

                        Movement.walkTo(stallPoint);
                        Time.sleepTicks(1);
                    }


                    if (Players.getLocal().getWorldLocation().distanceTo(stallPoint) <= 4
                    ) {
                        AccBuilderRat.status = strs[22];
                        TileObjects.getNearest(strs[23]).interact(strs[24]);
                        Time.sleepTicks(3);
                    }


                    if (Players.getLocal().getWorldLocation().distanceTo(bankPoint) <= 10) {
                        if (NPCs.getNearest(strs[25]) == null) {
                            AccBuilderRat.status = strs[26];
                            // Record progress only once per run
                            if (recordCount < 1) {
                                Progress.count += 1;
                                Progress.record(AccBuilderRat.accountName);
                                recordCount += 1;
                                Progress.count = 0;
                                hasOpenedDoor = false;
                            }

                            TileObjects.getNearest(strs[27]).interact(strs[28]);
                            Time.sleepTicks(4);
                        }

                        NPC target = NPCs.getNearest(strs[29]);
                        if (target != null) {
                            AccBuilderRat.status = strs[30];
                            if (!Equipment.contains(1333) && Inventory.contains(1333)) {
                                Inventory.getFirst(1333).interact(strs[31]);
                                Time.sleepTicks(1);
                            }

                            if (Players.getLocal().getInteracting() == null && !target.isDead()) {
                                target.interact(strs[32]);
                                Time.sleepTicks(2);
                            }
                        }
                    }
                }
            }


            if (ScriptUtils.getVarp(178) == 3
                    && Players.getLocal().getWorldLocation().distanceTo(bankPoint) <= 10
            ) {

                if (Inventory.contains(8007)) {
                    Inventory.getFirst(8007).interact(strs[33]);
                    Time.sleepTicks(2);
                }

            }

            DialogHelper.handleDialog(new String[0]);
        }
    }


    private static boolean hasRequiredItems() {
        return Inventory.contains(strs[34]) &&
                Inventory.contains(strs[35]) &&
                Inventory.contains(strs[36]);
    }
}
