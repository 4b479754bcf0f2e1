import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.container.impl.equipment.Equipment;
import org.dreambot.api.methods.container.impl.equipment.EquipmentSlot;
import org.dreambot.api.methods.dialogues.Dialogues;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.skills.Skill;
import org.dreambot.api.methods.skills.Skills;
import org.dreambot.api.methods.tabs.Tab;
import org.dreambot.api.methods.tabs.Tabs;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.methods.walking.path.impl.LocalPath;
import org.dreambot.api.methods.walking.pathfinding.impl.local.LocalPathFinder;
import org.dreambot.api.script.TaskNode;
import org.dreambot.api.utilities.Logger;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.Player;

public class WoodcuttingTask extends TaskNode {
   public static EquipmentSet treeTable;
   private static final String[] decodedStrings;
   private static final String[] decodeCache;

   // Unpacks the encoded string table in two passes with different keys.
   static {
      String[] strings = new String[116];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char partLength = '\f';
      int offset = -1;
      int key = 29;
      boolean secondBlock = false;
      int[] masks = new int[]{9, 25, 66, 17, 75, 80, 61};

      while (dataLength > 0) {
         offset++;
         char[] chars = data.substring(offset, offset + partLength).toCharArray();
         int index = 0;
         do {
            chars[index] = (char)(chars[index] ^ (key ^ masks[index % 7]));
            index++;
         } while (index < chars.length);

         strings[count++] = new String(chars).intern();
         if ((offset += partLength) < dataLength) {
            partLength = data.charAt(offset);
            continue;
         }

         if (secondBlock) {
            break;
         }

         data = "";
         dataLength = "".length();
         partLength = '\t';
         offset = -1;
         key = 53;
         secondBlock = true;
      }

      decodedStrings = strings;
      decodeCache = new String[116];
      java.util.Arrays.fill(decodeCache, "");
      treeTable = new EquipmentSet(decodeString(-30639,31222));
   }

   private Route normalTreeType = new Route(decodeString(-30685,-28556), 1, 5, decodeString(-30715,17065));
   private Route oakTreeType = new Route(decodeString(-30640,-24428), 15, 30, decodeString(-30712,-31518));
   private Route willowTreeType = new Route(decodeString(-30622,-22179), 30, 75, decodeString(-30603,20320));
   private Route mapleTreeType = new Route(decodeString(-30653,19097), 60, 30, decodeString(-30674,-31922));
   private Destination treeAreaOne = new Destination(decodeString(-30718,-18904), 3280, 3428);
   private Destination treeAreaTwo = new Destination(decodeString(-30662,18906), 3275, 3466);
   private Destination treeAreaThree = new Destination(decodeString(-30673,-19523), 3165, 3413);
   private Destination treeAreaFour = new Destination(decodeString(-30644,-9323), 3126, 3433);
   private Destination treeAreaFive = new Destination(decodeString(-30686,22046), 3054, 3270);
   private Destination treeAreaSix = new Destination(decodeString(-30618,1498), 2995, 3255);
   private Destination treeAreaSeven = new Destination(decodeString(-30687,13094), 3000, 3418);
   private Destination treeAreaEight = new Destination(decodeString(-30666,-1105), 2952, 3407);
   private Destination treeAreaNine = new Destination(decodeString(-30676,-8608), 3065, 3439);
   private Destination treeAreaTen = new Destination(decodeString(-30682,5770), 3241, 3507);
   private Destination treeAreaEleven = new Destination(decodeString(-30595,3904), 3130, 3435);
   private Destination treeAreaTwelve = new Destination(decodeString(-30616,25754), 3168, 3386, new Requirement[]{new Requirement(decodeString(-30614,-4806), 13)});
   private Destination treeAreaThirteen = new Destination(decodeString(-30719,29599), 3214, 3368, new Requirement[]{new Requirement(decodeString(-30614,-4806), 41)});
   private Destination treeAreaFourteen = new Destination(decodeString(-30634,-4675), 3247, 3362, new Requirement[]{new Requirement(decodeString(-30614,-4806), 41)});
   private Destination treeAreaFifteen = new Destination(decodeString(-30720,-22120), 3298, 3338);
   private Destination treeAreaSixteen = new Destination(decodeString(-30709,17072), 3204, 3243);
   private Destination treeAreaSeventeen = new Destination(decodeString(-30601,22676), 3057, 3265);
   private Destination treeAreaEighteen = new Destination(decodeString(-30707,-4030), 3020, 3275);
   private Destination treeAreaNineteen = new Destination(decodeString(-30619,20270), 2934, 3305);
   private Destination treeAreaTwenty = new Destination(decodeString(-30626,8354), 3005, 3312);
   private Destination treeAreaTwentyOne = new Destination(decodeString(-30611,-3798), 2952, 3401);
   private Destination treeAreaTwentyTwo = new Destination(decodeString(-30629,20341), 2987, 3208);
   private Destination treeAreaTwentyThree = new Destination(decodeString(-30649,-19207), 3207, 3362);
   private Destination treeAreaTwentyFour = new Destination(decodeString(-30612,1531), 3222, 3305);
   private Destination treeAreaTwentyFive = new Destination(decodeString(-30599,-30027), 3235, 3241);
   private Destination treeAreaTwentySix = new Destination(decodeString(-30631,24772), 3085, 3233, new Requirement[]{new Requirement(decodeString(-30614,-4806), 15)});
   private Destination treeAreaTwentySeven = new Destination(decodeString(-30647,-29116), 2918, 3297);
   private Destination treeAreaTwentyEight = new Destination(decodeString(-30629,20341), 2967, 3195);
   private Destination treeAreaTwentyNine = new Destination(decodeString(-30601,22676), 3059, 3253);
   private Destination treeAreaThirty = new Destination(decodeString(-30697,-16205), 3179, 3273);
   private Destination treeAreaThirtyOne = new Destination(decodeString(-30615,11123), 3162, 3270);
   private Destination treeAreaThirtyTwo = new Destination(decodeString(-30672,-25213), 3208, 3356);
   private Destination treeAreaThirtyThree = new Destination(decodeString(-30637,25387), 3247, 3472);
   private Destination treeAreaThirtyFour = new Destination(decodeString(-30659,17597), 3206, 3502);
   private Destination treeAreaThirtyFive = new Destination(decodeString(-30669,3903), 3220, 3500);
   private Destination treeAreaThirtySix = new Destination(decodeString(-30602,-11946), 3085, 3475);
   private Destination treeAreaThirtySeven = new Destination(decodeString(-30683,28208), 3018, 3317);
   private Destination treeAreaThirtyEight = new Destination(decodeString(-30594,16259), 2999, 3313);
   private Destination treeAreaThirtyNine = new Destination(decodeString(-30684,-22203), 3272, 3469);
   private Destination treeAreaForty = new Destination(decodeString(-30601,22676), 3052, 3271);
   private Destination treeAreaFortyOne = new Destination(decodeString(-30699,-1807), 3186, 3225, new Requirement[]{new Requirement(decodeString(-30614,-4806), 13)});
   private Destination treeAreaFortyTwo = new Destination(decodeString(-30629,20341), 2938, 3229);
   private ItemCount levelZeroStage = new ItemCount(decodeString(-30627,-3611), 0);
   private ItemCount levelOneStage = new ItemCount(decodeString(-30661,-18014), 1);
   private ItemCount levelSixStage = new ItemCount(decodeString(-30677,-29392), 6);
   private ItemCount levelElevenStage = new ItemCount(decodeString(-30665,7978), 11);
   private ItemCount levelTwentyOneStage = new ItemCount(decodeString(-30710,21582), 21);
   private ItemCount levelThirtyOneStage = new ItemCount(decodeString(-30657,2710), 31);
   private ItemCount levelFortyOneStage = new ItemCount(decodeString(-30698,-22319), 41);
   private HashMap<String, String[]> treeObjectNames;
   private GameObject currentTreeObject;
   private int treeClickCount;
   private Destination currentArea;

