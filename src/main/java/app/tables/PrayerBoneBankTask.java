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
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Game;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.input.Mouse;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Dialog;

/**
 * Prayer training task: banks for supplies, walks to a wilderness spot and uses bones there.
 */
public class PrayerBoneBankTask implements ScriptTask
{

    private static String[] TEXT;

    static
    {
        loadText();
    }

    public static final WorldPoint bankPoint = new WorldPoint(3029, 3844, 0);
    public static final WorldPoint wildyPoint = new WorldPoint(2994, 3817, 0);
    public static final WorldPoint altarPoint = new WorldPoint(2950, 3821, 0);
    public static final WorldPoint gatePoint = new WorldPoint(2948, 3820, 0);
    static final WorldPoint originPoint = new WorldPoint(0,0,0);
    static final WorldPoint defaultPoint = new WorldPoint(0,0,0);
    static final WorldPoint lobbyPoint = new WorldPoint(3094,3491,0);
    public static boolean finished = false;
    public static List<IntTriple> bankPlan = new ArrayList<>();

    private final int taskId = 536;

    @Override
    public String getLabel()
    {

        return TEXT[31];
    }

    /**
     * One pass of banking, walking and using bones.
     */
    public static void runTask()
    {
        if(finished)
        {
            AccBuilderRat.status = TEXT[0];
            GeFlipper.buyItems(bankPlan);
            if (bankPlan.size() < 1)
            {
                System.out.println(TEXT[1]);
                finished = false;
            }
        }
        if(!finished)
        {
            if (!hasAltarTripSupplies() && Game.getWildyLevel() < 1)
            {
                BankLocation bank = BankLocation.getNearest();
                if (bank != null && !bank.getArea().contains(Players.getLocal().getWorldLocation()))
                {
                    AccBuilderRat.status = TEXT[2];
                    BankRouter.walkToBank(bank);
                }
                if (bank != null && bank.getArea().contains(Players.getLocal().getWorldLocation()))
                {
                    AccBuilderRat.status = TEXT[3];

                    if(!Bank.isOpen())
                    {
                        BankRouter.openNearestBank();
                        Time.sleepUntil(() -> Bank.isOpen(), 5000);
                    }

                    if (Bank.isOpen())
                    {
                        if (Inventory.getAll().size() > 0)
                        {
                            Bank.depositInventory();
                            Time.sleepTicks(4);
                        }
                        if (Equipment.getAll().size() > 0)
                        {
                            Bank.depositEquipment();
                            Time.sleepTicks(2);
                        }
                        if (!ScriptUtils.bankContainsAll(new int[]{21166, 536, 12625}))
                        {
                            planBankActions();
                            System.out.println(TEXT[4]);
                            finished = true;
                            return;
                        }
                        if (ScriptUtils.bankContainsAll(new int[]{21166, 536, 12625}))
                        {
                            if (!Equipment.contains(ItemIds.burningAmulets))
                            {
                                BankRouter.withdrawUntilInInventory(ItemIds.burningAmulets, 1);
                            }
                            BankRouter.withdrawUntilInInventory(ItemIds.staminaPotions, 1);
                            BankRouter.withdrawIfPresent(995, 10500);

                            BankRouter.withdrawNoted(536, 200);
                        }
                    }
                }
            }
            if (hasAltarTripSupplies())
            {
                if (Inventory.contains(ItemIds.staminaPotions) && Movement.getRunEnergy() < 50)
                {
                    Inventory.getFirst(ItemIds.staminaPotions).interact(TEXT[5]);
                    Time.sleepTicks(1);
                }
                if (!Movement.isRunEnabled())
                {
                    if (Movement.getRunEnergy() > 20)
                    {
                        Movement.toggleRun();
                        Time.sleepTicks(5);
                    }
                }
                if (Game.getWildyLevel() < 1)
                {
                    AccBuilderRat.status = TEXT[6];
                    if (Dialog.isOpen())
                    {
                        Dialog.close();
                    }
                    if (!Dialog.isOpen() && Inventory.contains(ItemIds.burningAmulets) && Players.getLocal().getAnimation() == -1)
                    {
                        Inventory.getFirst(ItemIds.burningAmulets).interact(TEXT[7]);
                        Time.sleepTicks(2);
                    }
                    String[] gateTexts = {TEXT[8], TEXT[9]};
                    DialogHelper.handleDialog(gateTexts);
                }

                if (Game.getWildyLevel() > 0)
                {
                    if (Inventory.contains(536))
                    {
                        if (Players.getLocal().getWorldLocation().distanceTo(altarPoint) > 13)
                        {
                            AccBuilderRat.status = TEXT[10];
                            List<WorldPoint> path = Arrays.asList(
                                    new WorldPoint(3028, 3842, 0),
                                    new WorldPoint(3026, 3835, 0),
                                    new WorldPoint(3019, 3832, 0),
                                    new WorldPoint(3015, 3829, 0),
                                    new WorldPoint(3010, 3825, 0),
                                    new WorldPoint(3005, 3822, 0),
                                    new WorldPoint(2999, 3818, 0),
                                    new WorldPoint(2991, 3819, 0),
                                    new WorldPoint(2983, 3819, 0),
                                    new WorldPoint(2976, 3819, 0),
                                    new WorldPoint(2970, 3819, 0),
                                    new WorldPoint(2963, 3820, 0),
                                    new WorldPoint(2959, 3820, 0)
                            );
                            Walker.walkAlong(path, new HashMap<>());
                            Time.sleepTicks(1);
                        }
                        if (Players.getLocal().getWorldLocation().distanceTo(altarPoint) <= 13)
                        {
                            AccBuilderRat.status = TEXT[11];
                            TileObject targetObject = TileObjects.getNearest(TEXT[12]);
                            TileObject actionObject = TileObjects.getNearest(TEXT[13]);
                            if (actionObject.hasAction(TEXT[14]))
                            {
                                actionObject.interact(TEXT[15]);
                            }
                            if (targetObject != null && !actionObject.hasAction(TEXT[16]))
                            {
                                Skills.getExperience(Skill.PRAYER);
                                Inventory.getFirst(536).useOn(TileObjects.getNearest(TEXT[17]));
                                Time.sleepTicks(1);
                            }
                        }
                    }

                    if (!Inventory.contains(536) && Inventory.contains(537))
                    {
                        if (Players.getLocal().getWorldLocation().distanceTo(altarPoint) > 13)
                        {
                            AccBuilderRat.status = TEXT[18];
                            List<WorldPoint> path = Arrays.asList(
                                    new WorldPoint(3028, 3842, 0),
                                    new WorldPoint(3026, 3835, 0),
                                    new WorldPoint(3019, 3832, 0),
                                    new WorldPoint(3015, 3829, 0),
                                    new WorldPoint(3010, 3825, 0),
                                    new WorldPoint(3005, 3822, 0),
                                    new WorldPoint(2999, 3818, 0),
                                    new WorldPoint(2991, 3819, 0),
                                    new WorldPoint(2983, 3819, 0),
                                    new WorldPoint(2976, 3819, 0),
                                    new WorldPoint(2970, 3819, 0),
                                    new WorldPoint(2963, 3820, 0),
                                    new WorldPoint(2959, 3820, 0)
                            );

                            Walker.walkAlong(path, new HashMap<>());

                            Time.sleepTicks(1);

                        }
                        if (Players.getLocal().getWorldLocation().distanceTo(altarPoint) <= 13)
                        {
                            AccBuilderRat.status = TEXT[19];
                            if(Dialog.canLevelUpContinue() || Dialog.isOpen())
                            {
                                Dialog.close();
                            }
                            NPC targetNpc = NPCs.getNearest(TEXT[20]);
                            TileObject actionObject = TileObjects.getNearest(TEXT[21]);

                            if (actionObject.hasAction(TEXT[22]))
                            {
                                actionObject.interact(TEXT[23]);
                            }
                            if (targetNpc != null && !actionObject.hasAction(TEXT[24]))
                            {
                                if (!Dialog.isOpen())
                                {
                                    Inventory.getFirst(537).useOn(targetNpc);
                                    Time.sleepTicks(2);
                                }
                                if (Dialog.isOpen())
                                {
                                    List<Widget> widgets = Dialog.getOptions();
                                    if (!widgets.isEmpty())
                                    {
                                        for (int i = 0; i < widgets.size(); i++)
                                        {
                                            if (Inventory.contains(537) && Inventory.getAll(537).get(0).getQuantity() == 1 && widgets.get(i).getText().contains(TEXT[25]))
                                            {
                                                Mouse.click(widgets.get(i).getClickPoint().getX(), widgets.get(i).getClickPoint().getY(), true);
                                                Time.sleepTicks(2);
                                            }
                                            if (Inventory.contains(537) && Inventory.getAll(537).get(0).getQuantity() == 5 && widgets.get(i).getText().contains(TEXT[26]))
                                            {
                                                Mouse.click(widgets.get(i).getClickPoint().getX(), widgets.get(i).getClickPoint().getY(), true);
                                                Time.sleepTicks(2);
                                            }
                                            if (widgets.get(i).getText().contains(TEXT[27]))
                                            {
                                                Mouse.click(widgets.get(i).getClickPoint().getX(), widgets.get(i).getClickPoint().getY(), true);
                                                Time.sleepTicks(2);
                                            }
                                        }
                                    }
                                }
                            }
                            ScriptUtils.pressSpaceOnWidgets();
                        }
                    }
                }
            }
            if(Inventory.contains(995) && (Inventory.contains(536) || Inventory.contains(537)))
            {
                return;
            }
            if(Players.getLocal().getWorldLocation().distanceTo(altarPoint) <= 13)
            {
                AccBuilderRat.status = TEXT[28];
                TileItem groundItem = TileItems.getNearest(TEXT[29]);
                if(groundItem != null)
                {
                    groundItem.interact(TEXT[30]);
                }
            }
        }
    }

