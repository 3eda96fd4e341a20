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

import net.runelite.api.Prayer;
import net.runelite.api.Quest;
import net.runelite.api.QuestState;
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
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.quests.Quests;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Prayers;

public class BankRatTask implements ScriptTask {
   private static int[] intTable;
   private static String[] stringTable;

   // The constant tables must be filled before the fields below read them
   static {
      initIntTable();
      initStringTable();
   }

   public static final WorldPoint bankPoint = new WorldPoint(intTable[91], intTable[92], intTable[1]);
   public static final WorldPoint altarPoint = new WorldPoint(intTable[93], intTable[94], intTable[1]);
   public static final WorldPoint altarNorthPoint = new WorldPoint(intTable[95], intTable[96], intTable[1]);
   public static final WorldPoint cellPoint = new WorldPoint(intTable[97], intTable[98], intTable[1]);
   public static final WorldPoint gatePoint = new WorldPoint(intTable[99], intTable[100], intTable[1]);
   public static final WorldPoint stairPoint = new WorldPoint(intTable[101], intTable[102], intTable[1]);
   public static final WorldPoint doorPoint = new WorldPoint(intTable[103], intTable[104], intTable[1]);
   public static final WorldPoint chestPoint = new WorldPoint(intTable[91], intTable[105], intTable[1]);
   public static final WorldPoint shopPoint = new WorldPoint(intTable[106], intTable[107], intTable[1]);
   public static List<IntTriple> bankRequests = new ArrayList<>();
   public static boolean running = intTable[1]!=0;
   static int recordCount = intTable[1];
   static boolean stepArmed = intTable[1]!=0;
   static int stageVarp = intTable[30];
   private static String[] messages = new String[]{
           stringTable[intTable[109]],
           stringTable[intTable[110]],
           stringTable[intTable[111]]};
   static WorldArea roomArea = new WorldArea(intTable[93], intTable[108], intTable[26], intTable[47], intTable[1]);

   @Override
   public String getLabel() {
      return stringTable[intTable[86]];
   }

   @Override
   public int loop() {
      try {
         runRoutine();
      }
      catch (Exception e) {
          e.printStackTrace();
          return intTable[85];
      }
      return intTable[85];
   }

   @Override
   public boolean requiresMembership() {
      return intTable[1]!=0;
   }

   @Override
   public boolean isCompleted() {
      return (!isNotSame(Quests.getState(Quest.FIGHT_ARENA), QuestState.FINISHED)||
              isAtLeast(ScriptUtils.getVarp(stageVarp), intTable[27]))
              ? !stepArmed : intTable[1]!=0;
   }

   private static boolean hasSupplies() {
      int[] req = new int[]{
              intTable[13],
              intTable[7],
              intTable[10],
              intTable[14],
              intTable[15],
              intTable[17]};
       for (int id : req) {
           if (!Inventory.contains(new int[]{id})) {
               return false;
           }
       }
       return true;
   }

