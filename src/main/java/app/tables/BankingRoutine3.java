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

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

public class BankingRoutine3 implements ScriptTask {

    private static final int primaryItemId, secondaryItemId, tertiaryItemId;
    private static final WorldPoint walkTarget;
    private static final String[] actionNames;
    private static String[] strings;
    private static int[] constants;
    static boolean walkedOnce;
    static int walkPhase;
    static int stateY;
    public static List<IntTriple> requiredItems;
    public static boolean active;

    static {
        initConstants();
        initStrings();
        primaryItemId = constants[8];
        secondaryItemId = constants[10];
        tertiaryItemId = constants[11];
        walkTarget = new WorldPoint(constants[32], constants[33], constants[0]);
        actionNames = new String[constants[6]];
        actionNames[constants[0]] = strings[constants[34]];
        actionNames[constants[1]] = strings[constants[35]];
        actionNames[constants[3]] = strings[constants[36]];
        actionNames[constants[5]] = strings[constants[37]];
        stateY = constants[0];
        requiredItems = new ArrayList<>();
    }

    @Override
    public String getLabel() {
        return strings[constants[30]];
    }

    @Override
    public int loop() {
        try {
            run();
        } catch (Exception e) {
            e.printStackTrace();
            return constants[18];
        }
        return constants[18];
    }

    public static void run() {
        if (active) {
            AccBuilderRat.status = strings[constants[0]];
            GeFlipper.buyItems(requiredItems);
            if ((requiredItems.size() < constants[1])) {
                System.out.println(strings[constants[1]]);
                active = constants[0] != 0;
            }
        }
        if (!active) {
            if (Inventory.contains(ItemIds.staminaPotions) && (Movement.getRunEnergy() < constants[2])) {
                Inventory.getFirst(ItemIds.staminaPotions).interact(strings[constants[3]]);
                Time.sleepTicks(constants[1]);
            }
            if (!Movement.isRunEnabled() && (Movement.getRunEnergy() > constants[0])) {
                Movement.toggleRun();
            }
            if (!inventoryHasSupplies() && (ScriptUtils.getVarp(constants[4]) < constants[1])) {
                BankLocation nearest = BankLocation.getNearest();
                if (!(nearest == null) && !(nearest.getArea().contains(Players.getLocal().getWorldLocation()))) {
                    AccBuilderRat.status = strings[constants[5]];
                    BankRouter.walkToBank(nearest);
                    Time.sleepTicks(constants[3]);
                }
                if (!(nearest == null) && (nearest.getArea().contains(Players.getLocal().getWorldLocation()))) {
                    AccBuilderRat.status = strings[constants[6]];
                    if (!Bank.isOpen()) {
                        BankRouter.openNearestBank();
                        Time.sleepUntil(() -> Bank.isOpen(), constants[7]);
                    }
                    if (Bank.isOpen()) {
                        if ((Inventory.getAll().size() > constants[0])) {
                            Bank.depositInventory();
                            Time.sleepTicks(constants[6]);
                        }
                        if ((Equipment.getAll().size() > constants[0])) {
                            Bank.depositEquipment();
                            Time.sleepTicks(constants[3]);
                        }
                        // Banked but too few of a supply: queue the missing items and stop
                        if (Bank.contains(new int[]{constants[8]}) && (Bank.getFirst(new int[]{constants[8]}).getQuantity() < constants[9])) {
                            buildTaskList();
                            System.out.println(strings[constants[12]]);
                            active = constants[1] != 0;
                            return;
                        }
                        if (Bank.contains(new int[]{constants[10]}) && (Bank.getFirst(new int[]{constants[10]}).getQuantity() < constants[3])) {
                            buildTaskList();
                            System.out.println(strings[constants[12]]);
                            active = constants[1] != 0;
                            return;
                        }
                        if (Bank.contains(new int[]{constants[11]}) && (Bank.getFirst(new int[]{constants[11]}).getQuantity() < constants[6])) {
                            buildTaskList();
                            System.out.println(strings[constants[12]]);
                            active = constants[1] != 0;
                            return;
                        }
                        boolean allReady = ScriptUtils.bankContainsAll(new int[]{constants[11], constants[10], constants[8], constants[13]});
                        if (!allReady) {
                            buildTaskList();
                            System.out.println(strings[constants[9]]);
                            active = constants[1] != 0;
                            return;
                        }
                        if (ScriptUtils.bankContainsAll(new int[]{constants[11], constants[10], constants[8], constants[13]})) {
                            BankRouter.withdrawIfPresent(constants[11], constants[6]);
                            BankRouter.withdrawIfPresent(constants[10], constants[3]);
                            BankRouter.withdrawIfPresent(constants[8], constants[9]);
                            BankRouter.withdrawIfPresent(constants[13], constants[1]);
                        }
                        if (AccBuilderRat.withdrawExtraItem) {
                            BankRouter.withdrawUntilInInventory(ItemIds.ringsOfWealth, constants[1]);
                        }
                    }
                }
            }
            if (!inventoryHasSupplies() && (ScriptUtils.getVarp(constants[4]) > constants[0]) && (Players.getLocal().getWorldLocation().distanceTo(walkTarget) > constants[12])) {
                bankAtNearest();
            }
            if (inventoryHasSupplies() || (Players.getLocal().getWorldLocation().distanceTo(walkTarget) <= constants[12])) {
                if ((ScriptUtils.getVarp(constants[4]) < constants[14])) {
                    if ((Players.getLocal().getWorldLocation().distanceTo(walkTarget) > constants[6])) {
                        walkPhase = constants[0];
                        AccBuilderRat.status = strings[constants[15]];
                        if (stateY < constants[1]) {
                            ScriptUtils.closeBankAndDialogs();
                            stateY = stateY + constants[1];
                        }
                        Movement.walkTo(walkTarget);
                    }
                    if ((Players.getLocal().getWorldLocation().distanceTo(walkTarget) <= constants[9])) {
                        AccBuilderRat.status = strings[constants[16]];
                        TileObject nearestObject = TileObjects.getNearest(strings[constants[17]]);
                        if (!(nearestObject == null)) {
                            if (nearestObject.hasAction(strings[constants[18]])) {
                                nearestObject.interact(strings[constants[19]]);
                                Time.sleepTicks(constants[5]);
                            }
                        }
                        if (walkPhase < constants[1]) {
                            Progress.count++;
                            Progress.record(AccBuilderRat.accountName);
                            walkPhase++;
                            Progress.count = constants[0];
                            walkedOnce = constants[0] != 0;
                        }
                        DialogHelper.talkToNpc(strings[constants[20]], actionNames);
                    }
                }
            }
            DialogHelper.handleDialog(new String[constants[0]]);
        }
        System.out.println("" + ScriptUtils.getVarp(constants[4]));
    }