   public WoodcuttingTask() {
      this.treeObjectNames = new HashMap<>();
      this.currentTreeObject = null;
      this.treeClickCount = 0;
      this.currentArea = null;
      this.normalTreeType.addDestinations(
         new Destination[]{
            this.treeAreaOne,
            this.treeAreaTwo,
            this.treeAreaThree,
            this.treeAreaFour,
            this.treeAreaFive,
            this.treeAreaSix,
            this.treeAreaSeven,
            this.treeAreaEight,
            this.treeAreaNine
         }
      );
      this.oakTreeType
         .addDestinations(
            new Destination[]{
               this.treeAreaTen,
               this.treeAreaEleven,
               this.treeAreaTwelve,
               this.treeAreaThirteen,
               this.treeAreaFourteen,
               this.treeAreaFifteen,
               this.treeAreaSixteen,
               this.treeAreaSeventeen,
               this.treeAreaEighteen,
               this.treeAreaNineteen,
               this.treeAreaTwenty,
               this.treeAreaTwentyOne,
               this.treeAreaTwentyTwo,
               this.treeAreaTwentyThree
            }
         );
      this.willowTreeType
         .addDestinations(
            new Destination[]{
               this.treeAreaTwentyFour,
               this.treeAreaTwentyFive,
               this.treeAreaTwentySix,
               this.treeAreaTwentySeven,
               this.treeAreaTwentyEight,
               this.treeAreaTwentyNine,
               this.treeAreaThirty,
               this.treeAreaThirtyOne,
               this.treeAreaThirtyTwo
            }
         );
      this.mapleTreeType
         .addDestinations(
            new Destination[]{
               this.treeAreaThirtyThree,
               this.treeAreaThirtyFour,
               this.treeAreaThirtyFive,
               this.treeAreaThirtySix,
               this.treeAreaThirtySeven,
               this.treeAreaThirtyEight,
               this.treeAreaThirtyNine,
               this.treeAreaForty,
               this.treeAreaFortyOne,
               this.treeAreaFortyTwo
            }
         );
      treeTable.add(this.normalTreeType, this.oakTreeType, this.willowTreeType, this.mapleTreeType);
      treeTable
         .add(
            this.levelZeroStage,
            this.levelOneStage,
            this.levelSixStage,
            this.levelElevenStage,
            this.levelTwentyOneStage,
            this.levelThirtyOneStage,
            this.levelFortyOneStage
         );
      this.treeObjectNames.put(decodeString(-30685,-28556), new String[]{decodeString(-30608,-24220), decodeString(-30628,-10924), decodeString(-30658,29879), decodeString(-30650,-30183)});
      this.treeObjectNames.put(decodeString(-30640,-24428), new String[]{decodeString(-30708,-327), decodeString(-30597,32706)});
      this.treeObjectNames.put(decodeString(-30622,-22179), new String[]{decodeString(-30716,-14257), decodeString(-30625,535)});
      this.treeObjectNames.put(decodeString(-30653,19097), new String[]{decodeString(-30638,32576), decodeString(-30705,14929)});
   }

   @Override
   public int priority() {
      return 0;
   }

   @Override
   public boolean accept() {
      return BotState.currentTask.equals(decodeString(-30639,31222));
   }

