import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;

public class RangedCombatTask extends TaskNode {
    public static EquipmentSet allStages;
    public static EquipmentSet weaponGear;
    private static EquipmentSet arrowGear;
    public static EquipmentSet chestGear;
    public static EquipmentSet helmGear;
    public static EquipmentSet legGear;
    public static EquipmentSet handGear;
    private static EquipmentSet amuletGear;
    private static EquipmentSet capeGear;
    public static EquipmentSet bootGear;

    private Route stageOne;
    private Route stageTwo;
    private Route stageThree;
    private Route stageFour;

    private Destination spot3255x3245;
    private Destination spot3258x3268;
    private Destination spot3201x3287;
    private Destination spot3232x3295;
    private Destination spot3082x3419;
    private Destination spot3298x3287StageTwo;
    private Destination spot3298x3287StageThree;
    private Destination spot3052x3498;
    private Destination spot3213x3184StageOne;
    private Destination spot3213x3184StageTwo;
    private Destination spot3213x3184StageThree;
    private Destination spot3213x3184Level10;
    private Destination spot3211x3463;
    private Destination spot3273x3430;
    private Destination spot2965x3388;
    private Destination spot2973x3344;
    private Destination spot3293x3168StageTwo;
    private Destination spot3293x3168Spare;
    private Destination spot3177x3322;
    private Destination spot3174x3305;
    private Destination spot3377x3151;

    private ItemCount noneItem;
    private ItemCount weaponLevel0;
    private ItemCount weaponLevel5;
    private ItemCount weaponLevel20;
    private ItemCount weaponLevel30;
    private ItemCount arrowLevel1;
    private ItemCount arrowLevel20;
    private ItemCount legLevel0;
    private ItemCount legLevel20;
    private ItemCount handLevel0;
    private ItemCount chestLevel0;
    private ItemCount chestLevel1Req10;
    private ItemCount helmLevel20;
    private ItemCount chestLevel20Req20;
    private ItemCount legLevel40;
    private ItemCount handLevel40;
    private ItemCount unusedLevel1;
    private ItemCount bootLevel1;

    private HashMap<Destination, String[]> npcAliases;

    private NPC target;
    private Destination currentTask;
    private String lootName;

    private ArrayList<String> foodNames;
    private boolean spareFlag;
    private boolean inCombatFlag;
    private HashMap<EquipmentSlot, String> equippedNames;

    private boolean foodFlag;
    private boolean retreatFlag;

    private HashSet<GroundItem> lootCandidates = new HashSet<>();

    private HashSet<String> ignoredLoot = new HashSet<>(Arrays.asList(decodeString(15538,-11254), decodeString(15447,30908)));

    private static final String[] encodedStrings;
    private static final String[] decodedCache;

