package app.tables;

import gg.squire.account.AccBuilderRat;

import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

/**
 * The Waterfall Quest (varp 65, done at 10). BankingScript2 runs one pass of it while varp 65 is below 10;
 * BankingRoutine2 walks its route from the Castle Wars landing to the Tree Gnome Village.
 */
public class BankTasks {

    /** North-east of Castle Wars up to the Tree Gnome Village, its start and route areas included: 2450..2549 x 3100..3179. */
    public static final WorldArea travelArea = new WorldArea(2450, 3100, 100, 80, 0);

    /** Where a walk from the Castle Wars landing enters travelArea. */
    public static final WorldPoint travelPoint = new WorldPoint(2455, 3105, 0);

    /** From travelPoint along the road to the village's loose railing; ends in BankingRoutine2's releaseWalkpoint. */
    public static final WorldPoint[] travelPath = {
            new WorldPoint(2455, 3105, 0),
            new WorldPoint(2468, 3118, 0),
            new WorldPoint(2482, 3131, 0),
            new WorldPoint(2496, 3143, 0),
            new WorldPoint(2508, 3152, 0),
            new WorldPoint(2517, 3158, 0)
    };

    /**
     * One pass of the quest. Stages 0-2 follow varp 65 (Almera, Hudon, the book); from 3 on the items carried
     * tell the step: Golrie's pebble under the Tree Gnome Village, Glarial's amulet and urn from her tomb, then
     * the waterfall, where the rope and the air, water and earth runes banked at the start are used.
     */
    public static void runTask() {
        int stage = ScriptUtils.getVarp(65);
        WorldPoint here = Players.getLocal().getWorldLocation();

        if (DialogHelper.hasVisibleDialogWidget()) {
            DialogHelper.handleDialog("Yes");
            return;
        }

        // Before the start: a rope and six each of air, water and earth runes
        if (stage == 0 && !(Inventory.contains(954) && atLeast(Inventory.getFirst(556), 6)
                && atLeast(Inventory.getFirst(555), 6) && atLeast(Inventory.getFirst(557), 6))) {
            BankLocation bankLocation = BankLocation.getNearest();
            if (!Bank.isOpen() && bankLocation != null && !bankLocation.getArea().contains(here)) {
                AccBuilderRat.status = "Waterfall Quest: walking to the bank";
                BankRouter.walkToBank(bankLocation);
                return;
            }
            if (!Bank.isOpen()) {
                BankRouter.openNearestBank();
                Time.sleepUntil(() -> Bank.isOpen(), 5000);
            }
            if (Bank.isOpen()) {
                AccBuilderRat.status = "Waterfall Quest: banking";
                if (Inventory.getAll().size() > 0) {
                    Bank.depositInventory();
                    Time.sleepTicks(2);
                }
                // Missing supplies are bought through BankingScript2's Grand Exchange list
                if (!Bank.contains(954) || !atLeast(Bank.getFirst(556), 6) || !atLeast(Bank.getFirst(555), 6)
                        || !atLeast(Bank.getFirst(557), 6)) {
                    if (!Bank.contains(954)) {
                        BankingScript2.tasks.add(new IntTriple(954, 1, 1000));
                    }
                    if (!atLeast(Bank.getFirst(556), 6)) {
                        BankingScript2.tasks.add(new IntTriple(556, 6, 100));
                    }
                    if (!atLeast(Bank.getFirst(555), 6)) {
                        BankingScript2.tasks.add(new IntTriple(555, 6, 100));
                    }
                    if (!atLeast(Bank.getFirst(557), 6)) {
                        BankingScript2.tasks.add(new IntTriple(557, 6, 100));
                    }
                    BankingScript2.banking = true;
                    return;
                }
                BankRouter.withdrawIfPresent(954, 1);
                BankRouter.withdrawEach(new int[]{556, 555, 557}, 6);
            }
            return;
        }

        // Almera, at her house above the falls
        if (stage == 0) {
            WorldPoint almeraPoint = new WorldPoint(2521, 3495, 0);
            if (here.distanceTo(almeraPoint) > 3) {
                AccBuilderRat.status = "Waterfall Quest: walking to Almera";
                ScriptUtils.closeBankAndDialogs();
                Movement.walkTo(almeraPoint);
                Time.sleepTicks(1);
            }
            NPC almera = NPCs.getNearest(4181);
            if (Players.getLocal().getWorldLocation().distanceTo(almeraPoint) <= 3 && almera != null) {
                almera.interact("Talk-to");
                Time.sleepTicks(2);
            }
        }

        // Hudon, on the island where the raft by Almera's house runs aground
        if (stage == 1) {
            NPC hudon = NPCs.getNearest(4182);
            if (hudon != null && here.distanceTo(hudon.getWorldLocation()) <= 5) {
                hudon.interact("Talk-to");
                Time.sleepTicks(2);
            } else {
                AccBuilderRat.status = "Waterfall Quest: rafting to Hudon";
                Movement.walkTo(new WorldPoint(2509, 3494, 0));
                TileObject raft = TileObjects.getNearest(1987);
                if (raft != null) {
                    raft.interact("Board");
                    Time.sleepTicks(4);
                }
            }
        }

        // The book on Baxtorian, from the bookcase upstairs in Hadley's house
        if (stage == 2) {
            if (!Inventory.contains(292)) {
                AccBuilderRat.status = "Waterfall Quest: the book on Baxtorian";
                Movement.walkTo(new WorldPoint(2519, 3426, 1));
                TileObject bookcase = TileObjects.getNearest(1989);
                if (bookcase != null) {
                    bookcase.interact("Search");
                    Time.sleepTicks(2);
                }
            } else {
                Inventory.getFirst(292).interact("Read");
                Time.sleepTicks(2);
            }
        }

        boolean glarialsItems = (Inventory.contains(295) || Equipment.contains(295)) && Inventory.contains(296);

        // Golrie's pebble, under the Tree Gnome Village: into travelArea, along travelPath, through the railing
        if (stage >= 3 && !glarialsItems && !Inventory.contains(294)) {
            WorldArea village = new WorldArea(2505, 3160, 50, 25, 0);
            if (here.getY() > 9000) {
                AccBuilderRat.status = "Waterfall Quest: Golrie";
                if (!Inventory.contains(293)) {
                    TileObject crate = TileObjects.getNearest(1990);
                    if (crate != null) {
                        crate.interact("Search");
                    }
                } else {
                    TileObject cellDoor = TileObjects.getNearest(1991);
                    NPC golrie = NPCs.getNearest(4183);
                    if (cellDoor != null && (golrie == null || here.distanceTo(golrie.getWorldLocation()) > 3)) {
                        Inventory.getFirst(293).useOn(cellDoor);
                    } else if (golrie != null) {
                        golrie.interact("Talk-to");
                    }
                }
                Time.sleepTicks(2);
            } else if (village.contains(here)) {
                TileObject ladder = TileObjects.getNearest(o -> o.hasAction("Climb-down"));
                if (ladder != null) {
                    Movement.walkTo(ladder);
                    ladder.interact("Climb-down");
                    Time.sleepTicks(3);
                }
            } else if (!travelArea.contains(here)) {
                AccBuilderRat.status = "Waterfall Quest: to the Tree Gnome Village";
                Movement.walkTo(travelPoint);
                Time.sleepTicks(1);
            } else if (here.distanceTo(travelPath[travelPath.length - 1]) > 1) {
                Walker.stepAlong(List.of(travelPath));
                Time.sleepTicks(1);
            } else {
                TileObject railing = TileObjects.getNearest(2186);
                if (railing != null) {
                    railing.interact("Squeeze-through");
                    Time.sleepTicks(4);
                }
            }
        }

        // Glarial's tomb: the pebble on her tombstone, then the amulet from the chest and the urn from the coffin
        if (stage >= 3 && !glarialsItems && Inventory.contains(294)) {
            AccBuilderRat.status = "Waterfall Quest: Glarial's tomb";
            if (here.getY() < 9000) {
                Movement.walkTo(new WorldPoint(2559, 3445, 0));
                TileObject tombstone = TileObjects.getNearest(1992);
                if (tombstone != null) {
                    Inventory.getFirst(294).useOn(tombstone);
                    Time.sleepTicks(4);
                }
            } else {
                TileObject chest = TileObjects.getNearest(Inventory.contains(295) ? 1993 : 1994);
                if (chest != null) {
                    chest.interact(chest.hasAction("Open") ? "Open" : "Search");
                    Time.sleepTicks(2);
                }
            }
        }

        // The waterfall: raft to Hudon's island, rope on the rock, rope on the dead tree, in at the ledge's door;
        // inside, the runes on the pillars, the amulet on Glarial's statue, and the chalice
        if (stage >= 3 && glarialsItems) {
            AccBuilderRat.status = "Waterfall Quest: the waterfall";
            if (Inventory.contains(295)) {
                Inventory.getFirst(295).interact("Wear");
            }
            WorldPoint ledge = new WorldPoint(2511, 3463, 0);
            if (here.getY() > 9000) {
                TileObject pillar = TileObjects.getNearest(2004);
                if (Inventory.contains(556, 555, 557) && pillar != null) {
                    Inventory.getFirst(556, 555, 557).useOn(pillar);
                } else if (Equipment.contains(295) && TileObjects.getNearest(2006) != null) {
                    Equipment.getFirst(295).useOn(TileObjects.getNearest(2006));
                } else if (TileObjects.getNearest(2014) != null) {
                    TileObjects.getNearest(2014).interact("Search");
                }
                Time.sleepTicks(2);
            } else if (here.distanceTo(ledge) <= 2 && TileObjects.getNearest(2010) != null) {
                TileObjects.getNearest(2010).interact("Open");
                Time.sleepTicks(3);
            } else if (here.distanceTo(ledge) <= 6 && TileObjects.getNearest(2020) != null) {
                Inventory.getFirst(954).useOn(TileObjects.getNearest(2020));
                Time.sleepTicks(3);
            } else if (here.distanceTo(new WorldPoint(2511, 3481, 0)) <= 5 && TileObjects.getNearest(1996) != null) {
                Inventory.getFirst(954).useOn(TileObjects.getNearest(1996));
                Time.sleepTicks(3);
            } else {
                Movement.walkTo(new WorldPoint(2509, 3494, 0));
                TileObject raft = TileObjects.getNearest(1987);
                if (raft != null) {
                    raft.interact("Board");
                    Time.sleepTicks(4);
                }
            }
        }
    }

    /** True when the stack holds at least n (a carried stack counts as one slot in Inventory.getCount). */
    private static boolean atLeast(Item item, int n) {
        return item != null && item.getQuantity() >= n;
    }
}