   @Override
   public int execute() {
      int[] flags = Flags.get();
      AntibanBehavior.interactNearbyNpc();
      Bot.deselectItemIfNeeded();
      BotState.skillLevels.put(decodeString(-30607,28753), Skills.getRealLevel(Skill.WOODCUTTING));
      BotState.skillLevels.put(decodeString(-30681,-29544), Skills.getTotalLevel());
      String treeType = BotState.currentRoute.getName();
      if (this.currentArea == null || BotState.walkStage == 0) {
         this.currentArea = BotState.currentRoute.getNearestDestination(Players.getLocal().getTile());
         if (this.currentArea == null) {
            Logger.log(decodeString(-30635,-19922));
            BotState.activeGoals.put(decodeString(-30652,-4876), false);
            this.resetTask();
            return 0;
         }

         BotState.currentDestinationName = this.currentArea.toString();
      }

      if (BotState.setupStage == 0) {
         Logger.log(decodeString(-30675,19489));
         BotState.activeGoals = (HashMap<String, Boolean>)BotState.defaultGoals.clone();
         BotState.previousTask = decodeString(-30678,-30031);
         ArrayList<String> axes = treeTable.getUsableItems(Skills.getRealLevel(Skill.WOODCUTTING));
         boolean hasAxe = this.getEquippedWeaponName() != null && this.getEquippedWeaponName().contains(decodeString(-30624,9599))
            || Inventory.getItemInSlot(0) != null && Inventory.getItemInSlot(0).getName().contains(decodeString(-30620,-11535));
         if (hasAxe && !treeType.equals(decodeString(-30630,31999))) {
            ArrayList<String> allowedItems = (ArrayList<String>)axes.clone();
            Collections.addAll(
               allowedItems,
               new String[]{
                  decodeString(-30685,-28556),
                  decodeString(-30648,1649),
                  decodeString(-30609,-16914),
                  decodeString(-30600,17077),
                  decodeString(-30670,4525)
               }
            );
            if (Inventory.isEmpty() || Inventory.onlyContains(allowedItems.toArray(new String[0]))) {
               BotState.setupStage = 1;
               if (Players.getLocal().getTile().distance(this.currentArea.getTile()) > 16.0) {
                  BotState.walkStage = 0;
                  if (flags != null) {
                     BotState.walkStage = 1;
                  }
               } else {
                  BotState.walkStage = 1;
               }

               Logger.log(decodeString(-30680,-23962));
               return Bot.getSleepDelay();
            }
         }

         Logger.log(decodeString(-30688,-17462));
         BotState.depositList.add(new Trail(decodeString(-30642,-24436), 0));
         boolean noWeapon = this.getEquippedWeaponName() == null;
         if (noWeapon) {
            BotState.withdrawList.add(new Trail(axes, 1));
         }

         if (!noWeapon || flags != null) {
            ArrayList<String> upgrades = treeTable.getUsableItems(Skills.getRealLevel(Skill.WOODCUTTING), treeTable.levelOf(this.getEquippedWeaponName()));
            BotState.withdrawList.add(new Trail(upgrades, 1));
         }

         BotState.setupStage = 1;
         this.enterBankState();
         return 0;
      }

      if (BotState.setupStage == 1) {
         ArrayList<String> axes = treeTable.getUsableItems(Skills.getRealLevel(Skill.WOODCUTTING));
         String bestAxe = treeTable.getBestTier(Skills.getRealLevel(Skill.WOODCUTTING)).getName();
         boolean checkUpgrade = true;
         if (!Inventory.contains(axes.toArray(new String[0])) && this.getEquippedWeaponName() == null) {
            Logger.log(decodeString(-30668,-3180));
            BotState.purchaseList.add(new Trail(axes, 1));
            BotState.withdrawList.add(new Trail(axes, 1));
            this.enterDropState();
            checkUpgrade = flags != null;
         }

         if (checkUpgrade && !Inventory.contains(bestAxe) && !bestAxe.equals(this.getEquippedWeaponName())) {
            String[] axeNames = axes.toArray(new String[0]);
            String currentAxe = null;
            String inventoryAxe = null;
            String equippedAxe = null;
            if (Inventory.contains(axeNames)) {
               inventoryAxe = Inventory.get(axeNames).getName();
               currentAxe = inventoryAxe;
            }

            if (this.getEquippedWeaponName() != null) {
               equippedAxe = this.getEquippedWeaponName();
               currentAxe = equippedAxe;
            }

            if (inventoryAxe != null && equippedAxe != null) {
               if (treeTable.levelOf(inventoryAxe) > treeTable.levelOf(equippedAxe) && flags == null) {
                  currentAxe = inventoryAxe;
               } else {
                  currentAxe = equippedAxe;
               }
            }

            int currentLevel = treeTable.levelOf(currentAxe);
            int bestLevel = treeTable.levelOf(treeTable.getBestTier(Skills.getRealLevel(Skill.WOODCUTTING)).getName());
            if (bestLevel >= currentLevel + 5) {
               Logger.log(decodeString(-30663,8704) + currentAxe + decodeString(-30664,-22982) + bestAxe);
               if (Math.random() < BotState.upgradeChance) {
                  ArrayList<String> upgrades = treeTable.getUsableItems(Skills.getRealLevel(Skill.WOODCUTTING), currentLevel);
                  BotState.purchaseList.add(new Trail((ArrayList<String>)upgrades.clone(), 1));
                  boolean noWeapon = this.getEquippedWeaponName() == null;
                  if (noWeapon) {
                     BotState.withdrawList.add(new Trail(axes, 1));
                  }

                  if (!noWeapon || flags != null) {
                     upgrades.add(currentAxe);
                     BotState.withdrawList.add(new Trail(upgrades, 1));
                  }

                  this.enterDropState();
               }
            }
         }

         BotState.setupStage = 2;
         return Bot.getSleepDelay();
      }

      if (BotState.setupStage == 2) {
         String[] axeNames = treeTable.getUsableItems(Skills.getRealLevel(Skill.WOODCUTTING)).toArray(new String[0]);
         boolean checkWeapon = true;
         if (Inventory.contains(axeNames) && !Bot.isBusy()) {
            String axeName = Inventory.get(axeNames).getName();
            int axeLevel = treeTable.levelOf(axeName);
            if (BotState.skillLevels.get(decodeString(-30596,-12686)) >= axeLevel - 1) {
               if (!Tabs.isOpen(Tab.INVENTORY)) {
                  Tabs.openWithMouse(Tab.INVENTORY);
                  Bot.waitUntilSimple(() -> Tabs.isOpen(Tab.INVENTORY), Bot.getSleepDelayFor(4000));
               }

               if (this.getEquippedWeaponName() == null || treeTable.levelOf(this.getEquippedWeaponName()) < axeLevel) {
                  Inventory.interact(axeName, decodeString(-30593,17965));
               }
            }

            checkWeapon = flags != null;
         }

         if (checkWeapon && this.getEquippedWeaponName() == null) {
            Logger.log(decodeString(-30598,22853));
            BotState.activeGoals.put(decodeString(-30605,-2593), false);
            this.resetTask();
            return 0;
         }

         BotState.setupStage = 3;
         BotState.trackedSkills.add(decodeString(-30639,31222));
         return Bot.getSleepDelay();
      }

      if (BotState.sessionTimer.elapsed() > BotState.sessionLength
         || BotState.activeGoals.get(decodeString(-30645,5380))
            && BotState.skillLevels.get(decodeString(-30639,31222)) >= BotState.targetLevels.get(decodeString(-30621,-9819))) {
         this.resetTask();
         return 0;
      }

      if (!BotState.ignoreSchedule) {
         long cycleTime = new Date().getTime() % BotState.scheduleCycle;
         if (cycleTime >= BotState.scheduleOffset && (cycleTime <= BotState.scheduleCycle / 2 || BotState.scheduleOffset >= BotState.scheduleCycle / 2)) {
            Logger.log(decodeString(-30711,-8177));
            this.resetTask();
            return 0;
         }
      }

      if (BotState.walkStage == 0) {
         Logger.log(decodeString(-30617,17126) + BotState.currentRoute.toString() + decodeString(-30713,6863) + this.currentArea.toString());
         if (Players.getLocal().getTile().distance(this.currentArea.getTile()) <= 16.0) {
            BotState.walkStage = 1;
         } else {
            Bot.travelTo(this.currentArea.getTile());
         }

         return Bot.getSleepDelay();
      }

      if (BotState.walkStage == 1) {
         this.currentTreeObject = this.findNearestTree(this.currentArea, treeType);
         if (this.currentTreeObject != null) {
            BotState.targetTile = this.currentTreeObject.getTile();
            if (flags == null) {
               if (Walking.getDestination() == null || Walking.getDestination().distance(this.currentTreeObject) > 4.0) {
                  Walking.walk(this.currentTreeObject);
               }

               Bot.waitUntilSimple(() -> Players.getLocal().distance(this.currentTreeObject) < 6.0, Bot.getSleepDelayFor(2000));
               if (Players.getLocal().getTile().distance(this.currentTreeObject) < 6.0) {
                  BotState.walkStage = 2;
               }

               return Bot.getSleepDelay();
            }
         }

         Walking.walk(this.currentArea.getTile());
         return Bot.getSleepDelayFor(2000);
      }

      if (Players.getLocal().isAnimating()) {
         Bot.waitUntilSimple(() -> !Players.getLocal().isAnimating(), Bot.getSleepDelayFor(150000));
      }

      BotState.sessionTimer.resume();
      if (Bank.isOpen()) {
         Bot.findVisibleActionChild().interact();
         Bot.waitMillis(Bot.getSleepDelay());
      }

      if (!Inventory.isFull() && !Players.getLocal().isInCombat()) {
         if (treeType.equals(decodeString(-30685,-28556))) {
            if (this.currentTreeObject == null || !this.currentTreeObject.exists()) {
               this.currentTreeObject = this.findTreeTarget();
               if (this.currentTreeObject != null) {
                  BotState.targetTile = this.currentTreeObject.getTile();
               }
            }

            if (this.currentTreeObject == null) {
               return Bot.getSleepDelay();
            }

            if (Players.getLocal().distance(this.currentTreeObject) > 11.0
               && (Walking.getDestination() == null || !(Walking.getDestination().distance(this.currentTreeObject) < 4.0))) {
               Walking.walk(this.currentTreeObject.getTile());
               Bot.waitMillis(Bot.getSleepDelay());
               Bot.waitUntilSimple(() -> !this.currentTreeObject.exists() || !Players.getLocal().isMoving(), Bot.getSleepDelayFor(1800));
            }

            if (!this.currentTreeObject.exists() || !(Players.getLocal().distance(this.currentTreeObject) <= 11.0)) {
               return Bot.getSleepDelay();
            }

            int logCount = Inventory.count(decodeString(-30685,-28556));
            if (!Players.getLocal().isAnimating()) {
               Logger.log(decodeString(-30610,3999));
               this.currentTreeObject.interact(decodeString(-30714,7299));
            }

            ++this.treeClickCount;
            if (Players.getLocal().distance(this.currentTreeObject) >= 4.0) {
               Bot.waitMillis(Bot.getSleepDelay());
            }

            Bot.waitMillis(Bot.getSleepDelay());
            Bot.waitUntilSimple(
               () -> Players.getLocal().isAnimating()
                     || !this.currentTreeObject.exists()
                     || !Players.getLocal().isMoving() && Players.getLocal().distance(this.currentTreeObject) > 4.0
                     || Dialogues.inDialogue(),
               Bot.getSleepDelayFor(5000)
            );
            if (Players.getLocal().isAnimating()) {
               Bot.waitUntilSimple(
                  () -> !Players.getLocal().isAnimating()
                        || !Players.getLocal().isMoving() && Players.getLocal().distance(this.currentTreeObject) > 4.0
                        || Dialogues.inDialogue(),
                  Bot.getSleepDelayFor(35000)
               );
               if (flags != null) {
                  Bot.waitUntilSimple(
                     () -> Players.getLocal().isAnimating()
                           || !this.currentTreeObject.exists()
                           || !Players.getLocal().isMoving() && Players.getLocal().distance(this.currentTreeObject) > 4.0
                           || Dialogues.inDialogue(),
                     Bot.getSleepDelayFor(35000)
                  );
               }
            } else {
               Bot.waitUntilSimple(
                  () -> Players.getLocal().isAnimating()
                        || !this.currentTreeObject.exists()
                        || !Players.getLocal().isMoving() && Players.getLocal().distance(this.currentTreeObject) > 4.0
                        || Dialogues.inDialogue(),
                  Bot.getSleepDelayFor(35000)
               );
            }

            if (Inventory.count(decodeString(-30685,-28556)) > logCount) {
               this.currentTreeObject = null;
               this.treeClickCount = 0;
            }

            if (this.treeClickCount >= 5) {
               Logger.log(decodeString(-30706,3176));
               this.currentTreeObject = null;
               Walking.walk(new Tile(3167, 3487));
               Bot.waitMillis(Bot.getSleepDelayFor(3500));
               this.treeClickCount = 2;
            }

            if (flags == null) {
               return Bot.getSleepDelay();
            }
         }

         if (!Players.getLocal().isAnimating()) {
            this.currentTreeObject = this.findNearestTree(this.currentArea, treeType);
         }

         if (this.currentTreeObject == null
            || !this.currentTreeObject.exists()
            || !this.currentTreeObject.hasAction(new String[]{decodeString(-30717,-28318)})) {
            this.currentTreeObject = this.findNearestTree(this.currentArea, treeType);
            if (this.currentTreeObject != null) {
               BotState.targetTile = this.currentTreeObject.getTile();
               if (flags == null) {
                  return Bot.getSleepDelay();
               }
            }

            if (treeType.equals(decodeString(-30653,19097))) {
               Bot.hopToMatchingWorld();
            }

            return Bot.getSleepDelay();
         }

         if (this.currentTreeObject != null) {
            BotState.targetTile = this.currentTreeObject.getTile();
         }

         if (!Inventory.isFull()
            && this.currentTreeObject.exists()
            && Players.getLocal().distance(this.currentTreeObject) <= 11.0
            && (
               !Players.getLocal().isAnimating()
                  || !Players.getLocal().isMoving() && Players.getLocal().distance(this.currentTreeObject) > 4.0
                  || Dialogues.inDialogue()
            )) {
            if (!Players.getLocal().isAnimating()) {
               Logger.log(decodeString(-30671,30779));
               this.currentTreeObject.interact(decodeString(-30717,-28318));
            }

            if (Players.getLocal().distance(this.currentTreeObject) >= 4.0) {
               Bot.waitMillis(Bot.getSleepDelay());
            }

            Bot.waitMillis(Bot.getSleepDelayFor(4000));
            if (flags == null) {
               return Bot.getSleepDelay();
            }
         }

         if (this.currentTreeObject.exists() && Players.getLocal().distance(this.currentTreeObject) <= 11.0) {
            return Bot.getSleepDelay();
         }

         Walking.walk(this.currentTreeObject);
         Bot.waitMillis(Bot.getSleepDelayFor(2000));
         if (flags == null) {
            return Bot.getSleepDelay();
         }
      }

      if (Players.getLocal().isInCombat()) {
         Logger.log(decodeString(-30613,-5301));
         BotState.activeGoals.put(decodeString(-30633,-25447), false);
         this.treeAreaTwentySix.addRequirement(new Requirement(decodeString(-30651,16711), 9001));
         this.resetTask();
         if (flags == null) {
            return Bot.getSleepDelay();
         }
      }

      if (this.isDropReady()) {
         ArrayList<String> axes = treeTable.getUsableItems(Skills.getRealLevel(Skill.WOODCUTTING));
         if (Inventory.contains(axes.toArray(new String[0]))) {
            BotState.depositList.add(new Trail(decodeString(-30685,-28556), 0));
            BotState.depositList.add(new Trail(decodeString(-30640,-24428), 0));
            BotState.depositList.add(new Trail(decodeString(-30622,-22179), 0));
            BotState.depositList.add(new Trail(decodeString(-30653,19097), 0));
            BotState.depositList.add(new Trail(decodeString(-30700,-12440), 0));
            BotState.depositList.add(new Trail(MiningTask.oreTable.getName(), 0));
            if (flags != null) {
               BotState.depositList.add(new Trail(decodeString(-30654,-12517), 0));
            }
         } else {
            BotState.depositList.add(new Trail(decodeString(-30654,-12517), 0));
         }

         this.enterBankState();
         if (flags == null) {
            return Bot.getSleepDelay();
         }
      }

      Bot.dropItems(decodeString(-30685,-28556), decodeString(-30640,-24428), decodeString(-30622,-22179), decodeString(-30653,19097));
      return Bot.getSleepDelay();
   }