   private static void initStringTable(){
      stringTable = new String[intTable[112]];
      stringTable[intTable[1]] = decodeXorText("", "");
      stringTable[intTable[0]] = decryptDes("", "");
      stringTable[intTable[5]] = decodeXorText("", "");
      stringTable[intTable[11]] = decodeXorText("", "");
      stringTable[intTable[6]] = decryptWithCipher("", "");
      stringTable[intTable[16]] = decodeXorText("", "");
      stringTable[intTable[12]] = decryptWithCipher("", "");
      stringTable[intTable[22]] = decryptWithCipher("", "");
      stringTable[intTable[23]] = decodeXorText("", "");
      stringTable[intTable[24]] = decodeXorText("", "");
      stringTable[intTable[18]] = decryptWithCipher("", "");
      stringTable[intTable[25]] = decodeXorText("", "");
      stringTable[intTable[26]] = decodeXorText("", "");
      stringTable[intTable[3]] = decryptDes("", "");
      stringTable[intTable[27]] = decodeXorText("", "");
      stringTable[intTable[28]] = decryptWithCipher("", "");
      stringTable[intTable[29]] = decryptDes("", "");
      stringTable[intTable[30]] = decodeXorText("", "");
      stringTable[intTable[31]] = decryptDes("", "");
      stringTable[intTable[32]] = decodeXorText("", "");
      stringTable[intTable[33]] = decryptDes("", "");
      stringTable[intTable[34]] = decryptWithCipher("", "");
      stringTable[intTable[35]] = decryptDes("", "");
      stringTable[intTable[36]] = decryptWithCipher("", "");
      stringTable[intTable[37]] = decryptWithCipher("", "");
      stringTable[intTable[21]] = decryptDes("", "");
      stringTable[intTable[40]] = decryptWithCipher("", "");
      stringTable[intTable[41]] = decodeXorText("", "");
      stringTable[intTable[42]] = decryptWithCipher("", "");
      stringTable[intTable[43]] = decryptDes("", "");
      stringTable[intTable[44]] = decryptDes("", "");
      stringTable[intTable[45]] = decryptWithCipher("", "");
      stringTable[intTable[46]] = decryptWithCipher("", "");
      stringTable[intTable[47]] = decryptWithCipher("", "");
      stringTable[intTable[48]] = decryptDes("", "");
      stringTable[intTable[49]] = decryptWithCipher("", "");
      stringTable[intTable[50]] = decryptWithCipher("", "");
      stringTable[intTable[51]] = decryptWithCipher("", "");
      stringTable[intTable[52]] = decryptWithCipher("", "");
      stringTable[intTable[53]] = decodeXorText("", "");
      stringTable[intTable[54]] = decryptWithCipher("", "");
      stringTable[intTable[55]] = decodeXorText("", "");
      stringTable[intTable[56]] = decodeXorText("", "");
      stringTable[intTable[57]] = decryptWithCipher("", "");
      stringTable[intTable[58]] = decryptWithCipher("", "");
      stringTable[intTable[2]] = decryptDes("", "");
      stringTable[intTable[59]] = decodeXorText("", "");
      stringTable[intTable[60]] = decodeXorText("", "");
      stringTable[intTable[61]] = decryptDes("", "");
      stringTable[intTable[62]] = decodeXorText("", "");
      stringTable[intTable[20]] = decryptWithCipher("", "");
      stringTable[intTable[63]] = decryptDes("", "");
      stringTable[intTable[64]] = decodeXorText("", "");
      stringTable[intTable[65]] = decodeXorText("", "");
      stringTable[intTable[66]] = decryptDes("", "");
      stringTable[intTable[67]] = decodeXorText("", "");
      stringTable[intTable[71]] = decryptWithCipher("", "");
      stringTable[intTable[72]] = decryptDes("", "");
      stringTable[intTable[76]] = decryptWithCipher("", "");
      stringTable[intTable[79]] = decryptWithCipher("", "");
      stringTable[intTable[86]] = decryptDes("", "");
      stringTable[intTable[87]] = decryptWithCipher("", "");
      stringTable[intTable[88]] = decryptWithCipher("", "");
      stringTable[intTable[89]] = decodeXorText("", "");
      stringTable[intTable[90]] = decodeXorText("", "");
      stringTable[intTable[109]] = decryptDes("", "");
      stringTable[intTable[110]] = decodeXorText("", "");
      stringTable[intTable[111]] = decryptDes("", "");
   }

