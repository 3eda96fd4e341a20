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

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.quests.QuestVarPlayer;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

/**
 * Automates the Pirate's Treasure quest.
 */
public class PiratesTreasureQuest implements ScriptTask
{

	private static String[] strings;

	// The string table has to be filled before the fields below use it
	static
	{
		strings = new String[69];
		strings[0] = xorDecrypt("", "");
		strings[1] = xorDecrypt("", "");
		strings[2] = xorDecrypt("", "");
		strings[3] = desDecrypt("", "");
		strings[4] = desDecrypt("", "");
		strings[5] = xorDecrypt("", "");
		strings[6] = xorDecrypt("", "");
		strings[7] = desDecrypt("", "");
		strings[8] = xorDecrypt("", "");
		strings[9] = secretKeyDecrypt("", "");
		strings[10] = xorDecrypt("", "");
		strings[11] = desDecrypt("", "");
		strings[12] = desDecrypt("", "");
		strings[13] = secretKeyDecrypt("", "");
		strings[14] = desDecrypt("", "");
		strings[15] = xorDecrypt("", "");
		strings[16] = xorDecrypt("", "");
		strings[17] = secretKeyDecrypt("", "");
		strings[18] = secretKeyDecrypt("", "");
		strings[19] = desDecrypt("", "");
		strings[20] = desDecrypt("", "");
		strings[21] = desDecrypt("", "");
		strings[22] = desDecrypt("", "");
		strings[23] = desDecrypt("", "");
		strings[24] = secretKeyDecrypt("", "");
		strings[25] = secretKeyDecrypt("", "");
		strings[26] = xorDecrypt("", "");
		strings[27] = desDecrypt("", "");
		strings[28] = secretKeyDecrypt("", "");
		strings[29] = secretKeyDecrypt("", "");
		strings[30] = desDecrypt("", "");
		strings[31] = xorDecrypt("", "");
		strings[32] = desDecrypt("", "");
		strings[33] = secretKeyDecrypt("", "");
		strings[34] = xorDecrypt("", "");
		strings[35] = xorDecrypt("", "");
		strings[36] = xorDecrypt("", "");
		strings[37] = secretKeyDecrypt("", "");
		strings[38] = xorDecrypt("", "");
		strings[39] = xorDecrypt("", "");
		strings[40] = xorDecrypt("", "");
		strings[41] = desDecrypt("", "");
		strings[42] = xorDecrypt("", "");
		strings[43] = secretKeyDecrypt("", "");
		strings[44] = xorDecrypt("", "");
		strings[45] = secretKeyDecrypt("", "");
		strings[46] = xorDecrypt("", "");
		strings[47] = secretKeyDecrypt("", "");
		strings[48] = xorDecrypt("", "");
		strings[49] = secretKeyDecrypt("", "");
		strings[50] = secretKeyDecrypt("", "");
		strings[51] = xorDecrypt("", "");
		strings[52] = desDecrypt("", "");
		strings[53] = secretKeyDecrypt("", "");
		strings[54] = desDecrypt("", "");
		strings[55] = desDecrypt("", "");
		strings[56] = xorDecrypt("", "");
		strings[57] = xorDecrypt("", "");
		strings[58] = xorDecrypt("", "");
		strings[59] = xorDecrypt("", "");
		strings[60] = xorDecrypt("", "");
		strings[61] = secretKeyDecrypt("", "");
		strings[62] = desDecrypt("", "");
		strings[63] = desDecrypt("", "");
		strings[64] = secretKeyDecrypt("", "");
		strings[65] = xorDecrypt("", "");
		strings[66] = desDecrypt("", "");
		strings[67] = xorDecrypt("", "");
		strings[68] = secretKeyDecrypt("", "");
	}

	private static final WorldPoint startTile = new WorldPoint(3054, 3253, 0);
	private static final WorldPoint firstTile = new WorldPoint(2938, 3152, 0);
	private static final WorldPoint secondTile = new WorldPoint(2928, 3144, 0);
	private static final WorldPoint thirdTile = new WorldPoint(3014, 3204, 0);
	private static final WorldPoint fourthTile = new WorldPoint(3010, 3208, 0);
	private static final WorldPoint altarTile = new WorldPoint(3219, 3395, 1);
	private static final WorldPoint endTile = new WorldPoint(2999, 3383, 0);
	public static final String[] dialogOptions = new String[]{
		s(47),
		s(48),
		s(49),
		s(50),
		s(51),
		s(52),
		s(53),
		s(54),
		s(55),
		s(56),
		s(57),
		s(58),
		s(59),
		s(60),
		s(61),
		s(62),
		s(63),
		s(64),
		s(65),
		s(66),
		s(67),
		s(68),
	};
	static boolean ranDialogStep;
	private static boolean dialogDone;

