import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.dreambot.api.Client;
import org.dreambot.api.methods.combat.Combat;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.equipment.Equipment;
import org.dreambot.api.methods.container.impl.equipment.EquipmentSlot;
import org.dreambot.api.methods.dialogues.Dialogues;
import org.dreambot.api.methods.grandexchange.LivePrices;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.NPCs;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.item.GroundItems;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Map;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.quest.book.FreeQuest;
import org.dreambot.api.methods.settings.PlayerSettings;
import org.dreambot.api.methods.skills.Skill;
import org.dreambot.api.methods.skills.Skills;
import org.dreambot.api.methods.tabs.Tab;
import org.dreambot.api.methods.tabs.Tabs;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.methods.walking.pathfinding.impl.local.LocalPathFinder;
import org.dreambot.api.methods.widget.Widgets;
import org.dreambot.api.script.ScriptManager;
import org.dreambot.api.script.TaskNode;
import org.dreambot.api.utilities.Logger;
import org.dreambot.api.utilities.impl.Condition;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;

public class CombatLootTask extends TaskNode {

    //EQUIPMENT SETS
    public static EquipmentSet allStages;
    public static EquipmentSet weaponSet;
    public static EquipmentSet shieldSet;
    public static EquipmentSet bodySet;
    public static EquipmentSet helmSet;
    public static EquipmentSet legsSet;
    private static EquipmentSet amuletSet;
    private static EquipmentSet capeSet;
    private static EquipmentSet bootsSet;
    private Route stageOne =
            new Route(decodeString(13761, 4344), 1, 1, decodeString(13655, -15851));
    private Route stageTwo =
            new Route(decodeString(13600, -29088), 15, 800, decodeString(13584, -11771));
    private Route stageThree =
            new Route(decodeString(13743, 6065), 30, 6400, decodeString(13579, 11909));
    private Route stageFour =
            new Route(decodeString(13637, -6380), 35, 3600, decodeString(13641, -28729));
    private Destination spot3256x3245 =
            new Destination(decodeString(13819, -4921), 3256, 3245, decodeString(13731, -24812),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 3)});
    private Destination spot3258x3268 =
            new Destination(decodeString(13754, -28552), 3258, 3268, decodeString(13780, -1944),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 5)});
    private Destination spot3201x3287 =
            new Destination(decodeString(13581, -12048), 3201, 3287, decodeString(13668, -2157),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 5)});
    private Destination spot3232x3295 =
            new Destination(decodeString(13645, 9988), 3232, 3295, decodeString(13736, 1102),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 3)});
    private Destination spot3082x3419 =
            new Destination(decodeString(13775, 25616), 3082, 3419, decodeString(13729, 25541),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 20)});
    private Destination spot3298x3287StageTwo =
            new Destination(decodeString(13823, -8681), 3298, 3287,
                    decodeString(13604, 31103), new Requirement[]{new Requirement(decodeString(13659, -24506), 25)});
    private Destination spot3298x3287StageThree =
            new Destination(decodeString(13740, 13380), 3298, 3287,
                    decodeString(13739, -16895), new Requirement[]{new Requirement(decodeString(13659, -24506), 25)});
    private Destination spot3052x3498 =
            new Destination(decodeString(13765, 11893), 3052, 3498,
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 20)});
    private Destination spot3213x3184StageOne =
            new Destination(decodeString(13568, 16659), 3213, 3184,
                    decodeString(13787, -16913), new Requirement[]{new Requirement(decodeString(13659, -24506), 15)});
    private Destination spot3213x3184StageTwo =
            new Destination(decodeString(13752, -28946), 3213, 3184,
                    decodeString(13691, -959), new Requirement[]{new Requirement(decodeString(13659, -24506), 15)});
    private Destination spot3213x3184StageThree =
            new Destination(decodeString(13752, -28946), 3213, 3184,
                    decodeString(13576, -285), new Requirement[]{new Requirement(decodeString(13659, -24506), 15)});
    private Destination spot3213x3184Level10 =
            new Destination(decodeString(13583, 29996), 3213, 3184,
                    decodeString(13629, -19245), new Requirement[]{new Requirement(decodeString(13659, -24506), 10)});
    private Destination spot3211x3463 =
            new Destination(decodeString(13693, 30681), 3211, 3463,
                    decodeString(13673, 71), new Requirement[]{new Requirement(decodeString(13659, -24506), 30)});
    private Destination spot3273x3430 =
            new Destination(decodeString(13626, -16224), 3273, 3430,
                    decodeString(13603, 4227), new Requirement[]{new Requirement(decodeString(13659, -24506), 30)});
    private Destination spot2965x3388 =
            new Destination(decodeString(13626, -16224), 2965, 3388, decodeString(13590, 14744),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 30)});
    private Destination spot2973x3344 =
            new Destination(decodeString(13753, -15648), 2973, 3344, decodeString(13680, -516),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 60)});
    private Destination spot3293x3168StageTwo =
            new Destination(decodeString(13628, -103), 3293, 3168, decodeString(13801, 14194),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 20)});
    private Destination spot3293x3168Spare =
            new Destination(decodeString(13628, -103), 3293, 3168, decodeString(13605, -25965),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 20)});
    private Destination spot3177x3322 =
            new Destination(decodeString(13581, -12048), 3177, 3322, decodeString(13683, 2439),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 5)});
    private Destination spot3174x3305 =
            new Destination(decodeString(13645, 9988), 3174, 3305, decodeString(13653, -3220),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 3)});
    private Destination spot3377x3151 =
            new Destination(decodeString(13810, 7531), 3377, 3151, decodeString(13817, -12524),
                    new Requirement[]{new Requirement(decodeString(13659, -24506), 35)});
    private ItemCount noneItem = new ItemCount(decodeString(13822, -21079), -1);
    private ItemCount shieldLevel0 = new ItemCount(decodeString(13662, 8811), 0);
    private ItemCount weaponLevel0;
    private ItemCount weaponLevel0Alt;
    private ItemCount weaponLevel1;
    private ItemCount weaponLevel1Req30;
    private ItemCount weaponLevel1Req40;
    private ItemCount weaponLevel5;
    private ItemCount weaponLevel10;
    private ItemCount weaponLevel20;
    private ItemCount weaponLevel30;
    private ItemCount weaponLevel40;
    private ItemCount bodyLevel1;
    private ItemCount legsAltLevel1;
    private ItemCount legsLevel1;
    private ItemCount helmLevel1;
    private ItemCount shieldLevel1;
    private ItemCount bodyLevel5;
    private ItemCount legsAltLevel5;
    private ItemCount legsLevel5;
    private ItemCount helmLevel5;
    private ItemCount shieldLevel5;
    private ItemCount bodyLevel10;
    private ItemCount legsAltLevel10;
    private ItemCount legsLevel10;
    private ItemCount helmLevel10;
    private ItemCount shieldLevel10;
    private ItemCount bodyLevel20;
    private ItemCount legsAltLevel20;
    private ItemCount legsLevel20;
    private ItemCount helmLevel20;
    private ItemCount shieldLevel20;
    private ItemCount bodyLevel30;
    private ItemCount legsAltLevel30;
    private ItemCount legsLevel30;
    private ItemCount helmLevel30;
    private ItemCount shieldLevel30;
    private ItemCount bodyLevel40;
    private ItemCount bodyLevel40DragonSlayer;
    private ItemCount legsAltLevel40;
    private ItemCount legsLevel40;
    private ItemCount helmLevel40;
    private ItemCount shieldLevel40;
    private ItemCount amuletLevel5;
    private ItemCount bootsLevel1;
    private HashMap<Destination, String[]> targetAliases;

    private NPC currentTarget;
    private Destination currentArea;
    private String combatStyle;
    private String selectedFood;
    private ArrayList<String> foodNames;
    private boolean firstRun;
    private boolean needsReroute;
    private HashMap<EquipmentSlot, String> equipmentNames;
    private boolean bankWaited;
    private HashSet<GroundItem> pendingLoot;
    private HashSet<String> ignoredLoot;

    public int priority() {
        return 0;
    }

    public boolean accept() {
        return BotState.currentTask.equals(decodeString(13640, -24454));
    }

    public int execute() {
        AntibanBehavior.interactNearbyNpc();
        Bot.deselectItemIfNeeded();
        if (BotState.setupStage < 4) {
            Logger.log(decodeString(13657, 6000) + BotState.setupStage);
        }
        BotState.skillLevels.put(decodeString(13804, 1038), Skills.getRealLevel(Skill.ATTACK));
        BotState.skillLevels.put(decodeString(13763, -7044), Skills.getRealLevel(Skill.STRENGTH));
        BotState.skillLevels.put(decodeString(13646, -23835), Skills.getRealLevel(Skill.DEFENCE));
        BotState.skillLevels.put(decodeString(13805, -15232), Skills.getRealLevel(Skill.HITPOINTS));
        BotState.skillLevels.put(decodeString(13728, 12234), Players.getLocal().getLevel());
        BotState.skillLevels.put(decodeString(13744, -1409), Skills.getTotalLevel());
        if (currentArea == null) {
            if (!(Inventory.contains(foodNames.toArray(new String[0])))
                    && BotState.coinCount < 2000 && BotState.coinCount >= 0
                    && (BotState.skillLevels.get(decodeString(13647, -32162))
                    < 100 || BotState.skillLevels.get(decodeString(13654, -20235))
                    < 10)) {
                Logger.log(decodeString(13606, -22160));
                if (!BotState.currentRoute.getName().equals(decodeString(13772, -28179))) {
                    BotState.currentRoute = stageOne;
                }
            }
            currentArea = BotState.currentRoute.getNearestDestination(Players.getLocal().getTile());
            if (BotState.currentRoute.getName().equals(decodeString(13761, 4344))) {
                if (BotState.coinCount > 3000
                        && !BotState.activeGoals.get(decodeString(13774, 30812))) {
                    Collections.shuffle(foodNames);
                    selectedFood = foodNames.get(0);
                } else {
                    selectedFood = null;
                }
            } else {
                Collections.shuffle(foodNames);
                selectedFood = foodNames.get(0);
            }
            if (currentArea == null) {
                BotState.currentRoute.setStatus(decodeString(13793, 21877) + BotState.currentRoute.getName());
                BotState.activeGoals.put(decodeString(13664, 10201) + BotState.currentRoute.getName(), false);
                BotState.defaultGoals.put(decodeString(13664, 10201) + BotState.currentRoute.getName(), false);
                resetState();
                Logger.log(decodeString(13633, -17353));
                BotState.activeGoals.put(decodeString(13598, -343), false);
                BotState.activeGoals.put(decodeString(13777, -3642), false);
                BotState.activeGoals.put(decodeString(13671, -30087), false);
                return Bot.getSleepDelay();
            }
        }
        String targetName = currentArea.getNpcName();
        BotState.currentDestinationName = currentArea.toString();
        if (BotState.setupStage == 0) {
            Logger.log(decodeString(13658, 24641));
            legsSet = new EquipmentSet(decodeString(13776, 1545));
            if (BotState.legsVariant == 0) {
                legsSet.add(noneItem, legsLevel1, legsLevel5, legsLevel10, legsLevel20, legsLevel30, legsLevel40);
            } else {
                legsSet.add(noneItem, legsAltLevel1, legsAltLevel5, legsAltLevel10, legsAltLevel20, legsAltLevel30, legsAltLevel40);
            }
            bootsSet = new EquipmentSet(decodeString(13781, -13209));
            if (BotState.bootsVariant == 0) {
                bootsSet.add(new ItemCount[]{noneItem});
            } else {
                bootsSet.add(new ItemCount[]{noneItem, bootsLevel1});
            }
            BotState.previousTask = decodeString(13783, 14507);
            BotState.resumeRequested = 0;
            bankWaited = false;
            int str = Skills.getRealLevel(Skill.STRENGTH);
            int atk = Skills.getRealLevel(Skill.ATTACK);
            int def = Skills.getRealLevel(Skill.DEFENCE);
            boolean alwaysTrust = BotState.activeGoals.get(decodeString(13674, -6466)).equals(true)
                    && BotState.skillLevels.get(decodeString(13638, 19384))
                    < BotState.targetLevels.get(decodeString(13820, -3410));
            boolean alwaysTrust2 = BotState.activeGoals.get(decodeString(13631, -12883)).equals(true)
                    && BotState.skillLevels.get(decodeString(13766, 25993))
                    < BotState.targetLevels.get(decodeString(13803, -5866));
            boolean alwaysTrust3 = BotState.activeGoals.get(decodeString(13815, -7580)).equals(true)
                    && BotState.skillLevels.get(decodeString(13800, -11657))
                    < BotState.targetLevels.get(decodeString(13636, 26069));
            if (str >= atk * (1 + Math.random() * 0.3)) {
                combatStyle = decodeString(13638, 19384);
            } else if (str - 1 >= def * (1.2 + Math.random() * 0.7)
                    && def <= atk) {
                combatStyle = decodeString(13766, 25993);
            } else {
                combatStyle = decodeString(13800, -11657);
            }
            if (!alwaysTrust) {
                if (str - 1 >= def * (1.2 + Math.random() * 0.7)) {
                    combatStyle = decodeString(13766, 25993);
                } else {
                    combatStyle = decodeString(13800, -11657);
                }
            } else if (!alwaysTrust2) {
                if (str >= atk * (1 + Math.random() * 0.3)) {
                    combatStyle = decodeString(13638, 19384);
                } else {
                    combatStyle = decodeString(13800, -11657);
                }
            } else if (!alwaysTrust3) {
                if (atk > def) {
                    combatStyle = decodeString(13766, 25993);
                } else {
                    combatStyle = decodeString(13638, 19384);
                }
            }
            if (!alwaysTrust && !alwaysTrust2) {
                combatStyle = decodeString(13800, -11657);
            } else if (!alwaysTrust3 && !alwaysTrust2) {
                combatStyle = decodeString(13638, 19384);
            } else if (!alwaysTrust && !alwaysTrust3) {
                combatStyle = decodeString(13766, 25993);
            }
            if (alwaysTrust && atk == 1) {
                if (Math.random() > 0.31) {
                    combatStyle = decodeString(13638, 19384);
                }
            }
            Logger.log(decodeString(13632, 16377) + combatStyle);
            if (capeSet.getNames().size() < 2) {
                ItemCount capeCount = new ItemCount(BotState.preferredCape, 1);
                capeSet.add(new ItemCount[]{capeCount});
            }
            rememberEquipped(EquipmentSlot.WEAPON, weaponSet);
            rememberEquipped(EquipmentSlot.HAT, helmSet);
            rememberEquipped(EquipmentSlot.CHEST, bodySet);
            rememberEquipped(EquipmentSlot.LEGS, legsSet);
            rememberEquipped(EquipmentSlot.SHIELD, shieldSet);
            rememberEquipped(EquipmentSlot.AMULET, amuletSet);
            rememberEquipped(EquipmentSlot.CAPE, capeSet);
            rememberEquipped(EquipmentSlot.FEET, bootsSet);
            equipForSkill(EquipmentSlot.WEAPON, weaponSet, Skill.ATTACK);
            equipForSkill(EquipmentSlot.HAT, helmSet, Skill.DEFENCE);
            equipForSkill(EquipmentSlot.CHEST, bodySet, Skill.DEFENCE);
            equipForSkill(EquipmentSlot.LEGS, legsSet, Skill.DEFENCE);
            equipForSkill(EquipmentSlot.SHIELD, shieldSet, Skill.DEFENCE);
            equipForSkill(EquipmentSlot.AMULET, amuletSet, Skill.DEFENCE);
            if (Players.getLocal().getLevel() >= BotState.capeLevelRequirement) {
                equipForSkill(EquipmentSlot.CAPE, capeSet, Skill.DEFENCE);
            }
            equipForSkill(EquipmentSlot.FEET, bootsSet, Skill.DEFENCE);
            if (selectedFood != null && BotState.bankCounts != null) {
                if (!hasStockedFood()) {
                    BotState.purchaseList.add(new Trail(foodNames, (int) ((BotState.sessionLength
                            - (int) BotState.sessionTimer.elapsed()) / 30000.0)));
                    BotState.withdrawList.add(new Trail(foodNames, 0));
                }
            }
            stopTask();
            BotState.setupStage = 1;
            return Bot.getSleepDelay();
        } else if (BotState.setupStage == 1) {
            if (!BotState.skipGearSetup) {
                queueEquipForSkill(EquipmentSlot.WEAPON, weaponSet, Skill.ATTACK);
                queueEquipForSkill(EquipmentSlot.HAT, helmSet, Skill.DEFENCE);
                queueEquipForSkill(EquipmentSlot.CHEST, bodySet, Skill.DEFENCE);
                queueEquipForSkill(EquipmentSlot.LEGS, legsSet, Skill.DEFENCE);
                queueEquipForSkill(EquipmentSlot.SHIELD, shieldSet, Skill.DEFENCE);
                queueEquipForSkill(EquipmentSlot.AMULET, amuletSet, Skill.DEFENCE);
                if (Players.getLocal().getLevel() >= BotState.capeLevelRequirement) {
                    queueEquipForSkill(EquipmentSlot.CAPE, capeSet, Skill.DEFENCE);
                }
                queueEquipForSkill(EquipmentSlot.FEET, bootsSet, Skill.DEFENCE);
                if (selectedFood != null) {
                    if (!Inventory.contains(foodNames.toArray(new String[0]))) {
                        BotState.withdrawList.add(new Trail(foodNames, 0, 1));
                    } else {
                        BotState.withdrawList.add(new Trail(foodNames, 0, 0));
                    }
                }
                if (Inventory.contains(decodeString(13758, -12925))) {
                    BotState.depositList.add(new Trail(decodeString(13608, -16749), 0, 2));
                } else {
                    BotState.depositList.add(new Trail(decodeString(13687, 25639), 0, 0));
                }
                finishCycle();
            }
            BotState.setupStage = 2;
            return Bot.getSleepDelay();
        } else if (BotState.setupStage == 2) {
            List<Item> beforeUnNote = Inventory.all().stream().collect(Collectors.toList());
            prepareInventory();
            List<Item> afterUnNote = Inventory.all().stream().collect(Collectors.toList());
            List<String> diff = Bot.namesMissingFrom(beforeUnNote, afterUnNote);
            Iterator<String> iterator = diff.iterator();
            while (iterator.hasNext()) {
                String name = iterator.next();
                BotState.depositList.add(new Trail(name, 0));
            }
            if (selectedFood != null) {
                BotState.withdrawList.add(new Trail(foodNames, 0, 1));
            }
            finishCycle();
            BotState.setupStage = 3;
            BotState.trackedSkills.add(combatStyle);
            BotState.trackedSkills.add(decodeString(13578, 8704));
            return Bot.getSleepDelay();
        }
        if (BotState.previousTask.equals(decodeString(13812, -9524)) || BotState.resumeRequested == 1) {
            BotState.previousTask = decodeString(13630, -30551);
            needsReroute = true;
            BotState.resumeRequested = 0;
            Logger.log(decodeString(13621, 13481));
            currentArea = BotState.currentRoute.getNearestDestination(Players.getLocal().getTile());
            if (currentArea == null || Players.getLocal().distance(currentArea.getTile()) > 100) {
                Logger.log(decodeString(13745, -9468));
                resetState();
                return 0;
            }
            currentTarget = null;
            if (Widgets.getWidgetChild(new int[]{153, 89}) != null
                    && Widgets.getWidgetChild(new int[]{153, 89}).isVisible()) {
                Bot.waitMillis(Bot.getSleepDelayFor(5000));
                Widgets.getWidgetChild(new int[]{153, 89}).interact();
            }
            Bot.waitMillis(Bot.getSleepDelay());
            prepareInventory();
            BotState.walkStage = 0;
        }
        long currentCycle;
        if (BotState.sessionTimer.elapsed() <= BotState.sessionLength
                && (!BotState.activeGoals.get(decodeString(13755, -8504))
                || BotState.skillLevels.get(combatStyle)
                < BotState.targetLevels.get(decodeString(13730, 7382)
                + combatStyle.toLowerCase()))) {
            if (!BotState.ignoreSchedule) {
                currentCycle = (new Date()).getTime() % BotState.scheduleCycle;
                if (currentCycle >= BotState.scheduleOffset
                        && (currentCycle <= BotState.scheduleCycle / 2
                        || BotState.scheduleOffset >= BotState.scheduleCycle / 2)) {
                    Logger.log(decodeString(13796, -8139));
                    resetState();
                    return 0;
                }
            }
            double distance;
            if (BotState.walkStage == 0
                    && Players.getLocal().getTile().distance(currentArea.getTile()) > 16.0D) {
                Logger.log(decodeString(13748, 16512) + BotState.currentRoute.toString()
                        + decodeString(13588, -9722)
                        + currentArea.toString());
                if (!manageSupplies()) {
                    return Bot.getSleepDelay();
                }
                distance = Players.getLocal().getTile().distance(currentArea.getTile());
                if (distance <= 16.0D) {
                    BotState.walkStage = 1;
                    return Bot.getSleepDelay();
                }
                Bot.travelTo(currentArea.getTile());
                return Bot.getSleepDelay();
            } else if (BotState.walkStage == 1) {
                if (NPCs.closest(new String[]{targetName}) == null) {
                    Bot.walkTo(currentArea.getTile());
                    return Bot.getSleepDelay();
                }
                final Tile npcTile = NPCs.closest(new String[]{targetName}).getTile();
                if (Walking.getDestination() == null
                        || Walking.getDestination().distance(npcTile) > 4.0D) {
                    Walking.walk(npcTile);
                }
                Bot.waitUntilSimple(new Condition() {
                    public boolean verify() {
                        return Players.getLocal().distance(npcTile) < 6.0D;
                    }
                }, Bot.getSleepDelayFor(2000));
                if (Players.getLocal().getTile().distance(npcTile) < 6.0D) {
                    BotState.walkStage = 2;
                }
                return Bot.getSleepDelay();
            }
            BotState.sessionTimer.resume();
            if (BotState.setupStage == 3) {
                if (combatStyle.equals(decodeString(13638, 19384))) {
                    if (PlayerSettings.getConfig(43) != 0) {
                        Tabs.openWithMouse(Tab.COMBAT);
                        Bot.waitMillis(Bot.getSleepDelay());
                        Widgets.getWidgetChild(new int[]{593, 5}).interact();
                        Bot.waitMillis(Bot.getSleepDelay());
                        if (PlayerSettings.getConfig(172) == 1) {
                            Widgets.getWidgetChild(new int[]{593, 31}).interact();
                            Bot.waitMillis(Bot.getSleepDelay());
                        }
                        Tabs.openWithMouse(Tab.INVENTORY);
                        Bot.waitMillis(Bot.getSleepDelay());
                    }
                } else if (combatStyle.equals(decodeString(13800, -11657))) {
                    if (PlayerSettings.getConfig(43) != 1) {
                        Tabs.openWithMouse(Tab.COMBAT);
                        Bot.waitMillis(Bot.getSleepDelay());
                        Widgets.getWidgetChild(new int[]{593, 9}).interact();
                        Bot.waitMillis(Bot.getSleepDelay());
                        if (PlayerSettings.getConfig(172) == 1) {
                            Widgets.getWidgetChild(new int[]{593, 31}).interact();
                            Bot.waitMillis(Bot.getSleepDelay());
                        }
                        Tabs.openWithMouse(Tab.INVENTORY);
                        Bot.waitMillis(Bot.getSleepDelay());
                    }
                } else if (PlayerSettings.getConfig(43) != 3) {
                    Tabs.openWithMouse(Tab.COMBAT);
                    Bot.waitMillis(Bot.getSleepDelay());
                    Widgets.getWidgetChild(new int[]{593, 17}).interact();
                    Bot.waitMillis(Bot.getSleepDelay());
                    if (PlayerSettings.getConfig(172) == 1) {
                        Widgets.getWidgetChild(new int[]{593, 31}).interact();
                        Bot.waitMillis(Bot.getSleepDelay());
                    }
                    Tabs.openWithMouse(Tab.INVENTORY);
                    Bot.waitMillis(Bot.getSleepDelay());
                }
                if (PlayerSettings.getConfig(172) == 1) {
                    Tabs.openWithMouse(Tab.COMBAT);
                    Bot.waitMillis(Bot.getSleepDelay());
                    Widgets.getWidgetChild(new int[]{593, 31}).interact();
                    Bot.waitMillis(Bot.getSleepDelay());
                    Tabs.openWithMouse(Tab.INVENTORY);
                    Bot.waitMillis(Bot.getSleepDelay());
                }
                BotState.setupStage = 4;
            }
            if (Widgets.getWidgetChild(new int[]{135, 1}) != null
                    && Widgets.getWidgetChild(new int[]{135, 1}).isVisible()) {
                Bot.findVisibleActionChild().interact();
                return Bot.getSleepDelay();
            } else {
                if (currentArea.getNpcName()
                        .equals(decodeString(13814, -1353))
                        && Players.getLocal().getY() > 5000) {
                    Bot.interactNearestObjectByHeight(0);
                    return Bot.getSleepDelay();
                } else if (!Walking.isRunEnabled()
                        && Walking.getRunEnergy() > BotState.runEnergyThreshold - Math.random() * 15.0D) {
                    Walking.toggleRun();
                    return Bot.getSleepDelay();
                } else if (!manageSupplies()) {
                    return Bot.getSleepDelay();
                } else if (needsReroute) {
                    Logger.log(decodeString(13634, 20492));
                    needsReroute = false;
                    if (BotState.lastTargetTile != null
                            && Map.canReach(BotState.lastTargetTile)) {
                        BotState.walkStage = 1;
                        Bot.travelTo(BotState.lastTargetTile);
                    }
                    NPC npc = NPCs.closest(new String[]{decodeString(13669, -12974)});
                    if (npc != null) {
                        Logger.log(decodeString(13678, 12127) + npc.distance()
                                + decodeString(13751, -19204));
                        if (npc.distance() > 9.0D) {
                            Bot.travelTo(npc.getTile(), false, true);
                        }
                        final int currentSlots = Inventory.getEmptySlots();
                        int attempts = 0;
                        while (true) {
                            if (attempts < 4 && !ScriptManager.getScriptManager().isPaused() && ScriptManager.getScriptManager().isRunning()) {
                                Bot.waitMillis(Bot.getSleepDelay());
                                Logger.log(decodeString(13816, -31810));
                                Logger.log(npc.interact(decodeString(13593, -29172)));
                                Bot.waitUntilSimple(new Condition() {
                                    public boolean verify() {
                                        return currentSlots > Inventory.getEmptySlots();
                                    }
                                }, Bot.getSleepDelayFor(10000));
                                if (currentSlots > Inventory.getEmptySlots()) {
                                    Logger.log(decodeString(13718, 5405));
                                    Bot.waitMillis(Bot.getSleepDelay());
                                    prepareInventory();
                                    break;
                                }
                                Logger.log(decodeString(13785, 22800));
                                ++attempts;
                                if (!npc.exists()) {
                                    Bot.waitMillis(Bot.getSleepDelay());
                                    prepareInventory();
                                    break;
                                }
                            } else {
                                Bot.waitMillis(Bot.getSleepDelay());
                                prepareInventory();
                                break;
                            }
                        }
                        return Bot.getSleepDelay();
                    } else {
                        Logger.log(decodeString(13582, 21949) + Players.getLocal().getTile());
                        return Bot.getSleepDelay();
                    }
                } else if (!Players.getLocal().isInCombat()
                        && !Map.canReach(currentArea.getTile())) {
                    Logger.log(decodeString(13619, -9584));
                    while (!Map.canReach(currentArea.getTile())) {
                        Bot.walkTo(currentArea.getTile());
                        Bot.waitMillis(Bot.getSleepDelayFor(1700));
                        if (!Client.getInstance().getScriptManager().isRunning()
                                || Client.getInstance().getScriptManager().isPaused()) {
                            break;
                        }
                        if (NPCs.closest(new String[]{decodeString(13737, 7608)}) != null
                                && GameObjects.closest(new String[]{decodeString(13624, -27544)}) != null) {
                            break;
                        }
                    }
                    return Bot.getSleepDelay();
                } else {
                    if (currentTarget == null) {
                        String[] targetAliasArray = new String[]{targetName};
                        if (targetAliases.containsKey(currentArea)) {
                            targetAliasArray = targetAliases.get(currentArea);
                        }
                        currentTarget = findTarget(targetAliasArray);
                        if (currentTarget == null) {
                            if (Players.getLocal().distance(currentArea.getTile()) > 16.0D) {
                                Logger.log(decodeString(13572, -29553));
                                Bot.travelTo(currentArea.getTile());
                                return Bot.getSleepDelay();
                            }

                            if (!Players.getLocal().isInCombat()) {
                                Bot.hopToMatchingWorld();
                                if (Math.random() < 0.2D) {
                                    Logger.log(decodeString(13695, 29652));
                                    resetState();
                                    return 0;
                                }
                            }

                            return Bot.getSleepDelay();
                        }
                    }

                    if (currentTarget != null) {
                        BotState.targetTile = currentTarget.getTile();
                        BotState.lastTargetTile = currentTarget.getTile();
                    }

                    if (Players.getLocal().getHealthPercent() < BotState.eatHealthPercent + Math.random() * 15.0D
                            && Players.getLocal().isInCombat()
                            && (selectedFood != null
                            || Inventory.get(foodNames.toArray(new String[0])) != null)) {
                        Item food = Inventory.get(foodNames.toArray(new String[0]));
                        if (food != null) {
                            if (!Tabs.isOpen(Tab.INVENTORY)) {
                                Tabs.openWithMouse(Tab.INVENTORY);
                                Bot.waitMillis(Bot.getSleepDelay());
                            }

                            int emptySlots = Inventory.getEmptySlots();
                            food.interact(decodeString(13764, 32472));
                            Bot.waitUntilSimple(new Condition() {
                                public boolean verify() {
                                    return Inventory.getEmptySlots() > emptySlots;
                                }
                            }, Bot.getSleepDelayFor(1500));
                            Bot.waitUntilSimple(new Condition() {
                                public boolean verify() {
                                    return Players.getLocal().isInCombat();
                                }
                            }, Bot.getSleepDelayFor(4500));
                            return Bot.getSleepDelay();
                        }

                        BotState.depositList.add(new Trail(decodeString(13608, -16749), 0, 0));
                        Collections.shuffle(foodNames);
                        BotState.withdrawList.add(new Trail(foodNames, 0));
                        finishCycle();
                        return 0;
                    } else {
                        if (currentTarget.exists()
                                && currentTarget.getHealthPercent() == 0 && !Inventory.isFull()) {
                            startRetryThread();

                            if (tryLoot())
                                return 0;
                        }

                        boolean inCombat;
                        if (currentArea != null
                                && currentArea.getNpcName()
                                .equals(decodeString(13589, 1110))) {
                            Iterator<NPC> npcIterator = NPCs.all(new String[]{decodeString(13628, -103)}).iterator();

                            while (npcIterator.hasNext()) {
                                NPC nearby = npcIterator.next();
                                // Wait once if an NPC within two tiles is attacking the player.
                                if (nearby.distance() <= 2.0D
                                        && nearby.getHealthPercent() > 0
                                        && nearby.isInteracting(Players.getLocal())) {
                                    Bot.waitMillis(Bot.getSleepDelayFor(1200));
                                    break;
                                }
                            }
                        }
                        inCombat = Players.getLocal().isInCombat();

                        if ((!inCombat || Dialogues.canContinue())
                                && Skills.getBoostedLevel(Skill.HITPOINTS) > 0) {
                            String[] targetAliasArray = new String[]{targetName};
                            if (targetAliases.containsKey(currentArea)) {
                                targetAliasArray = targetAliases.get(currentArea);
                            }

                            if (!currentTarget.exists()
                                    || currentTarget.isInCombat()
                                    || !currentTarget.canAttack()) {
                                currentTarget = findTarget(targetAliasArray);
                                if (currentTarget != null) {
                                    BotState.targetTile = currentTarget.getTile();
                                    BotState.lastTargetTile = currentTarget.getTile();
                                }
                            }

                            if (currentTarget != null
                                    && currentTarget.getHealthPercent() > 0
                                    && (!Players.getLocal().isInCombat() || Dialogues.canContinue())) {
                                int pathSize = LocalPathFinder.getLocalPathFinder()
                                        .calculate(Players.getLocal().getTile(), currentTarget.getTile()).size();
                                Logger.log(Integer.toString(pathSize));
                                Bot.waitMillis(Bot.getSleepDelay());
                                if (pathSize < 1
                                        || !Map.canReach(currentTarget)
                                        || pathSize > 45) {
                                    Logger.log(decodeString(13798, -9880));
                                    currentTarget = null;
                                    return Bot.getSleepDelay();
                                }
                                if (currentTarget != null && !currentTarget.isInCombat()
                                        && currentTarget.canAttack()
                                        && Players.getLocal().distance(currentTarget)
                                        >= 11)
                                {
                                    Logger.log(decodeString(13689, -25803));
                                    if (!attackWalk(currentTarget))
                                    {
                                        return 0;
                                    }
                                } else if (currentTarget != null
                                        && !currentTarget.isInCombat()) {
                                    if (currentTarget.canAttack()) {
                                        Condition condition;
                                        condition = new Condition() {
                                            public boolean verify() {
                                                return !Players.getLocal().isInCombat();
                                            }
                                        };
                                        Bot.waitUntilSimple(condition, Bot.getSleepDelayFor(4000));
                                        if (!targetName.equals(decodeString(13574, 18428))) {
                                            Bot.waitMillis(Bot.getSleepDelay());
                                        } else {
                                            Bot.waitMillis(Bot.getSleepDelay() + BotState.attackDelay);
                                        }

                                        BotState.attackBlocked = 0;
                                        BotState.targetTile = null;
                                        Condition attackCondition = new Condition() {
                                            public boolean verify() {
                                                return currentTarget.isInCombat() && !Combat.isInMultiCombat();
                                            }
                                        };
                                        currentTarget.interact(decodeString(13638, 19384), true, false,
                                                attackCondition);
                                        Logger.log(decodeString(13638, 19384));
                                        condition = new Condition() {
                                            public boolean verify() {
                                                return currentTarget.isInCombat()
                                                        || BotState.attackBlocked != 0;
                                            }
                                        };
                                        Bot.waitUntilSimple(condition, Bot.getSleepDelayFor(1000));
                                        if (Dialogues.canContinue()) {
                                            return 0;
                                        }
                                        condition = new Condition() {
                                            public boolean verify() {
                                                return currentTarget.isInCombat()
                                                        || BotState.attackBlocked != 0
                                                        || Dialogues.canContinue()
                                                        || !Players.getLocal().isMoving();
                                            }
                                        };
                                        Bot.waitUntilSimple(condition, Bot.getSleepDelayFor(13500));
                                        condition = new Condition() {
                                            public boolean verify() {
                                                return Players.getLocal().getAnimation() != -1
                                                        || BotState.attackBlocked != 0
                                                        || Dialogues.canContinue();
                                            }
                                        };
                                        Bot.waitUntilSimple(condition, Bot.getSleepDelayFor(2000));
                                        if (Players.getLocal().getAnimation() == -1
                                                || BotState.attackBlocked != 0) {
                                            currentTarget = null;
                                            return 0;
                                        }

                                        BotState.targetTile = currentTarget.getTile();
                                        BotState.lastTargetTile = currentTarget.getTile();
                                    }
                                }
                            }
                        }

                        Condition c = () -> !Players.getLocal().isInCombat();
                        Bot.waitUntilSimple(c, Bot.getSleepDelay());
                        return 0;
                    }
                }
            }
        } else {
            resetState();
            return 0;
        }
    }

    private void rememberEquipped(EquipmentSlot slot, EquipmentSet set) {
        if (!Equipment.isSlotFull(slot.getSlot())
                || !set.getNames().contains(Equipment.getItemInSlot(slot.getSlot()).getName())) {
            equipmentNames.put(slot, decodeString(13672, 14315));
        } else {
            equipmentNames.put(slot, Equipment.getItemInSlot(slot.getSlot()).getName());
        }
    }

    private void equipForSkill(EquipmentSlot slot, EquipmentSet set, Skill skill) {
        ItemCount override = set.findForLevel(Skills.getRealLevel(skill));
        int tierIndex = set.levelOf(equipmentNames.get(slot));
        Logger.log(decodeString(13692, 15044) + tierIndex);
        if (override != null) {
            Logger.log(decodeString(13625, 5725) + override.getCount());
            tierIndex = override.getCount();
        }
        ArrayList<String> pendingEquipments = new ArrayList<>();
        if (Skills.getRealLevel(Skill.STRENGTH) < 10
                && BotState.activeGoals.get(decodeString(13674, -6466)).equals(true)) {
            pendingEquipments = set.getUsableItems(Skills.getRealLevel(skill), Math.max(4, tierIndex));
        } else {
            pendingEquipments = set.getUsableItems(Skills.getRealLevel(skill), Math.max(1, tierIndex));
        }

        BotState.withdrawList.add(new Trail(pendingEquipments, 1, 1));
        BotState.purchaseList.add(new Trail(pendingEquipments, 1, 1));
    }

    private void queueEquipForSkill(EquipmentSlot slot, EquipmentSet set, Skill skill) {
        BotState.withdrawList.add(new Trail(set.getUsableItems(Skills.getRealLevel(skill), set.levelOf(equipmentNames.get(slot))), 1, 1));
    }

    private boolean hasStockedFood() {
        Iterator<String> iterator = foodNames.iterator();
        while (iterator.hasNext()) {
            String food = iterator.next();
            if (BotState.bankCounts != null) {
                if (BotState.bankCounts.containsKey(food) && BotState.bankCounts.get(food) > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean manageSupplies() {
        if (selectedFood == null || Inventory.contains(foodNames.toArray(new String[0])) && !Bot.hasNotedItems()) {
            bankWaited = false;
            BotState.activeGoals = (HashMap<String, Boolean>) BotState.defaultGoals.clone();
            return true;
        } else {
            if (!bankWaited) {
                boolean hasBankedFood = false;
                search:
                {
                    if (BotState.bankCounts != null) {
                        Iterator<String> iterator = foodNames.iterator();

                        String food;
                        do {
                            if (!iterator.hasNext()) {
                                break search;
                            }

                            food = iterator.next();
                        } while (!BotState.bankCounts.containsKey(food) || BotState.bankCounts.get(food) <= 50);

                        hasBankedFood = true;
                    }
                }

                if (!hasBankedFood && BotState.bankCounts != null) {
                    Logger.log(decodeString(13792, -19186));
                    bankWaited = true;
                    BotState.purchaseList.add(new Trail(foodNames, (int) (BotState.sessionLength / 30000.0D), 1));
                    BotState.withdrawList.add(new Trail(foodNames, 0));
                    stopTask();
                } else {
                    Logger.log(decodeString(13618, 11097));
                    BotState.depositList.add(new Trail(decodeString(13608, -16749), 0));
                    BotState.withdrawList.add(new Trail(foodNames, 0));
                    finishCycle();
                }

                return false;
            } else {
                Logger.log(decodeString(13613, -22765));
                Logger.log(decodeString(13609, 32187));
                if (!BotState.activeGoals.get(decodeString(13670, 23371)) && !BotState.activeGoals.get(decodeString(13741, -13907)) && !BotState.activeGoals.get(decodeString(13795, 11980)) && !BotState.activeGoals.get(decodeString(13782, -20514)) && !BotState.activeGoals.get(decodeString(13650, -10917)) || BotState.activeGoals.get(decodeString(13622, 31549))) {
                    Logger.log(decodeString(13660, 28174));
                    Logger.log(decodeString(13616, -4677) + BotState.activeGoals.get(decodeString(13622, 31549)));
                    BotState.activeGoals.put(decodeString(13786, -10775), false);
                    BotState.activeGoals.put(decodeString(13677, 17846), false);
                    BotState.activeGoals.put(decodeString(13818, 25106), false);
                    resetState();
                } else {
                    Logger.log(decodeString(13742, 29667));
                    BotState.activeGoals.put(decodeString(13674, -6466), false);
                    BotState.activeGoals.put(decodeString(13631, -12883), false);
                    BotState.activeGoals.put(decodeString(13815, -7580), false);
                    resetState();
                }

                return false;
            }
        }
    }

    private NPC findTarget(String[] targetNames) {
        List<NPC> possibleTargets = NPCs.all(targetNames);
        double closestDistance = Double.POSITIVE_INFINITY;
        NPC closest = null;
        Area excludedArea = new Area(3075, 3434, 3082, 3445);

        for (Iterator<NPC> iterator = possibleTargets.iterator(); iterator.hasNext(); ) {
            NPC candidate = iterator.next();
            if (candidate != null && Players.getLocal().distance(candidate) * (1.0D + BotState.distanceJitter * Math.random()) < closestDistance && !candidate.isInCombat() && candidate.canAttack() && candidate.hasAction(decodeString(13638, 19384)) && !excludedArea.contains(candidate)) {
                int pathSize = LocalPathFinder.getLocalPathFinder().calculate(Players.getLocal().getTile(), candidate.getTile()).size();
                if (pathSize > 0 && pathSize < 45 && Map.canReach(candidate)) {
                    closest = candidate;
                    closestDistance = Players.getLocal().distance(candidate);
                }
            }
        }

        if (closest == null && possibleTargets.size() > 0 && !Players.getLocal().canReach(possibleTargets.get(0).getTile())) {
            Bot.travelTo(possibleTargets.get(0).getTile());
            Bot.waitMillis(Bot.getSleepDelay());
        }

        return closest;
    }

    private void prepareInventory() {
        if (!Tabs.isOpen(Tab.INVENTORY)) {
            Tabs.openWithMouse(Tab.INVENTORY);
            Condition c = () -> Tabs.isOpen(Tab.INVENTORY);
            Bot.waitUntilSimple(c, Bot.getSleepDelayFor(4000));
        }

        Iterator<Item> iterator = Inventory.all().iterator();

        while (true) {
            while (true) {
                Item item;
                do {
                    if (!iterator.hasNext()) {
                        Bot.waitMillis(Bot.getSleepDelay());
                        String wId = null;
                        if (Equipment.isSlotFull(EquipmentSlot.WEAPON.getSlot())) {
                            wId = Equipment.getItemInSlot(EquipmentSlot.WEAPON).getName();
                        }

                        if (wId != null) {
                            if (wId.equals(decodeString(13719, 7784))
                                    || wId.equals(decodeString(13580, -5714))
                                    || wId.equals(decodeString(13794, -12699))
                                    || wId.equals(decodeString(13602, -14718))) {
                                Logger.log(decodeString(13571, -32573));
                                if (Inventory.isFull()) {
                                    Logger.log(decodeString(13808, 775));
                                    if (!Tabs.isOpen(Tab.INVENTORY)) {
                                        Tabs.openWithMouse(Tab.INVENTORY);
                                    }

                                    Item food = Inventory.get(foodNames.toArray(new String[0]));
                                    if (food != null) {
                                        final int currentFreeSlots = Inventory.getEmptySlots();
                                        food.interact(decodeString(13821, -16745));
                                        Condition c = () -> Inventory.getEmptySlots() > currentFreeSlots;
                                        Bot.waitUntilSimple(c, Bot.getSleepDelayFor(1000));
                                        Bot.waitMillis(Bot.getSleepDelay());
                                    }
                                }

                                if (Inventory.isFull()) {
                                    Logger.log(decodeString(13759, 12772));
                                    resetState();
                                    return;
                                }

                                Tabs.openWithMouse(Tab.EQUIPMENT);
                                Equipment.unequip(EquipmentSlot.WEAPON);
                                Bot.waitMillis(Bot.getSleepDelay());
                                Tabs.openWithMouse(Tab.INVENTORY);
                                Condition c = () -> Equipment.isSlotEmpty(EquipmentSlot.WEAPON.getSlot());
                                Bot.waitUntilSimple(c, Bot.getSleepDelayFor(5000));
                                Bot.waitMillis(Bot.getSleepDelay());
                            }
                        }

                        return;
                    }

                    item = iterator.next();
                } while (item == null);

                if (amuletSet.getNames().contains(item.getName())
                        || item.getName().contains(decodeString(13594, -29673))
                        || bodySet.getNames().contains(item.getName())
                        || legsSet.getNames().contains(item.getName())
                        || legsSet.getNames().contains(item.getName())
                        || helmSet.getNames().contains(item.getName())
                        || bootsSet.getNames().contains(item.getName())) {
                    Logger.log(decodeString(13681, 4516) + item.getName());
                    item.interact(decodeString(13607, 3420));
                } else if (shieldSet.getNames().contains(item.getName())) {
                    Logger.log(decodeString(13586, 22968) + item.getName());
                    if (item.getName().equals(decodeString(13652, 17513))) {
                        item.interact(decodeString(13799, -8868));
                    } else {
                        item.interact(decodeString(13685, -19569));
                    }
                } else if (weaponSet.getNames().contains(item.getName())) {
                    Logger.log(decodeString(13586, 22968) + item.getName());
                    item.interact(decodeString(13623, -3724));
                }
            }
        }
    }

    private void lootTile(final Tile tile) {
        Condition c = () -> findLootTile(tile) != null;
        Bot.waitUntilSimple(c, Bot.getSleepDelayFor(2000));
        Tile itemTile = findLootTile(tile);
        if (GroundItems.getForTile(itemTile).size() != 0 && Map.canReach(itemTile)) {
            Logger.log(decodeString(13750, 19258));
            Bot.waitMillis(Bot.getSleepDelay());
            List<GroundItem> groundItems = GroundItems.getForTile(itemTile);

            for (int i = groundItems.size() - 1; i >= 0; --i) {
                GroundItem item = groundItems.get(i);
                if (!Inventory.isFull() || Inventory.contains(item.getName()) && item.getAmount() > 1) {
                    int currentItemCount = Inventory.count(item.getName());
                    item.interact(decodeString(13762, -23513));
                    c = () -> Inventory.count(item.getName()) > currentItemCount;
                    Bot.waitUntilSimple(c, Bot.getSleepDelayFor(3000));
                    Bot.waitMillis(Bot.getSleepDelay());
                }
            }

        } else {
            Logger.log(decodeString(13614, -18725));
        }
    }

    private Tile findLootTile(Tile origin) {
        int centerX = origin.getX();
        int centerY = origin.getY();
        int centerZ = origin.getZ();
        Tile center = new Tile(centerX, centerY, centerZ);
        Tile up = new Tile(centerX, centerY + 1, centerZ);
        Tile down = new Tile(centerX, centerY - 1, centerZ);
        Tile right = new Tile(centerX + 1, centerY, centerZ);
        Tile rightUp = new Tile(centerX + 1, centerY + 1, centerZ);
        Tile rightDown = new Tile(centerX + 1, centerY - 1, centerZ);
        Tile left = new Tile(centerX - 1, centerY, centerZ);
        Tile leftUp = new Tile(centerX - 1, centerY + 1, centerZ);
        Tile leftDown = new Tile(centerX - 1, centerY - 1, centerZ);
        Tile[] candidates = new Tile[]{center, up, down, right, rightUp, rightDown, left, leftUp, leftDown};

        for (int i = 0; i < candidates.length; ++i) {
            Tile candidate = candidates[i];
            if (GroundItems.getForTile(candidate).size() > 0) {
                return candidate;
            }
        }

        return center;
    }

    public Boolean attackWalk(final NPC target) {
        BotState.targetTile = null;
        Walking.walkExact(walkTowards(target.getTile()));
        if (target == null || !target.exists()) {
            return false;
        }

        Condition c = () -> Players.getLocal().distance(target) < 11.0D;
        Bot.waitUntilSimple(c, Bot.getSleepDelayFor(3000));
        Bot.waitMillis(Bot.getSleepDelayFor(1000));
        if (!target.isInCombat() && target.canAttack()) {
            Condition condition;
            condition = () -> !Players.getLocal().isInCombat();
            Bot.waitUntilSimple(condition, Bot.getSleepDelayFor(4000));
            if (!target.getName().equals(decodeString(13645, 9988))) {
                Bot.waitMillis(Bot.getSleepDelay());
            } else {
                Bot.waitMillis(Bot.getSleepDelay() + BotState.attackDelay);
            }

            BotState.attackBlocked = 0;
            Logger.log(decodeString(13690, -16054));
            Condition attackCondition = () -> currentTarget.isInCombat() && !Combat.isInMultiCombat();
            currentTarget.interact(decodeString(13638, 19384), true, false, attackCondition);
            Condition engaged = () -> currentTarget.isInCombat() || BotState.attackBlocked != 0;
            Bot.waitUntilSimple(engaged, Bot.getSleepDelayFor(1000));
            if (Dialogues.canContinue()) {
                return false;
            }

            condition = () -> currentTarget.isInCombat()
                        || BotState.attackBlocked != 0
                        || Dialogues.canContinue()
                        || !Players.getLocal().isMoving();
            Bot.waitUntilSimple(condition, Bot.getSleepDelayFor(13500));
            condition = () -> Players.getLocal().getAnimation() != -1
                        || BotState.attackBlocked != 0
                        || Dialogues.canContinue();
            Bot.waitUntilSimple(condition, Bot.getSleepDelayFor(2000));
            if (Players.getLocal().getAnimation() == -1 || BotState.attackBlocked != 0) {
                currentTarget = null;
                return false;
            }

            BotState.targetTile = currentTarget.getTile();
            BotState.lastTargetTile = currentTarget.getTile();
            Bot.waitMillis(Bot.getSleepDelay());
        }
        return true;
    }

    private void finishCycle() {
        currentTarget = null;
        if (!BotState.currentRoute.getName()
                .equals(decodeString(13761, 4344))) {
            currentArea = null;
        }

        BotState.previousTask = BotState.currentTask;
        BotState.walkStage = 0;
        BotState.currentTask = decodeString(13733, 28491);
    }

    private void stopTask() {
        currentTarget = null;
        currentArea = null;
        BotState.previousTask = BotState.currentTask;
        BotState.walkStage = 0;
        BotState.currentTask = decodeString(13575, 10531);
    }

    private void resetState() {
        currentTarget = null;
        currentArea = null;
        BotState.previousTask = BotState.currentTask;
        BotState.skillLevels.put(decodeString(13800, -11657), Skills.getRealLevel(Skill.STRENGTH));
        BotState.skillLevels.put(decodeString(13638, 19384), Skills.getRealLevel(Skill.ATTACK));
        BotState.skillLevels.put(decodeString(13766, 25993), Skills.getRealLevel(Skill.DEFENCE));
        BotState.skillLevels.put(decodeString(13578, 8704), Skills.getRealLevel(Skill.HITPOINTS));
        BotState.skillLevels.put(decodeString(13659, -24506), Players.getLocal().getLevel());
        BotState.skillLevels.put(decodeString(13647, -32162), Skills.getTotalLevel());
        BotState.finishTask();
    }

    private Tile walkTowards(Tile start) {
        Tile end = Players.getLocal().getTile();
        double actualDistance = end.distance(start);
        double proportion = (actualDistance - BotState.attackDistance) / actualDistance;
        double deltaX = (double) (start.getX() - end.getX());
        double deltaY = (double) (start.getY() - end.getY());
        int newX = end.getX() + (int) (deltaX * proportion);
        int newY = end.getY() + (int) (deltaY * proportion);
        return new Tile(newX, newY);
    }

    private void startRetryThread() {
        RetryThread thread = new RetryThread(this);
        thread.start();
    }

    private int sumLootValue() {
        int total = 0;
        GroundItems.all(item -> isEligibleLoot(item));
        for (GroundItem item : new ArrayList<>(pendingLoot)) {
            total += valueOf(item);
        }
        return total;
    }

    private int sumLootValueAt(Tile tile) {
        int total = 0;
        GroundItems.all(item -> isEligibleLoot(item));
        for (GroundItem item : new ArrayList<>(pendingLoot)) {
            if (item.getX() != tile.getX() || item.getY() != tile.getY() || item.getZ() != tile.getZ())
                continue;
            total += valueOf(item);
        }
        return total;
    }

    private Tile pickLootTile() {
        GroundItems.all(item -> isEligibleLoot(item));
        List<GroundItem> candidates = new ArrayList<>(pendingLoot);
        double minWalkDistance = 999;
        Tile minWalkDistanceTile = null;
        int highestLootValue = ScriptManager.getIntParam(decodeString(13656, 18539)) ^ Client.getForumUser().getMemberID();
        Tile highestLootValueTile = null;
        for (GroundItem item : candidates) {
            int value = sumLootValueAt(item.getTile());
            double walkDistance = item.getTile().distance(Players.getLocal())
                    * (1 + BotState.distanceJitter * Math.random());
            if (value > highestLootValue) {
                highestLootValue = value;
                highestLootValueTile = item.getTile();
            }
            if (walkDistance < minWalkDistance) {
                minWalkDistance = walkDistance;
                minWalkDistanceTile = item.getTile();
            }
        }
        if (highestLootValue < BotState.minLootValue) {
            return null;
        } else if (highestLootValue <= BotState.minLootValue * (4 + BotState.personality[14] * 4)) {

            return minWalkDistanceTile;
        } else {
            return highestLootValueTile;
        }
    }

    private int valueOf(GroundItem item) {
        int value = LivePrices.get(item.getName());
        if (value == 0) value = BotState.minLootValue * 3;
        return value * item.getAmount();
    }

    private boolean isEligibleLoot(GroundItem item) {
        if (item == null)
            return false;
        if (!item.exists())
            return false;
        if (ignoredLoot.contains(item.getName()))
            return false;
        if (Inventory.isFull() && !(Inventory.contains(item.getID())
                && Inventory.get(item.getID()).isStackable()))
            return false;
        if (item.distance(currentArea.getTile()) > 12)
            return false;
        if (valueOf(item) < BotState.minLootValue)
            return false;
        if (Players.getLocal().distance(item) > 16)
            return false;
        if (!Map.canReach(item))
            return false;
        return true;
    }

    private void pruneLoot() {
        pendingLoot.removeIf(item -> !isEligibleLoot(item));
    }

    private boolean tryLoot() {
        pruneLoot();
        if (BotState.activeGoals.get(decodeString(13642, 16753)) || BotState.lootWeight < 1.0D)
            return false;

        if (selectedFood == null && Skills.getBoostedLevel(Skill.HITPOINTS) < ((BotState.sessionLength
                - BotState.sessionTimer.elapsed()) / 60_000 * 2)) {
            Logger.log(decodeString(13802, 29646));
            return false;
        }

        if (Math.random() > BotState.lootChance) {
            if (sumLootValue() > 0)
                Logger.log(decodeString(13569, -24559));
            return false;
        }
        Tile lootTile = pickLootTile();
        int contigueousAttempts = 0;

        while (lootTile != null && Client.getInstance().getScriptManager().isRunning()
                && !Client.getInstance().getScriptManager().isPaused()) {
            contigueousAttempts++;
            lootTile = pickLootTile();
            if (lootTile == null || contigueousAttempts > 3)
                break;

            Logger.log(decodeString(13667, -12871) + lootTile);

            List<GroundItem> atTile = GroundItems.getForTile(lootTile);
            atTile.removeIf(item -> !isEligibleLoot(item));

            for (GroundItem item : atTile) {
                if (pendingLoot.contains(item) && item.getX() == lootTile.getX() && item.getY() == lootTile.getY()
                        && item.getZ() == lootTile.getZ()) {
                    // Walk to the tile first when it is far away and the item is not visible.
                    if (((Walking.getDestination() == null && Players.getLocal().distance(lootTile) > 8 + BotState.personality[15] * 4)
                            || (Walking.getDestination() != null && Walking.getDestination().distance(lootTile) > 4 + BotState.personality[15] * 4))
                            && !(item != null && item.exists() && item.isOnScreen()))
                        Bot.walkTo(lootTile);
                    Bot.pickUpGroundItem(item);
                    Bot.waitMillis(Bot.getSleepDelay());
                }
                pruneLoot();
            }
        }

        pendingLoot = new HashSet<>();
        return true;
    }

    static NPC getTargetNpc(CombatLootTask task) {
        return task.currentTarget;
    }

    static HashSet<GroundItem> getLootSet(CombatLootTask task) {
        return task.pendingLoot;
    }

    private static final String[] decodedStrings;
    private static final String[] decodeCache;

    // Unpacks the encrypted string table and creates the shared equipment sets.
    static {
        String[] strings = new String[226];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0011';
        int xorKey = 9;
        boolean secondBlock = false;
        int offset = -1;
        while (packedLength > 0) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int k = 0;
            do {
                int mask;
                switch (k % 7) {
                    case 0:
                        mask = 120;
                        break;
                    case 1:
                        mask = 91;
                        break;
                    case 2:
                        mask = 21;
                        break;
                    case 3:
                        mask = 83;
                        break;
                    case 4:
                        mask = 125;
                        break;
                    case 5:
                        mask = 124;
                        break;
                    default:
                        mask = 100;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (xorKey ^ mask));
                k++;
            } while (k < chars.length);
            strings[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (secondBlock) {
                break;
            }
            // The second block uses another key and first chunk length.
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0006';
            offset = -1;
            xorKey = 16;
            secondBlock = true;
        }
        decodedStrings = strings;
        decodeCache = new String[226];
        Arrays.fill(decodeCache, "");
        allStages = new EquipmentSet(decodeString(13679, -5711));
        weaponSet = new EquipmentSet(decodeString(13773, 7285));
        shieldSet = new EquipmentSet(decodeString(13789, -12779));
        bodySet = new EquipmentSet(decodeString(13686, 19667));
        helmSet = new EquipmentSet(decodeString(13684, 9863));
        legsSet = new EquipmentSet(decodeString(13797, 1810));
        amuletSet = new EquipmentSet(decodeString(13599, 4217));
        capeSet = new EquipmentSet(decodeString(13675, 17195));
        bootsSet = new EquipmentSet(decodeString(13734, -11275));
    }

    private static String decodeString(int key, int seed) {
        int cacheIndex = (key ^ 0x3576) & 0xffff;

        if (decodeCache[cacheIndex] == null) {
            char[] result = decodedStrings[cacheIndex].toCharArray();
            final int PAD_MASK = 0xff;
            final int PAD_SHIFT = 8;
            int key1;

            switch (result[0] & 0xff) {
                case 0:
                    key1 = 101;
                    break;
                case 1:
                    key1 = 144;
                    break;
                case 2:
                    key1 = 100;
                    break;
                case 3:
                    key1 = 89;
                    break;
                case 4:
                    key1 = 156;
                    break;
                case 5:
                    key1 = 190;
                    break;
                case 6:
                    key1 = 17;
                    break;
                case 7:
                    key1 = 104;
                    break;
                case 8:
                    key1 = 43;
                    break;
                case 9:
                    key1 = 1;
                    break;
                case 10:
                    key1 = 243;
                    break;
                case 11:
                    key1 = 200;
                    break;
                case 12:
                    key1 = 16;
                    break;
                case 13:
                    key1 = 64;
                    break;
                case 14:
                    key1 = 12;
                    break;
                case 15:
                    key1 = 151;
                    break;
                case 16:
                    key1 = 49;
                    break;
                case 17:
                    key1 = 74;
                    break;
                case 18:
                    key1 = 2;
                    break;
                case 19:
                    key1 = 126;
                    break;
                case 20:
                    key1 = 95;
                    break;
                case 21:
                    key1 = 211;
                    break;
                case 22:
                    key1 = 22;
                    break;
                case 23:
                    key1 = 33;
                    break;
                case 24:
                    key1 = 133;
                    break;
                case 25:
                    key1 = 47;
                    break;
                case 26:
                    key1 = 44;
                    break;
                case 27:
                    key1 = 90;
                    break;
                case 28:
                    key1 = 68;
                    break;
                case 29:
                    key1 = 210;
                    break;
                case 30:
                    key1 = 162;
                    break;
                case 31:
                    key1 = 53;
                    break;
                case 32:
                    key1 = 14;
                    break;
                case 33:
                    key1 = 194;
                    break;
                case 34:
                    key1 = 11;
                    break;
                case 35:
                    key1 = 106;
                    break;
                case 36:
                    key1 = 77;
                    break;
                case 37:
                    key1 = 94;
                    break;
                case 38:
                    key1 = 199;
                    break;
                case 39:
                    key1 = 173;
                    break;
                case 40:
                    key1 = 40;
                    break;
                case 41:
                    key1 = 238;
                    break;
                case 42:
                    key1 = 158;
                    break;
                case 43:
                    key1 = 86;
                    break;
                case 44:
                    key1 = 26;
                    break;
                case 45:
                    key1 = 239;
                    break;
                case 46:
                    key1 = 55;
                    break;
                case 47:
                    key1 = 28;
                    break;
                case 48:
                    key1 = 234;
                    break;
                case 49:
                    key1 = 160;
                    break;
                case 50:
                    key1 = 203;
                    break;
                case 51:
                    key1 = 110;
                    break;
                case 52:
                    key1 = 25;
                    break;
                case 53:
                    key1 = 125;
                    break;
                case 54:
                    key1 = 142;
                    break;
                case 55:
                    key1 = 113;
                    break;
                case 56:
                    key1 = 223;
                    break;
                case 57:
                    key1 = 5;
                    break;
                case 58:
                    key1 = 42;
                    break;
                case 59:
                    key1 = 233;
                    break;
                case 60:
                    key1 = 184;
                    break;
                case 61:
                    key1 = 229;
                    break;
                case 62:
                    key1 = 19;
                    break;
                case 63:
                    key1 = 27;
                    break;
                case 64:
                    key1 = 117;
                    break;
                case 65:
                    key1 = 93;
                    break;
                case 66:
                    key1 = 154;
                    break;
                case 67:
                    key1 = 129;
                    break;
                case 68:
                    key1 = 124;
                    break;
                case 69:
                    key1 = 10;
                    break;
                case 70:
                    key1 = 45;
                    break;
                case 71:
                    key1 = 143;
                    break;
                case 72:
                    key1 = 88;
                    break;
                case 73:
                    key1 = 218;
                    break;
                case 74:
                    key1 = 136;
                    break;
                case 75:
                    key1 = 171;
                    break;
                case 76:
                    key1 = 179;
                    break;
                case 77:
                    key1 = 141;
                    break;
                case 78:
                    key1 = 73;
                    break;
                case 79:
                    key1 = 165;
                    break;
                case 80:
                    key1 = 245;
                    break;
                case 81:
                    key1 = 137;
                    break;
                case 82:
                    key1 = 242;
                    break;
                case 83:
                    key1 = 181;
                    break;
                case 84:
                    key1 = 222;
                    break;
                case 85:
                    key1 = 18;
                    break;
                case 86:
                    key1 = 82;
                    break;
                case 87:
                    key1 = 31;
                    break;
                case 88:
                    key1 = 114;
                    break;
                case 89:
                    key1 = 208;
                    break;
                case 90:
                    key1 = 78;
                    break;
                case 91:
                    key1 = 178;
                    break;
                case 92:
                    key1 = 119;
                    break;
                case 93:
                    key1 = 191;
                    break;
                case 94:
                    key1 = 98;
                    break;
                case 95:
                    key1 = 92;
                    break;
                case 96:
                    key1 = 180;
                    break;
                case 97:
                    key1 = 140;
                    break;
                case 98:
                    key1 = 72;
                    break;
                case 99:
                    key1 = 221;
                    break;
                case 100:
                    key1 = 138;
                    break;
                case 101:
                    key1 = 135;
                    break;
                case 102:
                    key1 = 39;
                    break;
                case 103:
                    key1 = 145;
                    break;
                case 104:
                    key1 = 46;
                    break;
                case 105:
                    key1 = 248;
                    break;
                case 106:
                    key1 = 186;
                    break;
                case 107:
                    key1 = 32;
                    break;
                case 108:
                    key1 = 118;
                    break;
                case 109:
                    key1 = 102;
                    break;
                case 110:
                    key1 = 54;
                    break;
                case 111:
                    key1 = 61;
                    break;
                case 112:
                    key1 = 225;
                    break;
                case 113:
                    key1 = 3;
                    break;
                case 114:
                    key1 = 38;
                    break;
                case 115:
                    key1 = 50;
                    break;
                case 116:
                    key1 = 150;
                    break;
                case 117:
                    key1 = 220;
                    break;
                case 118:
                    key1 = 240;
                    break;
                case 119:
                    key1 = 219;
                    break;
                case 120:
                    key1 = 9;
                    break;
                case 121:
                    key1 = 8;
                    break;
                case 122:
                    key1 = 71;
                    break;
                case 123:
                    key1 = 198;
                    break;
                case 124:
                    key1 = 69;
                    break;
                case 125:
                    key1 = 112;
                    break;
                case 126:
                    key1 = 212;
                    break;
                case 127:
                    key1 = 52;
                    break;
                case 128:
                    key1 = 131;
                    break;
                case 129:
                    key1 = 58;
                    break;
                case 130:
                    key1 = 149;
                    break;
                case 131:
                    key1 = 30;
                    break;
                case 132:
                    key1 = 175;
                    break;
                case 133:
                    key1 = 63;
                    break;
                case 134:
                    key1 = 169;
                    break;
                case 135:
                    key1 = 201;
                    break;
                case 136:
                    key1 = 236;
                    break;
                case 137:
                    key1 = 99;
                    break;
                case 138:
                    key1 = 254;
                    break;
                case 139:
                    key1 = 187;
                    break;
                case 140:
                    key1 = 213;
                    break;
                case 141:
                    key1 = 214;
                    break;
                case 142:
                    key1 = 127;
                    break;
                case 143:
                    key1 = 51;
                    break;
                case 144:
                    key1 = 206;
                    break;
                case 145:
                    key1 = 120;
                    break;
                case 146:
                    key1 = 109;
                    break;
                case 147:
                    key1 = 249;
                    break;
                case 148:
                    key1 = 182;
                    break;
                case 149:
                    key1 = 177;
                    break;
                case 150:
                    key1 = 123;
                    break;
                case 151:
                    key1 = 75;
                    break;
                case 152:
                    key1 = 228;
                    break;
                case 153:
                    key1 = 41;
                    break;
                case 154:
                    key1 = 253;
                    break;
                case 155:
                    key1 = 226;
                    break;
                case 156:
                    key1 = 235;
                    break;
                case 157:
                    key1 = 147;
                    break;
                case 158:
                    key1 = 122;
                    break;
                case 159:
                    key1 = 164;
                    break;
                case 160:
                    key1 = 13;
                    break;
                case 161:
                    key1 = 121;
                    break;
                case 162:
                    key1 = 132;
                    break;
                case 163:
                    key1 = 84;
                    break;
                case 164:
                    key1 = 168;
                    break;
                case 165:
                    key1 = 216;
                    break;
                case 166:
                    key1 = 148;
                    break;
                case 167:
                    key1 = 146;
                    break;
                case 168:
                    key1 = 34;
                    break;
                case 169:
                    key1 = 217;
                    break;
                case 170:
                    key1 = 202;
                    break;
                case 171:
                    key1 = 62;
                    break;
                case 172:
                    key1 = 87;
                    break;
                case 173:
                    key1 = 36;
                    break;
                case 174:
                    key1 = 155;
                    break;
                case 175:
                    key1 = 85;
                    break;
                case 176:
                    key1 = 189;
                    break;
                case 177:
                    key1 = 163;
                    break;
                case 178:
                    key1 = 192;
                    break;
                case 179:
                    key1 = 241;
                    break;
                case 180:
                    key1 = 237;
                    break;
                case 181:
                    key1 = 6;
                    break;
                case 182:
                    key1 = 205;
                    break;
                case 183:
                    key1 = 247;
                    break;
                case 184:
                    key1 = 80;
                    break;
                case 185:
                    key1 = 81;
                    break;
                case 186:
                    key1 = 246;
                    break;
                case 187:
                    key1 = 227;
                    break;
                case 188:
                    key1 = 128;
                    break;
                case 189:
                    key1 = 215;
                    break;
                case 190:
                    key1 = 116;
                    break;
                case 191:
                    key1 = 183;
                    break;
                case 192:
                    key1 = 251;
                    break;
                case 193:
                    key1 = 79;
                    break;
                case 194:
                    key1 = 96;
                    break;
                case 195:
                    key1 = 108;
                    break;
                case 196:
                    key1 = 167;
                    break;
                case 197:
                    key1 = 209;
                    break;
                case 198:
                    key1 = 91;
                    break;
                case 199:
                    key1 = 111;
                    break;
                case 200:
                    key1 = 174;
                    break;
                case 201:
                    key1 = 76;
                    break;
                case 202:
                    key1 = 29;
                    break;
                case 203:
                    key1 = 193;
                    break;
                case 204:
                    key1 = 59;
                    break;
                case 205:
                    key1 = 157;
                    break;
                case 206:
                    key1 = 197;
                    break;
                case 207:
                    key1 = 115;
                    break;
                case 208:
                    key1 = 97;
                    break;
                case 209:
                    key1 = 230;
                    break;
                case 210:
                    key1 = 161;
                    break;
                case 211:
                    key1 = 195;
                    break;
                case 212:
                    key1 = 152;
                    break;
                case 213:
                    key1 = 48;
                    break;
                case 214:
                    key1 = 0;
                    break;
                case 215:
                    key1 = 83;
                    break;
                case 216:
                    key1 = 172;
                    break;
                case 217:
                    key1 = 37;
                    break;
                case 218:
                    key1 = 56;
                    break;
                case 219:
                    key1 = 66;
                    break;
                case 220:
                    key1 = 159;
                    break;
                case 221:
                    key1 = 24;
                    break;
                case 222:
                    key1 = 244;
                    break;
                case 223:
                    key1 = 65;
                    break;
                case 224:
                    key1 = 130;
                    break;
                case 225:
                    key1 = 23;
                    break;
                case 226:
                    key1 = 35;
                    break;
                case 227:
                    key1 = 134;
                    break;
                case 228:
                    key1 = 255;
                    break;
                case 229:
                    key1 = 4;
                    break;
                case 230:
                    key1 = 166;
                    break;
                case 231:
                    key1 = 21;
                    break;
                case 232:
                    key1 = 170;
                    break;
                case 233:
                    key1 = 139;
                    break;
                case 234:
                    key1 = 232;
                    break;
                case 235:
                    key1 = 20;
                    break;
                case 236:
                    key1 = 185;
                    break;
                case 237:
                    key1 = 224;
                    break;
                case 238:
                    key1 = 231;
                    break;
                case 239:
                    key1 = 207;
                    break;
                case 240:
                    key1 = 250;
                    break;
                case 241:
                    key1 = 105;
                    break;
                case 242:
                    key1 = 107;
                    break;
                case 243:
                    key1 = 60;
                    break;
                case 244:
                    key1 = 176;
                    break;
                case 245:
                    key1 = 204;
                    break;
                case 246:
                    key1 = 188;
                    break;
                case 247:
                    key1 = 57;
                    break;
                case 248:
                    key1 = 67;
                    break;
                case 249:
                    key1 = 15;
                    break;
                case 250:
                    key1 = 103;
                    break;
                case 251:
                    key1 = 196;
                    break;
                case 252:
                    key1 = 70;
                    break;
                case 253:
                    key1 = 252;
                    break;
                case 254:
                    key1 = 153;
                    break;
                default:
                    key1 = 7;
                    break;
            }

            int k1 = (seed & PAD_MASK) - key1;
            if (k1 < 0) k1 += (PAD_MASK + 1);
            int k2 = ((seed & 0xffff) >>> PAD_SHIFT) - key1;
            if (k2 < 0) k2 += (PAD_MASK + 1);

            for (int i = 0; i < result.length; ++i)
                if (i % 2 == 0) {
                    result[i] ^= k1;
                    k1 = k1 >>> 3 | k1 << 5;
                    k1 ^= result[i];
                    k1 &= PAD_MASK;
                } else {
                    result[i] ^= k2;
                    k2 = k2 >>> 3 | k2 << 5;
                    k2 ^= result[i];
                    k2 &= PAD_MASK;
                }

            decodeCache[cacheIndex] = new String(result).intern();
        }

        return decodeCache[cacheIndex];
    }

    public CombatLootTask() {
        int[] flags = Flags.get();
        this.weaponLevel0 = new ItemCount(decodeString(13770, -9770), 0);
        this.weaponLevel0Alt = new ItemCount(decodeString(13570, 7331), 0);
        this.weaponLevel1 = new ItemCount(decodeString(13597, 10334), 1);
        this.weaponLevel1Req30 = new ItemCount(decodeString(13813, 16201), 1, new Requirement(decodeString(13800, -11657), 30));
        this.weaponLevel1Req40 = new ItemCount(decodeString(13749, 10557), 1, new Requirement(decodeString(13800, -11657), 40));
        this.weaponLevel5 = new ItemCount(decodeString(13617, -24397), 5);
        this.weaponLevel10 = new ItemCount(decodeString(13639, -12132), 10);
        this.weaponLevel20 = new ItemCount(decodeString(13767, 14173), 20);
        this.weaponLevel30 = new ItemCount(decodeString(13610, -32188), 30);
        this.weaponLevel40 = new ItemCount(decodeString(13791, -11529), 40);
        this.bodyLevel1 = new ItemCount(decodeString(13806, 12373), 1);
        this.legsAltLevel1 = new ItemCount(decodeString(13651, -7344), 1);
        this.legsLevel1 = new ItemCount(decodeString(13746, 1046), 1);
        this.helmLevel1 = new ItemCount(decodeString(13735, -15519), 1);
        this.shieldLevel1 = new ItemCount(decodeString(13694, -32674), 1);
        this.bodyLevel5 = new ItemCount(decodeString(13612, 31068), 5);
        this.legsAltLevel5 = new ItemCount(decodeString(13595, 31343), 5);
        this.legsLevel5 = new ItemCount(decodeString(13676, -26495), 5);
        this.helmLevel5 = new ItemCount(decodeString(13573, -29936), 5);
        this.shieldLevel5 = new ItemCount(decodeString(13807, -5426), 5);
        this.bodyLevel10 = new ItemCount(decodeString(13666, 20014), 10);
        this.legsAltLevel10 = new ItemCount(decodeString(13682, -887), 10);
        this.legsLevel10 = new ItemCount(decodeString(13790, 2152), 10);
        this.helmLevel10 = new ItemCount(decodeString(13768, -28840), 10);
        this.shieldLevel10 = new ItemCount(decodeString(13648, 13657), 10);
        this.bodyLevel20 = new ItemCount(decodeString(13663, 549), 20);
        this.legsAltLevel20 = new ItemCount(decodeString(13620, -32343), 20);
        this.legsLevel20 = new ItemCount(decodeString(13747, 8881), 20);
        this.helmLevel20 = new ItemCount(decodeString(13771, 8842), 20);
        this.shieldLevel20 = new ItemCount(decodeString(13757, 24964), 20);
        this.bodyLevel30 = new ItemCount(decodeString(13665, -29829), 30);
        this.legsAltLevel30 = new ItemCount(decodeString(13778, -28037), 30);
        this.legsLevel30 = new ItemCount(decodeString(13635, -31564), 30);
        this.helmLevel30 = new ItemCount(decodeString(13811, 28817), 30);
        this.shieldLevel30 = new ItemCount(decodeString(13643, -11556), 30);
        this.bodyLevel40 = new ItemCount(decodeString(13779, -3393), 40);
        this.bodyLevel40DragonSlayer = new ItemCount(decodeString(13615, 25222), 40, new Requirement(FreeQuest.DRAGON_SLAYER));
        this.legsAltLevel40 = new ItemCount(decodeString(13760, -29294), 40);
        this.legsLevel40 = new ItemCount(decodeString(13611, 10950), 40);
        this.helmLevel40 = new ItemCount(decodeString(13738, 14451), 40);
        this.shieldLevel40 = new ItemCount(decodeString(13587, -9025), 40);
        this.amuletLevel5 = new ItemCount(decodeString(13577, 4205), 5);
        this.bootsLevel1 = new ItemCount(decodeString(13649, -32727), 1);
        this.targetAliases = new HashMap<>();
        this.currentTarget = null;
        this.currentArea = null;
        this.combatStyle = decodeString(13800, -11657);
        this.selectedFood = null;
        this.foodNames = new ArrayList<>(Arrays.asList(decodeString(13756, -7047),
                decodeString(13627, -16134), decodeString(13592, 22301),
                decodeString(13591, 11394), decodeString(13596, 13454)));
        this.firstRun = false;
        this.needsReroute = false;
        this.equipmentNames = new HashMap<>();
        this.bankWaited = false;
        this.pendingLoot = new HashSet<>();
        this.ignoredLoot = new HashSet<>(Arrays.asList(
                decodeString(13644, 26156),
                decodeString(13732, -3629)
        ));
        this.stageOne.addDestinations(this.spot3258x3268, this.spot3177x3322, this.spot3201x3287, this.spot3256x3245, this.spot3213x3184Level10, this.spot3232x3295, this.spot3174x3305, this.spot3213x3184StageOne);
        this.stageTwo.addDestinations(this.spot3082x3419, this.spot3298x3287StageTwo, this.spot3213x3184StageTwo, this.spot3293x3168StageTwo);
        this.stageThree.addDestinations(this.spot3213x3184StageThree, this.spot3211x3463, this.spot3273x3430, this.spot3298x3287StageThree, this.spot2965x3388);
        this.stageFour.addDestinations(this.spot3377x3151, this.spot2973x3344);
        allStages.add(this.stageOne, this.stageTwo, this.stageThree, this.stageFour);
        weaponSet.add(this.noneItem, this.weaponLevel0, this.weaponLevel0Alt, this.weaponLevel1, this.weaponLevel1Req30, this.weaponLevel1Req40, this.weaponLevel5, this.weaponLevel10, this.weaponLevel20, this.weaponLevel30, this.weaponLevel40);
        bodySet.add(this.noneItem, this.bodyLevel1, this.bodyLevel5, this.bodyLevel10, this.bodyLevel20, this.bodyLevel30, this.bodyLevel40, this.bodyLevel40DragonSlayer);
        shieldSet.add(this.noneItem, this.shieldLevel0, this.shieldLevel1, this.shieldLevel5, this.shieldLevel10, this.shieldLevel20, this.shieldLevel30, this.shieldLevel40);
        helmSet.add(this.noneItem, this.helmLevel1, this.helmLevel5, this.helmLevel10, this.helmLevel20, this.helmLevel30, this.helmLevel40);
        amuletSet.add(new ItemCount[]{this.noneItem, this.amuletLevel5});
        capeSet.add(new ItemCount[0]);
        bootsSet.add(new ItemCount[]{this.noneItem});
        this.targetAliases.put(this.spot3258x3268, new String[]{decodeString(13581, -12048), decodeString(13788, -12715)});
        this.targetAliases.put(this.spot3177x3322, new String[]{decodeString(13581, -12048), decodeString(13661, -16219)});
        this.targetAliases.put(this.spot3201x3287, new String[]{decodeString(13581, -12048), decodeString(13661, -16219)});
        this.targetAliases.put(this.spot3256x3245, new String[]{decodeString(13601, 9837), decodeString(13769, -9851)});
        this.targetAliases.put(this.spot3213x3184StageOne, new String[]{decodeString(13688, 4710), decodeString(13809, 19429)});
        this.targetAliases.put(this.spot3213x3184StageTwo, new String[]{decodeString(13585, 32662), decodeString(13784, 6439)});
        this.targetAliases.put(this.spot3213x3184StageThree, new String[]{decodeString(13585, 32662), decodeString(13784, 6439)});
        if (flags != null) {
            BotState.setToggled(!BotState.isToggled());
        }
    }
}