   private static String decodeXorText(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder decoded = new StringBuilder();
      char[] keyArray = key.toCharArray();
      int keyIndex = intTable[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      for(int i = intTable[1]; isBelow(i, length); ++i) {
         char currentChar = chars[i];
         decoded.append((char)(currentChar ^ keyArray[keyIndex++ % keyArray.length]));
      }
      return String.valueOf(decoded);
   }

   private static String decryptWithCipher(String cipherText, String key) {
      try {
         SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intTable[5], spec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptDes(String cipherText, String key) {
      try {
         SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[23]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intTable[5], spec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initIntTable(){
      intTable = new int[113];
      intTable[0] = 1;
      intTable[1] = 0;
      intTable[2] = 45;
      intTable[3] = 13;
      intTable[4] = 5000;
      intTable[5] = 2;
      intTable[6] = 4;
      intTable[7] = 558;
      intTable[8] = 1000;
      intTable[9] = 557;
      intTable[10] = 554;
      intTable[11] = 3;
      intTable[12] = 6;
      intTable[13] = 8007;
      intTable[14] = 12625;
      intTable[15] = 385;
      intTable[16] = 5;
      intTable[17] = 2434;
      intTable[18] = 10;
      intTable[19] = 995;
      intTable[20] = 50;
      intTable[21] = 25;
      intTable[22] = 7;
      intTable[23] = 8;
      intTable[24] = 9;
      intTable[25] = 11;
      intTable[26] = 12;
      intTable[27] = 14;
      intTable[28] = 15;
      intTable[29] = 16;
      intTable[30] = 17;
      intTable[31] = 18;
      intTable[32] = 19;
      intTable[33] = 20;
      intTable[34] = 21;
      intTable[35] = 22;
      intTable[36] = 23;
      intTable[37] = 24;
      intTable[38] = 75;
      intTable[39] = 74;
      intTable[40] = 26;
      intTable[41] = 27;
      intTable[42] = 28;
      intTable[43] = 29;
      intTable[44] = 30;
      intTable[45] = 31;
      intTable[46] = 32;
      intTable[47] = 33;
      intTable[48] = 34;
      intTable[49] = 35;
      intTable[50] = 36;
      intTable[51] = 37;
      intTable[52] = 38;
      intTable[53] = 39;
      intTable[54] = 40;
      intTable[55] = 41;
      intTable[56] = 42;
      intTable[57] = 43;
      intTable[58] = 44;
      intTable[59] = 46;
      intTable[60] = 47;
      intTable[61] = 48;
      intTable[62] = 49;
      intTable[63] = 51;
      intTable[64] = 52;
      intTable[65] = 53;
      intTable[66] = 54;
      intTable[67] = 55;
      intTable[68] = 3184;
      intTable[69] = 3507;
      intTable[70] = 150;
      intTable[71] = 56;
      intTable[72] = 57;
      intTable[73] = 2432;
      intTable[74] = 3079;
      intTable[75] = 111;
      intTable[76] = 58;
      intTable[77] = 2465;
      intTable[78] = 3073;
      intTable[79] = 59;
      intTable[80] = 1400;
      intTable[81] = 11980;
      intTable[82] = 25000;
      intTable[83] = 13000;
      intTable[84] = 900;
      intTable[85] = 100;
      intTable[86] = 60;
      intTable[87] = 61;
      intTable[88] = 62;
      intTable[89] = 63;
      intTable[90] = 64;
      intTable[91] = 2567;
      intTable[92] = 3198;
      intTable[93] = 2608;
      intTable[94] = 3189;
      intTable[95] = 2613;
      intTable[96] = 3190;
      intTable[97] = 2616;
      intTable[98] = 3173;
      intTable[99] = 2615;
      intTable[100] = 3142;
      intTable[101] = 2586;
      intTable[102] = 3140;
      intTable[103] = 2578;
      intTable[104] = 3144;
      intTable[105] = 3143;
      intTable[106] = 2618;
      intTable[107] = 3167;
      intTable[108] = 3139;
      intTable[109] = 65;
      intTable[110] = 66;
      intTable[111] = 67;
      intTable[112] = 68;
   }

   public static void runRoutine() {
      if (running) {
         GeFlipper.buyItems(bankRequests);
         if (bankRequests.size() < intTable[0]) {
            System.out.println(stringTable[intTable[1]]);
            running = intTable[1]!=0;
         }
      }

      if (!running) {
         if (Skills.getLevel(Skill.PRAYER) < intTable[2]) {
            PrayerBoneBankTask.runTask();
         }

         if (Skills.getLevel(Skill.PRAYER) >= intTable[2] && Skills.getLevel(Skill.MAGIC) < intTable[3]) {
            MagicBankTask.runCycle();
         }

         if (!hasSupplies() && ScriptUtils.getVarp(stageVarp) < intTable[0] && Skills.getLevel(Skill.PRAYER) >= intTable[2] && Skills.getLevel(Skill.MAGIC) >= intTable[3]) {
            BankLocation bank = BankLocation.getNearest();
            if (bank != null && !bank.getArea().contains(Players.getLocal().getWorldLocation())) {
               AccBuilderRat.status = stringTable[intTable[0]];
               BankRouter.walkToBank(bank);
            }

            if (bank != null && bank.getArea().contains(Players.getLocal().getWorldLocation())) {
               if (!Bank.isOpen()) {
                  BankRouter.openNearestBank();
                  Time.sleepUntil(() -> {
                     return Bank.isOpen();
                  }, intTable[4]);
               }

               if (Bank.isOpen()) {
                  AccBuilderRat.status = stringTable[intTable[5]];
                  if (Inventory.getAll().size() > 0) {
                     Bank.depositInventory();
                     Time.sleepTicks(intTable[6]);
                  }

                  if (Equipment.getAll().size() > 0) {
                     Bank.depositEquipment();
                     Time.sleepTicks(intTable[5]);
                  }

                  if (Bank.contains(new int[]{intTable[7]}) && Bank.getFirst(intTable[7]).getQuantity() < intTable[8]) {
                     queueBankRequests();
                     System.out.println(stringTable[intTable[11]]);
                     running = intTable[0]!=0;
                     return;
                  }

                  if (Bank.contains(intTable[9]) && Bank.getFirst(intTable[9]).getQuantity() < intTable[8]) {
                     queueBankRequests();
                     System.out.println(stringTable[intTable[11]]);
                     running = intTable[0]!=0;
                     return;
                  }

                  if (Bank.contains(intTable[10]) && Bank.getFirst(intTable[10]).getQuantity() < intTable[8]) {
                     queueBankRequests();
                     System.out.println(stringTable[intTable[11]]);
                     running = intTable[0]!=0;
                     return;
                  }

                  if (!ScriptUtils.bankContainsAll(new int[]{
                          intTable[13],
                          intTable[7],
                          intTable[10],
                          intTable[14],
                          intTable[15],
                          intTable[17]})) {
                     queueBankRequests();
                     System.out.println(stringTable[intTable[6]]);
                     running = intTable[0]!=0;
                     return;
                  }

                  if (ScriptUtils.bankContainsAll(new int[]{
                          intTable[13],
                          intTable[7],
                          intTable[10],
                          intTable[14],
                          intTable[15],
                          intTable[17]})) {
                     while(!BankRoutine.hasEquipmentSet()) {
                         BankRoutine.runBankCycle();
                         Time.sleepTicks(intTable[0]);
                     }

                     if (!Bank.isOpen()) {
                        BankRouter.openNearestBank();
                        Time.sleepTicks(intTable[12]);
                     }

                     BankRouter.withdrawIfPresent(intTable[13], intTable[18]);
                     BankRouter.withdrawIfPresent(intTable[14], intTable[11]);
                     BankRouter.withdrawIfPresent(intTable[7], intTable[8]);
                     BankRouter.withdrawIfPresent(intTable[10], intTable[8]);
                     BankRouter.withdrawIfPresent(intTable[17], intTable[11]);
                     BankRouter.withdrawIfPresent(intTable[15], intTable[18]);
                     BankRouter.withdrawIfPresent(intTable[19], intTable[4]);
                  }
               }
            }
         }

         if (Inventory.contains(ItemIds.staminaPotions) && Movement.getRunEnergy() < intTable[20]) {
            Inventory.getFirst(ItemIds.staminaPotions).interact(stringTable[intTable[16]]);
            Time.sleepTicks(intTable[0]);
         }

         if (Prayers.getPoints() < intTable[21] && Inventory.contains(ItemIds.prayerPotions)) {
            Inventory.getFirst(ItemIds.prayerPotions).interact(stringTable[intTable[12]]);
         }

         if (hasSupplies() && ScriptUtils.getVarp(stageVarp) == intTable[1]) {
            if (Players.getLocal().getWorldLocation().distanceTo(bankPoint) > intTable[16]) {
               AccBuilderRat.status = stringTable[intTable[22]];
               if (Dialog.isOpen()) {
                  Dialog.close();
               }

               Movement.walkTo(bankPoint);
               Time.sleepTicks(intTable[0]);
            }

            if (Players.getLocal().getWorldLocation().distanceTo(bankPoint) <= intTable[16]) {
               DialogHelper.talkToNpc(stringTable[intTable[23]], messages);
            }
         }

         if (ScriptUtils.getVarp(stageVarp) == intTable[0]) {
            if (Players.getLocal().getWorldLocation().distanceTo(altarPoint) > intTable[6] && Players.getLocal().getWorldLocation().distanceTo(altarNorthPoint) > intTable[6]) {
               AccBuilderRat.status = stringTable[intTable[24]];
               Movement.walkTo(altarPoint);
               Time.sleepTicks(intTable[0]);
            }

            if (Players.getLocal().getWorldLocation().distanceTo(altarPoint) <= intTable[12]) {
               AccBuilderRat.status = stringTable[intTable[18]];
               TileObject altar = TileObjects.getNearest(new String[]{stringTable[intTable[25]]});
               if (altar.hasAction(stringTable[intTable[26]])
                       && !Reachable.isInteractable(TileObjects.getNearest(stringTable[intTable[3]]))) {
                  TileObjects.getNearest(stringTable[intTable[27]]).interact(stringTable[intTable[28]]);
                  Time.sleepTicks(intTable[6]);
               }

               if (Reachable.isInteractable(TileObjects.getNearest(stringTable[intTable[29]]))) {
                  TileObject bankChest = TileObjects.getNearest(stringTable[intTable[30]]);
                  if (bankChest.hasAction(stringTable[intTable[31]])) {
                     TileObjects.getNearest(stringTable[intTable[32]]).interact(stringTable[intTable[33]]);
                     Time.sleepTicks(intTable[5]);
                  }

                  TileObject ladder = TileObjects.getNearest(stringTable[intTable[34]]);
                  if (ladder.hasAction(stringTable[intTable[35]])) {
                     TileObjects.getNearest(stringTable[intTable[36]]).interact(stringTable[intTable[37]]);
                     Time.sleepTicks(intTable[5]);
                  }
               }
            }
         }

         if (ScriptUtils.getVarp(stageVarp) == intTable[5]) {
            if (Inventory.contains(intTable[38])) {
               Inventory.getFirst(intTable[38]).interact(stringTable[intTable[21]]);
            }

            if (Inventory.contains(intTable[39])) {
               Inventory.getFirst(intTable[39]).interact(stringTable[intTable[40]]);
            }

            if (!roomArea.contains(Players.getLocal().getWorldLocation())) {
               if (Players.getLocal().getWorldLocation().distanceTo(cellPoint) > intTable[6]) {
                  AccBuilderRat.status = stringTable[intTable[41]];
                  Movement.walkTo(cellPoint);
                  Time.sleepTicks(intTable[0]);
               }

               boolean nearDoor = Players.getLocal().getWorldLocation().distanceTo(cellPoint) <= intTable[6];
               if (nearDoor && !Players.getLocal().isMoving() && !Dialog.isOpen()) {
                  TileObjects.getNearest(stringTable[intTable[42]]).interact(stringTable[intTable[43]]);
                  Time.sleepTicks(intTable[5]);
               }
            }

            if (roomArea.contains(Players.getLocal().getWorldLocation())) {
               if (Players.getLocal().getWorldLocation().distanceTo(gatePoint) > intTable[6]) {
                  AccBuilderRat.status = stringTable[intTable[44]];
                  Movement.walkTo(gatePoint);
                  Time.sleepTicks(intTable[0]);
               }

               if (Players.getLocal().getWorldLocation().distanceTo(gatePoint) <= intTable[6] && !Players.getLocal().isMoving()) {
                  DialogHelper.talkToNpc(stringTable[intTable[45]], messages);
               }
            }
         }

         if (ScriptUtils.getVarp(stageVarp) == intTable[11]) {
            if (!Inventory.contains(stringTable[intTable[46]])) {
               if (Players.getLocal().getWorldLocation().distanceTo(chestPoint) > intTable[16]) {
                  AccBuilderRat.status = stringTable[intTable[47]];
                  Movement.walkTo(chestPoint);
                  Time.sleepTicks(intTable[0]);
               }

               if (Players.getLocal().getWorldLocation().distanceTo(chestPoint) <= intTable[16]) {
                  DialogHelper.talkToNpc(stringTable[intTable[48]], messages);
               }
            }

            if (Inventory.contains(stringTable[intTable[49]])) {
               AccBuilderRat.status = stringTable[intTable[50]];
               if (Players.getLocal().getWorldLocation().distanceTo(gatePoint) > intTable[16]) {
                  AccBuilderRat.status = stringTable[intTable[51]];
                  Movement.walkTo(gatePoint);
                  Time.sleepTicks(intTable[0]);
               }

               if (Players.getLocal().getWorldLocation().distanceTo(gatePoint) <= intTable[16]) {
                  DialogHelper.talkToNpc(stringTable[intTable[52]], messages);
               }
            }
         }

         if (ScriptUtils.getVarp(stageVarp) == intTable[16]) {
            if (Players.getLocal().getWorldLocation().distanceTo(shopPoint) > intTable[11]) {
               AccBuilderRat.status = stringTable[intTable[53]];
               Movement.walkTo(shopPoint);
               Time.sleepTicks(intTable[0]);
            }

            if (Players.getLocal().getWorldLocation().distanceTo(shopPoint) <= intTable[11]
                    && !Players.getLocal().isMoving() && !Dialog.isOpen()) {
               Inventory.getFirst(stringTable[intTable[54]]).useOn(TileObjects.getNearest((object) -> {
                   return object.getName().contains(stringTable[intTable[90]])
                           && object.getWorldLocation().distanceTo(shopPoint) <= intTable[11];
               }));
               Time.sleepTicks(intTable[5]);
            }
         }

         if (ScriptUtils.getVarp(stageVarp) == intTable[12]) {
            if (!Prayers.isEnabled(Prayer.PROTECT_FROM_MELEE)) {
               Prayers.toggle(Prayer.PROTECT_FROM_MELEE);
            }

            if (!MagicBankTask.hasSpellFlag()) {
               MagicBankTask.selectSpells();
            }

            if (Players.getLocal().getInteracting() == null && NPCs.getNearest(new String[]{stringTable[intTable[55]]}) != null) {
               NPCs.getNearest(new String[]{stringTable[intTable[56]]}).interact(stringTable[intTable[57]]);
               Time.sleepTicks(intTable[5]);
            }
         }

         if (ScriptUtils.getVarp(stageVarp) == intTable[23] && Players.getLocal().getInteracting() == null) {
            DialogHelper.talkToNpc(stringTable[intTable[58]], messages);
         }

         if (ScriptUtils.getVarp(stageVarp) == intTable[24]) {
            if (!Prayers.isEnabled(Prayer.PROTECT_FROM_MELEE)) {
               Prayers.toggle(Prayer.PROTECT_FROM_MELEE);
            }

            if (!MagicBankTask.hasSpellFlag()) {
               MagicBankTask.selectSpells();
            }

            if (NPCs.getNearest(new String[]{stringTable[intTable[2]]}) != null) {
               if (NPCs.getNearest(new String[]{stringTable[intTable[59]]}).getWorldLocation()
                       .distanceTo(Players.getLocal().getWorldLocation()) <= intTable[16]) {
                  DialogHelper.talkToNpc(stringTable[intTable[60]], messages);
               }
            }

            if (Players.getLocal().getInteracting() == null && NPCs.getNearest(new String[]{stringTable[intTable[61]]}) != null) {
               NPCs.getNearest(new String[]{stringTable[intTable[62]]}).interact(stringTable[intTable[20]]);
               Time.sleepTicks(intTable[5]);
            }
         }

         if (ScriptUtils.getVarp(stageVarp) == intTable[18]) {
            if (!Prayers.isEnabled(Prayer.PROTECT_FROM_MELEE)) {
               Prayers.toggle(Prayer.PROTECT_FROM_MELEE);
            }

            if (!MagicBankTask.hasSpellFlag()) {
               MagicBankTask.selectSpells();
            }

            if (Players.getLocal().getInteracting() == null && NPCs.getNearest(new String[]{stringTable[intTable[63]]}) != null) {
               NPCs.getNearest(new String[]{stringTable[intTable[64]]}).interact(stringTable[intTable[65]]);
               Time.sleepTicks(intTable[5]);
            }
         }

         if (ScriptUtils.getVarp(stageVarp) == intTable[25] || ScriptUtils.getVarp(stageVarp) == intTable[26]) {
            if (NPCs.getNearest(new String[]{stringTable[intTable[66]]}) != null) {
               Inventory.getFirst(intTable[13]).interact(stringTable[intTable[67]]);
               Time.sleepTicks(intTable[16]);
            }

            WorldPoint waypoint = new WorldPoint(intTable[68], intTable[69], intTable[1]);
            if (Players.getLocal().getWorldLocation().distanceTo(GeFlipper.bankTile) < intTable[70]
                    && Players.getLocal().getWorldLocation().distanceTo(waypoint) > intTable[6]) {
               AccBuilderRat.status = stringTable[intTable[71]];
               Movement.walkTo(waypoint);
               Time.sleepTicks(intTable[0]);
            }

            // Either just arrived at the waypoint, or far from both the waypoint and the start area
            if (Players.getLocal().getWorldLocation().distanceTo(waypoint) <= intTable[6]
                    && Players.getLocal().getWorldLocation().distanceTo(gatePoint) > intTable[54]
                    || Players.getLocal().getWorldLocation().distanceTo(bankPoint) > intTable[16]
                            && NPCs.getNearest(new String[]{stringTable[intTable[72]]}) == null
                            && Players.getLocal().getWorldLocation().distanceTo(waypoint) > intTable[70]) {
               WorldArea safeZone = new WorldArea(intTable[73], intTable[74], intTable[43], intTable[37], intTable[1]);
               if (ScriptUtils.getVarp(intTable[75]) < intTable[24]
                       && Equipment.contains((item) -> { return item.getName().contains(stringTable[intTable[89]]); })) {
                  Equipment.getFirst((item) -> { return item.getName().contains(stringTable[intTable[88]]); }).interact(stringTable[intTable[76]]);
                  Time.sleepTicks(intTable[12]);
               }

               if (safeZone.contains(Players.getLocal().getWorldLocation())) {
                  WorldPoint safePoint = new WorldPoint(intTable[77], intTable[78], intTable[1]);
                  Movement.walkTo(safePoint);
                  Time.sleepTicks(intTable[0]);
               }

               if (!safeZone.contains(Players.getLocal().getWorldLocation())) {
                  Movement.walkTo(bankPoint);
                  Time.sleepTicks(intTable[0]);
               }
            }

            if (Players.getLocal().getWorldLocation().distanceTo(bankPoint) <= intTable[16]) {
               DialogHelper.talkToNpc(stringTable[intTable[79]], messages);
            }
         }

         if (ScriptUtils.getVarp(stageVarp) > intTable[1] && ScriptUtils.getVarp(stageVarp) < intTable[27]) {
            stepArmed = intTable[0]!=0;
            recordCount = intTable[1];
         }

         if (ScriptUtils.getVarp(stageVarp) == intTable[27] && recordCount < intTable[0] && stepArmed) {
            Progress.count += intTable[0];
            Progress.record(AccBuilderRat.accountName);
            recordCount += intTable[0];
            Progress.count = intTable[1];
            stepArmed = intTable[1]!=0;
         }

         DialogHelper.handleDialog(messages);
      }

   }

   private static void queueBankRequests() {
      if (!Bank.contains(intTable[9]) || Bank.getFirst(intTable[9]).getQuantity() < intTable[8]) {
         IntTriple req = new IntTriple(intTable[9], intTable[8], intTable[18]);
         bankRequests.add(req);
      }

      if (!Bank.contains(intTable[7]) || Bank.getFirst(intTable[7]).getQuantity() < intTable[8]) {
         IntTriple req = new IntTriple(intTable[7], intTable[8], intTable[18]);
         bankRequests.add(req);
      }

      if (!Bank.contains(intTable[10]) || Bank.getFirst(intTable[10]).getQuantity() < intTable[8]) {
         IntTriple req = new IntTriple(intTable[10], intTable[8], intTable[18]);
         bankRequests.add(req);
      }

      if (!Bank.contains(intTable[15]) || Bank.getFirst(intTable[15]).getQuantity() < intTable[28]) {
         IntTriple req = new IntTriple(intTable[15], intTable[33], intTable[80]);
         bankRequests.add(req);
      }

      if (!Bank.contains((item) -> { return item.getName().toLowerCase().contains(stringTable[intTable[87]]); })) {
         IntTriple req = new IntTriple(intTable[81], intTable[16], intTable[82]);
         bankRequests.add(req);
      }

      if (!Bank.contains(intTable[14]) || Bank.getFirst(intTable[14]).getQuantity() < intTable[6]) {
         IntTriple req = new IntTriple(intTable[14], intTable[6], ItemPrices.staminaPotionPrice);
         bankRequests.add(req);
      }

      if (!Bank.contains(intTable[17]) || Bank.getFirst(intTable[17]).getQuantity() < intTable[5]) {
         IntTriple req = new IntTriple(intTable[17], intTable[11], intTable[83]);
         bankRequests.add(req);
      }

      if (Bank.contains(intTable[13]) && Bank.getFirst(intTable[13]).getQuantity() >= intTable[28]) {
         return;
      }

      IntTriple req = new IntTriple(intTable[13], intTable[54], intTable[84]);
      bankRequests.add(req);
   }

   private static boolean isNonZero(int n) {
      return n!=0;
   }

   private static boolean isDifferent(int n, int n2) {
      return n != n2;
   }

   private static boolean isZero(int n) {
      return n == 0;
   }

   private static boolean isPositive(int n) {
      return n > 0;
   }

   private static boolean isEqual(int n, int n2) {
      return n == n2;
   }

   private static boolean isNull(Object object) {
      return object == null;
   }

   private static boolean isNotSame(Object object, Object object2) {
      return object != object2;
   }

   private static boolean isAtLeast(int n, int n2) {
      return n >= n2;
   }

   private static boolean isAbove(int n, int n2) {
      return n > n2;
   }

   private static boolean isAtMost(int n, int n2) {
      return n <= n2;
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   private static boolean isBelow(int n, int n2) {
      return n < n2;
   }
}