    @Override
    public boolean isCompleted() {
        return (ScriptUtils.getVarp(constants[4]) >= constants[14]);
    }

    @Override
    public boolean requiresMembership() {
        return (constants[0] != 0);
    }

    private static boolean inventoryHasSupplies() {
        return Inventory.getCount(constants[8]) >= constants[9] &&
                Inventory.getCount(constants[10]) >= constants[3] &&
                Inventory.getCount(constants[11]) >= constants[6];
    }

    private static void bankAtNearest() {
        BankLocation nearest = BankLocation.getNearest();
        if (!(nearest == null) && !(nearest.getArea().contains(Players.getLocal().getWorldLocation()))) {
            AccBuilderRat.status = strings[constants[21]];
            BankRouter.walkToBank(nearest);
            Time.sleepTicks(constants[3]);
        }
        if (!(nearest == null) && (nearest.getArea().contains(Players.getLocal().getWorldLocation()))) {
            AccBuilderRat.status = strings[constants[22]];
            if (!Bank.isOpen()) {
                BankRouter.openNearestBank();
                Time.sleepUntil(() -> Bank.isOpen(), constants[7]);
            }
            if (Bank.isOpen()) {
                if ((Inventory.getAll().size() > constants[0])) {
                    Bank.depositInventory();
                    Time.sleepTicks(constants[6]);
                }
                if ((Equipment.getAll().size() > constants[0])) {
                    Bank.depositEquipment();
                    Time.sleepTicks(constants[3]);
                }
                boolean allReady = ScriptUtils.bankContainsAll(new int[]{constants[11], constants[10], constants[8], constants[13]});
                if (!allReady) {
                    buildTaskList();
                    System.out.println(strings[constants[23]]);
                    active = constants[1] != 0;
                    return;
                }
                if (ScriptUtils.bankContainsAll(new int[]{constants[11], constants[10], constants[8], constants[13]})) {
                    BankRouter.withdrawIfPresent(constants[11], constants[6]);
                    BankRouter.withdrawIfPresent(constants[10], constants[3]);
                    BankRouter.withdrawIfPresent(constants[8], constants[9]);
                    BankRouter.withdrawIfPresent(constants[13], constants[1]);
                }
                if (AccBuilderRat.withdrawExtraItem) {
                    BankRouter.withdrawUntilInInventory(ItemIds.ringsOfWealth, constants[1]);
                }
            }
        }
    }

