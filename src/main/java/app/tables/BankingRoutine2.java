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
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Prayers;

public class BankingRoutine2 implements ScriptTask
{

	private static int[] m;
	private static String[] strings;

	// The lookup tables must exist before the fields below are initialised
	static
	{
		initIntTable();
		initStringTable();
	}

	public static final WorldPoint startSpot = new WorldPoint(2539, 3167, 0);
	public static final WorldPoint dialogSpot = new WorldPoint(2520, 3207, 0);
	public static final WorldPoint gateSpot = new WorldPoint(2524, 3256, 0);
	public static final WorldPoint altarSpot = new WorldPoint(2526, 3252, 0);
	public static final WorldPoint npcSpot = new WorldPoint(2499, 3260, 0);
	public static final WorldPoint guardSpot = new WorldPoint(2496, 3236, 0);
	public static final WorldPoint lootSpot = new WorldPoint(2510, 3209, 0);
	public static final WorldPoint ladderSpot = new WorldPoint(2510, 3250, 0);
	public static final WorldPoint routeSpot = new WorldPoint(2503, 3253, 0);
	public static final WorldPoint prayerSpot = new WorldPoint(2458, 3298, 0);

	public static List<IntTriple> bankRequests = new ArrayList<>();
	public static boolean running;
	static int actionCount;
	static boolean hasFinished;
	static int progressVarp = 111;
	public static String[] menuActions = {
			strings[m[130]], strings[m[131]], strings[m[132]],
			strings[m[133]], strings[m[134]], strings[m[135]] };
	static WorldArea startArea = new WorldArea(2538, 3167, 10, 6, 0);
	static WorldArea routeArea = new WorldArea(2513, 3161, 30, 15, 0);

	@Override
	public int loop()
	{
		try
		{
			tick();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 100;
		}
		return 100;
	}

	@Override
	public boolean requiresMembership()
	{
		return false;
	}

	@Override
	public String getLabel()
	{
		return strings[m[109]];
	}

	@Override
	public boolean isCompleted()
	{
		return ScriptUtils.getVarp(progressVarp) >= m[25];
	}

	// Queues the supplies that are missing or short in the bank
	private static void setupBankRequests()
	{
		if (!(Bank.contains(m[11]) && Bank.getFirst(m[11]).getQuantity() >= m[12]))
		{
			bankRequests.add(new IntTriple(m[11], m[12], m[103]));
		}

		if (!Bank.contains((Item item) -> item.getName().toLowerCase().contains(strings[m[110]])))
		{
			bankRequests.add(new IntTriple(m[104], m[15], m[105]));
		}

		if (Bank.contains(m[14]) && Bank.getFirst(m[14]).getQuantity() < m[6])
		{
			bankRequests.add(new IntTriple(m[14], m[6] - Bank.getFirst(m[14]).getQuantity(), m[106]));
		}

		if (!(Bank.contains(m[9]) && Bank.getFirst(m[9]).getQuantity() >= m[8]))
		{
			bankRequests.add(new IntTriple(m[9], m[8], m[20]));
		}

		if (!(Bank.contains(m[7]) && Bank.getFirst(m[7]).getQuantity() >= m[8]))
		{
			bankRequests.add(new IntTriple(m[7], m[8], m[20]));
		}

		if (!(Bank.contains(m[10]) && Bank.getFirst(m[10]).getQuantity() >= m[8]))
		{
			bankRequests.add(new IntTriple(m[10], m[8], m[20]));
		}

		if (!Bank.contains(m[14]))
		{
			bankRequests.add(new IntTriple(m[14], m[6], m[106]));
		}

		if (!(Bank.contains(m[17]) && Bank.getFirst(m[17]).getQuantity() >= m[6]))
		{
			bankRequests.add(new IntTriple(m[17], m[6], ItemPrices.staminaPotionPrice));
		}

		if (!(Bank.contains(m[13]) && Bank.getFirst(m[13]).getQuantity() >= m[30]))
		{
			bankRequests.add(new IntTriple(m[13], m[66], m[107]));
		}
	}

