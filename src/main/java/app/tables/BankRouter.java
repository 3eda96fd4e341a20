package app.tables;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.GrandExchange;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Dialog;

public class BankRouter
{

	public static void openNearestBank()
	{
		if (Players.getLocal().getWorldLocation().distanceTo(castleWarsPoint) <= 30)
		{
			NPC banker = NPCs.getNearest(strings[7]);
			if (banker != null)
			{
				banker.interact(strings[8]);
				Time.sleepUntil(Bank::isOpen, 4000);
			}
		}

		if (!BankLocation.GRAND_EXCHANGE_BANK.getArea().contains(Players.getLocal().getWorldLocation())
			&& !grandExchangeArea.contains(Players.getLocal().getWorldLocation()))
		{
			if (!BankLocation.CASTLE_WARS_BANK.getArea().contains(Players.getLocal().getWorldLocation())
				&& !BankLocation.BARBARIAN_OUTPOST_BANK.getArea().contains(Players.getLocal().getWorldLocation())
				&& !BankLocation.SHANTAY_PASS_BANK.getArea().contains(Players.getLocal().getWorldLocation())
				&& !castleWarsArea.contains(Players.getLocal().getWorldLocation())
				&& !faladorSouthArea.contains(Players.getLocal().getWorldLocation())
				&& !(Players.getLocal().getWorldLocation().distanceTo(grandExchangePoint) <= 20))
			{
				if (!grandExchangeArea.contains(Players.getLocal().getWorldLocation())
					&& Players.getLocal().getWorldLocation().distanceTo(castleWarsPoint) > 30)
				{
					TileObject nearest = TileObjects.getNearest(Players.getLocal().getWorldLocation(), strings[14]);
					if (nearest != null)
					{
						nearest.interact(strings[15]);
						Time.sleepTicks(3);
						Time.sleepUntil(Bank::isOpen, 4000);
					}
				}
			}
			else
			{
				TileObject nearest = TileObjects.getNearest(Players.getLocal().getWorldLocation(), strings[9]);
				if (nearest != null)
				{
					if (nearest.hasAction(strings[10]))
					{
						nearest.interact(strings[11]);
						Time.sleepTicks(3);
						Time.sleepUntil(Bank::isOpen, 4000);
					}
					if (nearest.hasAction(strings[12]))
					{
						nearest.interact(strings[13]);
						Time.sleepTicks(3);
						Time.sleepUntil(Bank::isOpen, 4000);
					}
				}
			}
		}
		else
		{
			GrandExchange.openBank();
			Time.sleepTicks(3);
			Time.sleepUntil(Bank::isOpen, 4000);
		}
	}

	public static void walkToBank(BankLocation location)
	{
		if (Vars.getBit(2176) == 1 && Dialog.isOpen())
		{
			DialogHelper.handleDialog(new String[]{strings[0]});
		}
		WorldPoint teleportOutTile = new WorldPoint(2452, 4473, 0);
		WorldPoint teleportOutCentre = new WorldPoint(2952, 5773, 0);
		WorldArea teleportOutArea = new WorldArea(2940, 5760, 27, 28, 0);
		int idleAnimation = -1;

		if (Players.getLocal().getWorldLocation().equals(teleportOutTile) || (Players.getLocal().getWorldLocation().distanceTo(teleportOutCentre) <= 20) || teleportOutArea.contains(Players.getLocal().getWorldLocation()))
		{

			if (Inventory.contains(i -> i.getName().contains(strings[19])) && Players.getLocal().getAnimation() == idleAnimation)
			{
				Inventory.getFirst(i -> i.getName().contains(strings[18])).interact(strings[1]);
				Time.sleepTicks(6);
			}
		}

		if (Inventory.contains(ItemIds.amuletsOfGlory) && !Equipment.contains(ItemIds.amuletsOfGlory))
		{
			Inventory.getFirst(ItemIds.amuletsOfGlory).interact(strings[2]);
			Time.sleepTicks(2);
		}
		if (Inventory.contains(ItemIds.ringsOfWealth) && !Equipment.contains(ItemIds.ringsOfWealth))
		{
			Inventory.getFirst(ItemIds.ringsOfWealth).interact(strings[3]);
			Time.sleepTicks(2);
		}

		if (Players.getLocal().getWorldLocation().distanceTo(varrockWestPoint) > 20 && !varrockArea.contains(Players.getLocal().getWorldLocation()))
		{

			if (Players.getLocal().getWorldLocation().distanceTo(faladorPoint) > 40 &&
				!faladorWestArea.contains(Players.getLocal().getWorldLocation()) &&
				!shantayArea.contains(Players.getLocal().getWorldLocation()) &&
				!(Players.getLocal().getWorldLocation().distanceTo(BankTask.depotTile) <= 40))
			{
				if (faladorEastArea.contains(Players.getLocal().getWorldLocation()))
				{
					Movement.walkTo(BankLocation.FALADOR_WEST_BANK);
					Time.sleepTicks(2);
				}
				else if (barbarianArea.contains(Players.getLocal().getWorldLocation()))
				{
					Movement.walkTo(GeFlipper.bankTile);
					Time.sleepTicks(2);
				}
				else
				{

					WorldArea crabCagedArea2 = new WorldArea(2608, 3392, 6, 5, 0);
					WorldArea southArea = new WorldArea(2564, 2860, 11, 10, 0);

					if (crabCagedArea2.contains(Players.getLocal().getWorldLocation()) || southArea.contains(Players.getLocal().getWorldLocation()))
					{
						if (Inventory.contains(i -> i.getName().contains(strings[17])))
						{
							Inventory.getFirst(i -> i.getName().contains(strings[16])).interact(strings[4]);
							Time.sleepTicks(4);
						}
					}
					WorldArea crabCagedArea = new WorldArea(3151, 3921, 7, 6, 0);
					if (crabCagedArea.contains(Players.getLocal().getWorldLocation()))
					{
						TileObject nearest;
						nearest = TileObjects.getNearest(strings[5]);
						if (nearest != null)
						{
							nearest.interact(strings[6]);
							Time.sleepTicks(4);
						}
					}

					Movement.walkTo(location);
					Time.sleepTicks(2);
				}
			}
			else
			{
				Movement.walkTo(BankLocation.FALADOR_EAST_BANK);
				Time.sleepTicks(2);
			}

		}
		else
		{

			Movement.walkTo(BankLocation.VARROCK_WEST_BANK);
			Time.sleepTicks(2);
		}
	}