	private static boolean itemsGathered;

	private static boolean objectUsed;
	private static boolean dialogConfirmed;

	private static boolean finalDialogDone;

	static int state = 0;

	private static String s(int index)
	{
		return strings[index];
	}

	@Override
	public String getLabel()
	{
		return s(44);
	}

	@Override
	public int loop()
	{
		try
		{
			runQuestStep();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 100;
		}
		return 100;
	}

	static int stepCount = 0;

	@Override
	public boolean requiresMembership()
	{
		return false;
	}

	@Override
	public boolean isCompleted()
	{
		return Vars.getVarp(QuestVarPlayer.QUEST_PIRATES_TREASURE.getId()) >= 4;
	}

	// true while missing supplies from withdrawPlan are being bought
	public static boolean finished = false;

	public static List<IntTriple> withdrawPlan = new ArrayList<>();

	public static void runQuestStep()
	{
		if (finished)
		{
			AccBuilderRat.status = s(0);
			GeFlipper.buyItems(withdrawPlan);
			if (withdrawPlan.size() < 1)
			{
				System.out.println(s(1));
				finished = false;
			}
		}


		if (!finished)
		{
			if (Inventory.contains(ItemIds.staminaPotions) && Movement.getRunEnergy() < 70)
			{
				Inventory.getFirst(ItemIds.staminaPotions).interact(s(2));
				Time.sleepTicks(1);
			}

			if (ScriptUtils.getHitpointsPercent() < 70)
			{
				if ((Inventory.contains(new int[]{379})))
				{
					Inventory.getFirst(379).interact(s(3));
				}
			}


			if (!Movement.isRunEnabled() && Movement.getRunEnergy() > 0)
			{
				Movement.toggleRun();
			}


			if (!hasMapPieces() && Vars.getVarp(QuestVarPlayer.QUEST_PIRATES_TREASURE.getId()) == 0)
			{
				BankLocation bankLocation = BankLocation.getNearest();

				if (bankLocation != null && !bankLocation.getArea().contains(Players.getLocal().getWorldLocation()))
				{
					AccBuilderRat.status = s(4);
					BankRouter.walkToBank(bankLocation);
					Time.sleepTicks(2);
				}
				if (bankLocation != null && bankLocation.getArea().contains(Players.getLocal().getWorldLocation()))
				{
					AccBuilderRat.status = s(5);

					if (!Bank.isOpen())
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

						if (!ScriptUtils.bankContainsAll(new int[]{11978, 1963, 12625, 8007, 1005, 952}))
						{
							collectBankItems();
							System.out.println(s(6));
							finished = true;
							return;
						}

						Bank.withdraw(1963, 10, Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(1);
						Bank.withdraw(952, 1, Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(1);
						Bank.withdraw(1005, 1, Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(1);
						Bank.withdraw(8009, 10, Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(1);
						Bank.withdraw(8007, 5, Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(1);
						Bank.withdraw(11978, 1, Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(1);

						BankRouter.withdrawIfPresent(995, 1000);
						BankRouter.withdrawUntilInInventory(ItemIds.staminaPotions, 2);
						BankRouter.withdrawUntilInInventory(ItemIds.ringsOfWealth, 1);

					}
				}
			}

			if (hasMapPieces() && Vars.getVarp(QuestVarPlayer.QUEST_PIRATES_TREASURE.getId()) == 0)
			{
				if (Players.getLocal().getWorldLocation().distanceTo(startTile) > 8)
				{
					AccBuilderRat.status = s(7);
					if (Dialog.isOpen())
					{
						Dialog.close();
					}
					Movement.walkTo(startTile);
					Time.sleepTicks(1);
				}
				if (Players.getLocal().getWorldLocation().distanceTo(startTile) <= 8)
				{
					AccBuilderRat.status = s(8);
					DialogHelper.talkToNpc(s(9), dialogOptions);
				}
			}


			if (Vars.getVarp(QuestVarPlayer.QUEST_PIRATES_TREASURE.getId()) == 1)
			{
				stepCount = 0;
				if (!dialogDone)
				{
					if (Players.getLocal().getWorldLocation().distanceTo(firstTile) > 3)
					{
						AccBuilderRat.status = s(10);
						Movement.walkTo(firstTile);
						Time.sleepTicks(1);
					}
					if (Players.getLocal().getWorldLocation().distanceTo(firstTile) <= 3)
					{
						AccBuilderRat.status = s(11);
						DialogHelper.talkToNpc(s(12), dialogOptions);
						List<Widget> opts = Dialog.getOptions();
						if (!opts.isEmpty())
						{
							for (int i = 0; i < opts.size(); i++)
							{
								if (opts.get(i).getText().contains(s(13)))
								{
									dialogDone = true;
								}
							}
						}
					}
				}

				if (dialogDone && !itemsGathered)
				{
					if (Players.getLocal().getWorldLocation().distanceTo(secondTile) > 8)
					{
						AccBuilderRat.status = s(14);
						Movement.walkTo(secondTile);
						Time.sleepTicks(1);
					}
					if (Players.getLocal().getWorldLocation().distanceTo(secondTile) <= 8)
					{
						AccBuilderRat.status = s(15);
						Widget shopItem = Widgets.get(300, 16, 2);
						if (shopItem == null)
						{
							NPCs.getNearest(s(16)).interact(s(17));
							Time.sleepTicks(2);
						}
						if (shopItem != null)
						{
							shopItem.interact(s(18));
							Time.sleepTicks(1);
						}
					}

					if (Inventory.contains(431))
					{
						itemsGathered = true;
					}
				}


				if (dialogDone && itemsGathered && !objectUsed)
				{
					if (Players.getLocal().getWorldLocation().distanceTo(firstTile) > 6)
					{
						AccBuilderRat.status = s(19);
						Movement.walkTo(firstTile);
						Time.sleepTicks(1);
					}
					if (Players.getLocal().getWorldLocation().distanceTo(firstTile) <= 6)
					{
						AccBuilderRat.status = s(20);

						if (Inventory.contains(1963))
						{
							TileObjects.getNearest(s(21)).interact(s(22));
							Time.sleepTicks(3);
						}
						if (!Inventory.contains(1963))
						{
							Inventory.getFirst(431).useOn(TileObjects.getNearest(f -> f.hasAction(s(46))));
							Time.sleepTicks(3);
						}
						if (!Inventory.contains(1963))
						{
							if (!Inventory.contains(431))
							{
								objectUsed = true;
							}
						}
					}

				}


				if (objectUsed && dialogDone && itemsGathered && !dialogConfirmed)
				{
					AccBuilderRat.status = s(23);

					DialogHelper.talkToNpc(s(24), dialogOptions);
					String text = Dialog.getText();
					if (text != null)
					{
						if (text.contains(s(25)))
						{
							dialogConfirmed = true;
						}
					}
				}

				if (objectUsed && dialogDone && itemsGathered && dialogConfirmed && !finalDialogDone)
				{
					if (Players.getLocal().getWorldLocation().distanceTo(thirdTile) > 3)
					{
						AccBuilderRat.status = s(26);

						if (Inventory.contains(1005))
						{
							Inventory.getFirst(1005).interact(s(27));
						}

						DialogHelper.handleDialog(dialogOptions);


						if (!Dialog.isOpen())
						{
							Movement.walkTo(thirdTile);
							Time.sleepTicks(1);
						}
					}

					if (Players.getLocal().getWorldLocation().distanceTo(thirdTile) <= 3)
					{

						DialogHelper.talkToNpc(s(28), dialogOptions);
					}

					List<Widget> opts = Dialog.getOptions();
					if (!opts.isEmpty())
					{
						for (int i = 0; i < opts.size(); i++)
						{
							if (opts.get(i).getText().contains(s(29)))
							{
								finalDialogDone = true;
							}
						}
					}

				}
				if (objectUsed && dialogDone && itemsGathered && dialogConfirmed && finalDialogDone)
				{
					if (!Inventory.contains(431))
					{
						if (!(Players.getLocal().getWorldLocation().distanceTo(fourthTile) <= 2 && Players.getLocal().getWorldLocation().getX() >= 3009 && Players.getLocal().getWorldLocation().getX() < 3012))
						{
							AccBuilderRat.status = s(30);

							Movement.walkTo(fourthTile);
							Time.sleepTicks(1);
						}
						if (Players.getLocal().getWorldLocation().distanceTo(fourthTile) <= 2 && Players.getLocal().getWorldLocation().getX() >= 3009 && Players.getLocal().getWorldLocation().getX() < 3012)
						{
							TileObjects.getNearest(2071).interact(s(31));
							Time.sleepTicks(2);
						}


					}
				}

				if (objectUsed && dialogDone && itemsGathered && dialogConfirmed && finalDialogDone)
				{
					// return to start tile
					if (Inventory.contains(431))
					{
						if (Players.getLocal().getWorldLocation().distanceTo(startTile) > 8)
						{
							AccBuilderRat.status = s(32);

							Movement.walkTo(startTile);
							Time.sleepTicks(1);
						}
						if (Players.getLocal().getWorldLocation().distanceTo(startTile) <= 8)
						{
							AccBuilderRat.status = s(33);

							DialogHelper.talkToNpc(s(34), dialogOptions);
						}
					}
				}

			}


			if (Vars.getVarp(QuestVarPlayer.QUEST_PIRATES_TREASURE.getId()) == 2)
			{
				if (Players.getLocal().getWorldLocation().distanceTo(altarTile) > 3)
				{
					AccBuilderRat.status = s(35);

					Movement.walkTo(altarTile);
					Time.sleepTicks(1);
				}

				if (Players.getLocal().getWorldLocation().distanceTo(altarTile) <= 3)
				{

					AccBuilderRat.status = s(36);
					if (!Inventory.contains(433))
					{
						Inventory.getFirst(432).useOn(TileObjects.getNearest(s(37)));
						Time.sleepTicks(2);

					}
					if (Inventory.contains(433))
					{
						Inventory.getFirst(433).interact(s(38));
						Time.sleepTicks(2);
					}
				}
			}


			if (Vars.getVarp(QuestVarPlayer.QUEST_PIRATES_TREASURE.getId()) == 3)
			{
				if (!Players.getLocal().getWorldLocation().equals(endTile))
				{
					AccBuilderRat.status = s(39);
					Movement.walkTo(endTile);
					Time.sleepTicks(1);
				}

				if (Players.getLocal().getWorldLocation().equals(endTile))
				{
					AccBuilderRat.status = s(40);
					if (Players.getLocal().getInteracting() == null)
					{
						if (stepCount < 1)
						{
							Progress.count += 1;
							Progress.record(AccBuilderRat.accountName);
							stepCount++;
							Progress.count = 0;
							ranDialogStep = false;
						}

						Inventory.getFirst(s(41)).interact(s(42));
						Time.sleepTicks(3);
					}

				}
			}
			DialogHelper.handleDialog(new String[0]);
			System.out.println(String.valueOf(Vars.getVarp(QuestVarPlayer.QUEST_PIRATES_TREASURE.getId())));
		}
	}

	private static boolean hasMapPieces()
	{
		return Inventory.contains(1005) && Inventory.contains(s(43)) && Inventory.contains(1963);
	}


	private static void collectBankItems()
	{
		if (!Bank.contains(952))
		{
			IntTriple bt = new IntTriple(952, 1, 5900);
			withdrawPlan.add(bt);
		}
		if (!Bank.contains(1005))
		{
			IntTriple bt = new IntTriple(1005, 1, 6900);
			withdrawPlan.add(bt);
		}
		if (!Bank.contains(1963))
		{
			IntTriple bt = new IntTriple(1963, 10, 900);
			withdrawPlan.add(bt);
		}
		if (!Bank.contains(11978))
		{
			IntTriple bt = new IntTriple(11978, 1, 23900);
			withdrawPlan.add(bt);
		}

		if (!Bank.contains(f -> f.getName().toLowerCase().contains(s(45))))
		{
			IntTriple bt = new IntTriple(11980, 5, 25000);
			withdrawPlan.add(bt);
		}
		if (!Bank.contains(8008))
		{
			IntTriple bt = new IntTriple(8008, 10, 1900);
			withdrawPlan.add(bt);
		}
		if (!Bank.contains(8009))
		{
			IntTriple bt = new IntTriple(8009, 10, 1900);
			withdrawPlan.add(bt);
		}
		if (!Bank.contains(8007))
		{
			IntTriple bt = new IntTriple(8007, 40, 1900);
			withdrawPlan.add(bt);
		}

		if (!Bank.contains(12625) || !Bank.contains(12625) || Bank.getFirst(12625).getQuantity() < 4)
		{
			IntTriple bt = new IntTriple(12625, 4, ItemPrices.staminaPotionPrice);
			withdrawPlan.add(bt);
		}
	}

	// Base64-decodes the input and XORs it with the repeated key
	private static String xorDecrypt(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray())
		{
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
	}

	private static String desDecrypt(String encoded, String key)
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

	private static String secretKeyDecrypt(String encoded, String key)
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