   private GameObject findTreeTarget() {
      Bot.checkPause();
      int[] flags = Flags.get();
      List<Player> players = Players.all();
      HashMap<Tile, Integer> occupiedTiles = new HashMap<>();
      Iterator<Player> playerIterator = players.iterator();
      Object treeNames = null;

      while (playerIterator.hasNext()) {
         Player player = playerIterator.next();
         if (flags != null) {
            treeNames = occupiedTiles;
            break;
         }

         if (occupiedTiles.containsKey(player.getTile())) {
            int playerCount = occupiedTiles.get(player.getTile()).intValue();
            occupiedTiles.put(player.getTile(), playerCount + 1);
         } else if (!player.getName().equals(BotState.playerName)) {
            occupiedTiles.put(player.getTile(), 1);
         }
      }

      if (treeNames == null) {
         treeNames = this.treeObjectNames.get(decodeString(-30685,-28556));
      }

      List<GameObject> trees = GameObjects.all((String[])treeNames);
      Tile playerTile = Players.getLocal().getTile();

      try {
         trees.sort(new DistanceComparator(this, playerTile));
      } catch (IllegalArgumentException e) {
         Logger.log(decodeString(-30656,-26989));
      }

      GameObject target = null;
      LocalPath path = null;

      for (int i = 0; i < trees.size(); i++) {
         GameObject tree = trees.get(i);
         double distance = playerTile.distance(tree);
         int x = tree.getX();
         int y = tree.getY();
         Tile east = new Tile(x + 1, y);
         Tile west = new Tile(x - 1, y);
         Tile north = new Tile(x, y + 1);
         Tile south = new Tile(x, y - 1);
         // Skip trees with another player standing next to them, and sometimes prefer the next closer one.
         if (!occupiedTiles.containsKey(east)
            && !occupiedTiles.containsKey(west)
            && !occupiedTiles.containsKey(north)
            && (!occupiedTiles.containsKey(south) || flags != null)
            && (i >= trees.size() - 1 || !(playerTile.distance(trees.get(i + 1)) < distance * (1.0 - BotState.distanceJitter + 2.0 * BotState.distanceJitter * Math.random())) || flags != null)
            && tree.getX() < 3291
            && tree.getX() > 2945
            && tree.getY() < 3521) {
            path = LocalPathFinder.getLocalPathFinder().calculate(playerTile, tree.getTile());
            if (path.size() > 1 && path.size() < 8.0 + 2.0 * distance) {
               target = tree;
               Logger.log(decodeString(-30660,21212) + distance + decodeString(-30604,-26737) + path.size() + decodeString(-30636,10706));
               break;
            }
         }
      }

      if (path != null && path.size() <= 80 && path.size() >= 1) {
         return target;
      }

      Logger.log(decodeString(-30606,-3409));
      if (target != null) {
         Walking.walk(target.getTile());
      }

      Bot.waitMillis(Bot.getSleepDelayFor(2000));
      return null;
   }