	public static void tick()
	{
		if (running)
		{
			GeFlipper.buyItems(bankRequests);
			if (bankRequests.size() < m[0])
			{
				System.out.println(strings[m[1]]);
				running = false;
			}
		}

		if (!running)
		{
			if (Skills.getLevel(Skill.PRAYER) < m[2])
			{
				PrayerBoneBankTask.runTask();
			}

			if (Skills.getLevel(Skill.PRAYER) >= m[2] && Inventory.contains(ItemIds.burningAmulets))
			{
				Inventory.getFirst(ItemIds.burningAmulets).interact(strings[m[0]]);
			}

			if (!hasRequiredItems() && ScriptUtils.getVarp(progressVarp) < m[0] && Skills.getLevel(Skill.PRAYER) >= m[2])
			{
				BankLocation nearest = BankLocation.getNearest();
				if (nearest != null && !nearest.getArea().contains(Players.getLocal().getWorldLocation()))
				{
					AccBuilderRat.status = strings[m[3]];
					BankRouter.walkToBank(nearest);
				}

				if (nearest != null && nearest.getArea().contains(Players.getLocal().getWorldLocation()))
				{

					if (!Bank.isOpen())
					{
						BankRouter.openNearestBank();
						Time.sleepUntil(() -> Bank.isOpen(), m[4]);
					}

					if (Bank.isOpen())
					{
						AccBuilderRat.status = strings[m[5]];
						if (Inventory.getAll().size() > 0)
						{
							Bank.depositInventory();
							Time.sleepTicks(m[6]);
						}

						if (Equipment.getAll().size() > 0)
						{
							Bank.depositEquipment();
							Time.sleepTicks(m[3]);
						}

						if (Bank.contains(m[7])
								&& !(Bank.getFirst(m[7]).getQuantity() >= m[8]))
						{
							setupBankRequests();
							System.out.println(strings[m[6]]);
							running = true;
							return;
						}

						if (Bank.contains(m[9])
								&& !(Bank.getFirst(m[9]).getQuantity() >= m[8]))
						{
							setupBankRequests();
							System.out.println(strings[m[6]]);
							running = true;
							return;
						}

						if (Bank.contains(m[10])
								&& !(Bank.getFirst(m[10]).getQuantity() >= m[8]))
						{
							setupBankRequests();
							System.out.println(strings[m[6]]);
							running = true;
							return;
						}

						if (Bank.contains(m[11])
								&& Bank.getFirst(m[11]).getQuantity() < m[12])
						{
							setupBankRequests();
							System.out.println(strings[m[6]]);
							running = true;
							return;
						}

						if (!ScriptUtils.bankContainsAll(new int[] { m[13], m[11], m[14], m[10], m[9],
								m[7] }))
						{
							setupBankRequests();
							System.out.println(strings[m[15]]);
							running = true;
							return;
						}

						while (!BankRoutine.hasEquipmentSet())
						{
							BankRoutine.runBankCycle();
							Time.sleepTicks(m[0]);
						}

						if (!Bank.isOpen())
						{
							BankRouter.openNearestBank();
							Time.sleepTicks(m[12]);
						}

						if (ScriptUtils.bankContainsAll(new int[] { m[13], m[11], m[14], m[17], m[10],
								m[9], m[7] }))
						{
							BankRouter.withdrawIfPresent(m[17], m[6]);
							BankRouter.withdrawUntilInInventory(ItemIds.ringsOfDueling, m[0]);
							BankRouter.withdrawIfPresent(m[11], m[12]);
							BankRouter.withdrawIfPresent(m[18], m[19]);
							BankRouter.withdrawIfPresent(m[14], m[5]);
							BankRouter.withdrawIfPresent(m[13], m[20]);

							if (Bank.contains(m[7])
									&& Inventory.getCount(m[7]) < m[0])
							{
								Bank.withdraw(m[7], m[21], Bank.WithdrawMode.DEFAULT);
								Time.sleepTicks(m[0]);
								Time.sleepUntil(
										() -> Inventory.getCount(m[7]) > 0,
										m[4]);
							}

							if (Bank.contains(m[10])
									&& Inventory.getCount(m[10]) < m[0])
							{
								Bank.withdraw(m[10], m[22], Bank.WithdrawMode.DEFAULT);
								Time.sleepTicks(m[0]);
								Time.sleepUntil(
										() -> Inventory.getCount(m[10]) > 0,
										m[4]);
							}

							if (Skills.getLevel(Skill.MAGIC) < m[23])
							{
								BankRouter.withdrawIfPresent(m[9], m[21]);
							}
						}

					}
				}
			}

			if (Inventory.contains(ItemIds.staminaPotions) && Movement.getRunEnergy() < m[24])
			{
				Inventory.getFirst(ItemIds.staminaPotions).interact(strings[m[12]]);
				Time.sleepTicks(m[0]);
			}

			if (compareDoubles(ScriptUtils.getHitpointsPercent(), 50.0) < 0
					&& Inventory.contains(m[18]))
			{
				Inventory.getFirst(m[18]).interact(strings[m[16]]);
				Time.sleepTicks(m[0]);
			}

			if (hasRequiredItems()
					&& ScriptUtils.getVarp(progressVarp) < m[0])
			{
				if (!startArea.contains(Players.getLocal().getWorldLocation()))
				{
					walkToStart();
				}

				if (startArea.contains(Players.getLocal().getWorldLocation()))
				{
					DialogHelper.talkToNpc(strings[m[19]], menuActions);
				}
			}

			if (ScriptUtils.getVarp(progressVarp) == m[0]
					|| ScriptUtils.getVarp(progressVarp) == m[3]
					|| ScriptUtils.getVarp(progressVarp) == m[5])
			{
				if (!startArea.contains(Players.getLocal().getWorldLocation()) && !routeArea.contains(Players.getLocal().getWorldLocation()))
				{
					if (Players.getLocal().getWorldLocation()
							.distanceTo(dialogSpot) > m[19] && !Dialog.isOpen())
					{
						AccBuilderRat.status = strings[m[25]];
						Movement.walkTo(dialogSpot);
						Time.sleepTicks(m[0]);
					}

					if (Players.getLocal().getWorldLocation()
							.distanceTo(dialogSpot) <= m[19])
					{
						DialogHelper.talkToNpc(strings[m[20]], menuActions);
					}
				}
			}

			if (ScriptUtils.getVarp(progressVarp) == m[6])
			{
				actionCount = m[1];
				if (Vars.getBit(m[26]) == 0)
				{
					if (Players.getLocal().getWorldLocation()
							.distanceTo(altarSpot) > m[6])
					{
						AccBuilderRat.status = strings[m[27]];
						Movement.walkTo(altarSpot);
						Time.sleepTicks(m[0]);
					}

					if (Players.getLocal().getWorldLocation()
							.distanceTo(altarSpot) <= m[6])
					{
						TileObject nearest = TileObjects
								.getNearest(strings[m[28]]);
						if (nearest.hasAction(strings[m[23]]))
						{
							TileObjects.getNearest(strings[m[29]])
									.interact(strings[m[30]]);
							Time.sleepTicks(m[5]);
						}

						TileObject nearest1 = TileObjects
								.getNearest(strings[m[31]]);
						if (!nearest1.hasAction(strings[m[32]]))
						{
							DialogHelper.talkToNpc(strings[m[33]], menuActions);
						}

					}
				}

				if (Vars.getBit(m[26]) == m[0]
						&& Vars.getBit(m[34]) == 0)
				{

					if (Players.getLocal().getWorldLocation()
							.distanceTo(npcSpot) > m[12])
					{
						AccBuilderRat.status = strings[m[35]];
						Movement.walkTo(npcSpot);
						Time.sleepTicks(m[0]);
					}

					if (Players.getLocal().getWorldLocation()
							.distanceTo(npcSpot) <= m[12])
					{
						DialogHelper.talkToNpc(strings[m[36]], menuActions);
					}
				}

				if (Vars.getBit(m[26]) == m[0]
						&& Vars.getBit(m[34]) == m[0]
						&& Vars.getBit(m[37]) == 0)
				{

					if (Players.getLocal().getWorldLocation()
							.distanceTo(guardSpot) > m[12])
					{
						AccBuilderRat.status = strings[m[38]];
						Movement.walkTo(guardSpot);
						Time.sleepTicks(m[0]);
					}

					if (Players.getLocal().getWorldLocation()
							.distanceTo(guardSpot) <= m[12])
					{
						DialogHelper.talkToNpc(strings[m[39]], menuActions);
					}
				}

				if (Vars.getBit(m[26]) == m[0]
						&& Vars.getBit(m[34]) == m[0]
						&& Vars.getBit(m[37]) == m[0])
				{

					if (Players.getLocal().getWorldLocation()
							.distanceTo(lootSpot) > m[3])
					{
						AccBuilderRat.status = strings[m[40]];
						Movement.walkTo(lootSpot);
						Time.sleepTicks(m[0]);
					}

					if (Players.getLocal().getWorldLocation()
							.distanceTo(lootSpot) <= m[3])
					{
						AccBuilderRat.status = strings[m[41]];

						if (!Dialog.isOpen())
						{
							TileObjects.getNearest(strings[m[42]])
									.interact(strings[m[43]]);
							Time.sleepTicks(m[5]);
						}

						// The option to pick depends on this varbit
						int bit = Vars.getBit(m[44]);
						if (!Dialog.getOptions().isEmpty())
						{
							System.out.println("" + bit);

							if (bit == 0)
							{
								Dialog.chooseOption(strings[m[45]]);
							}

							if (bit == m[0])
							{
								Dialog.chooseOption(strings[m[46]]);
							}

							if (bit == m[3])
							{
								Dialog.chooseOption(strings[m[47]]);
							}

							if (bit == m[5])
							{
								Dialog.chooseOption(strings[m[48]]);
							}

							Time.sleepTicks(m[3]);
						}

					}

				}

			}

			if (ScriptUtils.getVarp(
					progressVarp) == m[15])
			{
				WorldArea atCastle = new WorldArea(m[49], m[50], m[16], m[15], m[1]);
				if (Players.getLocal().getWorldLocation().getPlane() == 0)
				{
					WorldArea tunnelEntrance = new WorldArea(m[51], m[50], m[28], m[12], m[1]);
					WorldArea inATunnel = new WorldArea(m[51], m[52], m[6],
							m[15], m[1]);
					WorldArea ladder86 = new WorldArea(m[53], m[54], m[6],
							m[3], m[1]);
					WorldArea ladder75 = new WorldArea(m[53], m[52], m[5], m[5], m[1]);

					if (Players.getLocal().getWorldLocation()
							.distanceTo(ladderSpot) > m[3]
							&& !tunnelEntrance
							.contains(Players.getLocal().getWorldLocation())
							&& !inATunnel
							.contains(Players.getLocal().getWorldLocation())
							&& !ladder86
							.contains(Players.getLocal().getWorldLocation())
							&& !ladder75
							.contains(Players.getLocal().getWorldLocation()))
					{
						AccBuilderRat.status = strings[m[55]];

						Movement.walkTo(ladderSpot);
						Time.sleepTicks(m[0]);
					}

					if (Players.getLocal().getWorldLocation()
							.distanceTo(ladderSpot) <= m[3]
							&& !atCastle
							.contains(Players.getLocal().getWorldLocation()))
					{
						TileObjects.getNearest(strings[m[56]])
								.interact(strings[m[57]]);
						Time.sleepTicks(m[3]);
					}

					if (atCastle
							.contains(Players.getLocal().getWorldLocation()))
					{
						if (Players.getLocal().getWorldLocation()
								.distanceTo(new WorldPoint(m[58], m[59], m[1])) > m[3])
						{
							Movement.walkTo(new WorldPoint(m[58], m[59], m[1]));
							Time.sleepTicks(m[0]);
						}

						if (Players.getLocal().getWorldLocation()
								.distanceTo(new WorldPoint(m[58], m[59], m[1])) <= m[3])
						{
							TileObject nearest = TileObjects
									.getNearest(strings[m[60]]);
							if (nearest.hasAction(strings[m[61]]))
							{
								TileObjects.getNearest(strings[m[62]])
										.interact(strings[m[63]]);
								Time.sleepTicks(m[3]);
							}

							TileObject nearest1 = TileObjects
									.getNearest(strings[m[64]]);
							if (!nearest1.hasAction(strings[m[65]]))
							{
								TileObjects.getNearest(strings[m[66]])
										.interact(strings[m[67]]);
								Time.sleepTicks(m[15]);
							}
						}

						if (tunnelEntrance
								.contains(Players.getLocal().getWorldLocation())
								|| inATunnel
								.contains(Players.getLocal().getWorldLocation())
								|| ladder86
								.contains(Players.getLocal().getWorldLocation())
								|| ladder75
								.contains(Players.getLocal().getWorldLocation()))
						{
							TileObjects.getNearest(strings[m[68]])
									.interact(strings[m[69]]);
							Time.sleepTicks(m[15]);
						}
					}
				}

				if (Players.getLocal().getWorldLocation().getPlane() == m[0])
				{
					AccBuilderRat.status = strings[m[70]];
					if (TileObjects.getNearest(strings[m[2]]) != null)
					{
						TileObjects.getNearest(strings[m[71]])
								.interact(strings[m[72]]);
						Time.sleepTicks(m[15]);
					}

					if (TileObjects.getNearest(
							strings[m[73]]) != null)
					{
						TileObjects.getNearest(strings[m[74]])
								.interact(strings[m[24]]);
						Time.sleepTicks(m[3]);
					}
				}
			}

			if (ScriptUtils.getVarp(progressVarp) == m[12])
			{
				if (!startArea.contains(Players.getLocal().getWorldLocation()))
				{
					walkToStart();
				}

				if (startArea.contains(Players.getLocal().getWorldLocation()))
				{
					DialogHelper.talkToNpc(strings[m[75]], menuActions);
				}

			}

			if (ScriptUtils.getVarp(progressVarp) == m[16])
			{
				if (Players.getLocal().getWorldLocation()
						.distanceTo(prayerSpot) > m[25])
				{
					AccBuilderRat.status = strings[m[76]];
					Movement.walkTo(prayerSpot);
					Time.sleepTicks(m[3]);
				}

				if (Players.getLocal().getWorldLocation()
						.distanceTo(prayerSpot) <= m[25])
				{
					if (!MagicBankTask.hasSpellFlag())
					{
						MagicBankTask.selectSpells();
					}

					NPC nearest = NPCs.getNearest(strings[m[77]]);
					NPC attacker = NPCs
							.getNearest(enemy -> enemy.getName().contains(strings[m[111]])
									&& enemy.getInteracting() == Players.getLocal());
					if (nearest != null && attacker == null)
					{
						if (!nearest.hasAction(strings[m[78]]))
						{
							DialogHelper.talkToNpc(strings[m[79]], menuActions);
						}

						if (nearest.hasAction(strings[m[80]])
								&& Players.getLocal().getInteracting() == null)
						{
							AccBuilderRat.status = strings[m[81]];
							if (!Prayers.isEnabled(Prayer.PROTECT_FROM_MELEE))
							{
								Prayers.toggle(Prayer.PROTECT_FROM_MELEE);
							}
						}
					}

					if (Prayers.getPoints() < m[40]
							&& Inventory.contains(ItemIds.prayerPotions))
					{
						Inventory.getFirst(ItemIds.prayerPotions).interact(strings[m[82]]);
						Time.sleepTicks(m[0]);
					}

					DialogHelper.handleDialog(menuActions);
				}
			}

			if (ScriptUtils.getVarp(progressVarp) == m[19])
			{
				if (!Inventory.contains(strings[m[83]]))
				{
					AccBuilderRat.status = strings[m[84]];
					TileItem groundItem = TileItems.getNearest(strings[m[85]]);
					if (groundItem != null)
					{
						groundItem.interact(strings[m[86]]);
						Time.sleepTicks(m[6]);
					}
				}

				if (Inventory.contains(strings[m[87]]))
				{
					if (Prayers.isEnabled(Prayer.PROTECT_FROM_MELEE))
					{
						Prayers.toggle(Prayer.PROTECT_FROM_MELEE);
					}

					if (!startArea.contains(Players.getLocal().getWorldLocation()))
					{
						walkToStart();
					}

					if (startArea.contains(Players.getLocal().getWorldLocation()))
					{
						if (actionCount < m[0])
						{
							Progress.count += m[0];
							Progress.record(AccBuilderRat.accountName);
							actionCount += m[0];
							Progress.count = m[1];
							hasFinished = false;
						}

						DialogHelper.talkToNpc(strings[m[88]], menuActions);
					}
				}
			}

			DialogHelper.handleDialog(menuActions);
		}
	}

