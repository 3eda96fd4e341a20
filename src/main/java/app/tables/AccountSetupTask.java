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

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Dialog;

public class AccountSetupTask implements ScriptTask {
	public static boolean running;
	static int phase;
	static int stepCount;
	static boolean pendingAction;
	private static final WorldPoint bankSpot;
	public static List<IntTriple> withdrawPlans;
	static String primaryTerm;
	static String[] searchTerms;
	private static final int fifthSetItemId;
	private static final int tenthSetItemId;
	private static final int secondSetItemId;
	private static final int ninthSetItemId;
	private static final int thirdSetItemId;
	private static final int eleventhSetItemId;
	private static final int fourthSetItemId;
	private static final int eighthSetItemId;
	private static final int seventhSetItemId;
	private static final int spareItemId;
	private static final int stateVarpId;
	private static int[] intTable;
	private static String[] stringTable;

	static {
		initIntTable();
		initStringTable();
		fifthSetItemId = intTable[24];
		tenthSetItemId = intTable[15];
		secondSetItemId = intTable[21];
		ninthSetItemId = intTable[10];
		thirdSetItemId = intTable[22];
		eleventhSetItemId = intTable[13];
		fourthSetItemId = intTable[23];
		eighthSetItemId = intTable[25];
		seventhSetItemId = intTable[17];
		spareItemId = intTable[86];
		stateVarpId = intTable[2];
		bankSpot = new WorldPoint(intTable[87], intTable[88], intTable[3]);
		withdrawPlans = new ArrayList<>();
		primaryTerm = stringTable[intTable[89]];
		searchTerms = new String[]{stringTable[intTable[90]], stringTable[intTable[91]], stringTable[intTable[92]],
				stringTable[intTable[93]], stringTable[intTable[94]], stringTable[intTable[95]]};
		phase = intTable[0];
	}

	@Override
	public boolean requiresMembership() {
		return intTable[0] != 0;
	}

	@Override
	public String getLabel() {
		return stringTable[intTable[84]];
	}

	@Override
	public int loop() {
		try {
			runBankLoop();
		} catch (Exception e) {
			e.printStackTrace();
			return intTable[42];
		}
		return intTable[42];
	}

	@Override
	public boolean isCompleted() {
		return isAtLeast(ScriptUtils.getVarp(intTable[2]), intTable[3]);
	}