   public GameObject findNearestTree(Destination destination, String treeType) {
      int[] flags = Flags.get();
      Bot.checkPause();
      List<GameObject> trees = GameObjects.all(this.treeObjectNames.get(treeType));
      Tile playerTile = Players.getLocal().getTile();
      double closestDistance = Double.POSITIVE_INFINITY;
      GameObject closest = null;

      for (GameObject tree : trees) {
         if (flags != null) {
            return tree;
         }

         if (tree.distance(destination.getTile()) < 9.0 && tree.distance(playerTile) < closestDistance) {
            closest = tree;
            closestDistance = tree.distance(playerTile);
         }
      }

      return closest;
   }

   private String getEquippedWeaponName() {
      if (Equipment.isSlotEmpty(EquipmentSlot.WEAPON.getSlot())) {
         return null;
      } else {
         String weaponName = Equipment.getItemInSlot(EquipmentSlot.WEAPON.getSlot()).getName();
         ArrayList<String> axes = treeTable.getUsableItems(Skills.getRealLevel(Skill.WOODCUTTING));
         return axes.contains(weaponName) ? weaponName : null;
      }
   }

   private boolean isDropReady() {
      if (this.currentArea != null && this.currentArea.getType().equals(decodeString(-30679,-24699))) {
         return true;
      } else if (BotState.currentRoute.getName().equals(decodeString(-30685,-28556)) && BotState.activeGoals.get(decodeString(-30643,-21034))) {
         return true;
      } else if (BotState.currentRoute.getName().equals(decodeString(-30640,-24428)) && BotState.activeGoals.get(decodeString(-30646,-8053))) {
         return true;
      } else if (BotState.currentRoute.getName().equals(decodeString(-30622,-22179)) && BotState.activeGoals.get(decodeString(-30641,-8357))) {
         return true;
      } else if (BotState.currentRoute.getName().equals(decodeString(-30653,19097)) && BotState.activeGoals.get(decodeString(-30632,-19412))) {
         return true;
      } else {
         return false;
      }
   }

