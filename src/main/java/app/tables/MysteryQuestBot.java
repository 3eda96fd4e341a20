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
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.input.Mouse;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.quests.QuestVarbits;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

public class MysteryQuestBot implements ScriptTask {
    private static String[] stringConstants;

    static {
        initStringConstants();
    }

    @Override
    public boolean isCompleted() {
        return isAtLeast(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 135);
    }

    @Override
    public boolean requiresMembership() {
        return false;
    }

    @Override
    public String getLabel() {
        return stringConstants[142];
    }

    @Override
    public int loop() {
        try {
            processTick();
        } catch (Exception e) {
            e.printStackTrace();
            return 100;
        }

        return 100;
    }

    public static boolean running;
    public static List<IntTriple> bankRequirements = new ArrayList<>();

    private static boolean hasStartItems() {
        return Inventory.contains(1925) && Inventory.contains(946) && Inventory.contains(590);
    }

    private static void collectBankRequirements() {
        if (!Bank.contains(1925)) {
            IntTriple requirement = new IntTriple(1925, 1, 2500);
            bankRequirements.add(requirement);
        }
        if (!Bank.contains(946)) {
            IntTriple requirement = new IntTriple(946, 1, 5500);
            bankRequirements.add(requirement);
        }
        if (!Bank.contains(590)) {
            IntTriple requirement = new IntTriple(590, 1, 2500);
            bankRequirements.add(requirement);
        }
        if (!Bank.contains(12625)) {
            IntTriple requirement = new IntTriple(12625, 1, 12500);
            bankRequirements.add(requirement);
        }
        if (!Bank.contains(8008)) {
            IntTriple requirement = new IntTriple(8008, 10, 1900);
            bankRequirements.add(requirement);
        }
        if (!Bank.contains(item -> item.getName().toLowerCase().contains(stringConstants[143]))) {
            IntTriple requirement = new IntTriple(11980, 5, 25000);
            bankRequirements.add(requirement);
        }
        if (!Bank.contains(8007)) {
            IntTriple requirement = new IntTriple(8007, 40, 1900);
            bankRequirements.add(requirement);
        }
    }

    private static final WorldPoint entrancePoint = (new WorldPoint(3237, 3150, 0));

    static boolean sequenceDone;

    private static final String[] dialogOptions =
            new String[]{
                    stringConstants[144],
                    stringConstants[145],
                    stringConstants[146],
                    stringConstants[147],
                    stringConstants[148]
            };

    static int walkAttempts;

    private static final WorldPoint doorPoint = (new WorldPoint(3237, 3150, 0));

    private static final WorldPoint approachPoint = (new WorldPoint(1619, 4816, 0));

    private static final WorldPoint hatchPoint = (new WorldPoint(1636, 4823, 0));

    private static final WorldPoint ladderPoint = (new WorldPoint(1635, 4838, 0));

    private static final WorldPoint chestPoint = (new WorldPoint(1635, 4838, 0));

    static int stepIndex;

    private static final WorldPoint stairsPoint = (new WorldPoint(1632, 4833, 0));

    private static final WorldPoint gatePoint = (new WorldPoint(1646, 4827, 0));

    private static final WorldPoint lowerDoorPoint = (new WorldPoint(1631, 4842, 0));

    static WorldPoint anchorPoint = null;

    static WorldArea roomArea = new WorldArea(1632, 4824, 16, 21, 0);

    static WorldArea safeArea = new WorldArea(1640, 4825, 8, 8, 0);

    static WorldArea cellarArea = new WorldArea(1623, 4825, 25, 20, 0);