	public static void runBankLoop() {
		boolean isRunning = running;
		if (isNonZero(isRunning ? intTable[1] : intTable[0])) {
			AccBuilderRat.status = stringTable[intTable[0]];
			GeFlipper.buyItems(withdrawPlans);

			if (isLessThan(withdrawPlans.size(), intTable[1])) {
				System.out.println(stringTable[intTable[1]]);
				running = (intTable[0] != 0);
			}
		}

		if (isZero(running ? intTable[1] : intTable[0])) {
			if (isZero(ScriptUtils.getVarp(intTable[2]))) {
				boolean hasInventory = hasRequiredInventory();
				if (isZero(hasInventory ? intTable[1] : intTable[0])) {
					BankLocation nearestBank = BankLocation.getNearest();

					boolean notNearAndNotNull;
					if (isNotNull(nearestBank)) {
						boolean inArea = nearestBank.getArea().contains(Players.getLocal().getWorldLocation());
						notNearAndNotNull = isZero(inArea ? intTable[1] : intTable[0]);
					} else {
						notNearAndNotNull = false;
					}

					if (notNearAndNotNull) {
						AccBuilderRat.status = stringTable[intTable[3]];
						BankRouter.walkToBank(nearestBank);
					}

					boolean nearAndNotNull;
					if (isNotNull(nearestBank)) {
						boolean inArea = nearestBank.getArea().contains(Players.getLocal().getWorldLocation());
						nearAndNotNull = isNonZero(inArea ? intTable[1] : intTable[0]);
					} else {
						nearAndNotNull = false;
					}

					if (nearAndNotNull) {
						if (isZero(Bank.isOpen() ? intTable[1] : intTable[0])) {
							AccBuilderRat.status = stringTable[intTable[4]];
							BankRouter.openNearestBank();
							Time.sleepUntil(() -> Bank.isOpen(), intTable[5]);
						}

						if (isNonZero(Bank.isOpen() ? intTable[1] : intTable[0])) {
							AccBuilderRat.status = stringTable[intTable[6]];

							if (isPositive(Inventory.getAll().size())) {
								Bank.depositInventory();
								Time.sleepTicks(intTable[4]);
							}
							if (isPositive(Equipment.getAll().size())) {
								Bank.depositEquipment();
								Time.sleepTicks(intTable[3]);
							}

							// Too little of a supply left in the bank: plan purchases and stop banking
							if (isNonZero(Bank.contains(new int[]{intTable[7]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Bank.getFirst(new int[]{intTable[7]}).getQuantity(), intTable[8])) {
									collectWithdrawPlans();
									System.out.println(stringTable[intTable[9]]);
									running = intTable[1] != 0;
									return;
								}
							}

							if (isNonZero(Bank.contains(new int[]{intTable[10]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Bank.getFirst(new int[]{intTable[10]}).getQuantity(), intTable[11])) {
									collectWithdrawPlans();
									System.out.println(stringTable[intTable[12]]);
									running = intTable[1] != 0;
									return;
								}
							}

							if (isNonZero(Bank.contains(new int[]{intTable[13]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Bank.getFirst(new int[]{intTable[13]}).getQuantity(), intTable[11])) {
									collectWithdrawPlans();
									System.out.println(stringTable[intTable[14]]);
									running = intTable[1] != 0;
									return;
								}
							}

							if (isNonZero(Bank.contains(new int[]{intTable[15]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Bank.getFirst(new int[]{intTable[15]}).getQuantity(), intTable[11])) {
									collectWithdrawPlans();
									System.out.println(stringTable[intTable[16]]);
									running = intTable[1] != 0;
									return;
								}
							}

							if (isNonZero(Bank.contains(new int[]{intTable[17]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Bank.getFirst(new int[]{intTable[17]}).getQuantity(), intTable[9])) {
									collectWithdrawPlans();
									System.out.println(stringTable[intTable[18]]);
									running = intTable[1] != 0;
									return;
								}
							}
							boolean hasSet;
							int[] requiredItems = new int[intTable[19]];
							requiredItems[intTable[0]] = intTable[20];
							requiredItems[intTable[1]] = intTable[21];
							requiredItems[intTable[3]] = intTable[22];
							requiredItems[intTable[4]] = intTable[23];
							requiredItems[intTable[6]] = intTable[24];
							requiredItems[intTable[9]] = intTable[7];
							requiredItems[intTable[12]] = intTable[17];
							requiredItems[intTable[14]] = intTable[25];
							requiredItems[intTable[16]] = intTable[10];
							requiredItems[intTable[18]] = intTable[15];
							requiredItems[intTable[8]] = intTable[13];
							hasSet = ScriptUtils.bankContainsAll(requiredItems);
							if (isZero(hasSet ? intTable[1] : intTable[0])) {
								collectWithdrawPlans();
								System.out.println(stringTable[intTable[8]]);
								running = intTable[1] != 0;
								return;
							}
							while (true) {
								if (isNonZero(BankRoutine.hasEquipmentSet() ? intTable[1] : intTable[0]))
									break;
								BankRoutine.runBankCycle();
								Time.sleepTicks(intTable[1]);
							}
							if (isZero(Bank.isOpen() ? intTable[1] : intTable[0])) {
								BankRouter.openNearestBank();
								Time.sleepTicks(intTable[6]);
							}
							if (isNonZero(Bank.contains(new int[]{intTable[22]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Inventory.getCount(new int[]{intTable[22]}), intTable[1])) {
									Bank.withdraw(intTable[22], intTable[1], Bank.WithdrawMode.DEFAULT);
									Time.sleepTicks(intTable[1]);
									Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[22]})), intTable[5]);
								}
							}
							if (isNonZero(Bank.contains(new int[]{intTable[23]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Inventory.getCount(new int[]{intTable[23]}), intTable[1])) {
									Bank.withdraw(intTable[23], intTable[1], Bank.WithdrawMode.DEFAULT);
									Time.sleepTicks(intTable[1]);
									Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[23]})), intTable[5]);
								}
							}
							if (isNonZero(Bank.contains(new int[]{intTable[21]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Inventory.getCount(new int[]{intTable[21]}), intTable[1])) {
									Bank.withdraw(intTable[21], intTable[1], Bank.WithdrawMode.DEFAULT);
									Time.sleepTicks(intTable[1]);
									Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[21]})), intTable[5]);
								}
							}
							if (isNonZero(Bank.contains(new int[]{intTable[24]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Inventory.getCount(new int[]{intTable[24]}), intTable[1])) {
									Bank.withdraw(intTable[24], intTable[1], Bank.WithdrawMode.DEFAULT);
									Time.sleepTicks(intTable[1]);
									Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[24]})), intTable[5]);
								}
							}
							if (isNonZero(Bank.contains(new int[]{intTable[7]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Inventory.getCount(new int[]{intTable[7]}), intTable[1])) {
									Bank.withdraw(intTable[7], intTable[9], Bank.WithdrawMode.DEFAULT);
									Time.sleepTicks(intTable[1]);
									Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[7]})), intTable[5]);
								}
							}
							if (isNonZero(Bank.contains(new int[]{intTable[17]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Inventory.getCount(new int[]{intTable[17]}), intTable[1])) {
									Bank.withdraw(intTable[17], intTable[6], Bank.WithdrawMode.DEFAULT);
									Time.sleepTicks(intTable[1]);
									Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[17]})), intTable[5]);
								}
							}
							if (isNonZero(Bank.contains(new int[]{intTable[10]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Inventory.getCount(new int[]{intTable[10]}), intTable[1])) {
									Bank.withdraw(intTable[10], intTable[26], Bank.WithdrawMode.DEFAULT);
									Time.sleepTicks(intTable[1]);
									Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[10]})), intTable[5]);
								}
							}
							if (isNonZero(Bank.contains(new int[]{intTable[15]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Inventory.getCount(new int[]{intTable[15]}), intTable[1])) {
									Bank.withdraw(intTable[15], intTable[26], Bank.WithdrawMode.DEFAULT);
									Time.sleepTicks(intTable[1]);
									Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[15]})), intTable[5]);
								}
							}
							if (isNonZero(Bank.contains(new int[]{intTable[13]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Inventory.getCount(new int[]{intTable[13]}), intTable[1])) {
									Bank.withdraw(intTable[13], intTable[26], Bank.WithdrawMode.DEFAULT);
									Time.sleepTicks(intTable[1]);
									Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[13]})), intTable[5]);
								}
							}
							if (isNonZero(Bank.contains(new int[]{intTable[27]}) ? intTable[1] : intTable[0])) {
								if (isZero(Inventory.contains(new int[]{intTable[27]}) ? intTable[1] : intTable[0])) {
									Bank.withdraw(intTable[27], intTable[1], Bank.WithdrawMode.DEFAULT);
									Time.sleepTicks(intTable[1]);
									Time.sleepUntil(() -> Inventory.contains(new int[]{intTable[27]}), intTable[5]);
								}
							}
							if (isNonZero(Bank.contains(new int[]{intTable[25]}) ? intTable[1] : intTable[0])) {
								if (isLessThan(Inventory.getCount(new int[]{intTable[25]}), intTable[1])) {
									Bank.withdrawAll(intTable[25], Bank.WithdrawMode.DEFAULT);
									Time.sleepTicks(intTable[1]);
									Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[25]})), intTable[5]);
								}
							}
						}
					}
				}
				int distanceToBank = Players.getLocal().getWorldLocation().distanceTo(bankSpot);
				if (isGreaterThan(distanceToBank, intTable[6])) {
					int currentPlane = Players.getLocal().getWorldLocation().getPlane();
					boolean offPlane = isNotEqual(currentPlane, intTable[3]);
					if (offPlane) {
						boolean hasSupplies = isNonZero(hasRequiredInventory() ? intTable[1] : intTable[0]);
						if (hasSupplies) {
							if (isNonZero(Bank.isOpen() ? intTable[1] : intTable[0])) {
								Bank.close();
								Time.sleepTicks(intTable[6]);
							}
							AccBuilderRat.status = stringTable[intTable[19]];
							if (isZero(Bank.isOpen() ? intTable[1] : intTable[0])) {
								WorldArea interactArea;
								if (isLessThan(phase, intTable[1])) {
									ScriptUtils.closeBankAndDialogs();
									phase += intTable[1];
								}
								interactArea = new WorldArea(intTable[28], intTable[29], intTable[30], intTable[31], intTable[3]);
								if (isNonZero(interactArea.contains(Players.getLocal().getWorldLocation()) ? intTable[1] : intTable[0])) {
									String[] objectNames = new String[]{stringTable[intTable[32]]};
									TileObjects.getNearest(objectNames).interact(stringTable[intTable[33]]);
									Time.sleepTicks(ScriptUtils.randomBetween(intTable[12], intTable[16]));
								}
								Movement.walkTo(bankSpot);
								Time.sleepTicks(intTable[3]);
							}
						}
					}
				}
				int distanceToSpot = Players.getLocal().getWorldLocation().distanceTo(bankSpot);
				if (isAtMost(distanceToSpot, intTable[12])) {
					AccBuilderRat.status = stringTable[intTable[34]];

					stepCount = intTable[0];

					DialogHelper.talkToNpc(primaryTerm, searchTerms);

					boolean dialogOpenAfter;
					dialogOpenAfter = DialogHelper.hasVisibleDialogWidget();
					if (isNonZero(dialogOpenAfter ? intTable[1] : intTable[0])) {
						DialogHelper.handleDialog(searchTerms);
					}
				}
			}

			boolean shouldRetrieve;
			shouldRetrieve = isPositive(ScriptUtils.getVarp(intTable[2])) && isLessThan(ScriptUtils.getVarp(intTable[2]), intTable[3]);
			if (shouldRetrieve) {
				boolean hasSupplies;
				hasSupplies = hasRequiredInventory();
				if (isZero(hasSupplies ? intTable[1] : intTable[0])) {
					bankAtNearestBank();
				}
				hasSupplies = hasRequiredInventory();
				if (isNonZero(hasSupplies ? intTable[1] : intTable[0])) {
					int distanceToSpot = Players.getLocal().getWorldLocation().distanceTo(bankSpot);
					if (isGreaterThan(distanceToSpot, intTable[12])) {
						AccBuilderRat.status = stringTable[intTable[31]];
						boolean dialogOpen;
						dialogOpen = Dialog.isOpen();
						if (isNonZero(dialogOpen ? intTable[1] : intTable[0])) {
							Dialog.close();
						}

						Movement.walkTo(bankSpot);
						Time.sleepTicks(intTable[1]);
					}
					distanceToSpot = Players.getLocal().getWorldLocation().distanceTo(bankSpot);
					if (isAtMost(distanceToSpot, intTable[12])) {
						AccBuilderRat.status = stringTable[intTable[35]];

						if (isLessThan(stepCount, intTable[1])) {
							Progress.count = Progress.count + intTable[1];
							Progress.record(AccBuilderRat.accountName);
							stepCount += intTable[1];
							Progress.count = intTable[0];
							pendingAction = (intTable[0] != 0);
						}
						DialogHelper.talkToNpc(primaryTerm, searchTerms);

						boolean dialogOpen;
						dialogOpen = DialogHelper.hasVisibleDialogWidget();
						if (isNonZero(dialogOpen ? intTable[1] : intTable[0])) {
							DialogHelper.handleDialog(searchTerms);
						}
					}
				}
			}
			System.out.println("" + ScriptUtils.getVarp(intTable[2]));

			DialogHelper.handleDialog(new String[intTable[0]]);
		}
	}

	private static void collectWithdrawPlans() {
		// Queue a purchase for every supply that is missing or running low in the bank
		if (isZero(Bank.contains(new int[]{intTable[21]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[36]]);
			IntTriple plan = new IntTriple(intTable[21], intTable[1], intTable[37]);
			withdrawPlans.add(plan);
		}

		if (isZero(Bank.contains(new int[]{intTable[22]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[38]]);
			IntTriple plan = new IntTriple(intTable[22], intTable[1], intTable[39]);
			withdrawPlans.add(plan);
		}

		if (isZero(Bank.contains(new int[]{intTable[23]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[40]]);
			IntTriple plan = new IntTriple(intTable[23], intTable[1], intTable[39]);
			withdrawPlans.add(plan);
		}

		if (isZero(Bank.contains(new int[]{intTable[24]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[30]]);
			IntTriple plan = new IntTriple(intTable[24], intTable[1], intTable[39]);
			withdrawPlans.add(plan);
		}

		if (isZero(Bank.contains(new int[]{intTable[25]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[41]]);
			IntTriple plan = new IntTriple(intTable[25], intTable[42], intTable[43]);
			withdrawPlans.add(plan);
		}

		if (isNonZero(Bank.contains(new int[]{intTable[25]}) ? intTable[1] : intTable[0])) {
			if (isLessThan(Bank.getFirst(new int[]{intTable[25]}).getQuantity(), intTable[30])) {
				System.out.println(stringTable[intTable[44]]);
				IntTriple plan = new IntTriple(intTable[25], intTable[45], intTable[43]);
				withdrawPlans.add(plan);
			}
		}

		if (isZero(Bank.contains(new int[]{intTable[17]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[46]]);
			IntTriple plan = new IntTriple(intTable[17], intTable[9], intTable[47]);
			withdrawPlans.add(plan);
		}

		// Below the wanted amount (a missing one is queued above)
		boolean needMore;
		if (isNonZero(Bank.contains(new int[]{intTable[17]}) ? intTable[1] : intTable[0])) {
			if (isNonZero(Bank.contains(new int[]{intTable[17]}) ? intTable[1] : intTable[0])) {
				needMore = isLessThan(Bank.getFirst(new int[]{intTable[17]}).getQuantity(), intTable[9]);
			} else
				needMore = false;
		} else
			needMore = false;
		if (needMore) {
			System.out.println(stringTable[intTable[48]]);
			IntTriple plan = new IntTriple(intTable[17], intTable[9], intTable[47]);
			withdrawPlans.add(plan);
		}

		boolean missingItem;
		missingItem = isZero(Bank.contains(item -> item.getName().toLowerCase().contains(stringTable[intTable[85]])) ? intTable[1] : intTable[0]);
		if (missingItem) {
			System.out.println(stringTable[intTable[49]]);
			IntTriple plan = new IntTriple(intTable[50], intTable[38], intTable[51]);
			withdrawPlans.add(plan);
		}

		if (isNonZero(Bank.contains(new int[]{intTable[20]}) ? intTable[1] : intTable[0])) {
			if (isNonZero(Bank.contains(new int[]{intTable[20]}) ? intTable[1] : intTable[0])) {
				needMore = isLessThan(Bank.getFirst(new int[]{intTable[20]}).getQuantity(), intTable[30]);
			} else
				needMore = false;
		} else
			needMore = true;
		if (needMore) {
			System.out.println(stringTable[intTable[52]]);
			IntTriple plan = new IntTriple(intTable[20], intTable[45], intTable[53]);
			withdrawPlans.add(plan);
		}

		if (isZero(Bank.contains(new int[]{intTable[7]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[54]]);
			IntTriple plan = new IntTriple(intTable[7], intTable[30], intTable[53]);
			withdrawPlans.add(plan);
		}

		if (isNonZero(Bank.contains(new int[]{intTable[7]}) ? intTable[1] : intTable[0])) {
			if (isNonZero(Bank.contains(new int[]{intTable[7]}) ? intTable[1] : intTable[0])) {
				needMore = isLessThan(Bank.getFirst(new int[]{intTable[7]}).getQuantity(), intTable[30]);
			} else
				needMore = false;
		} else
			needMore = false;
		if (needMore) {
			System.out.println(stringTable[intTable[55]]);
			IntTriple plan = new IntTriple(intTable[7], intTable[30], intTable[53]);
			withdrawPlans.add(plan);
		}

		if (isZero(Bank.contains(new int[]{intTable[27]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[56]]);
			IntTriple plan = new IntTriple(intTable[27], intTable[9], ItemPrices.staminaPotionPrice);
			withdrawPlans.add(plan);
		}

		if (isNonZero(Bank.contains(new int[]{intTable[10]}) ? intTable[1] : intTable[0])) {
			if (isLessThan(Bank.getFirst(new int[]{intTable[10]}).getQuantity(), intTable[11])) {
				System.out.println(stringTable[intTable[57]]);
				IntTriple plan = new IntTriple(intTable[10], intTable[58], intTable[14]);
				withdrawPlans.add(plan);
			}
		}

		if (isNonZero(Bank.contains(new int[]{intTable[59]}) ? intTable[1] : intTable[0])) {
			if (isLessThan(Bank.getFirst(new int[]{intTable[59]}).getQuantity(), intTable[11])) {
				System.out.println(stringTable[intTable[60]]);
				IntTriple plan = new IntTriple(intTable[59], intTable[58], intTable[14]);
				withdrawPlans.add(plan);
			}
		}

		if (isNonZero(Bank.contains(new int[]{intTable[15]}) ? intTable[1] : intTable[0])) {
			if (isLessThan(Bank.getFirst(new int[]{intTable[15]}).getQuantity(), intTable[11])) {
				System.out.println(stringTable[intTable[61]]);
				IntTriple plan = new IntTriple(intTable[15], intTable[58], intTable[14]);
				withdrawPlans.add(plan);
			}
		}

		if (isNonZero(Bank.contains(new int[]{intTable[13]}) ? intTable[1] : intTable[0])) {
			if (isLessThan(Bank.getFirst(new int[]{intTable[13]}).getQuantity(), intTable[11])) {
				System.out.println(stringTable[intTable[62]]);
				IntTriple plan = new IntTriple(intTable[13], intTable[58], intTable[14]);
				withdrawPlans.add(plan);
			}
		}

		if (isZero(Bank.contains(new int[]{intTable[59]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[63]]);
			IntTriple plan = new IntTriple(intTable[59], intTable[58], intTable[14]);
			withdrawPlans.add(plan);
		}

		if (isZero(Bank.contains(new int[]{intTable[15]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[64]]);
			IntTriple plan = new IntTriple(intTable[15], intTable[58], intTable[14]);
			withdrawPlans.add(plan);
		}

		if (isZero(Bank.contains(new int[]{intTable[13]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[65]]);
			IntTriple plan = new IntTriple(intTable[13], intTable[58], intTable[14]);
			withdrawPlans.add(plan);
		}

		if (isZero(Bank.contains(new int[]{intTable[10]}) ? intTable[1] : intTable[0])) {
			System.out.println(stringTable[intTable[66]]);
			IntTriple plan = new IntTriple(intTable[10], intTable[58], intTable[14]);
			withdrawPlans.add(plan);
		}
	}

	private static void bankAtNearestBank() {
		BankLocation nearestBank = BankLocation.getNearest();
		boolean notNearAndNotNull;
		if (isNotNull(nearestBank)) {
			boolean inArea = nearestBank.getArea().contains(Players.getLocal().getWorldLocation());
			notNearAndNotNull = isZero(inArea ? intTable[1] : intTable[0]);
		} else {
			notNearAndNotNull = false;
		}

		if (notNearAndNotNull) {
			AccBuilderRat.status = stringTable[intTable[71]];
			BankRouter.walkToBank(nearestBank);
		}

		boolean nearAndNotNull;
		if (isNotNull(nearestBank)) {
			boolean inArea = nearestBank.getArea().contains(Players.getLocal().getWorldLocation());
			nearAndNotNull = isNonZero(inArea ? intTable[1] : intTable[0]);
		} else {
			nearAndNotNull = false;
		}

		if (nearAndNotNull) {
			if (isZero(Bank.isOpen() ? intTable[1] : intTable[0])) {
				AccBuilderRat.status = stringTable[intTable[72]];
				BankRouter.openNearestBank();
				Time.sleepUntil(() -> Bank.isOpen(), intTable[5]);
			}

			if (isNonZero(Bank.isOpen() ? intTable[1] : intTable[0])) {
				AccBuilderRat.status = stringTable[intTable[73]];
				if (isPositive(Inventory.getAll().size())) {
					Bank.depositInventory();
					Time.sleepTicks(intTable[4]);
				}
				if (isPositive(Equipment.getAll().size())) {
					Bank.depositEquipment();
					Time.sleepTicks(intTable[3]);
				}

				// Too little of a supply left in the bank: plan purchases and stop banking
				if (isNonZero(Bank.contains(new String[]{stringTable[intTable[74]]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Bank.getFirst(new String[]{stringTable[intTable[75]]}).getQuantity(), intTable[11])) {
						collectWithdrawPlans();
						System.out.println(stringTable[intTable[76]]);
						running = intTable[1] != 0;
						return;
					}
				}

				if (isNonZero(Bank.contains(new String[]{stringTable[intTable[77]]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Bank.getFirst(new String[]{stringTable[intTable[78]]}).getQuantity(), intTable[11])) {
						collectWithdrawPlans();
						System.out.println(stringTable[intTable[79]]);
						running = intTable[1] != 0;
						return;
					}
				}

				if (isNonZero(Bank.contains(new String[]{stringTable[intTable[80]]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Bank.getFirst(new String[]{stringTable[intTable[81]]}).getQuantity(), intTable[11])) {
						collectWithdrawPlans();
						System.out.println(stringTable[intTable[82]]);
						running = intTable[1] != 0;
						return;
					}
				}

				int[] requiredItems = new int[intTable[19]];
				requiredItems[intTable[0]] = intTable[20];
				requiredItems[intTable[1]] = intTable[21];
				requiredItems[intTable[3]] = intTable[22];
				requiredItems[intTable[4]] = intTable[23];
				requiredItems[intTable[6]] = intTable[24];
				requiredItems[intTable[9]] = intTable[7];
				requiredItems[intTable[12]] = intTable[17];
				requiredItems[intTable[14]] = intTable[25];
				requiredItems[intTable[16]] = intTable[10];
				requiredItems[intTable[18]] = intTable[15];
				requiredItems[intTable[8]] = intTable[13];
				boolean hasSet;
				hasSet = ScriptUtils.bankContainsAll(requiredItems);
				if (isZero(hasSet ? intTable[1] : intTable[0])) {
					collectWithdrawPlans();
					System.out.println(stringTable[intTable[83]]);
					running = (intTable[1] != 0);
					return;
				}
				while (true) {
					if (isNonZero(BankRoutine.hasEquipmentSet() ? intTable[1] : intTable[0]))
						break;
					BankRoutine.runBankCycle();
					Time.sleepTicks(intTable[1]);
				}
				if (isZero(Bank.isOpen() ? intTable[1] : intTable[0])) {
					BankRouter.openNearestBank();
					Time.sleepTicks(intTable[6]);
				}
				if (isNonZero(Bank.contains(new int[]{intTable[22]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Inventory.getCount(new int[]{intTable[22]}), intTable[1])) {
						Bank.withdraw(intTable[22], intTable[1], Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(intTable[1]);
						Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[22]})), intTable[5]);
					}
				}
				if (isNonZero(Bank.contains(new int[]{intTable[23]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Inventory.getCount(new int[]{intTable[23]}), intTable[1])) {
						Bank.withdraw(intTable[23], intTable[1], Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(intTable[1]);
						Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[23]})), intTable[5]);
					}
				}
				if (isNonZero(Bank.contains(new int[]{intTable[21]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Inventory.getCount(new int[]{intTable[21]}), intTable[1])) {
						Bank.withdraw(intTable[21], intTable[1], Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(intTable[1]);
						Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[21]})), intTable[5]);
					}
				}
				if (isNonZero(Bank.contains(new int[]{intTable[24]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Inventory.getCount(new int[]{intTable[24]}), intTable[1])) {
						Bank.withdraw(intTable[24], intTable[1], Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(intTable[1]);
						Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[24]})), intTable[5]);
					}
				}
				if (isNonZero(Bank.contains(new int[]{intTable[7]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Inventory.getCount(new int[]{intTable[7]}), intTable[1])) {
						Bank.withdraw(intTable[7], intTable[9], Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(intTable[1]);
						Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[7]})), intTable[5]);
					}
				}
				if (isNonZero(Bank.contains(new int[]{intTable[17]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Inventory.getCount(new int[]{intTable[17]}), intTable[1])) {
						Bank.withdraw(intTable[17], intTable[6], Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(intTable[1]);
						Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[17]})), intTable[5]);
					}
				}
				if (isNonZero(Bank.contains(new int[]{intTable[10]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Inventory.getCount(new int[]{intTable[10]}), intTable[1])) {
						Bank.withdraw(intTable[10], intTable[26], Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(intTable[1]);
						Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[10]})), intTable[5]);
					}
				}
				if (isNonZero(Bank.contains(new int[]{intTable[15]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Inventory.getCount(new int[]{intTable[15]}), intTable[1])) {
						Bank.withdraw(intTable[15], intTable[26], Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(intTable[1]);
						Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[15]})), intTable[5]);
					}
				}
				if (isNonZero(Bank.contains(new int[]{intTable[13]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Inventory.getCount(new int[]{intTable[13]}), intTable[1])) {
						Bank.withdraw(intTable[13], intTable[26], Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(intTable[1]);
						Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[13]})), intTable[5]);
					}
				}
				if (isNonZero(Bank.contains(new int[]{intTable[27]}) ? intTable[1] : intTable[0])) {
					if (isZero(Inventory.contains(new int[]{intTable[27]}) ? intTable[1] : intTable[0])) {
						Bank.withdraw(intTable[27], intTable[1], Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(intTable[1]);
						Time.sleepUntil(() -> Inventory.contains(new int[]{intTable[27]}), intTable[5]);
					}
				}
				if (isNonZero(Bank.contains(new int[]{intTable[25]}) ? intTable[1] : intTable[0])) {
					if (isLessThan(Inventory.getCount(new int[]{intTable[25]}), intTable[1])) {
						Bank.withdrawAll(intTable[25], Bank.WithdrawMode.DEFAULT);
						Time.sleepTicks(intTable[1]);
						Time.sleepUntil(() -> isPositive(Inventory.getCount(new int[]{intTable[25]})), intTable[5]);
					}
				}
			}
		}
	}

	private static boolean isZero(int num) {
		return num == 0;
	}

	private static boolean isNotEqual(int num, int num1) {
		return num != num1;
	}

	private static boolean isAtLeast(int num, int num2) {
		return num >= num2;
	}

	private static boolean isGreaterThan(int num, int num2) {
		return num > num2;
	}

	private static boolean isNonZero(int num) {
		return num != 0;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isPositive(int num) {
		return num > 0;
	}

	private static boolean isAtMost(int num, int num2) {
		return num <= num2;
	}

	private static boolean isLessThan(int num, int num2) {
		return num < num2;
	}

	// Decodes a string table entry: the key is hashed into the cipher key
	private static String decryptCipher(String data, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			SecretKeySpec secretKeySpec = new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Decodes a string table entry with DES, keyed by the first bytes of the hashed key
	private static String decryptDes(String data, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), intTable[16]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Decodes a string table entry: Base64, then XOR with the repeating key
	private static String decodeXorBase64(String encoded, String key) {
		byte[] decodedBytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
		encoded = new String(decodedBytes, StandardCharsets.UTF_8);

		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int k = intTable[0];

		char[] cipherTextChars = encoded.toCharArray();
		for (char c : cipherTextChars)
			result.append((char) (c ^ keyChars[k++ % keyChars.length]));
		return String.valueOf(result);
	}

	private static boolean hasRequiredInventory() {
		// True when every required item is in the inventory
		if (isNonZero(Inventory.contains(new String[]{stringTable[intTable[67]]}) ? intTable[1] : intTable[0])) {
			if (isNonZero(Inventory.contains(new String[]{stringTable[intTable[68]]}) ? intTable[1] : intTable[0])) {
				if (isNonZero(Inventory.contains(new String[]{stringTable[intTable[45]]}) ? intTable[1] : intTable[0])) {
					if (isNonZero(Inventory.contains(new String[]{stringTable[intTable[69]]}) ? intTable[1] : intTable[0])) {
						if (isNonZero(Inventory.contains(new int[]{intTable[10]}) ? intTable[1] : intTable[0])) {
							if (isNonZero(Inventory.contains(new int[]{intTable[15]}) ? intTable[1] : intTable[0])) {
								if (isNonZero(Inventory.contains(new int[]{intTable[13]}) ? intTable[1] : intTable[0])) {
									if (isNonZero(Inventory.contains(new int[]{intTable[7]}) ? intTable[1] : intTable[0])) {
										if (isNonZero(Inventory.contains(new int[]{intTable[25]}) ? intTable[1] : intTable[0])) {
											boolean hasLast;
											hasLast = isNonZero(Inventory.contains(new String[]{stringTable[intTable[70]]}) ? intTable[1] : intTable[0]);
											if (hasLast) {
												return true;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	private static void initIntTable() {
		intTable = new int[97];
		intTable[0] = (0xc1 ^ 0x96) & ~(0xda ^ 0x8d);
		intTable[1] = " ".length();
		intTable[2] = 153 + 80 - 159 + 86;
		intTable[3] = "  ".length();
		intTable[4] = "   ".length();
		intTable[5] = -(~0xe80 & 0x4e84) & (~0x2874 & 0x7bff);
		intTable[6] = 0x3d ^ 0x39;
		intTable[7] = ~0x4000 & 0x5f49;
		intTable[8] = 65 + 15 - 21 + 128 ^ 13 + 9 - -133 + 22;
		intTable[9] = 0x50 ^ 0x55;
		intTable[10] = -(~0x12ae & 0x33ff) & (~0x5001 & 0x737f);
		intTable[11] = ~0x1c07 & 0x1fef;
		intTable[12] = 0x98 ^ 0x9e;
		intTable[13] = ~0x6852 & 0x6a7f;
		intTable[14] = 0x46 ^ 0x41;
		intTable[15] = ~0x7c80 & 0x7eab;
		intTable[16] = 0xf7 ^ 0x90 ^ (0x41 ^ 0x2e);
		intTable[17] = -(~0x280 & 0x3abf) & (~0x4000 & 0x7fff);
		intTable[18] = 0x54 ^ 0x19 ^ (0x66 ^ 0x22);
		intTable[19] = " ".length() ^ (0xbb ^ 0xb1);
		intTable[20] = -(0x3d ^ 4) & (~0x4000 & 0x5f7f);
		intTable[21] = -(~0x2581 & 0x7dc3) & (~0x2200 & 0x7fff);
		intTable[22] = -(~0x4562 & 0x577b) & (~0x825 & 0x1ffd);
		intTable[23] = -(~0x904 & 0x690d) & (~0x35 & 0x65ff);
		intTable[24] = -(~0x1784 & 0x7f97) & (~0x28 & 0x6dfe);
		intTable[25] = -(~0x81e & 0x7e9f) & (~0x800 & 0x7ffb);
		intTable[26] = -(~0x2c1 & 0x7ecb) & (~0 & 0x7dfd);
		intTable[27] = -(0x88 ^ 0xa7) & (~0x4880 & 0x79ff);
		intTable[28] = ~0xa9 & 0xabd;
		intTable[29] = -(~0x1c40 & 0x7fe3) & (~0x40 & 0x6fea);
		intTable[30] = 0x62 ^ 0x7f ^ (0x91 ^ 0x98);
		intTable[31] = 0xa7 ^ 0xa8;
		intTable[32] = 0x38 ^ 0x35 ^ " ".length();
		intTable[33] = 0x2f ^ 0x22;
		intTable[34] = 0x51 ^ 7 ^ (0x23 ^ 0x7b);
		intTable[35] = 0xe ^ 0x31 ^ (0xb3 ^ 0x9c);
		intTable[36] = 0x32 ^ 0x23;
		intTable[37] = ~0x50d1 & 0x75f7;
		intTable[38] = 0x4c ^ 0x7b ^ (0x70 ^ 0x55);
		intTable[39] = ~0x449 & 0x27df;
		intTable[40] = 0x4d ^ 0x6c ^ (0x35 ^ 7);
		intTable[41] = 2 ^ 0x17;
		intTable[42] = 0xe3 ^ 0x87;
		intTable[43] = -(~0x220 & 0x7a2e) & (~0x240 & 0x7bdd);
		intTable[44] = 0xe0 ^ 0xc0 ^ (0xaa ^ 0x9c);
		intTable[45] = 0x67 ^ 0x4f;
		intTable[46] = 0xb ^ 0 ^ (0x85 ^ 0x99);
		intTable[47] = ~0x2c09 & 0x3fff;
		intTable[48] = 0x23 ^ 0x3b;
		intTable[49] = 0 ^ 0x19;
		intTable[50] = ~0x4013 & 0x6edf;
		intTable[51] = -(~0x140 & 0x3d47) & (~0x101 & 0x7f6f);
		intTable[52] = 0x59 ^ 0x43;
		intTable[53] = -(~0x4722 & 0x4fb6) & (~0x4000 & 0x4fff);
		intTable[54] = 0xae ^ 0xb5;
		intTable[55] = (0x3a ^ 5) & ~(0x74 ^ 0x4b) ^ (0x63 ^ 0x7f);
		intTable[56] = 0xdf ^ 0xc2;
		intTable[57] = 0x3d ^ 0x6a ^ (9 ^ 0x40);
		intTable[58] = ~0x1823 & 0x1ff3;
		intTable[59] = ~0x4153 & 0x437f;
		intTable[60] = 94 + 125 - 74 + 25 ^ 19 + 179 - 62 + 45;
		intTable[61] = 0x59 ^ 0x79;
		intTable[62] = 0x39 ^ 0x70 ^ (0x3a ^ 0x52);
		intTable[63] = 0xae ^ 0x9c ^ (7 ^ 0x17);
		intTable[64] = 0x41 ^ 0x62;
		intTable[65] = 0x5d ^ 0x17 ^ (0x66 ^ 8);
		intTable[66] = 28 + 59 - 32 + 77 ^ 128 + 154 - 221 + 100;
		intTable[67] = 0x9a ^ 0xc2 ^ (0xf7 ^ 0x89);
		intTable[68] = 0x23 ^ 0x43 ^ (0x21 ^ 0x66);
		intTable[69] = 81 + 56 - 65 + 92 ^ 36 + 42 - -49 + 14;
		intTable[70] = 0x4a ^ 0x60;
		intTable[71] = 0xb2 ^ 0x99;
		intTable[72] = 0x70 ^ 0x5c;
		intTable[73] = 83 + 154 - 134 + 57 ^ 137 + 90 - 92 + 6;
		intTable[74] = 5 ^ 0x2b;
		intTable[75] = 0xe ^ 0x21;
		intTable[76] = 0 + 36 - -74 + 69 ^ 48 + 29 - 61 + 115;
		intTable[77] = 0x44 ^ 0x75;
		intTable[78] = 0x6b ^ 0x47 ^ (0xdd ^ 0xc3);
		intTable[79] = 0x9e ^ 0xad;
		intTable[80] = 0x7a ^ 0x10 ^ (0x48 ^ 0x16);
		intTable[81] = 0x69 ^ 0x5c;
		intTable[82] = 1 ^ 0x37;
		intTable[83] = 0x6c ^ 0x5b;
		intTable[84] = 62 + 32 - 22 + 85 ^ 86 + 74 - 157 + 162;
		intTable[85] = 0x5a ^ 0x63;
		intTable[86] = ~0xdc0 & 0xfea;
		intTable[87] = ~0x33c6 & 0x3fe6;
		intTable[88] = -(~0x240a & 0x778f) & (~0 & 0x5fdf);
		intTable[89] = 0x79 ^ 0x43;
		intTable[90] = 0x6b ^ 0x50;
		intTable[91] = 0x4c ^ 0x6e ^ (0x59 ^ 0x47);
		intTable[92] = 0xc8 ^ 0x9f ^ (0xfe ^ 0x94);
		intTable[93] = 0x7f ^ 0x29 ^ (0xfc ^ 0x94);
		intTable[94] = 0xbb ^ 0x84;
		intTable[95] = 0xd1 ^ 0x91;
		intTable[96] = 0x12 ^ 0x48 ^ (0x5d ^ 0x46);
	}

	private static void initStringTable() {
		stringTable = new String[intTable[96]];
		stringTable[intTable[0]] = decryptCipher("", "");
		stringTable[intTable[1]] = decryptDes("", "");
		stringTable[intTable[3]] = decryptCipher("", "");
		stringTable[intTable[4]] = decryptDes("", "");
		stringTable[intTable[6]] = decodeXorBase64("", "");
		stringTable[intTable[9]] = decryptCipher("", "");
		stringTable[intTable[12]] = decryptDes("", "");
		stringTable[intTable[14]] = decryptCipher("", "");
		stringTable[intTable[16]] = decodeXorBase64("", "");
		stringTable[intTable[18]] = decryptCipher("", "");
		stringTable[intTable[8]] = decodeXorBase64("", "");
		stringTable[intTable[19]] = decryptCipher("", "");
		stringTable[intTable[32]] = decryptDes("", "");
		stringTable[intTable[33]] = decodeXorBase64("", "");
		stringTable[intTable[34]] = decryptDes("", "");
		stringTable[intTable[31]] = decodeXorBase64("", "");
		stringTable[intTable[35]] = decodeXorBase64("", "");
		stringTable[intTable[36]] = decodeXorBase64("", "");
		stringTable[intTable[38]] = decodeXorBase64("", "");
		stringTable[intTable[40]] = decryptDes("", "");
		stringTable[intTable[30]] = decryptCipher("", "");
		stringTable[intTable[41]] = decryptDes("", "");
		stringTable[intTable[44]] = decodeXorBase64("", "");
		stringTable[intTable[46]] = decryptCipher("", "");
		stringTable[intTable[48]] = decodeXorBase64("", "");
		stringTable[intTable[49]] = decryptDes("", "");
		stringTable[intTable[52]] = decodeXorBase64("", "");
		stringTable[intTable[54]] = decryptDes("", "");
		stringTable[intTable[55]] = decryptCipher("", "");
		stringTable[intTable[56]] = decodeXorBase64("", "");
		stringTable[intTable[57]] = decodeXorBase64("", "");
		stringTable[intTable[60]] = decodeXorBase64("", "");
		stringTable[intTable[61]] = decodeXorBase64("", "");
		stringTable[intTable[62]] = decryptDes("", "");
		stringTable[intTable[63]] = decryptCipher("", "");
		stringTable[intTable[64]] = decodeXorBase64("", "");
		stringTable[intTable[65]] = decryptCipher("", "");
		stringTable[intTable[66]] = decryptDes("", "");
		stringTable[intTable[67]] = decryptDes("", "");
		stringTable[intTable[68]] = decryptCipher("", "");
		stringTable[intTable[45]] = decryptDes("", "");
		stringTable[intTable[69]] = decryptDes("", "");
		stringTable[intTable[70]] = decryptDes("", "");
		stringTable[intTable[71]] = decryptDes("", "");
		stringTable[intTable[72]] = decryptCipher("", "");
		stringTable[intTable[73]] = decryptCipher("", "");
		stringTable[intTable[74]] = decryptDes("", "");
		stringTable[intTable[75]] = decodeXorBase64("", "");
		stringTable[intTable[76]] = decryptDes("", "");
		stringTable[intTable[77]] = decryptCipher("", "");
		stringTable[intTable[78]] = decryptCipher("", "");
		stringTable[intTable[79]] = decodeXorBase64("", "");
		stringTable[intTable[80]] = decryptDes("", "");
		stringTable[intTable[81]] = decryptDes("", "");
		stringTable[intTable[82]] = decryptCipher("", "");
		stringTable[intTable[83]] = decryptCipher("", "");
		stringTable[intTable[84]] = decodeXorBase64("", "");
		stringTable[intTable[85]] = decryptCipher("", "");
		stringTable[intTable[89]] = decryptDes("", "");
		stringTable[intTable[90]] = decodeXorBase64("", "");
		stringTable[intTable[91]] = decryptCipher("", "");
		stringTable[intTable[92]] = decodeXorBase64("", "");
		stringTable[intTable[93]] = decryptDes("", "");
		stringTable[intTable[94]] = decodeXorBase64("", "");
		stringTable[intTable[95]] = decryptDes("", "");
	}
}