   private void enterBankState() {
      this.currentTreeObject = null;
      BotState.previousTask = BotState.currentTask;
      BotState.walkStage = 0;
      BotState.currentTask = decodeString(-30623,-21001);
   }

   private void enterDropState() {
      this.currentTreeObject = null;
      BotState.previousTask = BotState.currentTask;
      BotState.walkStage = 0;
      BotState.currentTask = decodeString(-30655,-11127);
   }

   private void resetTask() {
      this.currentTreeObject = null;
      BotState.previousTask = BotState.currentTask;
      BotState.skillLevels.put(decodeString(-30639,31222), Skills.getRealLevel(Skill.WOODCUTTING));
      BotState.skillLevels.put(decodeString(-30667,-15856), Skills.getTotalLevel());
      BotState.finishTask();
   }

   private static String decodeString(int id, int key) {
      int index = (id ^ 0xFFFF8867) & 65535;
      if (decodeCache[index] == null) {
         char[] chars = decodedStrings[index].toCharArray();
         int seed;
         switch ((char)chars[0] & 255) {
            case 0:
               seed = 182;
               break;
            case 1:
               seed = 167;
               break;
            case 2:
               seed = 0;
               break;
            case 3:
               seed = 251;
               break;
            case 4:
               seed = 197;
               break;
            case 5:
               seed = 117;
               break;
            case 6:
               seed = 18;
               break;
            case 7:
               seed = 171;
               break;
            case 8:
               seed = 142;
               break;
            case 9:
               seed = 26;
               break;
            case 10:
               seed = 109;
               break;
            case 11:
               seed = 130;
               break;
            case 12:
               seed = 135;
               break;
            case 13:
               seed = 14;
               break;
            case 14:
               seed = 44;
               break;
            case 15:
               seed = 160;
               break;
            case 16:
               seed = 108;
               break;
            case 17:
               seed = 3;
               break;
            case 18:
               seed = 121;
               break;
            case 19:
               seed = 106;
               break;
            case 20:
               seed = 115;
               break;
            case 21:
               seed = 94;
               break;
            case 22:
               seed = 78;
               break;
            case 23:
               seed = 58;
               break;
            case 24:
               seed = 222;
               break;
            case 25:
               seed = 159;
               break;
            case 26:
               seed = 241;
               break;
            case 27:
               seed = 53;
               break;
            case 28:
               seed = 229;
               break;
            case 29:
               seed = 100;
               break;
            case 30:
               seed = 188;
               break;
            case 31:
               seed = 208;
               break;
            case 32:
               seed = 164;
               break;
            case 33:
               seed = 69;
               break;
            case 34:
               seed = 154;
               break;
            case 35:
               seed = 90;
               break;
            case 36:
               seed = 55;
               break;
            case 37:
               seed = 137;
               break;
            case 38:
               seed = 68;
               break;
            case 39:
               seed = 10;
               break;
            case 40:
               seed = 151;
               break;
            case 41:
               seed = 217;
               break;
            case 42:
               seed = 243;
               break;
            case 43:
               seed = 244;
               break;
            case 44:
               seed = 205;
               break;
            case 45:
               seed = 183;
               break;
            case 46:
               seed = 85;
               break;
            case 47:
               seed = 239;
               break;
            case 48:
               seed = 176;
               break;
            case 49:
               seed = 196;
               break;
            case 50:
               seed = 102;
               break;
            case 51:
               seed = 103;
               break;
            case 52:
               seed = 221;
               break;
            case 53:
               seed = 202;
               break;
            case 54:
               seed = 62;
               break;
            case 55:
               seed = 104;
               break;
            case 56:
               seed = 120;
               break;
            case 57:
               seed = 30;
               break;
            case 58:
               seed = 105;
               break;
            case 59:
               seed = 31;
               break;
            case 60:
               seed = 185;
               break;
            case 61:
               seed = 166;
               break;
            case 62:
               seed = 81;
               break;
            case 63:
               seed = 132;
               break;
            case 64:
               seed = 25;
               break;
            case 65:
               seed = 158;
               break;
            case 66:
               seed = 198;
               break;
            case 67:
               seed = 177;
               break;
            case 68:
               seed = 199;
               break;
            case 69:
               seed = 136;
               break;
            case 70:
               seed = 82;
               break;
            case 71:
               seed = 12;
               break;
            case 72:
               seed = 28;
               break;
            case 73:
               seed = 48;
               break;
            case 74:
               seed = 49;
               break;
            case 75:
               seed = 4;
               break;
            case 76:
               seed = 203;
               break;
            case 77:
               seed = 193;
               break;
            case 78:
               seed = 56;
               break;
            case 79:
               seed = 72;
               break;
            case 80:
               seed = 169;
               break;
            case 81:
               seed = 231;
               break;
            case 82:
               seed = 91;
               break;
            case 83:
               seed = 172;
               break;
            case 84:
               seed = 29;
               break;
            case 85:
               seed = 126;
               break;
            case 86:
               seed = 24;
               break;
            case 87:
               seed = 122;
               break;
            case 88:
               seed = 76;
               break;
            case 89:
               seed = 47;
               break;
            case 90:
               seed = 209;
               break;
            case 91:
               seed = 123;
               break;
            case 92:
               seed = 54;
               break;
            case 93:
               seed = 152;
               break;
            case 94:
               seed = 6;
               break;
            case 95:
               seed = 2;
               break;
            case 96:
               seed = 250;
               break;
            case 97:
               seed = 70;
               break;
            case 98:
               seed = 23;
               break;
            case 99:
               seed = 63;
               break;
            case 100:
               seed = 211;
               break;
            case 101:
               seed = 51;
               break;
            case 102:
               seed = 143;
               break;
            case 103:
               seed = 210;
               break;
            case 104:
               seed = 17;
               break;
            case 105:
               seed = 144;
               break;
            case 106:
               seed = 79;
               break;
            case 107:
               seed = 71;
               break;
            case 108:
               seed = 179;
               break;
            case 109:
               seed = 119;
               break;
            case 110:
               seed = 255;
               break;
            case 111:
               seed = 124;
               break;
            case 112:
               seed = 181;
               break;
            case 113:
               seed = 128;
               break;
            case 114:
               seed = 60;
               break;
            case 115:
               seed = 225;
               break;
            case 116:
               seed = 219;
               break;
            case 117:
               seed = 147;
               break;
            case 118:
               seed = 15;
               break;
            case 119:
               seed = 38;
               break;
            case 120:
               seed = 254;
               break;
            case 121:
               seed = 200;
               break;
            case 122:
               seed = 216;
               break;
            case 123:
               seed = 86;
               break;
            case 124:
               seed = 204;
               break;
            case 125:
               seed = 206;
               break;
            case 126:
               seed = 75;
               break;
            case 127:
               seed = 67;
               break;
            case 128:
               seed = 191;
               break;
            case 129:
               seed = 215;
               break;
            case 130:
               seed = 131;
               break;
            case 131:
               seed = 59;
               break;
            case 132:
               seed = 235;
               break;
            case 133:
               seed = 165;
               break;
            case 134:
               seed = 22;
               break;
            case 135:
               seed = 141;
               break;
            case 136:
               seed = 228;
               break;
            case 137:
               seed = 118;
               break;
            case 138:
               seed = 110;
               break;
            case 139:
               seed = 173;
               break;
            case 140:
               seed = 64;
               break;
            case 141:
               seed = 101;
               break;
            case 142:
               seed = 93;
               break;
            case 143:
               seed = 234;
               break;
            case 144:
               seed = 184;
               break;
            case 145:
               seed = 245;
               break;
            case 146:
               seed = 33;
               break;
            case 147:
               seed = 227;
               break;
            case 148:
               seed = 223;
               break;
            case 149:
               seed = 156;
               break;
            case 150:
               seed = 50;
               break;
            case 151:
               seed = 189;
               break;
            case 152:
               seed = 83;
               break;
            case 153:
               seed = 220;
               break;
            case 154:
               seed = 146;
               break;
            case 155:
               seed = 99;
               break;
            case 156:
               seed = 34;
               break;
            case 157:
               seed = 52;
               break;
            case 158:
               seed = 133;
               break;
            case 159:
               seed = 247;
               break;
            case 160:
               seed = 113;
               break;
            case 161:
               seed = 213;
               break;
            case 162:
               seed = 66;
               break;
            case 163:
               seed = 57;
               break;
            case 164:
               seed = 140;
               break;
            case 165:
               seed = 153;
               break;
            case 166:
               seed = 39;
               break;
            case 167:
               seed = 32;
               break;
            case 168:
               seed = 190;
               break;
            case 169:
               seed = 249;
               break;
            case 170:
               seed = 195;
               break;
            case 171:
               seed = 134;
               break;
            case 172:
               seed = 248;
               break;
            case 173:
               seed = 186;
               break;
            case 174:
               seed = 96;
               break;
            case 175:
               seed = 174;
               break;
            case 176:
               seed = 74;
               break;
            case 177:
               seed = 65;
               break;
            case 178:
               seed = 127;
               break;
            case 179:
               seed = 112;
               break;
            case 180:
               seed = 145;
               break;
            case 181:
               seed = 238;
               break;
            case 182:
               seed = 214;
               break;
            case 183:
               seed = 150;
               break;
            case 184:
               seed = 232;
               break;
            case 185:
               seed = 163;
               break;
            case 186:
               seed = 9;
               break;
            case 187:
               seed = 13;
               break;
            case 188:
               seed = 168;
               break;
            case 189:
               seed = 175;
               break;
            case 190:
               seed = 42;
               break;
            case 191:
               seed = 180;
               break;
            case 192:
               seed = 207;
               break;
            case 193:
               seed = 43;
               break;
            case 194:
               seed = 11;
               break;
            case 195:
               seed = 5;
               break;
            case 196:
               seed = 21;
               break;
            case 197:
               seed = 111;
               break;
            case 198:
               seed = 125;
               break;
            case 199:
               seed = 233;
               break;
            case 200:
               seed = 88;
               break;
            case 201:
               seed = 161;
               break;
            case 202:
               seed = 252;
               break;
            case 203:
               seed = 89;
               break;
            case 204:
               seed = 212;
               break;
            case 205:
               seed = 178;
               break;
            case 206:
               seed = 192;
               break;
            case 207:
               seed = 170;
               break;
            case 208:
               seed = 35;
               break;
            case 209:
               seed = 36;
               break;
            case 210:
               seed = 27;
               break;
            case 211:
               seed = 19;
               break;
            case 212:
               seed = 87;
               break;
            case 213:
               seed = 98;
               break;
            case 214:
               seed = 8;
               break;
            case 215:
               seed = 187;
               break;
            case 216:
               seed = 80;
               break;
            case 217:
               seed = 20;
               break;
            case 218:
               seed = 129;
               break;
            case 219:
               seed = 194;
               break;
            case 220:
               seed = 84;
               break;
            case 221:
               seed = 237;
               break;
            case 222:
               seed = 114;
               break;
            case 223:
               seed = 41;
               break;
            case 224:
               seed = 92;
               break;
            case 225:
               seed = 61;
               break;
            case 226:
               seed = 226;
               break;
            case 227:
               seed = 40;
               break;
            case 228:
               seed = 155;
               break;
            case 229:
               seed = 45;
               break;
            case 230:
               seed = 107;
               break;
            case 231:
               seed = 37;
               break;
            case 232:
               seed = 218;
               break;
            case 233:
               seed = 157;
               break;
            case 234:
               seed = 230;
               break;
            case 235:
               seed = 1;
               break;
            case 236:
               seed = 73;
               break;
            case 237:
               seed = 138;
               break;
            case 238:
               seed = 7;
               break;
            case 239:
               seed = 201;
               break;
            case 240:
               seed = 97;
               break;
            case 241:
               seed = 236;
               break;
            case 242:
               seed = 149;
               break;
            case 243:
               seed = 240;
               break;
            case 244:
               seed = 116;
               break;
            case 245:
               seed = 95;
               break;
            case 246:
               seed = 162;
               break;
            case 247:
               seed = 148;
               break;
            case 248:
               seed = 139;
               break;
            case 249:
               seed = 242;
               break;
            case 250:
               seed = 77;
               break;
            case 251:
               seed = 16;
               break;
            case 252:
               seed = 224;
               break;
            case 253:
               seed = 246;
               break;
            case 254:
               seed = 46;
               break;
            default:
               seed = 253;
         }

         int base = seed;
         int evenKey = (key & 255) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((key & 65535) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
               chars[i] ^= evenKey;
               evenKey = (chars[i] ^ (evenKey >>> 3 | evenKey << 5)) & 255;
            } else {
               chars[i] ^= oddKey;
               oddKey = (chars[i] ^ (oddKey >>> 3 | oddKey << 5)) & 255;
            }
         }

         decodeCache[index] = new String(chars).intern();
      }

      return decodeCache[index];
   }
}