    public RangedCombatTask(){
        stageOne = new Route(decodeString(15516,-28885), 1, 1, decodeString(15452,-19295));
        stageTwo = new Route(decodeString(15472,-6085), 15, 800, decodeString(15559,-16364));
        stageThree =  new Route(decodeString(15442,-19686), 30, 6400, decodeString(15511,22652));
        stageFour = new Route(decodeString(15578,16628), 35, 3600, decodeString(15439,-30550));

        spot3255x3245 = new Destination(decodeString(15381,23936), 3255, 3245, decodeString(15479,5553), new Requirement[]{new Requirement(decodeString(15515,-31082), 3)});
        spot3258x3268 =  new Destination(decodeString(15583,13117), 3258,3268, decodeString(15565,9005), new Requirement[]{new Requirement(decodeString(15462,20770), 5)});
        spot3201x3287 = new Destination(decodeString(15502,24597), 3201,3287,decodeString(15461,21268), new Requirement[]{new Requirement(decodeString(15462,20770), 5)});
        spot3232x3295 = new Destination(decodeString(15465,19910), 3232,3295,decodeString(15456,-18196), new Requirement[]{new Requirement(decodeString(15462,20770), 3)});

        spot3082x3419 = new Destination(decodeString(15438,24521), 3082,3419, decodeString(15545,8421), new Requirement[]{new Requirement(decodeString(15462,20770), 20)});
        spot3298x3287StageTwo =  new Destination(decodeString(15557,31475), 3298,3287, decodeString(15602,-21246), new Requirement[]{new Requirement(decodeString(15462,20770), 25)});
        spot3298x3287StageThree = new Destination(decodeString(15526,-32592), 3298,3287, decodeString(15495,-5946), new Requirement[]{new Requirement(decodeString(15462,20770), 25)});

        spot3052x3498 = new Destination(decodeString(15568,8458), 3052,3498,new Requirement[]{new Requirement(decodeString(15462,20770), 20)});

        spot3213x3184StageOne =  new Destination(decodeString(15487,7575), 3213,3184, decodeString(15588,13254), new Requirement[]{new Requirement(decodeString(15462,20770), 15)});
        spot3213x3184StageTwo =  new Destination(decodeString(15610,-29751), 3213,3184, decodeString(15521,-30832), new Requirement[]{new Requirement(decodeString(15462,20770), 15)});
        spot3213x3184StageThree =  new Destination(decodeString(15610,-29751), 3213,3184, decodeString(15498,17523), new Requirement[]{new Requirement(decodeString(15462,20770), 15)});

        spot3213x3184Level10 =  new Destination(decodeString(15463,6898), 3213,3184, decodeString(15448,2857), new Requirement[]{new Requirement(decodeString(15462,20770), 10)});

        spot3211x3463 =  new Destination(decodeString(15449,19106), 3211,3463, decodeString(15615,-18554), new Requirement[]{new Requirement(decodeString(15462,20770), 30)});
        spot3273x3430 = new Destination(decodeString(15437,30828), 3273,3430, decodeString(15558,16970), new Requirement[]{new Requirement(decodeString(15462,20770), 30)});
        spot2965x3388 = new Destination(decodeString(15437,30828), 2965,3388, decodeString(15607,15738), new Requirement[]{new Requirement(decodeString(15462,20770), 30)});
        spot2973x3344 = new Destination(decodeString(15443,-8648), 2973,3344, decodeString(15424,12517), new Requirement[]{new Requirement(decodeString(15462,20770), 60)});
        spot3293x3168StageTwo = new Destination(decodeString(15504,-14302), 3293,3168, decodeString(15549,13162), new Requirement[]{new Requirement(decodeString(15462,20770), 20)});
        spot3293x3168Spare = new Destination(decodeString(15609,-30612), 3293,3168, decodeString(15613,-2901), new Requirement[]{new Requirement(decodeString(15462,20770), 20)});
        spot3177x3322 = new Destination(decodeString(15502,24597), 3177,3322, decodeString(15522,4700), new Requirement[]{new Requirement(decodeString(15462,20770), 5)});
        spot3174x3305 = new Destination(decodeString(15482,-4973), 3174,3305, decodeString(15445,10368), new Requirement[]{new Requirement(decodeString(15462,20770), 3)});
        spot3377x3151 = new Destination(decodeString(15575,-13104), 3377,3151, decodeString(15488,-28964), new Requirement[]{new Requirement(decodeString(15462,20770), 35)});

        noneItem = new ItemCount(decodeString(15592,-558), -1);
        weaponLevel0 = new ItemCount(decodeString(15429,-5464), 0);
        weaponLevel5 = new ItemCount(decodeString(15458,-19751), 5);
        weaponLevel20 = new ItemCount(decodeString(15427,-24490), 20);
        weaponLevel30 = new ItemCount(decodeString(15453,-32476), 30);
        arrowLevel1 = new ItemCount(decodeString(15460,28143), 1);
        arrowLevel20 = new ItemCount(decodeString(15509,-9660), 20);
        legLevel0 = new ItemCount(decodeString(15520,3536), 0);
        legLevel20 = new ItemCount(decodeString(15432,-22795), 20);
        handLevel0 = new ItemCount(decodeString(15455,-21409), 0);
        chestLevel0 = new ItemCount(decodeString(15562,-12847), 0);
        chestLevel1Req10 = new ItemCount(decodeString(15491,-28365), 1, new Requirement(decodeString(15591,1397), 10));
        helmLevel20 = new ItemCount(decodeString(15533,-31293), 20);
        chestLevel20Req20 = new ItemCount(decodeString(15597,-27692), 20, new Requirement(decodeString(15510,25555), 20));
        legLevel40 = new ItemCount(decodeString(15451,-29167), 40);
        handLevel40 = new ItemCount(decodeString(15478,684), 40);
        unusedLevel1 = new ItemCount(decodeString(15580,21139), 1);
        bootLevel1 = new ItemCount(decodeString(15525,-25738), 1);

        npcAliases = new HashMap<>();
        target = null;
        currentTask = null;
        lootName = null;
        foodNames = new ArrayList<>(Arrays.asList(decodeString(15431,-28009), decodeString(15466,-8022), decodeString(15593,18402), decodeString(15532,-24873), decodeString(15426,665)));
        spareFlag = false;
        inCombatFlag = false;
        equippedNames = new HashMap<>();
        foodFlag = false;
        retreatFlag = false;

        stageOne.addDestinations(spot3258x3268,spot3177x3322,spot3201x3287,spot3255x3245,spot3213x3184Level10,spot3232x3295,spot3174x3305,spot3213x3184StageOne);
        stageTwo.addDestinations(spot3082x3419,spot3298x3287StageTwo,spot3213x3184StageTwo,spot3293x3168StageTwo);
        stageThree.addDestinations(spot3213x3184StageThree,spot3211x3463,spot3273x3430,spot3298x3287StageThree,spot2965x3388);
        stageFour.addDestinations(spot2973x3344,spot3377x3151);
        allStages.add(stageOne,stageTwo,stageThree,stageFour);
        weaponGear.add(noneItem,weaponLevel0,weaponLevel5,weaponLevel20,weaponLevel30);
        arrowGear.add(noneItem,arrowLevel1,arrowLevel20);
        legGear.add(noneItem,legLevel0,legLevel20,legLevel40);
        chestGear.add(noneItem,chestLevel0,chestLevel1Req10,chestLevel20Req20);
        helmGear.add(new ItemCount[]{noneItem,helmLevel20});
        handGear.add(noneItem,handLevel0,handLevel40);
        amuletGear.add(new ItemCount[]{});
        capeGear.add(new ItemCount[]{});
        bootGear.add(new ItemCount[]{noneItem});
        npcAliases.put(spot3258x3268, new String[]{decodeString(15502,24597), decodeString(15506,32037)});
        npcAliases.put(spot3177x3322, new String[]{decodeString(15502,24597), decodeString(15537,17056)});
        npcAliases.put(spot3201x3287,new String[]{decodeString(15502,24597), decodeString(15537,17056)});
        npcAliases.put(spot3255x3245, new String[]{decodeString(15582,334), decodeString(15441,29528)});
        npcAliases.put(spot3213x3184StageOne, new String[]{decodeString(15513,-30820), decodeString(15539,2121)});
        npcAliases.put(spot3213x3184StageTwo, new String[]{decodeString(15540,-18556), decodeString(15612,-4676)});
        npcAliases.put(spot3213x3184StageThree, new String[]{decodeString(15540,-18556), decodeString(15612,-4676)});
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public boolean accept() {
        return BotState.currentTask.equals(decodeString(15470,22947));
    }

    @Override
    public int execute() {
        int[] flags = Flags.get();
        AntibanBehavior.interactNearbyNpc();
        Bot.deselectItemIfNeeded();
        if(BotState.setupStage< 4) Logger.log(decodeString(15492,-17801) + BotState.setupStage);
        BotState.skillLevels.put(decodeString(15425,-13071), Skills.getRealLevel(Skill.RANGED));
        BotState.skillLevels.put(decodeString(15510,25555), Skills.getRealLevel(Skill.DEFENCE));
        BotState.skillLevels.put(decodeString(15589,3149), Skills.getRealLevel(Skill.HITPOINTS));
        BotState.skillLevels.put(decodeString(15462,20770), Players.getLocal().getLevel());
        BotState.skillLevels.put(decodeString(15518,-30607), Skills.getTotalLevel());
        if(currentTask==null){

            if(!Inventory.contains(foodNames.toArray(new String[0]))
                    && BotState.coinCount >= 0 && BotState.coinCount < 2000 && (
                    BotState.skillLevels.get(decodeString(15518,-30607))<100 || BotState.skillLevels.get(decodeString(15581,-4764)) <10)){
                Logger.log(decodeString(15552,-13720));
                if(!BotState.currentRoute.getName().equals(decodeString(15598,660))) BotState.currentRoute = stageOne;
            }
            currentTask = BotState.currentRoute.getNearestDestination(Players.getLocal().getTile());
            if(BotState.currentRoute.getName().equals(decodeString(15598,660))){
                if(BotState.coinCount > 3000 && !BotState.activeGoals.get(decodeString(15541,-13444))) {
                    Collections.shuffle(foodNames);
                    lootName = foodNames.get(0);
                }
                else lootName = null;
                if(flags != null){
                    Collections.shuffle(foodNames);
                    lootName = foodNames.get(0);
                }
            }
            else{
                Collections.shuffle(foodNames);
                lootName = foodNames.get(0);
            }
            if(currentTask==null) {
                BotState.currentRoute.setStatus(decodeString(15474,-17380) + BotState.currentRoute.getName());
                BotState.activeGoals.put(decodeString(15440,-23614) + BotState.currentRoute.getName(), false);
                BotState.defaultGoals.put(decodeString(15440,-23614) + BotState.currentRoute.getName(), false);

                endTask();
                Logger.log(decodeString(15543,25945));
                BotState.activeGoals.put(decodeString(15569,6213), false);
                return 0;
            }
        }
        String targetName = this.currentTask.getNpcName();
        BotState.currentDestinationName = currentTask.toString();
        if(BotState.setupStage == 0){
            Logger.log(decodeString(15587,-20712));
            BotState.previousTask =decodeString(15508,-13786);
            BotState.resumeRequested = 0;
            foodFlag = false;
            retreatFlag = false;
            if(capeGear.getNames().size()<2) {
                ItemCount capeCount = new ItemCount(BotState.preferredCape, 1);
                capeGear.add(new ItemCount[]{capeCount});
            }

            bootGear = new EquipmentSet(decodeString(15467,24071));

            if(BotState.bootsVariant==0) {
                bootGear.add(new ItemCount[]{noneItem});
                if(flags != null) bootGear.add(new ItemCount[]{noneItem,bootLevel1});
            }
            else{
                bootGear.add(new ItemCount[]{noneItem,bootLevel1});
            }

            checkSlotGear(EquipmentSlot.WEAPON, weaponGear);
            checkSlotGear(EquipmentSlot.HAT, helmGear);
            checkSlotGear(EquipmentSlot.CHEST, chestGear);
            checkSlotGear(EquipmentSlot.LEGS, legGear);
            checkSlotGear(EquipmentSlot.HANDS, handGear);
            checkSlotGear(EquipmentSlot.ARROWS, arrowGear);
            checkSlotGear(EquipmentSlot.AMULET, amuletGear);
            checkSlotGear(EquipmentSlot.CAPE, capeGear);
            checkSlotGear(EquipmentSlot.FEET, bootGear);

            equipBestGear(EquipmentSlot.WEAPON, weaponGear, Skill.RANGED);
            equipBestGear(EquipmentSlot.HAT, helmGear, Skill.RANGED);
            equipBestGear(EquipmentSlot.CHEST, chestGear, Skill.RANGED);
            equipBestGear(EquipmentSlot.LEGS, legGear, Skill.RANGED);
            equipBestGear(EquipmentSlot.HANDS, handGear, Skill.RANGED);
            queueArrowGear(EquipmentSlot.ARROWS, arrowGear, Skill.RANGED, (int)(BotState.sessionLength/1500.0));

            equipBestGear(EquipmentSlot.AMULET, amuletGear, Skill.RANGED);
            if(Players.getLocal().getLevel()>=BotState.capeLevelRequirement) equipBestGear(EquipmentSlot.CAPE, capeGear, Skill.RANGED);

            equipBestGear(EquipmentSlot.FEET, bootGear, Skill.RANGED);
            if(lootName!=null && BotState.bankCounts!=null && !hasStoredFood()){
                BotState.purchaseList.add(new Trail(foodNames, (int)((BotState.sessionLength-(int)BotState.sessionTimer.elapsed()) / 30000.0)));
                BotState.withdrawList.add(new Trail(foodNames,0));
            }
            resetAfterArrows();
            BotState.setupStage = 1;
            return Bot.getSleepDelay();
        }
        if(BotState.setupStage == 1){
            if(!BotState.skipGearSetup){

                queueGear(EquipmentSlot.WEAPON, weaponGear, Skill.RANGED);
                queueGear(EquipmentSlot.HAT, helmGear, Skill.RANGED);
                queueGear(EquipmentSlot.CHEST, chestGear, Skill.RANGED);
                queueGear(EquipmentSlot.LEGS, legGear, Skill.RANGED);
                queueGear(EquipmentSlot.HANDS, handGear, Skill.RANGED);

                if(arrowGear.levelOf(equippedNames.get(EquipmentSlot.ARROWS))==-1){
                    queueGearAlt(EquipmentSlot.ARROWS, arrowGear, Skill.RANGED, 0);
                }
                queueGear(EquipmentSlot.AMULET, amuletGear, Skill.RANGED);
                if(Players.getLocal().getLevel() >= BotState.capeLevelRequirement) queueGear(EquipmentSlot.CAPE, capeGear, Skill.RANGED);
                queueGear(EquipmentSlot.FEET, bootGear, Skill.RANGED);

                if(lootName!=null){
                    if(Inventory.contains(foodNames.toArray(new String[0]))){
                        BotState.withdrawList.add(new Trail(foodNames, 0, 0));
                        if(flags != null) BotState.withdrawList.add(new Trail(foodNames, 0, 1));
                    }
                    else{
                        BotState.withdrawList.add(new Trail(foodNames, 0, 1));
                    }
                }
                BotState.depositList.add(new Trail(decodeString(15594,-21023), 0, 0));
                resetTask();
            }
            BotState.setupStage = 2;
            return Bot.getSleepDelay();
        }
        if(BotState.setupStage == 2){
            List<Item> oldInventory = Inventory.all().stream().collect(Collectors.toList());
            equipFromInventory();
            List<Item> newInventory = Inventory.all().stream().collect(Collectors.toList());
            ArrayList<String> itemsRemoved = Bot.namesMissingFrom(oldInventory, newInventory);
            for(String item: itemsRemoved){
                BotState.depositList.add(new Trail(item, 0));
                if(flags != null) return Bot.getSleepDelay();
            }
            if(lootName!=null) BotState.withdrawList.add(new Trail(foodNames, 0, 1));
            resetTask();
            BotState.setupStage = 3;
            return Bot.getSleepDelay();
        }
        if(BotState.setupStage == 3){
            if(hasRequiredGear()){
                BotState.activeGoals = (HashMap<String, Boolean>) BotState.defaultGoals.clone();
            }
            else {
                Logger.log(decodeString(15586,-28563));
                BotState.activeGoals.put(decodeString(15569,6213), false);
                endTask();
                return 0;
            }
            if(PlayerSettings.getConfig(172)==1){
                Tabs.openWithMouse(Tab.COMBAT);
                Bot.waitMillis(Bot.getSleepDelay());
                Widgets.getWidgetChild(new int[]{593, 31}).interact();
                Bot.waitMillis(Bot.getSleepDelay());
                Tabs.openWithMouse(Tab.INVENTORY);
                Bot.waitMillis(Bot.getSleepDelay());
            }


            BotState.setupStage = 4;
            BotState.trackedSkills.add(decodeString(15425,-13071));
            BotState.trackedSkills.add(decodeString(15589,3149));
        }
        if(BotState.previousTask.equals(decodeString(15380,29245))|| BotState.resumeRequested==1){
            BotState.previousTask = decodeString(15547,27529);
            this.inCombatFlag = true;
            BotState.resumeRequested = 0;
            Logger.log(decodeString(15584,-16502));
            currentTask = BotState.currentRoute.getNearestDestination(Players.getLocal().getTile());
            if(currentTask == null || Players.getLocal().distance(currentTask.getTile())>100){
                Logger.log(decodeString(15531,-6259));
                endTask();
                return 0;
            }
            target = null;
            if(Widgets.getWidgetChild(new int[]{153, 89})!=null&& Widgets.getWidgetChild(new int[]{153, 89}).isVisible()){
                Bot.waitMillis(Bot.getSleepDelayFor(5000));
                Widgets.getWidgetChild(new int[]{153, 89}).interact();
            }
            Bot.waitMillis(Bot.getSleepDelay());
            equipFromInventory();
            BotState.walkStage=0;
        }
        if(BotState.sessionTimer.elapsed()>BotState.sessionLength ||
                (BotState.activeGoals.get(decodeString(15459,-6389)) && BotState.skillLevels.get(decodeString(15425,-13071))>=BotState.targetLevels.get(decodeString(15503,26661)))){
            endTask();
            return 0;
        }
        if(!BotState.ignoreSchedule){
            long currentTime = new Date().getTime() % BotState.scheduleCycle;
            if(currentTime>=BotState.scheduleOffset &&
                    (currentTime<=BotState.scheduleCycle/2 || BotState.scheduleOffset >=BotState.scheduleCycle/2)){
                Logger.log(decodeString(15519,-9216));
                endTask();
                return 0;
            }
        }
        boolean hasGear = hasRequiredGear();
        if(hasGear){
            retreatFlag = false;
        }
        if((!hasGear || flags != null) && !inCombatFlag){
            if(!retreatFlag){
                Logger.log(decodeString(15485,-23));
                retreatFlag = true;
                queueArrowGear(EquipmentSlot.ARROWS, arrowGear, Skill.RANGED, (int) (BotState.sessionLength/1500.0));
                resetAfterArrows();
                return Bot.getSleepDelay();
            }
            else{
                Logger.log(decodeString(15544,31194));
                endTask();
                return 0;
            }
        }
        if(BotState.walkStage ==0 &&
                Players.getLocal().getTile().distance(currentTask.getTile())>16){
            Logger.log(decodeString(15534,32433)+ BotState.currentRoute.toString()+ decodeString(15484,-31421) + currentTask.toString());
            if(!verifyLoadout()) return Bot.getSleepDelay();
            if(Players.getLocal().getTile().distance(currentTask.getTile())<=16){
                BotState.walkStage=1;
                return Bot.getSleepDelay();
            }
            Bot.travelTo(currentTask.getTile());
            return Bot.getSleepDelay();
        }
        if(BotState.walkStage ==1){
            if(NPCs.closest(new String[]{targetName}) ==null){
                Bot.walkTo(currentTask.getTile());
                return Bot.getSleepDelay();
            }
            Tile t = NPCs.closest(new String[]{targetName}).getTile();
            if( Walking.getDestination()==null || Walking.getDestination().distance(t)>4){
                Walking.walk(t);
            }
            Bot.waitUntilSimple(()-> Players.getLocal().distance(t)<6, Bot.getSleepDelayFor(2000));
            if(Players.getLocal().getTile().distance(t)<6){
                BotState.walkStage =2;
            }
            return Bot.getSleepDelay();
        }
        if (BotState.setupStage == 4) {
            BotState.setupStage = 5;
        }
        BotState.sessionTimer.resume();

        if((!BotState.activeGoals.get(decodeString(15555,-12296)) || BotState.skillLevels.get(decodeString(15510,25555))>=BotState.targetLevels.get(decodeString(15486,-8781))) && PlayerSettings.getConfig(43)!=1
                || (BotState.activeGoals.get(decodeString(15489,-25200)) && BotState.skillLevels.get(decodeString(15510,25555))<BotState.targetLevels.get(decodeString(15529,-27285))) && PlayerSettings.getConfig(43)!=3) {

            Tabs.openWithMouse(Tab.COMBAT);

            Bot.waitMillis(Bot.getSleepDelay());
            if( BotState.activeGoals.get(decodeString(15489,-25200)) && BotState.skillLevels.get(decodeString(15510,25555))<BotState.targetLevels.get(decodeString(15529,-27285))){
                Widgets.getWidgetChild(new int[]{593, 17}).interact();
            }
            else{
                Widgets.getWidgetChild(new int[]{593, 9}).interact();
                if(flags != null) Widgets.getWidgetChild(new int[]{593, 17}).interact();
            }
            Bot.waitMillis(Bot.getSleepDelay());
            Tabs.openWithMouse(Tab.INVENTORY);
            Bot.waitMillis(Bot.getSleepDelay());
        }
        if (Widgets.getWidgetChild(new int[]{135, 1}) != null && Widgets.getWidgetChild(new int[]{135, 1}).isVisible()) {
            Bot.findVisibleActionChild().interact();
            return Bot.getSleepDelay();
        }
        if(currentTask.getNpcName().equals(decodeString(15551,-23122))){
            if(Players.getLocal().getY()>5000){

                Bot.interactNearestObjectByHeight(0);
                return Bot.getSleepDelay();
            }
        }
        if(!Walking.isRunEnabled() && Walking.getRunEnergy() > BotState.runEnergyThreshold-Math.random()*15){
            Walking.toggleRun();
            return Bot.getSleepDelay();
        }

        if(!verifyLoadout()) return Bot.getSleepDelay();

        if(inCombatFlag){
            Logger.log(decodeString(15614,10710));
            this.inCombatFlag = false;

            if(BotState.lastTargetTile!=null){
                if(Map.canReach(BotState.lastTargetTile)){
                    BotState.walkStage =1;
                    Bot.travelTo(BotState.lastTargetTile);
                }
            }
            NPC npc = NPCs.closest(new String[]{decodeString(15567,3570)});
            if(npc!=null) {
                Logger.log(decodeString(15476,6917)
                        + npc.distance()+ decodeString(15608,17199));
                if(npc.distance()>9) Bot.travelTo(npc.getTile(), false, true);
                int numEmpty = Inventory.getEmptySlots();
                int attempts = 0;
                // retry the interaction up to four times while the NPC is still there
                while (true) {
                    if(attempts < 4 && !ScriptManager.getScriptManager().isPaused() && ScriptManager.getScriptManager().isRunning()){
                        Bot.waitMillis(Bot.getSleepDelay());
                        Logger.log(decodeString(15566,-593));
                        Logger.log(npc.interact(decodeString(15528,12091)));
                        Bot.waitUntilSimple(()->numEmpty>Inventory.getEmptySlots(), Bot.getSleepDelayFor(10000));
                        boolean received = numEmpty>Inventory.getEmptySlots();
                        if(received){
                            Logger.log(decodeString(15473,-27376));
                        }
                        if(received && flags == null){
                            Bot.waitMillis(Bot.getSleepDelay());
                            equipFromInventory();
                        }
                        else{
                            Logger.log(decodeString(15493,-32221));
                            attempts++;
                            if (npc.exists()) continue;
                            if (flags == null) {
                                Bot.waitMillis(Bot.getSleepDelay());
                                equipFromInventory();
                            }
                        }
                    }
                    else{
                        Bot.waitMillis(Bot.getSleepDelay());
                        equipFromInventory();
                    }
                    break;
                }
                if(flags == null) return Bot.getSleepDelay();
            }
            Logger.log(decodeString(15505,-27271) + Players.getLocal().getTile());
            return Bot.getSleepDelay();
        }

        if(!Players.getLocal().isInCombat() && !Map.canReach(currentTask.getTile())){
            Logger.log(decodeString(15527,-25682));
            walkLoop:
            while(!Map.canReach(currentTask.getTile())){
                Bot.walkTo(currentTask.getTile());
                Bot.waitMillis(Bot.getSleepDelayFor(1700));

                do {
                    if(!Client.getInstance().getScriptManager().isRunning() || Client.getInstance().getScriptManager().isPaused() && flags == null){
                        break;
                    }
                    if(NPCs.closest(new String[]{decodeString(15497,5987)})==null || GameObjects.closest(new String[]{decodeString(15471,-25694)})==null){
                        continue walkLoop;
                    }
                } while (flags != null);
                break;
            }
            return Bot.getSleepDelay();
        }
        if(target==null){
            String[] targetNames = new String[]{targetName};
            if(this.npcAliases.containsKey(currentTask)){
                targetNames = npcAliases.get(currentTask);
            }
            target = findTarget(targetNames);
            if(target==null){
                if(Players.getLocal().distance(currentTask.getTile())>16) {
                    Logger.log(decodeString(15572,-9447));
                    Bot.travelTo(currentTask.getTile());
                    if(flags == null) return Bot.getSleepDelay();
                }
                if(!Players.getLocal().isInCombat()){
                    Bot.hopToMatchingWorld();
                    if(Math.random()<0.2){
                        Logger.log(decodeString(15481,30717));
                        return 0;
                    }
                }
                return Bot.getSleepDelay();

            }
        }
        if(target!=null) {
            BotState.targetTile = target.getTile();
            BotState.lastTargetTile = target.getTile();
        }

        if(Players.getLocal().getHealthPercent()<BotState.eatHealthPercent + Math.random()*15 && Players.getLocal().isInCombat()){

            if(lootName!=null||Inventory.get(foodNames.toArray(new String[0]))!=null){
                Item food = Inventory.get(foodNames.toArray(new String[0]));
                if(food!=null){
                    if(!Tabs.isOpen(Tab.INVENTORY)){
                        Tabs.openWithMouse(Tab.INVENTORY);
                        Bot.waitMillis(Bot.getSleepDelay());
                    }
                    int numEmpty = Inventory.getEmptySlots();
                    food.interact(decodeString(15454,14958));
                    Bot.waitUntilSimple(()->Inventory.getEmptySlots()>numEmpty, Bot.getSleepDelayFor(1500));
                    Bot.waitUntilSimple(()->Players.getLocal().isInCombat(), Bot.getSleepDelayFor(4500));
                    return Bot.getSleepDelay();
                }
                else{
                    BotState.depositList.add(new Trail(decodeString(15594,-21023), 0, 0));
                    Collections.shuffle(foodNames);
                    BotState.withdrawList.add(new Trail(foodNames, 0));
                    resetTask();
                    return 0;
                }

            }
        }
        if(target.exists() && target.getHealthPercent()==0 && !Inventory.isFull()){
            startLootThread();
            if(loot()) return 0;
        }
        int combatState = 0;
        boolean stateFromDistance = false;
        if(currentTask!=null && currentTask.getNpcName().equals(decodeString(15609,-30612))){
            for(NPC npc: NPCs.all(new String[]{decodeString(15609,-30612)})){
                double distance = npc.distance();
                int comparison = distance < 2.0 ? -1 : distance == 2.0 ? 0 : 1;
                if(flags != null){
                    combatState = comparison;
                    stateFromDistance = true;
                    break;
                }
                if(comparison <= 0 && npc.getHealthPercent()>0 && npc.isInteracting(Players.getLocal())){
                    Bot.waitMillis(Bot.getSleepDelay());
                    break;
                }
            }
        }
        if(!stateFromDistance) combatState = Players.getLocal().isInCombat() ? 1 : 0;
        if(combatState == 0 || Dialogues.canContinue()){
            String[] targetNames = new String[]{targetName};

            if(Skills.getBoostedLevel(Skill.HITPOINTS)>0) {
                if(npcAliases.containsKey(currentTask)){
                    targetNames = npcAliases.get(currentTask);
                }
                if(!target.exists() || target.isInCombat() || !target.canAttack()){
                    Logger.log(decodeString(15507,-29184));
                    target = findTarget(targetNames);

                    if(target!=null) {
                        BotState.targetTile = target.getTile();
                        BotState.lastTargetTile = target.getTile();
                    }
                }

                if(target!= null && target.getHealthPercent()>0 && (!Players.getLocal().isInCombat() || Dialogues.canContinue())){
                    int pathLength = LocalPathFinder.getLocalPathFinder().calculate(Players.getLocal().getTile(), target.getTile()).size();
                    Logger.log(Integer.toString(pathLength));

                    Bot.waitMillis(Bot.getSleepDelay());
                    if(pathLength<1 || !Map.canReach(target) || pathLength>45){
                        Logger.log(decodeString(15611,15420));
                        target=null;
                        return Bot.getSleepDelay();
                    }
                    if(target!=null && !target.isInCombat()&& target.canAttack() && Players.getLocal().distance(target)>=11){
                        Logger.log(decodeString(15517,18181));
                        if(!attackWalk(target)) return 0;
                    }
                    else if(target!=null && !target.isInCombat()&& target.canAttack()){

                        Bot.waitUntilSimple(()->!Players.getLocal().isInCombat(), Bot.getSleepDelayFor(4000));
                        if(!(targetName.equals(decodeString(15482,-4973)))) {
                            Bot.waitMillis(Bot.getSleepDelay());
                            if(flags != null){
                                Bot.waitMillis(Bot.getSleepDelay()+BotState.attackDelay);
                            }
                        }
                        else{
                            Bot.waitMillis(Bot.getSleepDelay()+BotState.attackDelay);
                        }
                        BotState.attackBlocked=0;
                        BotState.targetTile = null;
                        target.interact(decodeString(15501,-431), true, false, ()->target.isInCombat() && !Combat.isInMultiCombat());
                        Logger.log(decodeString(15605,9964));
                        Bot.waitUntilSimple(()->(target.isInCombat() || BotState.attackBlocked!=0), Bot.getSleepDelayFor(1000));
                        if(Dialogues.canContinue()) return 0;
                        Bot.waitUntilSimple(()->(target.isInCombat() || BotState.attackBlocked!=0 || Dialogues.canContinue() ||
                                (!Players.getLocal().isMoving() )) , Bot.getSleepDelayFor(13500));
                        Bot.waitUntilSimple(()->(Players.getLocal().getAnimation()!=-1 ||BotState.attackBlocked!=0 ||
                                Dialogues.canContinue()) , Bot.getSleepDelayFor(2000));
                        if(Players.getLocal().getAnimation()==-1 || BotState.attackBlocked!=0){
                            Logger.log(decodeString(15590,16046));
                            target = null;
                            return 0;
                        }
                        BotState.targetTile = target.getTile();
                        BotState.lastTargetTile = target.getTile();
                    }
                }
            }
        }
        Bot.waitUntilSimple(()->!Players.getLocal().isInCombat(), Bot.getSleepDelay());

        return 0;
    }

    private boolean hasRequiredGear(){
        boolean hasGear = true;
        if(!Equipment.isSlotFull(EquipmentSlot.WEAPON.getSlot()) ||
                !Equipment.getItemInSlot(EquipmentSlot.WEAPON.getSlot()).getName().contains(decodeString(15446,17566))){
            Logger.log(decodeString(15604,11061));
            hasGear = false;
        }
        if(!Equipment.isSlotFull(EquipmentSlot.ARROWS.getSlot()) ||
                !Equipment.getItemInSlot(EquipmentSlot.ARROWS.getSlot()).getName().contains(decodeString(15523,31587))){
            Logger.log(decodeString(15542,22607));
            hasGear = false;
        }
        if(Equipment.isSlotFull(EquipmentSlot.WEAPON.getSlot()) &&
                Equipment.isSlotFull(EquipmentSlot.ARROWS.getSlot()) &&
                weaponGear.levelOf(Equipment.getItemInSlot(EquipmentSlot.WEAPON.getSlot()).getName()) < 20 &&
                Equipment.getItemInSlot(EquipmentSlot.ARROWS.getSlot()).getName().contains(decodeString(15483,-2203))
        ){
            Logger.log(decodeString(15595,7947));
            hasGear = false;
        }
        if(Bot.hasNotedItems()) return false;
        return hasGear;
    }

    private void checkSlotGear(EquipmentSlot slot, EquipmentSet gear){
        int[] flags = Flags.get();
        if(!Equipment.isSlotFull(slot.getSlot()) ||
                !gear.getNames().contains(Equipment.getItemInSlot(slot.getSlot()).getName())){
            equippedNames.put(slot, decodeString(15599,-18889));
            if(flags == null) return;
        }
        equippedNames.put(slot, Equipment.getItemInSlot(slot.getSlot()).getName());
    }

    private void equipBestGear(EquipmentSlot slot, EquipmentSet set, Skill skill){
        ItemCount replacement = set.findForLevel(Skills.getRealLevel(skill));
        int startIndex = set.levelOf(equippedNames.get(slot));
        if(replacement!=null) startIndex = replacement.getCount();
        ArrayList<String> bestGear = set.getUsableItems(Skills.getRealLevel(skill), startIndex);
        BotState.withdrawList.add((new Trail(bestGear, 1, 1)));
        BotState.purchaseList.add((new Trail(bestGear, 1, 1)));
    }

    private void queueArrowGear(EquipmentSlot slot, EquipmentSet set, Skill skill, int startIndex){
        ArrayList<String> bestGear = set.getUsableItems(Skills.getRealLevel(skill), 0);
        BotState.withdrawList.add((new Trail(bestGear, 0)));
        BotState.purchaseList.add((new Trail(bestGear, startIndex)));
    }

    private void queueGear(EquipmentSlot slot, EquipmentSet set, Skill skill){
        BotState.withdrawList.add((new Trail(set.getUsableItems(Skills.getRealLevel(skill),set.levelOf(equippedNames.get(slot))), 1, 1)));
    }

    private void queueGearAlt(EquipmentSlot slot, EquipmentSet set, Skill skill, int startIndex){
        BotState.withdrawList.add((new Trail(set.getUsableItems(Skills.getRealLevel(skill),set.levelOf(equippedNames.get(slot))), 0)));
    }

    private boolean hasStoredFood(){
        int[] flags = Flags.get();
        for(String item:foodNames){
            if(BotState.bankCounts!=null && BotState.bankCounts.containsKey(item) && BotState.bankCounts.get(item)>0) return true;
            if(flags != null) break;
        }
        return false;
    }

    private boolean verifyLoadout() {
        int[] flags = Flags.get();
        if (lootName != null && !Inventory.contains(foodNames.toArray(new String[0]))) {
            if (!foodFlag) {
                boolean hasFoodFlag = false;
                if (BotState.bankCounts != null) {
                    for (String foodName : foodNames) {
                        boolean banked = BotState.bankCounts.containsKey(foodName);
                        if (flags != null) {
                            hasFoodFlag = banked;
                            break;
                        }
                        if (banked && BotState.bankCounts.get(foodName) > 50) {
                            hasFoodFlag = true;
                            break;
                        }
                    }
                }
                if (!hasFoodFlag && BotState.bankCounts != null) {
                    Logger.log(decodeString(15530,-4705));
                    foodFlag = true;
                    BotState.purchaseList.add(new Trail(foodNames, (int) (BotState.sessionLength / 30000.0), 1));
                    BotState.withdrawList.add(new Trail(foodNames, 0));
                    resetAfterArrows();
                    return false;
                } else {
                    Logger.log(decodeString(15601,-25668));
                    BotState.depositList.add(new Trail(decodeString(15469,-15371), 0));
                    BotState.withdrawList.add(new Trail(foodNames, 0));
                    resetTask();
                    return false;
                }
            } else {
                Logger.log(decodeString(15514,20283));
                Logger.log(decodeString(15577,17896));
                if ((BotState.activeGoals.get(decodeString(15571,-30221)) ||
                        BotState.activeGoals.get(decodeString(15570,-9624)) ||
                        BotState.activeGoals.get(decodeString(15574,19519)) ||
                        BotState.activeGoals.get(decodeString(15468,-19588)) ||
                        BotState.activeGoals.get(decodeString(15535,13289))) &&
                        !BotState.activeGoals.get(decodeString(15457,-462))) {
                    Logger.log(decodeString(15450,-29525));
                    BotState.activeGoals.put(decodeString(15430,-31168), false);
                } else {
                    Logger.log(decodeString(15499,-11298));
                    Logger.log(decodeString(15553,-12741) + BotState.activeGoals.get(decodeString(15541,-13444)));
                    BotState.activeGoals.put(decodeString(15564,-15702), false);
                    BotState.activeGoals.put(decodeString(15490,8014), false);
                    BotState.activeGoals.put(decodeString(15585,-16341), false);
                    if (flags != null) {
                        Logger.log(decodeString(15450,-29525));
                        BotState.activeGoals.put(decodeString(15430,-31168), false);
                    }
                }
                endTask();
                return false;
            }
        } else foodFlag = false;
        BotState.activeGoals = (HashMap<String, Boolean>) BotState.defaultGoals.clone();
        return true;
    }

    private NPC findTarget(String targetName[]){
        int[] flags = Flags.get();
        List<NPC> targets = NPCs.all(targetName);
        double minDistance = Double.POSITIVE_INFINITY;
        NPC chosenTarget = null;
        Area excludedArea = new Area(3075,3434,3082,3445);
        NPC reachCheck = null;
        for(NPC npc: targets){
            if(flags != null){
                reachCheck = npc;
                break;
            }
            if(npc == null) continue;
            if(Players.getLocal().distance(npc)*(1+BotState.distanceJitter*Math.random())< minDistance){
                if(npc.isInCombat() || !npc.canAttack() || !npc.hasAction(decodeString(15605,9964)) ||
                        excludedArea.contains(npc)){
                    continue;
                }
                int pathLength = LocalPathFinder.getLocalPathFinder().calculate(Players.getLocal().getTile(), npc.getTile()).size();
                if(pathLength>0 && (pathLength<45) && Map.canReach(npc)){
                    chosenTarget = npc;
                    minDistance = Players.getLocal().distance(npc);
                }
            }
        }
        if(flags == null) reachCheck = chosenTarget;
        if(reachCheck == null && targets.size()>0){
            if(!Players.getLocal().canReach(targets.get(0).getTile())){
                Bot.travelTo(targets.get(0).getTile());
                Bot.waitMillis(Bot.getSleepDelay());
            }
        }
        return chosenTarget;
    }

    private void equipFromInventory(){
        int[] flags = Flags.get();
        if(!Tabs.isOpen(Tab.INVENTORY)){
            Tabs.openWithMouse(Tab.INVENTORY);
            Bot.waitUntilSimple(()-> (Tabs.isOpen(Tab.INVENTORY)) , Bot.getSleepDelayFor(4000));
        }
        for(Item item: Inventory.all()){
            if(flags != null) return;
            if(item==null) continue;
            if(amuletGear.getNames().contains(item.getName()) || handGear.getNames().contains(item.getName())
                    || chestGear.getNames().contains(item.getName()) || legGear.getNames().contains(item.getName())
                    || helmGear.getNames().contains(item.getName()) || item.getName().contains(decodeString(15560,-27504))
                    || bootGear.getNames().contains(item.getName())){
                Logger.log(decodeString(15600,8764)+ item.getName());
                item.interact(decodeString(15524,-14893));
            }
            else if(weaponGear.getNames().contains(item.getName()) || arrowGear.getNames().contains(item.getName())){
                Logger.log(decodeString(15444,17590) + item.getName());
                if(Inventory.isFull() && Equipment.isSlotFull(EquipmentSlot.SHIELD.getSlot())){
                    Item food = Inventory.get(foodNames.toArray(new String[0]));
                    if( food!=null){
                        int val = Inventory.getEmptySlots();
                        food.interact(decodeString(15603,30196));
                        Bot.waitUntilSimple(()-> Inventory.getEmptySlots() > val, Bot.getSleepDelayFor(1000));
                        Bot.waitMillis((Bot.getSleepDelay()));
                    }
                }
                item.interact(decodeString(15436,-14919));
            }
        }
        Bot.waitMillis(Bot.getSleepDelay());
    }

    private void loot(Tile t){
        int[] flags = Flags.get();
        Bot.waitUntilSimple(()->findLootTile(t)!=null, Bot.getSleepDelayFor(2000));
        Tile found = findLootTile(t);
        if(GroundItems.getForTile(found).size()==0|| !Map.canReach(found)){
            Logger.log(decodeString(15606,18317));
            return;
        }
        Logger.log(decodeString(15475,27592));
        Bot.waitMillis(Bot.getSleepDelay());
        List<GroundItem> lootToGet = GroundItems.getForTile(found);
        for(int i = lootToGet.size()-1; i>=0; i--){
            GroundItem item = lootToGet.get(i);
            if(!Inventory.isFull()||(Inventory.contains(item.getName()) && item.getAmount() >1)){

                int numBefore = Inventory.count(item.getName());
                item.interact(decodeString(15536,11728));
                Bot.waitUntilSimple(()-> Inventory.count(item.getName())>numBefore, Bot.getSleepDelayFor(3000));
                Bot.waitMillis(Bot.getSleepDelay());
            }

            if(flags != null) break;
        }
    }

    private Tile findLootTile(Tile origin){
        int xTarget = origin.getX();
        int yTarget = origin.getY();
        int zTarget = origin.getZ();

        Tile center = new Tile(xTarget, yTarget, zTarget);
        Tile up = new Tile(xTarget, yTarget+1, zTarget);
        Tile down = new Tile(xTarget, yTarget-1, zTarget);
        Tile right = new Tile(xTarget+1, yTarget, zTarget);
        Tile rightUp = new Tile(xTarget+1, yTarget+1, zTarget);
        Tile rightDown = new Tile(xTarget+1, yTarget-1, zTarget);
        Tile left = new Tile(xTarget-1, yTarget, zTarget);
        Tile leftUp = new Tile(xTarget-1, yTarget+1, zTarget);
        Tile leftDown = new Tile(xTarget-1, yTarget-1, zTarget);
        int[] flags = Flags.get();

        Tile[] mapDirection = {center, up, down, right, rightUp, rightDown, left, leftUp, leftDown };
        for(Tile tile: mapDirection){
            if(flags != null){
                break;
            }
            if(GroundItems.getForTile(tile).size()>0) return tile;
        }
        return center;
    }

    public Boolean attackWalk(NPC npc){
        int[] flags = Flags.get();
        BotState.targetTile = null;

        Tile move = offsetTowards(npc.getTile());
        Walking.walkExact(move);

        if(npc==null || !npc.exists()) return false;
        Bot.waitUntilSimple(()->Players.getLocal().distance(npc)<11,Bot.getSleepDelayFor(3000));
        Bot.waitMillis(Bot.getSleepDelayFor(1000));


        if(!npc.isInCombat() && npc.canAttack()) {
            Bot.waitUntilSimple(()->!Players.getLocal().isInCombat(), Bot.getSleepDelayFor(4000));
            if(!(npc.getName().equals(decodeString(15482,-4973)))) {
                Bot.waitMillis(Bot.getSleepDelay());
                if(flags != null){
                    Bot.waitMillis(Bot.getSleepDelay()+BotState.attackDelay);
                }
            }
            else{
                Bot.waitMillis(Bot.getSleepDelay()+BotState.attackDelay);
            }
            BotState.attackBlocked=0;
            Logger.log(decodeString(15512,-20010));
            target.interact(decodeString(15605,9964), true, false, ()->target.isInCombat() && !Combat.isInMultiCombat());
            Bot.waitUntilSimple(()->(target.isInCombat() || BotState.attackBlocked!=0), Bot.getSleepDelayFor(1000));
            if(Dialogues.canContinue()) return false;
            Bot.waitUntilSimple(()->(target.isInCombat() || BotState.attackBlocked!=0 || Dialogues.canContinue() ||
                    (!Players.getLocal().isMoving() )) , Bot.getSleepDelayFor(13500));
            Bot.waitUntilSimple(()->(Players.getLocal().getAnimation()!=-1 ||BotState.attackBlocked!=0 ||
                    Dialogues.canContinue()) , Bot.getSleepDelayFor(2000));
            if(Players.getLocal().getAnimation()==-1 || BotState.attackBlocked!=0){
                Logger.log(decodeString(15556,-5786));
                target = null;
                return false;
            }
            BotState.targetTile = target.getTile();
            BotState.lastTargetTile = target.getTile();
        }

        Bot.waitMillis(Bot.getSleepDelay());
        return true;
    }

    private void resetTask(){
        target = null;
        if(!BotState.currentRoute.getName().equals(decodeString(15598,660))){
            currentTask = null;
        }
        BotState.previousTask = BotState.currentTask;
        BotState.walkStage =0;
        BotState.currentTask = decodeString(15573,3965);
    }
    private void resetAfterArrows(){
        if(Equipment.isSlotFull(EquipmentSlot.ARROWS.getSlot())
                && Equipment.getItemInSlot(EquipmentSlot.ARROWS.getSlot()).getName().equals(decodeString(15477,-20234))
                && BotState.bankCounts!=null){
            BotState.bankCounts.put(decodeString(15477,-20234), Equipment.getItemInSlot(EquipmentSlot.ARROWS.getSlot()).getAmount());
        }
        if(Equipment.isSlotFull(EquipmentSlot.ARROWS.getSlot())
                && Equipment.getItemInSlot(EquipmentSlot.ARROWS.getSlot()).getName().equals(decodeString(15563,24556))
                && BotState.bankCounts!=null){
            BotState.bankCounts.put(decodeString(15563,24556), Equipment.getItemInSlot(EquipmentSlot.ARROWS.getSlot()).getAmount());
        }
        target = null;
        currentTask = null;
        BotState.previousTask = BotState.currentTask;
        BotState.walkStage =0;
        BotState.currentTask = decodeString(15554,13142);

    }

    private void endTask() {
        if(Equipment.isSlotFull(EquipmentSlot.ARROWS.getSlot())
                && Equipment.getItemInSlot(EquipmentSlot.ARROWS.getSlot()).getName().equals(decodeString(15477,-20234))
                && BotState.bankCounts!=null ){
            BotState.bankCounts.put(decodeString(15477,-20234), Equipment.getItemInSlot(EquipmentSlot.ARROWS.getSlot()).getAmount());
        }
        if(Equipment.isSlotFull(EquipmentSlot.ARROWS.getSlot())
                && Equipment.getItemInSlot(EquipmentSlot.ARROWS.getSlot()).getName().equals(decodeString(15563,24556))
                && BotState.bankCounts!=null ){
            BotState.bankCounts.put(decodeString(15563,24556), Equipment.getItemInSlot(EquipmentSlot.ARROWS.getSlot()).getAmount());
        }
        target = null;
        currentTask = null;
        BotState.previousTask = BotState.currentTask;
        BotState.skillLevels.put(decodeString(15425,-13071), Skills.getRealLevel(Skill.RANGED));
        BotState.skillLevels.put(decodeString(15510,25555), Skills.getRealLevel(Skill.DEFENCE));
        BotState.skillLevels.put(decodeString(15548,-5738), Skills.getRealLevel(Skill.HITPOINTS));
        BotState.skillLevels.put(decodeString(15462,20770), Players.getLocal().getLevel());
        BotState.skillLevels.put(decodeString(15561,-2345), Skills.getTotalLevel());
        BotState.finishTask();
    }
    private Tile offsetTowards(Tile targetTile) {
        Tile playerTile = Players.getLocal().getTile();

        double distance = playerTile.distance(targetTile);
        // stop short of the target by the configured range
        double maxStep = distance - BotState.attackDistance;

        double fraction = maxStep / distance;

        int dx = (int)((targetTile.getX() - playerTile.getX()) * fraction);
        int dy = (int)((targetTile.getY() - playerTile.getY()) * fraction);

        return new Tile(playerTile.getX() + dx, playerTile.getY() + dy);
    }
    private void startLootThread(){
        LootThread lootThread = new LootThread(this);
        lootThread.start();
    }

    private int totalLootValue(){
        GroundItems.all(item -> isLootEligible(item));
        int[] flags = Flags.get();
        int total = 0;
        for (GroundItem item: new ArrayList<>(lootCandidates)){
            total+=lootValue(item);
            if(flags != null) break;
        }
        return total;
    }

    private int lootValueAt(Tile t){
        int[] flags = Flags.get();
        GroundItems.all(item -> isLootEligible(item));
        int total = 0;
        for (GroundItem item: new ArrayList<>(lootCandidates)){
            if(flags != null) return item.getX();
            if(item.getX() == t.getX() && item.getY() == t.getY() && item.getZ() == t.getZ()){
                total+=lootValue(item);
            }
        }
        return total;
    }

    private Tile pickLootTile(){
        GroundItems.all(item -> isLootEligible(item));
        List<GroundItem> allLoot = new ArrayList<>(lootCandidates);
        int[] flags = Flags.get();
        double minDistanceLoot = 999.0;
        Tile minPayTile = null;
        int bestPayValue = ScriptManager.getIntParam(decodeString(15494,1831)) ^ Client.getForumUser().getMemberID();
        Tile maxPayTile = null;
        for (GroundItem candidate: allLoot){
            int itemValueA = lootValueAt(candidate.getTile());
            double itemDistanceA = candidate.getTile().distance(Players.getLocal())*(1+BotState.distanceJitter*Math.random());
            if(flags != null) return null;
            if(itemValueA>bestPayValue){
                bestPayValue = itemValueA;
                maxPayTile = candidate.getTile();
            }
            if(itemDistanceA<minDistanceLoot){
                minDistanceLoot = itemDistanceA;
                minPayTile = candidate.getTile();
            }
        }
        if(bestPayValue < BotState.minLootValue) return null;
        else if(bestPayValue > BotState.minLootValue*(4.0+BotState.personality[14]*4.0)){
            return maxPayTile;
        }
        return minPayTile;

    }

    private int lootValue(GroundItem item){
        int val = LivePrices.get(item.getName());
        if(val == 0) val = BotState.minLootValue*3;
        return val * item.getAmount();
    }

    private boolean isLootEligible(GroundItem item){
        if(item==null || !item.exists()) return false;
        if(ignoredLoot.contains(item.getName())) return false;
        if(Inventory.isFull() && (!Inventory.contains(item.getID())|| !Inventory.get(item.getID()).isStackable())) return false;
        if(item.distance(currentTask.getTile())>12) return false;
        if(lootValue(item)< BotState.minLootValue || Players.getLocal().distance(item)>16 || !Map.canReach(item)) return false;
        return true;
    }

    private void removeIneligibleLoot(){
        lootCandidates.removeIf(item -> !isLootEligible(item));
    }

    private boolean loot(){
        int[] flags = Flags.get();
        removeIneligibleLoot();
        if(BotState.activeGoals.get(decodeString(15550,-8142)) || BotState.lootWeight <1) return false;
        if(this.lootName == null && Skills.getBoostedLevel(Skill.HITPOINTS) < (BotState.sessionLength -BotState.sessionTimer.elapsed())/60000L*2L){
            Logger.log(decodeString(15496,-18715));
            return false;
        }
        if(Math.random()> BotState.lootChance){
            if(totalLootValue() > 0 ) Logger.log(decodeString(15576,31693));
            return false;
        }
        Tile t = pickLootTile();
        int i = 0;
        while(t !=null){
            boolean running = Client.getInstance().getScriptManager().isRunning();
            if(flags != null) return running;
            if(!running || Client.getInstance().getScriptManager().isPaused()) break;
            i++;

            t = pickLootTile();
            if(t ==null || (i > 3 && flags == null)) break; // finished or over attempt limit


            Logger.log(decodeString(15579,-10507) + t);
            List<GroundItem> lootToGet = GroundItems.getForTile(t);
            lootToGet.removeIf(item -> !isLootEligible(item));
            for(GroundItem item: lootToGet){
                if (lootCandidates.contains(item) && item.getX() == t.getX() && item.getY() == t.getY() && item.getZ() == t.getZ()) {
                    if( ( (Walking.getDestination()==null && Players.getLocal().distance(t)>8+BotState.personality[15]*4) || (Walking.getDestination()!=null && Walking.getDestination().distance(t)>4+BotState.personality[15]*4))
                            && (item==null || !item.exists() || !item.isOnScreen())){
                        Bot.walkTo(t);
                    }
                    Bot.pickUpGroundItem(item);
                    Bot.waitMillis(Bot.getSleepDelay());
                }
                removeIneligibleLoot();
            }
        }
        this.lootCandidates = new HashSet<>();
        return true;
    }

    static NPC getTargetOf(RangedCombatTask task){
        return task.target;
    }

    static HashSet<GroundItem> getLootSetOf(RangedCombatTask task){
        return task.lootCandidates;
    }

    static {
        String[] decoded = new String[194];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char partLength = '\u0007';
        int position = -1;
        int xorKey = 22;
        boolean lastBlock = false;
        while (dataLength > 0) {
            position++;
            char[] chars = data.substring(position, position + partLength).toCharArray();
            int j = 0;
            do {
                int key;
                switch (j % 7) {
                    case 0: key = 40; break;
                    case 1: key = 19; break;
                    case 2: key = 88; break;
                    case 3: key = 104; break;
                    case 4: key = 22; break;
                    case 5: key = 51; break;
                    default: key = 78; break;
                }
                chars[j] = (char) (chars[j] ^ (xorKey ^ key));
                j++;
            } while (j < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((position += partLength) < dataLength) {
                partLength = data.charAt(position);
                continue;
            }
            if (lastBlock) {
                break;
            }
            // switch over to the second block of packed strings
            data = "";
            dataLength = "".length();
            partLength = '\u0006';
            position = -1;
            xorKey = 59;
            lastBlock = true;
        }
        encodedStrings = decoded;
        decodedCache = new String[194];
        Arrays.fill(decodedCache, "");
        allStages = new EquipmentSet(decodeString(15425,-13071));
        weaponGear = new EquipmentSet(decodeString(15434,21747));
        arrowGear = new EquipmentSet(decodeString(15435,-21621));
        chestGear = new EquipmentSet(decodeString(15464,21038));
        helmGear = new EquipmentSet(decodeString(15433,25745));
        legGear = new EquipmentSet(decodeString(15500,-8729));
        handGear = new EquipmentSet(decodeString(15546,-11639));
        amuletGear = new EquipmentSet(decodeString(15428,11833));
        capeGear = new EquipmentSet(decodeString(15596,11233));
        bootGear = new EquipmentSet(decodeString(15480,-9833));
    }

    private static String decodeString(int id, int key) {
        int k = (id ^ 0x3cd5) & 0xffff;
        if (decodedCache[k] == null) {
            char[] c = encodedStrings[k].toCharArray();
            int seed;
            switch (c[0] & 0xff) {
                case 0: seed = 93; break;
                case 1: seed = 63; break;
                case 2: seed = 185; break;
                case 3: seed = 100; break;
                case 4: seed = 232; break;
                case 5: seed = 203; break;
                case 6: seed = 121; break;
                case 7: seed = 6; break;
                case 8: seed = 177; break;
                case 9: seed = 105; break;
                case 10: seed = 30; break;
                case 11: seed = 34; break;
                case 12: seed = 36; break;
                case 13: seed = 148; break;
                case 14: seed = 9; break;
                case 15: seed = 142; break;
                case 16: seed = 155; break;
                case 17: seed = 175; break;
                case 18: seed = 118; break;
                case 19: seed = 80; break;
                case 20: seed = 195; break;
                case 21: seed = 145; break;
                case 22: seed = 112; break;
                case 23: seed = 194; break;
                case 24: seed = 68; break;
                case 25: seed = 49; break;
                case 26: seed = 227; break;
                case 27: seed = 88; break;
                case 28: seed = 244; break;
                case 29: seed = 199; break;
                case 30: seed = 123; break;
                case 31: seed = 113; break;
                case 32: seed = 117; break;
                case 33: seed = 144; break;
                case 34: seed = 13; break;
                case 35: seed = 140; break;
                case 36: seed = 202; break;
                case 37: seed = 127; break;
                case 38: seed = 243; break;
                case 39: seed = 97; break;
                case 40: seed = 114; break;
                case 41: seed = 253; break;
                case 42: seed = 57; break;
                case 43: seed = 27; break;
                case 44: seed = 189; break;
                case 45: seed = 106; break;
                case 46: seed = 250; break;
                case 47: seed = 47; break;
                case 48: seed = 213; break;
                case 49: seed = 151; break;
                case 50: seed = 28; break;
                case 51: seed = 64; break;
                case 52: seed = 149; break;
                case 53: seed = 66; break;
                case 54: seed = 150; break;
                case 55: seed = 5; break;
                case 56: seed = 135; break;
                case 57: seed = 50; break;
                case 58: seed = 76; break;
                case 59: seed = 157; break;
                case 60: seed = 163; break;
                case 61: seed = 33; break;
                case 62: seed = 131; break;
                case 63: seed = 214; break;
                case 64: seed = 17; break;
                case 65: seed = 132; break;
                case 66: seed = 44; break;
                case 67: seed = 238; break;
                case 68: seed = 35; break;
                case 69: seed = 86; break;
                case 70: seed = 252; break;
                case 71: seed = 220; break;
                case 72: seed = 254; break;
                case 73: seed = 130; break;
                case 74: seed = 212; break;
                case 75: seed = 245; break;
                case 76: seed = 186; break;
                case 77: seed = 46; break;
                case 78: seed = 166; break;
                case 79: seed = 51; break;
                case 80: seed = 207; break;
                case 81: seed = 72; break;
                case 82: seed = 181; break;
                case 83: seed = 24; break;
                case 84: seed = 65; break;
                case 85: seed = 210; break;
                case 86: seed = 78; break;
                case 87: seed = 91; break;
                case 88: seed = 134; break;
                case 89: seed = 18; break;
                case 90: seed = 206; break;
                case 91: seed = 37; break;
                case 92: seed = 125; break;
                case 93: seed = 136; break;
                case 94: seed = 209; break;
                case 95: seed = 40; break;
                case 96: seed = 226; break;
                case 97: seed = 3; break;
                case 98: seed = 162; break;
                case 99: seed = 103; break;
                case 100: seed = 83; break;
                case 101: seed = 101; break;
                case 102: seed = 58; break;
                case 103: seed = 48; break;
                case 104: seed = 229; break;
                case 105: seed = 230; break;
                case 106: seed = 126; break;
                case 107: seed = 235; break;
                case 108: seed = 10; break;
                case 109: seed = 234; break;
                case 110: seed = 128; break;
                case 111: seed = 2; break;
                case 112: seed = 154; break;
                case 113: seed = 110; break;
                case 114: seed = 84; break;
                case 115: seed = 42; break;
                case 116: seed = 92; break;
                case 117: seed = 224; break;
                case 118: seed = 173; break;
                case 119: seed = 77; break;
                case 120: seed = 43; break;
                case 121: seed = 167; break;
                case 122: seed = 138; break;
                case 123: seed = 94; break;
                case 124: seed = 108; break;
                case 125: seed = 104; break;
                case 126: seed = 116; break;
                case 127: seed = 96; break;
                case 128: seed = 95; break;
                case 129: seed = 158; break;
                case 130: seed = 111; break;
                case 131: seed = 16; break;
                case 132: seed = 251; break;
                case 133: seed = 71; break;
                case 134: seed = 221; break;
                case 135: seed = 4; break;
                case 136: seed = 239; break;
                case 137: seed = 45; break;
                case 138: seed = 147; break;
                case 139: seed = 208; break;
                case 140: seed = 19; break;
                case 141: seed = 38; break;
                case 142: seed = 12; break;
                case 143: seed = 164; break;
                case 144: seed = 53; break;
                case 145: seed = 102; break;
                case 146: seed = 190; break;
                case 147: seed = 20; break;
                case 148: seed = 176; break;
                case 149: seed = 143; break;
                case 150: seed = 21; break;
                case 151: seed = 165; break;
                case 152: seed = 225; break;
                case 153: seed = 211; break;
                case 154: seed = 191; break;
                case 155: seed = 1; break;
                case 156: seed = 26; break;
                case 157: seed = 55; break;
                case 158: seed = 25; break;
                case 159: seed = 160; break;
                case 160: seed = 187; break;
                case 161: seed = 196; break;
                case 162: seed = 153; break;
                case 163: seed = 62; break;
                case 164: seed = 107; break;
                case 165: seed = 41; break;
                case 166: seed = 159; break;
                case 167: seed = 204; break;
                case 168: seed = 192; break;
                case 169: seed = 217; break;
                case 170: seed = 183; break;
                case 171: seed = 200; break;
                case 172: seed = 193; break;
                case 173: seed = 152; break;
                case 174: seed = 119; break;
                case 175: seed = 161; break;
                case 176: seed = 52; break;
                case 177: seed = 241; break;
                case 178: seed = 219; break;
                case 179: seed = 170; break;
                case 180: seed = 75; break;
                case 181: seed = 70; break;
                case 182: seed = 178; break;
                case 183: seed = 54; break;
                case 184: seed = 74; break;
                case 185: seed = 0; break;
                case 186: seed = 133; break;
                case 187: seed = 218; break;
                case 188: seed = 137; break;
                case 189: seed = 7; break;
                case 190: seed = 81; break;
                case 191: seed = 15; break;
                case 192: seed = 79; break;
                case 193: seed = 198; break;
                case 194: seed = 240; break;
                case 195: seed = 120; break;
                case 196: seed = 60; break;
                case 197: seed = 129; break;
                case 198: seed = 146; break;
                case 199: seed = 247; break;
                case 200: seed = 215; break;
                case 201: seed = 122; break;
                case 202: seed = 69; break;
                case 203: seed = 179; break;
                case 204: seed = 23; break;
                case 205: seed = 85; break;
                case 206: seed = 90; break;
                case 207: seed = 231; break;
                case 208: seed = 56; break;
                case 209: seed = 216; break;
                case 210: seed = 223; break;
                case 211: seed = 222; break;
                case 212: seed = 87; break;
                case 213: seed = 67; break;
                case 214: seed = 139; break;
                case 215: seed = 184; break;
                case 216: seed = 228; break;
                case 217: seed = 99; break;
                case 218: seed = 98; break;
                case 219: seed = 249; break;
                case 220: seed = 59; break;
                case 221: seed = 236; break;
                case 222: seed = 14; break;
                case 223: seed = 22; break;
                case 224: seed = 11; break;
                case 225: seed = 31; break;
                case 226: seed = 248; break;
                case 227: seed = 201; break;
                case 228: seed = 168; break;
                case 229: seed = 61; break;
                case 230: seed = 237; break;
                case 231: seed = 242; break;
                case 232: seed = 29; break;
                case 233: seed = 174; break;
                case 234: seed = 169; break;
                case 235: seed = 255; break;
                case 236: seed = 82; break;
                case 237: seed = 141; break;
                case 238: seed = 156; break;
                case 239: seed = 246; break;
                case 240: seed = 73; break;
                case 241: seed = 124; break;
                case 242: seed = 172; break;
                case 243: seed = 8; break;
                case 244: seed = 188; break;
                case 245: seed = 197; break;
                case 246: seed = 180; break;
                case 247: seed = 205; break;
                case 248: seed = 32; break;
                case 249: seed = 233; break;
                case 250: seed = 182; break;
                case 251: seed = 115; break;
                case 252: seed = 89; break;
                case 253: seed = 109; break;
                case 254: seed = 39; break;
                default: seed = 171; break;
            }
            int keyPrimary = (key & 0xff) - seed;
            if (keyPrimary < 0) {
                keyPrimary += 256;
            }
            int keySecondary = ((key & 0xffff) >>> 8) - seed;
            if (keySecondary < 0) {
                keySecondary += 256;
            }
            for (int i = 0; i < c.length; i++) {
                if (i % 2 == 0) {
                    c[i] = (char) (c[i] ^ keyPrimary);
                    keyPrimary = ((keyPrimary >>> 3 | keyPrimary << 5) ^ c[i]) & 0xff;
                } else {
                    c[i] = (char) (c[i] ^ keySecondary);
                    keySecondary = ((keySecondary >>> 3 | keySecondary << 5) ^ c[i]) & 0xff;
                }
            }
            decodedCache[k] = new String(c).intern();
        }
        return decodedCache[k];
    }
}