	private static boolean hasRequiredItems()
	{
		for (int id : new int[]
				{ m[13], m[11], m[14] })
		{
			if (!Inventory.contains(id))
			{
				return false;
			}
		}

		return true;
	}

	private static void walkToStart()
	{
		if (Players.getLocal().getWorldLocation()
				.distanceTo(startSpot) > m[3])
		{
			AccBuilderRat.status = strings[m[89]];

			WorldArea astralAltar = new WorldArea(m[90], m[91], m[92],
					m[93], m[1]);
			WorldPoint astralWalkpoint = new WorldPoint(m[94], m[95], m[1]);
			WorldArea actionArea = new WorldArea(m[96], m[97],
					m[35], m[6], m[1]);
			WorldArea releaseWalkpoint = new WorldArea(m[98], m[99], m[19],
					m[15], m[1]);
			if (Dialog.isOpen())
			{
				Dialog.close();
			}

			if (!Equipment.contains(ItemIds.ringsOfDueling) && Inventory.contains(ItemIds.ringsOfDueling))
			{
				Inventory.getFirst(ItemIds.ringsOfDueling).interact("Wear");
				Time.sleepTicks(m[0]);
			}

			if (!astralAltar.contains(Players.getLocal().getWorldLocation()))
			{
				Equipment.getFirst(ItemIds.ringsOfDueling)
						.interact(strings[m[100]]);
				Time.sleepTicks(m[15]);
			}

			if (!BankTasks.travelArea.contains(Players.getLocal().getWorldLocation()))
			{
				Movement.walkTo(BankTasks.travelPoint);
			}

			if (BankTasks.travelArea.contains(Players.getLocal().getWorldLocation())
					&& !actionArea.contains(Players.getLocal().getWorldLocation())
					&& !releaseWalkpoint.contains(Players.getLocal().getWorldLocation())
					&& !startArea.contains(Players.getLocal().getWorldLocation())
					&& !routeArea.contains(Players.getLocal().getWorldLocation()))
			{
				Walker.stepAlong(List.of(BankTasks.travelPath));
				Time.sleepTicks(m[0]);
			}

			if ((actionArea.contains(Players.getLocal().getWorldLocation()) || releaseWalkpoint.contains(Players.getLocal().getWorldLocation())))
			{
				TileObjects.getNearest(strings[m[101]])
						.interact(strings[m[102]]);
				Time.sleepTicks(m[6]);
			}

			if ((startArea.contains(Players.getLocal().getWorldLocation())
					|| routeArea.contains(Players.getLocal().getWorldLocation())) && Players.getLocal().getWorldLocation()
					.distanceTo(startSpot) > m[3])
			{
				Movement.walkTo(startSpot);
				Time.sleepTicks(m[0]);
			}
		}
	}