	private static String decodeXor(String encodedString, String keyString) {
		String decodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder xorString = new StringBuilder();
		char[] keyChars = keyString.toCharArray();
		int keyIndex = 0;
		for (char c : decodedString.toCharArray()) {
			xorString.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(xorString);
	}

	public static void withdrawUntilInInventory(int[] itemIds, int amount)
	{
		for (int n : itemIds)
		{
			Bank.withdraw(n, amount, Bank.WithdrawMode.DEFAULT);
			Time.sleepTicks(1);

			if (Inventory.contains(n))
			{
				break;
			}
		}
	}

	public static void withdrawOneEach(int[] itemIds)
	{
		for (int n : itemIds)
		{
			Bank.withdraw(n, 1, Bank.WithdrawMode.DEFAULT);
			Time.sleepTicks(1);
		}
	}

	public static void withdrawNoted(int itemId, int quantity)
	{
		Bank.withdraw(itemId, quantity, Bank.WithdrawMode.NOTED);
		Time.sleepTicks(1);
	}

	public static void withdrawIfPresent(int itemId, int quantity)
	{
		if (!Bank.contains(itemId))
		{
			System.out.println(itemId + "");
		}
		if (Bank.contains(itemId))
		{
			Bank.withdraw(itemId, quantity, Bank.WithdrawMode.DEFAULT);
			Time.sleepTicks(1);
		}
	}

	public static void withdrawEach(int[] itemIds, int quantity)
	{
		for (int n : itemIds)
		{
			Bank.withdraw(n, quantity, Bank.WithdrawMode.DEFAULT);
			Time.sleepTicks(1);
		}
	}

	static WorldPoint castleWarsPoint;

	public static WorldPoint faladorPoint, grandExchangePoint;

	public static final WorldArea faladorWestArea,
			faladorEastArea,
			faladorSouthArea,
			castleWarsArea,
			grandExchangeArea,
			varrockArea,
			shantayArea,
			barbarianArea;

	public static final WorldPoint varrockWestPoint;

	private static String[] strings;

	private static void initStrings() {
		strings = new String[20];
		strings[0] = decryptDes("","");
		strings[1] = decryptDes("","");
		strings[2] = decryptDes("","");
		strings[3] = decodeXor("","");
		strings[4] = decryptDesNoKey("","");
		strings[5] = decryptDesNoKey("","");
		strings[6] = decodeXor("","");
		strings[7] = decryptDesNoKey("","");
		strings[8] = decryptDesNoKey("","");
		strings[9] = decryptDesNoKey("","");
		strings[10] = decryptDes("","");
		strings[11] = decryptDesNoKey("","");
		strings[12] = decryptDes("","");
		strings[13] = decryptDes("","");
		strings[14] = decryptDes("","");
		strings[15] = decodeXor("","");
		strings[16] = decodeXor("","");
		strings[17] = decryptDesNoKey("","");
		strings[18] = decryptDesNoKey("","");
		strings[19] = decryptDesNoKey("","");
	}

	static {
		initStrings();

		grandExchangeArea = new WorldArea(3143, 3473,
				41, 39,
				0
		);
		varrockWestPoint = new WorldPoint(3204, 3365,
				0
		);
		faladorWestArea = new WorldArea(2907, 3210,
				105, 105,
				0
		);
		varrockArea = new WorldArea(3196, 3366,
				35, 58,
				0
		);
		castleWarsArea = new WorldArea(3125, 3619,
				18, 20,
				0
		);
		shantayArea = new WorldArea(3614, 3418,
				92, 37,
				0
		);
		barbarianArea = new WorldArea(3130, 3441,
				49, 68,
				0
		);
		faladorSouthArea = new WorldArea(1630, 3936,
				15, 16,
				0
		);
		faladorEastArea = new WorldArea(2940, 3309,
				45, 36,
				0
		);
		faladorPoint = new WorldPoint(2975, 3242,
				0
		);
		grandExchangePoint = new WorldPoint(1722, 3465,
				0
		);
		castleWarsPoint = new WorldPoint(3044, 4973,
				1
		);
	}

	// Decrypts with the full digest of the key as the secret key
	private static String decryptDesNoKey(String encryptedData, String keyString) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)),
					""
			);
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	// Decrypts with the first 8 bytes of the key's digest as the DES key
	private static String decryptDes(String encryptedData, String keyString) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), 8),
					"DES"
			);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
}