    private static void buildTaskList() {
        if (!Bank.contains(new int[]{constants[8]}) || Bank.contains(new int[]{constants[8]}) && Bank.getFirst(new int[]{constants[8]}).getQuantity() < constants[9]) {
            IntTriple step = new IntTriple(constants[8], constants[9], constants[24]);
            requiredItems.add(step);
        }

        if (!Bank.contains(new int[]{constants[10]}) || Bank.contains(new int[]{constants[10]}) && Bank.getFirst(new int[]{constants[10]}).getQuantity() < constants[3]) {
            IntTriple step = new IntTriple(constants[10], constants[3], constants[24]);
            requiredItems.add(step);
        }

        if (!Bank.contains(new int[]{constants[11]}) || Bank.contains(new int[]{constants[11]}) && Bank.getFirst(new int[]{constants[11]}).getQuantity() < constants[6]) {
            IntTriple step = new IntTriple(constants[11], constants[6], constants[24]);
            requiredItems.add(step);
        }

        if (!Bank.contains(new int[]{constants[13]})) {
            IntTriple step = new IntTriple(constants[13], constants[12], constants[7]);
            requiredItems.add(step);
        }

        if (!Bank.contains(item -> item.getName().toLowerCase().contains(strings[constants[31]]))) {
            IntTriple step = new IntTriple(constants[25], constants[12], constants[26]);
            requiredItems.add(step);
        }

        if (!Bank.contains(new int[]{constants[27]})) {
            IntTriple step = new IntTriple(constants[27], constants[28], constants[29]);
            requiredItems.add(step);
        }
    }

    private static void initStrings() {
        strings = new String[constants[38]];
        strings[constants[0]] = decodeXor("", "");
        strings[constants[1]] = decodeXor("", "");
        strings[constants[3]] = decodeXor("", "");
        strings[constants[5]] = decryptAes("", "");
        strings[constants[6]] = decryptAes("", "");
        strings[constants[12]] = decodeXor("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[15]] = decryptAes("", "");
        strings[constants[16]] = decodeXor("", "");
        strings[constants[17]] = decryptDes("", "");
        strings[constants[18]] = decryptAes("", "");
        strings[constants[19]] = decryptAes("", "");
        strings[constants[20]] = decryptAes("", "");
        strings[constants[21]] = decryptDes("", "");
        strings[constants[22]] = decodeXor("", "");
        strings[constants[23]] = decryptAes("", "");
        strings[constants[30]] = decryptDes("", "");
        strings[constants[31]] = decryptAes("", "");
        strings[constants[34]] = decodeXor("", "");
        strings[constants[35]] = decryptAes("", "");
        strings[constants[36]] = decodeXor("", "");
        strings[constants[37]] = decodeXor("", "");
    }

    // Base64-decodes the data, then XORs it with the repeating key
    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = 0;
        for (char c : data.toCharArray()) {
            sb.append((char) (c ^ keyChars[i % keyChars.length]));
            i++;
        }
        return sb.toString();
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] keyBytes = Arrays.copyOf(md.digest(key.getBytes(StandardCharsets.UTF_8)), constants[16]);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        constants = new int[39];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 50;
        constants[3] = 2;
        constants[4] = 31;
        constants[5] = 3;
        constants[6] = 4;
        constants[7] = 5000;
        constants[8] = 434;
        constants[9] = 6;
        constants[10] = 440;
        constants[11] = 436;
        constants[12] = 5;
        constants[13] = 8009;
        constants[14] = 100;
        constants[15] = 7;
        constants[16] = 8;
        constants[17] = 9;
        constants[18] = 10;
        constants[19] = 11;
        constants[20] = 12;
        constants[21] = 13;
        constants[22] = 14;
        constants[23] = 15;
        constants[24] = 500;
        constants[25] = 11980;
        constants[26] = 25000;
        constants[27] = 8007;
        constants[28] = 40;
        constants[29] = 1500;
        constants[30] = 16;
        constants[31] = 17;
        constants[32] = 2951;
        constants[33] = 3451;
        constants[34] = 18;
        constants[35] = 19;
        constants[36] = 20;
        constants[37] = 21;
        constants[38] = 22;
    }

}