    /**
     * @return {@code true} if the inventory holds at least 50 coins, the wear item is carried or worn,
     * and bones or noted bones are carried
     */
    private static boolean hasAltarTripSupplies()
    {
        if (Inventory.contains(995) && Inventory.getFirst(995).getQuantity() >= 50)
        {
            if ((!Inventory.contains(ItemIds.burningAmulets) && !Equipment.contains(ItemIds.burningAmulets)) || (!Inventory.contains(536) && !Inventory.contains(537)))
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * @return estimated number of bones to buy, based on current prayer level and experience
     */
    private static int estimateBonesNeeded()
    {
        int level60Experience = 273742;
        if(Skills.getLevel(Skill.PRAYER) < 60 && Skills.getLevel(Skill.PRAYER) >= 45)
        {
            return 10 + (level60Experience - Skills.getExperience(Skill.PRAYER)) / 450;
        }
        else
        {
            return 30 + Math.max(0, 61512 - Skills.getExperience(Skill.PRAYER)) / 450;
        }
    }

    /**
     * Adds a bank plan entry for each required item the bank lacks.
     */
    private static void planBankActions()
    {
        if (!Bank.contains(12625))
        {
            IntTriple flipItem = new IntTriple(12625, 5, ItemPrices.staminaPotionPrice);
            bankPlan.add(flipItem);
        }
        if (!Bank.contains(536))
        {
            IntTriple flipItem = new IntTriple(536, estimateBonesNeeded(), 2800);
            bankPlan.add(flipItem);
        }
        if (!Bank.contains(21166))
        {
            IntTriple flipItem = new IntTriple(21166, 2, 5000);
            bankPlan.add(flipItem);
        }
        if (!Bank.contains(item -> item.getName().toLowerCase().contains(TEXT[32])))
        {
            IntTriple flipItem = new IntTriple(11980, 5, 25000);
            bankPlan.add(flipItem);
        }
        if (!Bank.contains(8007))
        {
            IntTriple flipItem = new IntTriple(8007, 40, 900);
            bankPlan.add(flipItem);
        }
    }

    @Override
    public boolean requiresMembership()
    {
        return false;
    }

    @Override
    public int loop()
    {
        try
        {
            runTask();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return 100;
        }
        return 100;
    }

    @Override
    public boolean isCompleted()
    {
        return Skills.getLevel(Skill.PRAYER) >= 99;
    }

    /**
     * Decodes the table of status messages, actions and names used by this task.
     */
    private static void loadText()
    {
        TEXT = new String[33];
        TEXT[0] = decryptWithCipher("", "");
        TEXT[1] = decryptWithCipher("", "");
        TEXT[2] = decryptDes("", "");
        TEXT[3] = decodeXor("", "");
        TEXT[4] = decodeXor("", "");
        TEXT[5] = decodeXor("", "");
        TEXT[6] = decryptDes("", "");
        TEXT[7] = decryptDes("", "");
        TEXT[8] = decryptDes("", "");
        TEXT[9] = decodeXor("", "");
        TEXT[10] = decryptDes("", "");
        TEXT[11] = decryptWithCipher("", "");
        TEXT[12] = decryptDes("", "");
        TEXT[13] = decryptWithCipher("", "");
        TEXT[14] = decryptDes("", "");
        TEXT[15] = decodeXor("", "");
        TEXT[16] = decryptWithCipher("", "");
        TEXT[17] = decryptWithCipher("", "");
        TEXT[18] = decryptWithCipher("", "");
        TEXT[19] = decryptWithCipher("", "");
        TEXT[20] = decryptWithCipher("", "");
        TEXT[21] = decryptDes("", "");
        TEXT[22] = decryptWithCipher("", "");
        TEXT[23] = decodeXor("", "");
        TEXT[24] = decryptDes("", "");
        TEXT[25] = decodeXor("", "");
        TEXT[26] = decodeXor("", "");
        TEXT[27] = decodeXor("", "");
        TEXT[28] = decryptWithCipher("", "");
        TEXT[29] = decryptWithCipher("", "");
        TEXT[30] = decryptWithCipher("", "");
        TEXT[31] = decryptDes("", "");
        TEXT[32] = decryptWithCipher("", "");
    }

    /**
     * Base64-decodes the text and XORs it with the repeating key.
     */
    private static String decodeXor(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray())
        {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    private static String decryptDes(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithCipher(String encoded, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