    public static void processTick() {
        if (running) {
            AccBuilderRat.status = stringConstants[0];
            GeFlipper.buyItems(bankRequirements);
            if (isLessThan(bankRequirements.size(), 1)) {
                System.out.println(stringConstants[1]);
                running = false;
            }
        }

        if (!running) {
            if (!hasStartItems() && isLessThan(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 10)) {
                BankLocation bankLocation = BankLocation.getNearest();
                if (isNotNull(bankLocation) && !bankLocation.getArea().contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = stringConstants[2];
                    Movement.walkTo(bankLocation);
                    Time.sleepTicks(2);
                }

                if (isNotNull(bankLocation) && bankLocation.getArea().contains(Players.getLocal().getWorldLocation())) {
                    AccBuilderRat.status = stringConstants[3];

                    if (!Bank.isOpen()) {
                        BankRouter.openNearestBank();
                        Time.sleepUntil(() -> {
                            return Bank.isOpen();
                        }, 5000);
                    }

                    if (Bank.isOpen()) {
                        if (isPositive(Inventory.getAll().size())) {
                            Bank.depositInventory();
                            Time.sleepTicks(4);
                        }

                        if (isPositive(Equipment.getAll().size())) {
                            Bank.depositEquipment();
                            Time.sleepTicks(2);
                        }

                        if (!ScriptUtils.bankContainsAll(new int[]{1925, 946, 590, 8008})) {
                            collectBankRequirements();
                            System.out.println(stringConstants[4]);
                            running = true;
                            return;
                        }

                        BankRouter.withdrawEach(new int[]{1925, 946, 590, 8008, 12625}, 1);
                    }
                }
            }

            if (hasStartItems() && isLessThan(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 10)) {
                if (isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(entrancePoint), 5)) {
                    if (isLessThan(walkAttempts, 1)) {
                        ScriptUtils.closeBankAndDialogs();
                        walkAttempts += 1;
                    }

                    AccBuilderRat.status = stringConstants[5];
                    Movement.walkTo(entrancePoint);
                    Time.sleepTicks(1);
                }

                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(entrancePoint), 5)) {
                    AccBuilderRat.status = stringConstants[6];
                    DialogHelper.talkToNpc(stringConstants[7], dialogOptions);
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 10)) {
                if (isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(doorPoint), 5)
                        && isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(1637, 4802, 0)), 70)) {
                    AccBuilderRat.status = stringConstants[8];
                    Movement.walkTo(doorPoint);
                    Time.sleepTicks(1);
                }

                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(doorPoint), 5)
                        && isAtMost(Players.getLocal().getWorldLocation().distanceTo(entrancePoint), 30)) {
                    TileObject door = TileObjects.getNearest(30108);

                    if (isNotNull(door)) {
                        AccBuilderRat.status = stringConstants[9];
                        door.interact(stringConstants[10]);
                        Time.sleepTicks(3);
                    }
                }

                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(1637, 4802, 0)), 70)) {
                    if (isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(approachPoint), 5)) {
                        AccBuilderRat.status = stringConstants[11];
                        Movement.walkTo(approachPoint);
                        Time.sleepTicks(1);
                    }

                    if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(approachPoint), 5)) {
                        AccBuilderRat.status = stringConstants[12];
                        DialogHelper.handleDialog(dialogOptions);
                    }
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 15)
                    && !Players.getLocal().getWorldLocation().equals(new WorldPoint(1615, 4828, 0))) {
                DialogHelper.handleDialog(dialogOptions);
                AccBuilderRat.status = stringConstants[13];
                Movement.walkTo(new WorldPoint(1615, 4828, 0));
                Time.sleepTicks(1);
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 20)) {
                AccBuilderRat.status = stringConstants[14];

                if (Inventory.contains(1925)) {
                    Inventory.getFirst(1925).useOn(TileObjects.getNearest(stringConstants[15]));
                } else if (Inventory.contains(1929)) {
                    TileObjects.getNearest(stringConstants[16]).interact(stringConstants[17]);
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 25)) {
                if (Inventory.contains(1929) && !Inventory.contains(21052)) {
                    TileObjects.getNearest(stringConstants[18]).interact(stringConstants[19]);
                } else if (Inventory.contains(21052)) {
                    if (isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(hatchPoint), 4)) {
                        AccBuilderRat.status = stringConstants[20];
                        Movement.walkTo(hatchPoint);
                        Time.sleepTicks(1);
                    }

                    if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(hatchPoint), 4)) {
                        TileObject target = TileObjects.getNearest(stringConstants[21]);

                        if (isNotNull(target)) {
                            AccBuilderRat.status = stringConstants[22];
                            target.interact(stringConstants[23]);
                            Time.sleepTicks(2);
                        }
                    }
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 30)) {
                DialogHelper.handleDialog(dialogOptions);
                if (isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(ladderPoint), 3)) {
                    AccBuilderRat.status = stringConstants[24];
                    Movement.walkTo(ladderPoint);
                    Time.sleepTicks(1);
                }

                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(ladderPoint), 3)) {
                    TileObject ladder = TileObjects.getNearest(30112);

                    if (isNotNull(ladder)) {
                        ladder.interact(stringConstants[25]);
                        Time.sleepTicks(2);
                    }
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 35)) {
                stepIndex = 0;
                DialogHelper.handleDialog(dialogOptions);
                if (isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(chestPoint), 3)) {
                    AccBuilderRat.status = stringConstants[26];
                    Movement.walkTo(chestPoint);
                    Time.sleepTicks(2);
                }

                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(chestPoint), 3)) {
                    if (!Inventory.contains(21056)) {
                        AccBuilderRat.status = stringConstants[27];
                        TileObject chest = TileObjects.getNearest(2266);

                        if (isNotNull(chest)) {
                            chest.interact(stringConstants[28]);
                            Time.sleepTicks(1);
                        }
                    }

                    if (Inventory.contains(21056)) {
                        AccBuilderRat.status = stringConstants[29];
                        Inventory.getFirst(21056).interact(stringConstants[30]);
                    }
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 40)) {
                TileObject igneeChair = TileObjects.getNearest(29650);
                WorldPoint tableSpot = new WorldPoint(1632, 4833, 0);
                if (!Players.getLocal().getWorldLocation().equals(tableSpot)) {
                    WorldPoint areaSpot = new WorldPoint(1633, 4831, 0);
                    List<TileObject> objectsAtSpot = TileObjects.getAt(areaSpot, stringConstants[31]);
                    AccBuilderRat.status = stringConstants[32];
                    if (!objectsAtSpot.isEmpty()) {
                        if (objectsAtSpot.get(0).hasAction(stringConstants[33])) {
                            objectsAtSpot.get(0).interact(stringConstants[34]);
                            Time.sleepTicks(7);
                        }
                    }
                    if (igneeChair.hasAction(stringConstants[35])) {
                        AccBuilderRat.status = stringConstants[36];
                        igneeChair.interact(stringConstants[37]);
                    }
                    if (!igneeChair.hasAction(stringConstants[38])) {
                        Inventory.getFirst(stringConstants[39]).useOn(TileObjects.getNearest(29650));
                    }
                    Time.sleepTicks(1);
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 45)) {
                TileObject igneeChair = TileObjects.getNearest(29650);
                if (igneeChair.hasAction(stringConstants[40])) {
                    AccBuilderRat.status = stringConstants[41];
                    igneeChair.interact(stringConstants[42]);
                }
                if (!igneeChair.hasAction(stringConstants[43])) {
                    Inventory.getFirst(stringConstants[44]).useOn(TileObjects.getNearest(29650));
                }
                if (Inventory.contains(21053)) {
                    TileObject banner = TileObjects.getNearest(30116);
                    if (isNotNull(banner)) {
                        AccBuilderRat.status = stringConstants[45];
                        banner.interact(stringConstants[46]);
                        Time.sleepTicks(2);
                    }
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 50)) {
                TileObject target = TileObjects.getNearest(stringConstants[47]);
                if (isNotNull(target)) {
                    AccBuilderRat.status = stringConstants[48];
                    Inventory.getFirst(590).useOn(target);
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 55)) {
                TileObject target = TileObjects.getNearest(stringConstants[49]);
                if (isNotNull(target)) {
                    AccBuilderRat.status = stringConstants[50];
                    Inventory.getFirst(590).useOn(target);
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 60)) {
                TileObject banner = TileObjects.getNearest(30116);
                if (isNotNull(banner)) {
                    AccBuilderRat.status = stringConstants[51];
                    banner.interact(stringConstants[52]);
                    Time.sleepTicks(2);
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 65)) {
                TileObject banner = TileObjects.getNearest(30116);
                if (isNotNull(banner) && Players.getLocal().getWorldLocation().equals(new WorldPoint(1640, 4828, 0))) {
                    AccBuilderRat.status = stringConstants[53];
                    banner.interact(stringConstants[54]);
                    Time.sleepTicks(7);
                }

                TileObject target = TileObjects.getNearest(stringConstants[55]);
                if (isNotNull(target) && isAtMost(Players.getLocal().getWorldLocation().getX(), 1647)) {
                    if (!Reachable.isInteractable(target)) {
                        Movement.walkTo(target);
                        Time.sleepTicks(1);
                    }
                    AccBuilderRat.status = stringConstants[56];
                    target.interact(stringConstants[57]);
                    Time.sleepTicks(7);
                }

                TileObject scaffolding = TileObjects.getNearest(30150);
                if (isNotNull(scaffolding) && !roomArea.contains(Players.getLocal().getWorldLocation()) && !Dialog.isOpen()) {
                    AccBuilderRat.status = stringConstants[58];
                    scaffolding.interact(stringConstants[59]);
                    Time.sleepTicks(6);
                }
                DialogHelper.handleDialog(dialogOptions);
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 70)) {
                DialogHelper.handleDialog(dialogOptions);
                AccBuilderRat.status = stringConstants[60];
                if (Inventory.contains(21057)) {
                    Inventory.getFirst(21057).interact(stringConstants[61]);
                }
                if (!Inventory.contains(21057)) {
                    TileObjects.getNearest(2267).interact(stringConstants[62]);
                    Time.sleepTicks(2);
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 75)) {
                int pressureGaugeValue = Vars.getBit(4049);

                Widget pressureGauge = Widgets.get(554, 5);
                if (isNotNull(pressureGauge)) {
                    AccBuilderRat.status = stringConstants[63];
                    if (isZero(pressureGaugeValue)) {
                        Mouse.click(Widgets.get(554, 21).getClickPoint().getAwtPoint(), true);
                        Time.sleepTicks(1);
                    } else if (isEqual(pressureGaugeValue, 1)) {
                        Mouse.click(Widgets.get(554, 22).getClickPoint().getAwtPoint(), true);
                    }
                    if (isEqual(pressureGaugeValue, 2)) {
                        Mouse.click(Widgets.get(554, 25).getClickPoint().getAwtPoint(), true);
                    }
                    if (isEqual(pressureGaugeValue, 3)) {
                        Mouse.click(Widgets.get(554, 21).getClickPoint().getAwtPoint(), true);
                    }
                }
                if (isNull(pressureGauge)) {
                    TileObjects.getNearest(stringConstants[64]).interact(stringConstants[65]);
                    Time.sleepTicks(3);
                }
                if (!Inventory.contains(21054)) {
                    AccBuilderRat.status = stringConstants[66];
                    TileObject leverPole = TileObjects.getNearest(29658);
                    if (leverPole.hasAction(stringConstants[67])) {
                        leverPole.interact(stringConstants[68]);
                        Time.sleepTicks(2);
                    }
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 80)) {
                if (!Inventory.contains(21054)) {
                    AccBuilderRat.status = stringConstants[69];
                    TileObject leverPole = TileObjects.getNearest(29658);
                    if (leverPole.hasAction(stringConstants[70])) {
                        leverPole.interact(stringConstants[71]);
                        Time.sleepTicks(2);
                    }
                }
                if (!safeArea.contains(Players.getLocal().getWorldLocation()) || isAtLeast(Players.getLocal().getWorldLocation().getX(), 1648)) {
                    TileObject target = TileObjects.getNearest(stringConstants[72]);
                    AccBuilderRat.status = stringConstants[73];
                    target.interact(stringConstants[74]);
                    Time.sleepTicks(7);
                }
                if (isAtMost(Players.getLocal().getWorldLocation().getX(), 1647)) {
                    TileObject banner = TileObjects.getNearest(30116);
                    if (isNotNull(banner)) {
                        AccBuilderRat.status = stringConstants[75];
                        banner.interact(stringConstants[76]);
                        Time.sleepTicks(7);
                    }
                }
                if (cellarArea.contains(Players.getLocal().getWorldLocation())) {
                    TileObject statue = TileObjects.getNearest(30117);
                    if (isNotNull(statue)) {
                        AccBuilderRat.status = stringConstants[77];
                        statue.interact(stringConstants[78]);
                        Time.sleepTicks(8);
                    }
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 85)) {
                if (isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(lowerDoorPoint), 3)) {
                    AccBuilderRat.status = stringConstants[79];
                    Movement.walkTo(lowerDoorPoint);
                    Time.sleepTicks(1);
                }
                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(lowerDoorPoint), 3)) {
                    TileObject lowerDoor = TileObjects.getNearest(30118);
                    DialogHelper.handleDialog(dialogOptions);
                    if (isNotNull(lowerDoor)) {
                        AccBuilderRat.status = stringConstants[80];
                        lowerDoor.interact(stringConstants[81]);
                        Time.sleepTicks(8);
                    }
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 90)) {
                AccBuilderRat.status = stringConstants[82];
                DialogHelper.handleDialog(dialogOptions);
                if (Inventory.contains(21058)) {
                    Inventory.getFirst(21058).interact(stringConstants[83]);
                    Time.sleepTicks(1);
                }
                if (!Inventory.contains(21058)) {
                    TileObjects.getNearest(29648).interact(stringConstants[84]);
                    Time.sleepTicks(2);
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 95)) {
                if (isAtMost(Players.getLocal().getWorldLocation().getX(), 1632)) {
                    TileObject statue = TileObjects.getNearest(30117);
                    if (isNotNull(statue)) {
                        AccBuilderRat.status = stringConstants[85];
                        statue.interact(stringConstants[86]);
                        Time.sleepTicks(8);
                    }
                }
                if (isGreaterThan(Players.getLocal().getWorldLocation().getX(), 1632)
                        && isAtMost(Players.getLocal().getWorldLocation().getX(), 1640)) {
                    TileObject banner = TileObjects.getNearest(30116);
                    if (isNotNull(banner)) {
                        AccBuilderRat.status = stringConstants[87];
                        banner.interact(stringConstants[88]);
                        Time.sleepTicks(7);
                    }
                }
                if (isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(1643, 4832, 0)), 1)
                        && isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(1646, 4835, 0)), 3)) {
                    Movement.walkTo(new WorldPoint(1643, 4832, 0));
                    TileObject pathObject = TileObjects.getNearest(stringConstants[89]);
                    if (pathObject.hasAction(stringConstants[90])) {
                        pathObject.interact(stringConstants[91]);
                        Time.sleepTicks(7);
                    }
                }
                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(1646, 4835, 0)), 4)) {
                    DialogHelper.handleDialog(dialogOptions);
                    if (isAtMost(Players.getLocal().getWorldLocation().getY(), 4832)) {
                        TileObject pathObject = TileObjects.getNearest(stringConstants[92]);
                        if (pathObject.hasAction(stringConstants[93])) {
                            pathObject.interact(stringConstants[94]);
                            Time.sleepTicks(1);
                        }
                    }
                    TileObject namedObject = TileObjects.getNearest(stringConstants[95]);
                    if (!namedObject.hasAction(stringConstants[96])) {
                        AccBuilderRat.status = stringConstants[97];
                        Inventory.getFirst(946).useOn(TileObjects.getNearest(stringConstants[98]));
                        Time.sleepTicks(3);
                    }
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 100)) {
                DialogHelper.handleDialog(dialogOptions);
                Widget temperatureGauge = Widgets.get(555, 2);
                if (isNotNull(temperatureGauge)) {
                    AccBuilderRat.status = stringConstants[99];
                    int temperatureGaugeVar = Vars.getBit(4050);

                    if (isZero(temperatureGaugeVar)) {
                        Mouse.click(Widgets.get(555, 19).getClickPoint().getAwtPoint(), true);
                    } else if (isEqual(temperatureGaugeVar, 1)) {
                        Mouse.click(Widgets.get(555, 3).getClickPoint().getAwtPoint(), true);
                    } else if (isEqual(temperatureGaugeVar, 2)) {
                        Mouse.click(Widgets.get(555, 11).getClickPoint().getAwtPoint(), true);
                    } else if (isEqual(temperatureGaugeVar, 3)) {
                        Mouse.click(Widgets.get(555, 23).getClickPoint().getAwtPoint(), true);
                    } else if (isEqual(temperatureGaugeVar, 4)) {
                        Mouse.click(Widgets.get(555, 7).getClickPoint().getAwtPoint(), true);
                    } else if (isEqual(temperatureGaugeVar, 5)) {
                        Mouse.click(Widgets.get(555, 15).getClickPoint().getAwtPoint(), true);
                    }
                }
                if (isNull(temperatureGauge) && !Dialog.isOpen()) {
                    TileObject namedObject = TileObjects.getNearest(stringConstants[100]);
                    if (namedObject.hasAction(stringConstants[101])) {
                        AccBuilderRat.status = stringConstants[102];
                        namedObject.interact(stringConstants[103]);
                        Time.sleepTicks(3);
                    }
                    if (!namedObject.hasAction(stringConstants[104])) {
                        Inventory.getFirst(946).useOn(TileObjects.getNearest(stringConstants[105]));
                        Time.sleepTicks(3);
                    }
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 105)) {
                if (!Inventory.contains(21055)) {
                    TileObject namedObject = TileObjects.getNearest(stringConstants[106]);
                    if (namedObject.hasAction(stringConstants[107])) {
                        AccBuilderRat.status = stringConstants[108];
                        namedObject.interact(stringConstants[109]);
                        Time.sleepTicks(3);
                    }
                }
                if (Inventory.contains(21055)
                        && isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(1627, 4829, 0)), 4)) {
                    AccBuilderRat.status = stringConstants[110];
                    Movement.walkTo(new WorldPoint(1627, 4829, 0));
                    Time.sleepTicks(1);
                }
            }

            if (!isNotEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 111)
                    || isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 110)) {

                DialogHelper.handleDialog(dialogOptions);

                if (!Static.getClient().isInInstancedRegion()) {
                    TileObjects.getNearest(stringConstants[111]).interact(stringConstants[112]);
                    Time.sleepTicks(6);
                }

                if (Static.getClient().isInInstancedRegion() && isNull(anchorPoint)) {
                    if (isNotNull(NPCs.getNearest(stringConstants[113]))
                            && !Dialog.isOpen()
                            && isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 111)) {
                        Time.sleepTicks(7);
                        System.out.println(stringConstants[114]);
                        anchorPoint = Players.getLocal().getWorldLocation();
                    }
                }

                if (isNotNull(anchorPoint)) {
                    WorldPoint farSouthWestSpot = new WorldPoint(anchorPoint.getX() - 1, anchorPoint.getY() - 2, 0);
                    NPC npc = NPCs.getNearest(stringConstants[115]);

                    if (isNotNull(npc)) {
                        if (npc.getWorldLocation().equals(farSouthWestSpot)) {
                            WorldPoint targetSpot = new WorldPoint(anchorPoint.getX() - 1, anchorPoint.getY() - 3, 0);
                            if (!Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                ScriptUtils.clickTile(targetSpot);
                                Time.sleepTicks(2);
                            }
                            if (Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                npc.interact(stringConstants[116]);
                                Time.sleepTicks(3);
                            }
                        }
                        WorldPoint southWestSpot = new WorldPoint(anchorPoint.getX() - 1, anchorPoint.getY() - 1, 0);
                        WorldPoint westSpot = new WorldPoint(anchorPoint.getX() - 1, anchorPoint.getY(), 0);
                        WorldPoint northWestSpot = new WorldPoint(anchorPoint.getX() - 1, anchorPoint.getY() + 1, 0);
                        WorldPoint northSpot = new WorldPoint(anchorPoint.getX(), anchorPoint.getY() + 1, 0);
                        WorldPoint northEastSpot = new WorldPoint(anchorPoint.getX() + 1, anchorPoint.getY() + 1, 0);
                        WorldPoint eastSpot = new WorldPoint(anchorPoint.getX() + 1, anchorPoint.getY(), 0);
                        WorldPoint southEastSpot = new WorldPoint(anchorPoint.getX() + 1, anchorPoint.getY() - 1, 0);
                        WorldPoint farSouthEastSpot = new WorldPoint(anchorPoint.getX() + 1, anchorPoint.getY() - 2, 0);
                        WorldPoint farSouthSpot = new WorldPoint(anchorPoint.getX(), anchorPoint.getY() - 2, 0);
                        if (npc.getWorldLocation().equals(southWestSpot)) {
                            WorldPoint targetSpot = new WorldPoint(anchorPoint.getX() - 1, anchorPoint.getY() - 2, 0);
                            if (!Players.getLocal().getWorldLocation().equals(farSouthWestSpot)) {
                                ScriptUtils.clickTile(targetSpot);
                                Time.sleepTicks(2);
                            }
                            if (Players.getLocal().getWorldLocation().equals(farSouthWestSpot)) {
                                npc.interact(stringConstants[117]);
                                Time.sleepTicks(3);
                            }
                        }
                        if (npc.getWorldLocation().equals(westSpot)) {
                            WorldPoint targetSpot = new WorldPoint(anchorPoint.getX() - 1, anchorPoint.getY() - 1, 0);
                            if (!Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                ScriptUtils.clickTile(targetSpot);
                                Time.sleepTicks(2);
                            }
                            if (Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                npc.interact(stringConstants[118]);
                                Time.sleepTicks(3);
                            }
                        }
                        if (npc.getWorldLocation().equals(northWestSpot)) {
                            WorldPoint targetSpot = new WorldPoint(anchorPoint.getX() - 2, anchorPoint.getY() + 1, 0);
                            if (!Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                ScriptUtils.clickTile(targetSpot);
                                Time.sleepTicks(2);
                            }
                            if (Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                npc.interact(stringConstants[119]);
                                Time.sleepTicks(3);
                            }
                        }
                        if (npc.getWorldLocation().equals(northSpot)) {
                            Time.sleepTicks(15);
                            WorldPoint targetSpot = new WorldPoint(anchorPoint.getX() - 1, anchorPoint.getY() + 1, 0);
                            if (!Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                ScriptUtils.clickTile(targetSpot);
                                Time.sleepTicks(2);
                            }
                            if (Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                npc.interact(stringConstants[120]);
                                Time.sleepTicks(3);
                            }
                        }
                        if (npc.getWorldLocation().equals(northEastSpot)) {
                            WorldPoint targetSpot = new WorldPoint(anchorPoint.getX() + 1, anchorPoint.getY() + 2, 0);
                            if (!Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                ScriptUtils.clickTile(targetSpot);
                                Time.sleepTicks(2);
                            }
                            if (Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                npc.interact(stringConstants[121]);
                                Time.sleepTicks(3);
                            }
                        }
                        if (npc.getWorldLocation().equals(eastSpot)) {
                            Time.sleepTicks(15);
                            WorldPoint targetSpot = new WorldPoint(anchorPoint.getX() + 1, anchorPoint.getY() + 1, 0);
                            if (!Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                ScriptUtils.clickTile(targetSpot);
                                Time.sleepTicks(2);
                            }
                            if (Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                npc.interact(stringConstants[122]);
                                Time.sleepTicks(3);
                            }
                        }
                        if (npc.getWorldLocation().equals(southEastSpot)) {
                            WorldPoint targetSpot = new WorldPoint(anchorPoint.getX() + 1, anchorPoint.getY(), 0);
                            if (!Players.getLocal().getWorldLocation().equals(eastSpot)) {
                                ScriptUtils.clickTile(targetSpot);
                                Time.sleepTicks(2);
                            }
                            if (Players.getLocal().getWorldLocation().equals(eastSpot)) {
                                npc.interact(stringConstants[123]);
                                Time.sleepTicks(3);
                            }
                        }
                        if (npc.getWorldLocation().equals(farSouthEastSpot)) {
                            WorldPoint targetSpot = new WorldPoint(anchorPoint.getX() + 2, anchorPoint.getY() - 2, 0);
                            if (!Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                ScriptUtils.clickTile(targetSpot);
                                Time.sleepTicks(2);
                            }
                            if (Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                npc.interact(stringConstants[124]);
                                Time.sleepTicks(3);
                            }
                        }
                        if (npc.getWorldLocation().equals(farSouthSpot)) {
                            Time.sleepTicks(15);
                            WorldPoint targetSpot = new WorldPoint(anchorPoint.getX() + 1, anchorPoint.getY() - 2, 0);
                            if (!Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                ScriptUtils.clickTile(targetSpot);
                                Time.sleepTicks(2);
                            }
                            if (Players.getLocal().getWorldLocation().equals(targetSpot)) {
                                npc.interact(stringConstants[125]);
                                Time.sleepTicks(3);
                            }
                        }
                    }
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 115)) {
                AccBuilderRat.status = stringConstants[126];
                DialogHelper.handleDialog(dialogOptions);
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 120)) {
                AccBuilderRat.status = stringConstants[127];
                if (isNotNull(TileItems.getNearest(stringConstants[128]))) {
                    TileItems.getNearest(stringConstants[129]).interact(stringConstants[130]);
                    Time.sleepTicks(2);
                }
                if (Inventory.contains(stringConstants[131])) {
                    Inventory.getFirst(stringConstants[132]).interact(stringConstants[133]);
                }
                if (Equipment.contains(stringConstants[134])) {
                    NPCs.getNearest(stringConstants[135]).interact(stringConstants[136]);
                    Time.sleepTicks(2);
                }
                if (Dialog.isOpen()) {
                    Dialog.chooseOption(dialogOptions);
                    Time.sleepTicks(3);
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 125)) {
                if (!Dialog.isOpen()) {
                    AccBuilderRat.status = stringConstants[137];
                    TileObjects.getNearest(stringConstants[138]).interact(stringConstants[139]);
                    Time.sleepTicks(15);
                }
                DialogHelper.handleDialog(dialogOptions);
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 130)) {
                AccBuilderRat.status = stringConstants[140];
                if (isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(1636, 4818, 0)), 4)) {
                    Movement.walkTo(new WorldPoint(1636, 4818, 0));
                    Time.sleepTicks(1);
                }
                if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(new WorldPoint(1636, 4818, 0)), 4)) {
                    if (isLessThan(stepIndex, 1)) {
                        Progress.count += 1;
                        Progress.record(AccBuilderRat.accountName);
                        stepIndex += 1;
                        Progress.count = 0;
                        sequenceDone = false;
                    }

                    DialogHelper.talkToNpcWithWalk(stringConstants[141], dialogOptions, true);
                }
            }

            if (isEqual(Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()), 135)) {
                // end state
            }
            DialogHelper.handleDialog(new String[]{});
        }
        System.out.println("" + Vars.getBit(QuestVarbits.QUEST_MISTHALIN_MYSTERY.getId()));
    }

    @Subscribe
    public void onGraphicsObjectCreated(GraphicsObjectCreated graphicsObjectCreated) {
        if (isEqual(graphicsObjectCreated.getGraphicsObject().getId(), 483)) {
            System.out.println("" + graphicsObjectCreated.getGraphicsObject().getLocation());
        }
    }

    private static boolean isZero(int var) {
        return var == 0;
    }

    private static boolean isPositive(int var) {
        return var > 0;
    }

    private static boolean isEqual(int var0, int var1) {
        return var0 == var1;
    }

    private static boolean isNotEqual(int var0, int var1) {
        return var0 != var1;
    }

    private static boolean isGreaterThan(int var0, int var1) {
        return var0 > var1;
    }

    private static boolean isLessThan(int var0, int var1) {
        return var0 < var1;
    }

    private static boolean isAtLeast(int var0, int var1) {
        return var0 >= var1;
    }

    private static boolean isAtMost(int var0, int var1) {
        return var0 <= var1;
    }

    private static boolean isNotNull(Object var0) {
        return var0 != null;
    }

    private static boolean isNull(Object var0) {
        return var0 == null;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeXor(String encrypted,
                                    String key) {
        encrypted = new String(Base64.getDecoder().decode(
                encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char encryptedChar : encrypted.toCharArray()) {
            decrypted.append((char) (encryptedChar ^ keyChars[keyIndex++ % keyChars.length]));
        }
        return decrypted.toString();
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            byte[] keyData = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(keyData, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] decrypted = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts with a key taken from the digest of the key text
    private static String decryptCipher(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] decrypted = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringConstants() {
        stringConstants = new String[149];
        stringConstants[0] = decodeXor("", "");
        stringConstants[1] = decryptCipher("", "");
        stringConstants[2] = decodeXor("", "");
        stringConstants[3] = decryptCipher("", "");
        stringConstants[4] = decryptCipher("", "");
        stringConstants[5] = decryptCipher("", "");
        stringConstants[6] = decodeXor("", "");
        stringConstants[7] = decryptDes("", "");
        stringConstants[8] = decryptDes("", "");
        stringConstants[9] = decryptDes("", "");
        stringConstants[10] = decryptDes("", "");
        stringConstants[11] = decodeXor("", "");
        stringConstants[12] = decryptDes("", "");
        stringConstants[13] = decryptDes("", "");
        stringConstants[14] = decodeXor("", "");
        stringConstants[15] = decryptCipher("", "");
        stringConstants[16] = decryptDes("", "");
        stringConstants[17] = decodeXor("", "");
        stringConstants[18] = decodeXor("", "");
        stringConstants[19] = decryptCipher("", "");
        stringConstants[20] = decryptCipher("", "");
        stringConstants[21] = decryptDes("", "");
        stringConstants[22] = decryptDes("", "");
        stringConstants[23] = decodeXor("", "");
        stringConstants[24] = decryptCipher("", "");
        stringConstants[25] = decodeXor("", "");
        stringConstants[26] = decryptCipher("", "");
        stringConstants[27] = decryptDes("", "");
        stringConstants[28] = decryptDes("", "");
        stringConstants[29] = decodeXor("", "");
        stringConstants[30] = decryptDes("", "");
        stringConstants[31] = decryptCipher("", "");
        stringConstants[32] = decryptCipher("", "");
        stringConstants[33] = decodeXor("", "");
        stringConstants[34] = decodeXor("", "");
        stringConstants[35] = decryptDes("", "");
        stringConstants[36] = decodeXor("", "");
        stringConstants[37] = decryptCipher("", "");
        stringConstants[38] = decodeXor("", "");
        stringConstants[39] = decodeXor("", "");
        stringConstants[40] = decryptDes("", "");
        stringConstants[41] = decryptDes("", "");
        stringConstants[42] = decryptCipher("", "");
        stringConstants[43] = decryptDes("", "");
        stringConstants[44] = decryptDes("", "");
        stringConstants[45] = decryptCipher("", "");
        stringConstants[46] = decryptCipher("", "");
        stringConstants[47] = decryptDes("", "");
        stringConstants[48] = decryptDes("", "");
        stringConstants[49] = decodeXor("", "");
        stringConstants[50] = decryptCipher("", "");
        stringConstants[51] = decryptCipher("", "");
        stringConstants[52] = decryptCipher("", "");
        stringConstants[53] = decryptCipher("", "");
        stringConstants[54] = decryptCipher("", "");
        stringConstants[55] = decryptDes("", "");
        stringConstants[56] = decodeXor("", "");
        stringConstants[57] = decodeXor("", "");
        stringConstants[58] = decodeXor("", "");
        stringConstants[59] = decryptCipher("", "");
        stringConstants[60] = decodeXor("", "");
        stringConstants[61] = decryptDes("", "");
        stringConstants[62] = decryptCipher("", "");
        stringConstants[63] = decodeXor("", "");
        stringConstants[64] = decodeXor("", "");
        stringConstants[65] = decodeXor("", "");
        stringConstants[66] = decryptCipher("", "");
        stringConstants[67] = decryptDes("", "");
        stringConstants[68] = decryptDes("", "");
        stringConstants[69] = decodeXor("", "");
        stringConstants[70] = decryptCipher("", "");
        stringConstants[71] = decodeXor("", "");
        stringConstants[72] = decryptDes("", "");
        stringConstants[73] = decryptCipher("", "");
        stringConstants[74] = decryptCipher("", "");
        stringConstants[75] = decryptDes("", "");
        stringConstants[76] = decryptCipher("", "");
        stringConstants[77] = decryptDes("", "");
        stringConstants[78] = decryptCipher("", "");
        stringConstants[79] = decryptCipher("", "");
        stringConstants[80] = decryptCipher("", "");
        stringConstants[81] = decryptCipher("", "");
        stringConstants[82] = decryptDes("", "");
        stringConstants[83] = decryptCipher("", "");
        stringConstants[84] = decryptDes("", "");
        stringConstants[85] = decryptCipher("", "");
        stringConstants[86] = decodeXor("", "");
        stringConstants[87] = decodeXor("", "");
        stringConstants[88] = decodeXor("", "");
        stringConstants[89] = decodeXor("", "");
        stringConstants[90] = decryptCipher("", "");
        stringConstants[91] = decryptDes("", "");
        stringConstants[92] = decryptDes("", "");
        stringConstants[93] = decryptDes("", "");
        stringConstants[94] = decodeXor("", "");
        stringConstants[95] = decodeXor("", "");
        stringConstants[96] = decryptCipher("", "");
        stringConstants[97] = decryptCipher("", "");
        stringConstants[98] = decryptCipher("", "");
        stringConstants[99] = decryptCipher("", "");
        stringConstants[100] = decodeXor("", "");
        stringConstants[101] = decodeXor("", "");
        stringConstants[102] = decodeXor("", "");
        stringConstants[103] = decodeXor("", "");
        stringConstants[104] = decryptCipher("", "");
        stringConstants[105] = decryptDes("", "");
        stringConstants[106] = decodeXor("", "");
        stringConstants[107] = decodeXor("", "");
        stringConstants[108] = decryptCipher("", "");
        stringConstants[109] = decryptDes("", "");
        stringConstants[110] = decryptDes("", "");
        stringConstants[111] = decryptDes("", "");
        stringConstants[112] = decryptDes("", "");
        stringConstants[113] = decryptDes("", "");
        stringConstants[114] = decryptCipher("", "");
        stringConstants[115] = decryptDes("", "");
        stringConstants[116] = decodeXor("", "");
        stringConstants[117] = decryptCipher("", "");
        stringConstants[118] = decryptCipher("", "");
        stringConstants[119] = decryptCipher("", "");
        stringConstants[120] = decryptCipher("", "");
        stringConstants[121] = decodeXor("", "");
        stringConstants[122] = decryptDes("", "");
        stringConstants[123] = decodeXor("", "");
        stringConstants[124] = decryptCipher("", "");
        stringConstants[125] = decryptDes("", "");
        stringConstants[126] = decryptDes("", "");
        stringConstants[127] = decodeXor("", "");
        stringConstants[128] = decodeXor("", "");
        stringConstants[129] = decodeXor("", "");
        stringConstants[130] = decodeXor("", "");
        stringConstants[131] = decodeXor("", "");
        stringConstants[132] = decryptDes("", "");
        stringConstants[133] = decryptDes("", "");
        stringConstants[134] = decryptDes("", "");
        stringConstants[135] = decryptCipher("", "");
        stringConstants[136] = decodeXor("", "");
        stringConstants[137] = decryptCipher("", "");
        stringConstants[138] = decodeXor("", "");
        stringConstants[139] = decryptCipher("", "");
        stringConstants[140] = decodeXor("", "");
        stringConstants[141] = decodeXor("", "");
        stringConstants[142] = decryptDes("", "");
        stringConstants[143] = decodeXor("", "");
        stringConstants[144] = decodeXor("", "");
        stringConstants[145] = decodeXor("", "");
        stringConstants[146] = decryptDes("", "");
        stringConstants[147] = decryptDes("", "");
        stringConstants[148] = decryptDes("", "");
    }
}