	private static void initIntTable()
	{
		m = new int[141];
		m[0] = 1;
		m[1] = 0;
		m[2] = 45;
		m[3] = 2;
		m[4] = 5000;
		m[5] = 3;
		m[6] = 4;
		m[7] = 558;
		m[8] = 1000;
		m[9] = 557;
		m[10] = 554;
		m[11] = 1511;
		m[12] = 6;
		m[13] = 8007;
		m[14] = 2434;
		m[15] = 5;
		m[16] = 7;
		m[17] = 12625;
		m[18] = 379;
		m[19] = 8;
		m[20] = 10;
		m[21] = 500;
		m[22] = 1500;
		m[23] = 13;
		m[24] = 50;
		m[25] = 9;
		m[26] = 600;
		m[27] = 11;
		m[28] = 12;
		m[29] = 14;
		m[30] = 15;
		m[31] = 16;
		m[32] = 17;
		m[33] = 18;
		m[34] = 599;
		m[35] = 19;
		m[36] = 20;
		m[37] = 601;
		m[38] = 21;
		m[39] = 22;
		m[40] = 23;
		m[41] = 24;
		m[42] = 25;
		m[43] = 26;
		m[44] = 602;
		m[45] = 27;
		m[46] = 28;
		m[47] = 29;
		m[48] = 30;
		m[49] = 2505;
		m[50] = 3254;
		m[51] = 2500;
		m[52] = 3251;
		m[53] = 2502;
		m[54] = 3253;
		m[55] = 31;
		m[56] = 32;
		m[57] = 33;
		m[58] = 2507;
		m[59] = 3257;
		m[60] = 34;
		m[61] = 35;
		m[62] = 36;
		m[63] = 37;
		m[64] = 38;
		m[65] = 39;
		m[66] = 40;
		m[67] = 41;
		m[68] = 42;
		m[69] = 43;
		m[70] = 44;
		m[71] = 46;
		m[72] = 47;
		m[73] = 48;
		m[74] = 49;
		m[75] = 51;
		m[76] = 52;
		m[77] = 53;
		m[78] = 54;
		m[79] = 55;
		m[80] = 56;
		m[81] = 57;
		m[82] = 58;
		m[83] = 59;
		m[84] = 60;
		m[85] = 61;
		m[86] = 62;
		m[87] = 63;
		m[88] = 64;
		m[89] = 65;
		m[90] = 2402;
		m[91] = 3056;
		m[92] = 230;
		m[93] = 154;
		m[94] = 2531;
		m[95] = 3155;
		m[96] = 2519;
		m[97] = 3154;
		m[98] = 2514;
		m[99] = 3156;
		m[100] = 66;
		m[101] = 67;
		m[102] = 68;
		m[103] = 200;
		m[104] = 11980;
		m[105] = 25000;
		m[106] = 15000;
		m[107] = 900;
		m[108] = 100;
		m[109] = 69;
		m[110] = 70;
		m[111] = 71;
		m[112] = 2539;
		m[113] = 3167;
		m[114] = 2520;
		m[115] = 3207;
		m[116] = 2524;
		m[117] = 3256;
		m[118] = 2526;
		m[119] = 3252;
		m[120] = 2499;
		m[121] = 3260;
		m[122] = 2496;
		m[123] = 3236;
		m[124] = 2510;
		m[125] = 3209;
		m[126] = 3250;
		m[127] = 2503;
		m[128] = 2458;
		m[129] = 3298;
		m[130] = 72;
		m[131] = 73;
		m[132] = 74;
		m[133] = 75;
		m[134] = 76;
		m[135] = 77;
		m[136] = 111;
		m[137] = 2538;
		m[138] = 2513;
		m[139] = 3161;
		m[140] = 78;
	}

	private static void initStringTable()
	{
		strings = new String[m[140]];
		strings[m[1]] = decryptDes("", "");
		strings[m[0]] = decodeXor("", "");
		strings[m[3]] = decodeXor("", "");
		strings[m[5]] = decryptDes("", "");
		strings[m[6]] = decryptAes("", "");
		strings[m[15]] = decryptAes("", "");
		strings[m[12]] = decryptDes("", "");
		strings[m[16]] = decodeXor("", "");
		strings[m[19]] = decryptDes("", "");
		strings[m[25]] = decodeXor("", "");
		strings[m[20]] = decryptAes("", "");
		strings[m[27]] = decryptAes("", "");
		strings[m[28]] = decryptDes("", "");
		strings[m[23]] = decodeXor("", "");
		strings[m[29]] = decryptDes("", "");
		strings[m[30]] = decodeXor("", "");
		strings[m[31]] = decryptDes("", "");
		strings[m[32]] = decryptAes("", "");
		strings[m[33]] = decryptDes("", "");
		strings[m[35]] = decodeXor("", "");
		strings[m[36]] = decryptDes("", "");
		strings[m[38]] = decryptAes("", "");
		strings[m[39]] = decryptAes("", "");
		strings[m[40]] = decryptDes("", "");
		strings[m[41]] = decryptDes("", "");
		strings[m[42]] = decodeXor("", "");
		strings[m[43]] = decryptDes("", "");
		strings[m[45]] = decryptDes("", "");
		strings[m[46]] = decryptDes("", "");
		strings[m[47]] = decryptAes("", "");
		strings[m[48]] = decryptAes("", "");
		strings[m[55]] = decryptAes("", "");
		strings[m[56]] = decryptDes("", "");
		strings[m[57]] = decodeXor("", "");
		strings[m[60]] = decryptAes("", "");
		strings[m[61]] = decryptAes("", "");
		strings[m[62]] = decodeXor("", "");
		strings[m[63]] = decryptAes("", "");
		strings[m[64]] = decryptAes("", "");
		strings[m[65]] = decryptDes("", "");
		strings[m[66]] = decryptAes("", "");
		strings[m[67]] = decodeXor("", "");
		strings[m[68]] = decryptDes("", "");
		strings[m[69]] = decryptAes("", "");
		strings[m[70]] = decryptAes("", "");
		strings[m[2]] = decodeXor("", "");
		strings[m[71]] = decryptDes("", "");
		strings[m[72]] = decodeXor("", "");
		strings[m[73]] = decryptAes("", "");
		strings[m[74]] = decryptDes("", "");
		strings[m[24]] = decryptAes("", "");
		strings[m[75]] = decryptAes("", "");
		strings[m[76]] = decryptDes("", "");
		strings[m[77]] = decryptDes("", "");
		strings[m[78]] = decryptDes("", "");
		strings[m[79]] = decodeXor("", "");
		strings[m[80]] = decryptAes("", "");
		strings[m[81]] = decryptAes("", "");
		strings[m[82]] = decryptDes("", "");
		strings[m[83]] = decodeXor("", "");
		strings[m[84]] = decodeXor("", "");
		strings[m[85]] = decodeXor("", "");
		strings[m[86]] = decodeXor("", "");
		strings[m[87]] = decryptDes("", "");
		strings[m[88]] = decodeXor("", "");
		strings[m[89]] = decryptAes("", "");
		strings[m[100]] = decodeXor("", "");
		strings[m[101]] = decodeXor("", "");
		strings[m[102]] = decryptAes("", "");
		strings[m[109]] = decodeXor("", "");
		strings[m[110]] = decodeXor("", "");
		strings[m[111]] = decodeXor("", "");
		strings[m[130]] = decryptAes("", "");
		strings[m[131]] = decodeXor("", "");
		strings[m[132]] = decryptDes("", "");
		strings[m[133]] = decodeXor("", "");
		strings[m[134]] = decryptDes("", "");
		strings[m[135]] = decodeXor("", "");
	}

	private static String decodeXor(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder out = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = m[1];
		for (char c : encoded.toCharArray())
		{
			out.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(out);
	}

	private static String decryptAes(String encoded, String key)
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

	private static String decryptDes(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), m[19]), "DES");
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

	private static int compareDoubles(double a, double b)
	{
		if (a < b)
			return -1;
		if (a == b)
			return 0;
		return 1;
	}
}
