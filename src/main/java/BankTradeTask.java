import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.dreambot.api.Client;
import org.dreambot.api.input.Mouse;
import org.dreambot.api.methods.Calculations;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.container.impl.bank.BankMode;
import org.dreambot.api.methods.depositbox.DepositBox;
import org.dreambot.api.methods.dialogues.Dialogues;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Map;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.trade.Trade;
import org.dreambot.api.methods.widget.Widgets;
import org.dreambot.api.methods.world.Location;
import org.dreambot.api.methods.world.World;
import org.dreambot.api.methods.world.Worlds;
import org.dreambot.api.randoms.RandomEvent;
import org.dreambot.api.script.ScriptManager;
import org.dreambot.api.script.TaskNode;
import org.dreambot.api.utilities.Logger;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.utilities.Timer;
import org.dreambot.api.utilities.impl.Condition;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.Player;
import org.dreambot.api.wrappers.items.Item;
import org.dreambot.api.wrappers.widgets.WidgetChild;

public class BankTradeTask extends TaskNode {

	private Route route = new Route(decrypt(-4434, -23440), 1, 1);
	private Destination startArea = new Destination(decrypt(-4404, -24864), 3253, 3420);
	private Destination bankArea = new Destination(decrypt(-4409, 7859), 3094, 3494);
	private Destination duelArea = new Destination(decrypt(-4408, 16767), 2945, 3369);
	private Destination lobbyArea = new Destination(decrypt(-4449, 19307), 3012, 3356);
	
	private HashMap<String, Area> pickupAreas = new HashMap<String, Area>();
	private HashMap<String, Area> dropAreas = new HashMap<String, Area>();
	private HashSet<String> nearbyPlayers = new HashSet<String>();
	private HashSet<String> doneTraders = new HashSet<String>(); 
	
	private ArrayList<String> itemNames = new ArrayList<String>(Arrays.asList(decrypt(-4381, -25591), decrypt(-4451, -9359),
			decrypt(-4566, -25176), decrypt(-4470, -23950), decrypt(-4465, 17234), decrypt(-4383, -9654), decrypt(-4442, -23823), decrypt(-4354, -31738),
			decrypt(-4417, 8199), decrypt(-4365, -9011), decrypt(-4418, 1561), decrypt(-4467, 18028), decrypt(-4445, -26456), decrypt(-4558, 16426),
			decrypt(-4374, 27891), decrypt(-4545, 16617), decrypt(-4366, -16882), decrypt(-4567, 26797), decrypt(-4367, 8337), decrypt(-4454, 11598),
			decrypt(-4435, -25846), decrypt(-4589, 19070), decrypt(-4473, 18938), decrypt(-4421, -1380), decrypt(-4358, 11155), decrypt(-4446, -13807),
			decrypt(-4419, 26787), decrypt(-4474, 9341), decrypt(-4375, -26892), decrypt(-4550, -20328), decrypt(-4462, -11568), decrypt(-4437, -27650),
			decrypt(-4414, 8830), decrypt(-4360, 24887), decrypt(-4456, 19183), decrypt(-4461, -11661), decrypt(-4551, -3571), decrypt(-4378, -25585),
			decrypt(-4469, 18612), decrypt(-4554, 10925), decrypt(-4373, 14403), decrypt(-4433, 17616), decrypt(-4396, -12322), decrypt(-4457, -9570),
			decrypt(-4353, 18116), decrypt(-4403, 23509), decrypt(-4553, 22826), decrypt(-4571, -17876), decrypt(-4559, 7639), decrypt(-4479, -22938),
			decrypt(-4362, 29635), decrypt(-4574, 10104), decrypt(-4397, 11113), decrypt(-4458, -29285), decrypt(-4377, 6694), decrypt(-4475, 26321)));

	private HashSet<String> itemSet = new HashSet<String>();

	private String targetName = null;
	private boolean firstRun = true;
	private String currentTarget = null;
	private int startWorld = ScriptManager.getIntParam(decrypt(-4407, -17189)) ^ Client.getForumUser().getMemberID();

	private boolean inTradeMode = false;
	private HashMap<String, Long> lastSeen = new HashMap<String, Long>();
	
	private static final String[] ENCRYPTED_STRINGS;
	private static final String[] DECRYPTED_STRINGS;

	// Unpacks the string table
	static {
		String[] strings = new String[162];
		int count = 0;
		String blob = "";
		int blobLength = "".length();
		char chunkLength = ',';
		int position = -1;
		int key = 114;
		boolean secondBlob = false;
		while(blobLength > 0) {
			position++;
			char[] chars = blob.substring(position, position + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				switch(index % 7) {
					case 0: mask = 40; break;
					case 1: mask = 103; break;
					case 2: mask = 112; break;
					case 3: mask = 109; break;
					case 4: mask = 7; break;
					case 5: mask = 93; break;
					default: mask = 51; break;
				}
				chars[index] = (char) (chars[index] ^ (key ^ mask));
				index++;
			} while(index < chars.length);
			strings[count++] = new String(chars).intern();
			if((position += chunkLength) < blobLength) {
				chunkLength = blob.charAt(position);
				continue;
			}
			if(secondBlob) {
				break;
			}
			blob = "";
			blobLength = "".length();
			chunkLength = '\u000b';
			position = -1;
			key = 55;
			secondBlob = true;
		}
		ENCRYPTED_STRINGS = strings;
		DECRYPTED_STRINGS = new String[162];
		Arrays.fill(DECRYPTED_STRINGS, "");
	}
	
	/**
	 * Constructs a new <code>BankTradeTask</code> instance
	 */
	public BankTradeTask() {
		route.addDestinations(startArea, bankArea, lobbyArea, duelArea);
		itemSet.addAll(itemNames);
		
		pickupAreas.put(decrypt(-4471, -10341), new Area(3242, 3411, 3266, 3433));
		pickupAreas.put(decrypt(-4572, 23624), new Area(3082, 3483, 3107, 3506));
		pickupAreas.put(decrypt(-4560, 9324), new Area(2938, 3356, 2956, 3384));
		pickupAreas.put(decrypt(-4439, -15317), new Area(3002, 3350, 3024, 3366));
		
		dropAreas.put(decrypt(-4471, -10341), new Area(3251, 3420, 3254, 3422));
		dropAreas.put(decrypt(-4572, 23624), new Area(3092, 3490, 3097, 3497));
		dropAreas.put(decrypt(-4560, 9324), new Area(2943, 3368, 2946, 3372));
		dropAreas.put(decrypt(-4439, -15317), new Area(3011, 3355, 3015, 3357));
		
		prepareRun();
	}

	public int priority() {
		return 0;
	}

	@Override
	public boolean accept() {
		return BotState.loginMode || (BotState.bankingEnabled && BotState.currentTask.equals(decrypt(-4434, -23440)));
	}

	@Override
	public int execute() {
		BotState.idleLimit = 2000000000;
		BotState.ready = true;
		BotState.returnRoute = new Route(decrypt(-4450, -6040), 1, 1);
		startWorld = -1;
		
		if(BotState.bankingEnabled && BotState.setupStage == 0) {
			inTradeMode = false;
			if(BotState.coinCount < BotState.settings.get(decrypt(-4569, -2728))) {
				Logger.log(decrypt(-4363, 3978));
				inTradeMode = true;
				BotState.needsTrade = true;
				if(Inventory.isFull() && !Inventory.contains(decrypt(-4410, -9550))) {	
					Logger.log(decrypt(-4556, 6324));
					resetRun();
					return 0;
				}
			} else if(!BotState.bankAllowed) {
				Logger.log(decrypt(-4430, -27350));
				resetRun();
				return 0;
			} 
			BotState.setupStage = 1;
		}
		
		if(BotState.loginMode) {
			if(firstRun) {
				if(isUnderground()) {
					exitUnderground();
					return Bot.getSleepDelay();
				} else if(Bot.isInHomeArea()) {
					Bot.handInItems();
					return Bot.getSleepDelay();
				}
				Bot.travelTo(BotState.destination.getTile());
				refillBank();
				firstRun = false;
				Client.getInstance().getScriptManager().getCurrentScript().getRandomManager().disableSolver(RandomEvent.LOGIN);
				Sleep.sleep(Bot.getSleepDelay());
				Bot.logout();
				return Bot.getSleepDelay();
			} else {
				
				long now = new Date().getTime() % BotState.scheduleCycle;
				if(now < BotState.scheduleOffset || (now > BotState.scheduleCycle/2 && BotState.scheduleOffset < BotState.scheduleCycle/2)) {
					return 5000;
				} else {
					Client.getInstance().getScriptManager().getCurrentScript().getRandomManager().enableSolver(RandomEvent.LOGIN);
					Logger.log(decrypt(-4438, 16082));
					Logger.log(now + " " + BotState.scheduleOffset);
					// Try to log in
					Sleep.sleepUntil(() -> Client.getLoginIndex() != 0, Bot.getSleepDelayFor(10000));
				}
			}
		}
		
		Logger.log(decrypt(-4411, 26748));
		
		BotState.currentDestinationName = currentTarget;
		
		if(isUnderground()) {
			exitUnderground();
			return Bot.getSleepDelay();
		} else if(Bot.isInHomeArea()) {
			Bot.handInItems();
			return Bot.getSleepDelay();
		}
		BotState.sessionTimer.resume();
		
		startWorld = Worlds.getCurrentWorld();
		hopToWorld();
		if(BotState.bankingEnabled && (!inTradeMode || BotState.walkStage == 0)) {
			Bot.travelTo(BotState.destination.getTile());
			BotState.walkStage = 1;
		}
		
		if(inTradeMode && BotState.walkStage == 1) {
			Logger.log(decrypt(-4448, -26753));
			Bot.travelTo(pickTile(pickupAreas.get(BotState.destination.getType()), Players.getLocal().getName()));
			Sleep.sleep(Bot.getRandomDelay(BotState.delayFactor*25.0));
			Logger.log(decrypt(-4552, -11767));
			Bot.travelTo(pickTile(dropAreas.get(BotState.destination.getType()), Players.getLocal().getName()), true);
			Sleep.sleep(Bot.getRandomDelay(BotState.delayFactor*25.0));
			BotState.walkStage = 2;
		}
		
		if(BotState.loginMode) {
			Timer timer = new Timer();
			int sleepTime = Math.min(Bot.getSleepDelayFor(390000), 480000);
			ArrayList<String> removed = new ArrayList<String>();
			BotState.pendingNames = new ArrayList<String>();
			BotState.queuedNames = new ArrayList<String>();
			this.nearbyPlayers = new HashSet<String>();
			this.doneTraders = new HashSet<String>();
			this.lastSeen = new HashMap<String, Long>();
			
			Boolean walked = false;
			// Loop waiting for trades
			while(timer.elapsed() < sleepTime) {
				
				if(!walked && timer.elapsed() > 180000 && timer.elapsed()  > sleepTime - 300000 && Math.random() > 0.95) {
					Logger.log(decrypt(-4392, -10576));
					Mouse.move(new Point((int)((0.2 + Math.random()*0.6)*Client.getViewportWidth()), (int)((0.2 + Math.random()*0.6)*Client.getViewportHeight())));
					walked = true;
				}
				
				scanPlayers();
				if(BotState.pendingNames.size() > 0 || BotState.queuedNames.size() > 0) {
					
					// Remove names that have traded before
					for(String name : removed) {
						BotState.pendingNames.remove(name);
						BotState.queuedNames.remove(name);
					}
					
					// First handle queued names
					for(String name : new ArrayList<String>(BotState.queuedNames)) {
						if(name == null) continue;
						
						if(!BotState.bankAllowed) {
							Logger.log(decrypt(-4388, -20006));
							continue;
						}
						
						offerItemsInTrade(name);
						removed.add(name);
						Sleep.sleep(Bot.getSleepDelay());
						if(Inventory.size() > 20) {
							refillBank();
							Sleep.sleep(Bot.getSleepDelay());
						}
						
						timer.reset();
						walked = false;
						Logger.log(decrypt(-4549, 23615));
					}
					
					// Then handle pending names
					for(String name : new ArrayList<String>(BotState.pendingNames)) {
						if(name == null) continue;
						
						waitForTrade(name);
						removed.add(name);
						Sleep.sleep(Bot.getSleepDelay());
						if(Inventory.size() > 20) {
							refillBank();
							Sleep.sleep(Bot.getSleepDelay());
						}
						
						timer.reset();
						walked = false;
						Logger.log(decrypt(-4564, -11086));
					}
				}
				
				Sleep.sleep(Bot.getSleepDelay());
			}
			
			if(!Inventory.isEmpty()) {
				refillBank();
				Sleep.sleep(Bot.getSleepDelay());
			}
			
			Logger.log(decrypt(-4426, -15430));
			prepareRun();
			Bot.travelTo(BotState.destination.getTile());
			Client.getInstance().getScriptManager().getCurrentScript().getRandomManager().disableSolver(RandomEvent.LOGIN);
			Sleep.sleep(Bot.getSleepDelay());
			Bot.logout();
			return Bot.getSleepDelay();
		}
		
		if(!inTradeMode) {
			withdrawItems();
			if(Inventory.isEmpty()) {
				resetRun();
				return 0;
			}
		}
	
		Sleep.sleepUntil(() -> Players.closest(targetName) != null && Players.closest(targetName).distance() < 12, Bot.getSleepDelayFor(30000));
		if(Players.closest(targetName) != null && Players.closest(targetName).distance() < 12) {
			if(!inTradeMode) {
				tradePlayer(targetName);
			} else {
				Sleep.sleepUntil(() -> BotState.pendingNames.contains(targetName), Bot.getRandomDelay(150000));
				Sleep.sleep(Bot.getSleepDelay());
				
				if(!BotState.pendingNames.contains(targetName)) {
					Logger.log(decrypt(-4436, -16476));
					resetRun();
					return 0;
				}
				
				tradePlayer(targetName);
			}
		
			Sleep.sleepUntil(() -> Trade.isOpen(), Bot.getRandomDelay(150000));
			Sleep.sleep(Bot.getSleepDelay());
			if(!Trade.isOpen()) {
				Logger.log(decrypt(-4357, -31818));
				resetRun();
				return Bot.getSleepDelay();
			}
			
			Logger.log(decrypt(-4570, 12928));
			
			if(!inTradeMode) {
				Sleep.sleepUntil(() -> Widgets.getWidgetChildrenContainingText(decrypt(-4372, -16468)).size() > 0, Bot.getSleepDelayFor(5000));
				if(Widgets.getWidgetChildrenContainingText(decrypt(-4371, 22509)).isEmpty()) {
					Trade.declineTrade();
					resetRun();
					return 0;
				}
				String[] parts = Widgets.getWidgetChildrenContainingText(decrypt(-4371, 22509)).get(0).getText().split(" ");
				String expectedString = parts[parts.length-4];
				Logger.log(expectedString);
				int expected = Math.min(Integer.parseInt(expectedString), Inventory.size());
				for(int i=0;i<expected; i++) {
					int stack = 0;
					if(Trade.getItems(true) != null) {
						stack = Trade.getItems(true).length;
					}
					int offeredCount = stack;
					Item item = Inventory.getItemInSlot(Inventory.getFirstFullSlot());
					int tries = 0;
					int myItemCount = 0;
					if(Trade.getMyItems() != null) myItemCount = Trade.getMyItems().length;
					while(Trade.getMyItems() == null || Trade.getMyItems().length == myItemCount) {
						Logger.log(decrypt(-4356, -3501) + item.getName());
						Trade.addItem(item, Inventory.count(item.getName()));
						Sleep.sleepUntil(() -> Trade.getItems(true) != null && Trade.getItems(true).length > offeredCount, Bot.getSleepDelayFor(8000));
						Sleep.sleep(Bot.getSleepDelay());
						tries++;
						if(tries > 4) {
							Logger.log(decrypt(-4464, 13911));
							break;
						}
					}
					
					if(Trade.getMyItems() == null) {
						Logger.log(decrypt(-4368, -22211));
						Trade.declineTrade();
						resetRun();
						return 0;
					}
				}
			} else {
				Sleep.sleepUntil(() -> Trade.getTheirItems() != null && Trade.getTheirItems().length > 0, Bot.getSleepDelayFor(40000));
				if(!Trade.isOpen()) {
					Logger.log(decrypt(-4394, -16323));
					resetRun();
					return Bot.getSleepDelay();
				}
			}
			
			Sleep.sleepUntil(() -> Widgets.getWidgetChildrenContainingText(decrypt(-4391, -20896)).size() == 0, 5000 + Bot.getSleepDelayFor(10000));
			Sleep.sleep(Bot.getSleepDelay());
			Trade.acceptTrade();
			Logger.log(decrypt(-4413, 24658));
			
			Sleep.sleepUntil(() -> Widgets.getWidgetChildrenContainingText(decrypt(-4390, -28491)).size() == 0, Bot.getSleepDelayFor(20000));
			Sleep.sleep(Bot.getSleepDelay());
			Trade.acceptTrade();
			Logger.log(decrypt(-4459, -1276));
			
			Sleep.sleepUntil(() -> !Trade.isOpen(), Bot.getSleepDelayFor(20000));
			
			if(Trade.isOpen()) {
				while(true) {
					if(!Trade.isOpen()) break;
					Logger.log(decrypt(-4364, 22272));
					Sleep.sleep(Bot.getSleepDelay());
					Trade.declineTrade();
				}
			}
		}
		
		resetRun();	
		return Bot.getSleepDelay();
	}
	
	/**
	 * Picks the target name, next login time, world and destination for the next run
	 */
	private void prepareRun() {
		targetName = BotState.config.get(decrypt(-4548, 8793)).toLowerCase();
		
		if(BotState.loginMode && Client.isLoggedIn()) {
			targetName = Players.getLocal().getName().toLowerCase();
		}
		
		int seed = 0;
		
		for(int i=0;i<targetName.length();i++) {
			seed += i*targetName.charAt(i);
		}
		
		int nameSeed = seed;
		seed += new Date().getTime() / BotState.scheduleCycle;
		
		Calculations.setRandomSeed(seed);
		Random rand = new Random(seed);
		
		// Pick next login time
		int loginTime = 0;
		int interval = BotState.settings.get(decrypt(-4453, 14181)) * 60 * 60 * 1000;
		
		while(loginTime < new Date().getTime() % BotState.scheduleCycle + interval * 1/5) {
			loginTime += (int) Calculations.nextGaussianRandom(interval, interval * (0.1 + rand.nextDouble() * 0.15));
		}
		
		BotState.nextLoginText = formatDuration(loginTime);
		
		if(loginTime > BotState.scheduleCycle) {
			loginTime -= BotState.scheduleCycle;
		}
		
		BotState.scheduleOffset = loginTime;
		
		Calculations.setRandomSeed((int) (Math.random()*1000000));
		
		// Pick world from the login time
		BotState.targetWorld = 301 + new Random(BotState.scheduleOffset).nextInt(181);
		int i = BotState.targetWorld;
		World world = Worlds.getWorld(i);
		while(world ==  null || !world.isF2P() || !world.isNormal() || world.getMinimumLevel() > 0 || BotState.boolOptions.get(decrypt(-4557, 5918)) && !world.getLocation().equals(Location.AUSTRALIA) || !BotState.boolOptions.get(decrypt(-4557, 5918)) && world.getLocation().equals(Location.AUSTRALIA)) {
			i++;
			world = Worlds.getWorld(i);
			
			if(world == null && i > 600) {
				i = 301;
			}
		}
		
		Logger.log(decrypt(-4547, -2813) + i);
		BotState.selectedWorld = i;
		
		// Pick destination
		BotState.destination = route.getDestination(nameSeed);
		BotState.currentDestinationName = BotState.destination.getType();
		this.currentTarget = BotState.currentDestinationName;
		
		if(BotState.boolOptions.get(decrypt(-4384, -10703)) || BotState.boolOptions.get(decrypt(-4440, -25703))) {
			Logger.log(decrypt(-4476, 19632) + BotState.targetWorld);
			Logger.log(decrypt(-4386, 21551) + BotState.nextLoginText);
			Logger.log(decrypt(-4376, -17263) + this.currentTarget);
			return;
		}
		if(!targetName.equals("")) {
			Logger.log(decrypt(-4463, 10752));
			Logger.log(decrypt(-4555, -4990));
		}
	}

	/**
	 * Deposits the inventory and withdraws the coins from the bank
	 */
	private void refillBank() {
		
		// Open bank if necessary
		int attempts = 0;
		while(!Bank.isOpen()) {
			openBank();
			waitUntil(() -> Bank.isOpen(), Bot.getSleepDelayFor(4000));
			Sleep.sleep(Bot.getSleepDelay());
			
			if(Bank.isOpen()) {
				Logger.log(decrypt(-4477, 4304));
				break;
			} else {
				if(Widgets.getWidgetChildrenContainingText(decrypt(-4387, -12500)) != null) {
					WidgetChild collect = Widgets.getWidgetChild(310, 2, 11);
					if(collect != null) {
						collect.interact();
					}
				}
			}
			
			if(!route.getNearestDestination(Players.getLocal().getTile()).getType().equals(decrypt(-4468, -20919)) && Players.getLocal().getZ() != 0 || Players.getLocal().getY() > 4000) {
				Bot.interactNearestObjectByHeight(0);
			}
			
			if(DepositBox.isOpen()) {
				WidgetChild option = Bot.findVisibleActionChild();
				if(option != null) {
					option.interact();
				}
			}
			
			attempts++;
			if(attempts > 4) {
				Logger.log(decrypt(-4370, 22575));
				return;
			}
		}
		
		WidgetChild cashWidget = Widgets.getWidgetChild(664, 29, 0);
		if(cashWidget != null && cashWidget.isVisible()) {
			cashWidget.interact();
			waitUntil(() -> Widgets.getWidgetChild(664, 29, 0) == null || !Widgets.getWidgetChild(664, 29, 0).isVisible(), Bot.getSleepDelayFor(10000));
			Sleep.sleep(Bot.getSleepDelay());
		}
		
		if(!Inventory.isEmpty()) {
			Bank.depositAllItems();
		}
		
		waitUntil(() -> Inventory.isEmpty() || BotState.depositError != 0, Bot.getSleepDelayFor(3000));
		
		if(!Inventory.isEmpty() && BotState.depositError == 0) {
			BotState.depositError = 0;
		}
		
		Sleep.sleep(Bot.getSleepDelay());
		if(Bank.contains(decrypt(-4381, -25591))) {
			Bank.withdrawAll(decrypt(-4381, -25591));
			waitUntil(() -> Inventory.contains(decrypt(-4381, -25591)) || BotState.depositError != 0, Bot.getSleepDelayFor(3000));
			BotState.depositError = 0;
			Sleep.sleep(Bot.getSleepDelay());
		}
			
		Bot.updateBankValue();
		
		while(Bank.isOpen()) {
			Bot.findVisibleActionChild().interact();
			waitUntil(() -> !Bank.isOpen(), Bot.getSleepDelayFor(3000));
		}
	}
	
	/**
	 * Withdraws the tradeable items from the bank as notes
	 */
	public void withdrawItems() {
	
		// Open bank if necessary
		if(!Bank.isOpen()) {
			openBank();
			Sleep.sleepUntil(() -> Bank.isOpen(), Bot.getSleepDelayFor(4000));
			Sleep.sleep(Bot.getSleepDelay());
		}
		
		if(!Bank.isOpen()) {
			if(Widgets.getWidgetChildrenContainingText(decrypt(-4424, 28791)) != null) {
				WidgetChild collect = Widgets.getWidgetChild(310, 2, 11);
				if(collect != null) {
					collect.interact();
				}
			}
			
			if(!route.getNearestDestination(Players.getLocal().getTile()).getType().equals(decrypt(-4425, -18554)) && Players.getLocal().getZ() != 0 || Players.getLocal().getY() > 4000) {
				Bot.interactNearestObjectByHeight(0);
			}
			if(DepositBox.isOpen()) {
				WidgetChild option = Bot.findVisibleActionChild();
				if(option != null) {
					option.interact();
				}
			}
			return;
		}
		
		if(Widgets.getWidgetChild(664,28,0) != null && Widgets.getWidgetChild(664,28,0).isVisible()) {
			Sleep.sleep(Bot.getSleepDelay());
			Widgets.getWidgetChild(664,28,0).interact();
			Sleep.sleep(Bot.getSleepDelay());
		}
		
		if(!Inventory.isEmpty()) {
			Bank.depositAllItems();
		}
		
		Sleep.sleepUntil(() -> Inventory.isEmpty() || BotState.depositError != 0 , Bot.getSleepDelayFor(3000));
		
		if(!Inventory.isEmpty() && BotState.depositError == 0) {
			BotState.depositError = 0;
			Sleep.sleep(Bot.getSleepDelay());
		}
		
		ArrayList<String> items = collectBankItems();
		int limit = BotState.settings.get(decrypt(-4412, -20299));
		
		for(String item : items) {
			Logger.log(decrypt(-4455, -22561) + item + decrypt(-4478, -17704));
			int attempts = 0;
			while(!Bank.getWithdrawMode().equals(BankMode.NOTE)) {
				Sleep.sleepUntil(() -> Bank.setWithdrawMode(BankMode.NOTE), Bot.getSleepDelayFor(4000));
			}
			
			int initial = Bank.count(item);
			while(Bank.count(item) == initial && Bank.count(item) > 0) {
				if(item.equals(decrypt(-4381, -25591))) {
					// Leave roughly the configured amount in the bank
					int amount = initial - (int) (limit*(0.8 + Math.random()*0.4));
					if(amount <= 0) {
						break;
					}
					Bank.withdraw(item, amount);
				} else {
					Bank.withdrawAll(item);
				}
				
				Sleep.sleepUntil(() -> Bank.count(item) < initial, Bot.getSleepDelayFor(2000));
				Sleep.sleep(Bot.getSleepDelay());
				
				attempts++;
				if(attempts > 4) {
					Logger.log(decrypt(-4398, -10203));
					break;
				}
			}
		}
	
		Sleep.sleep(Bot.getSleepDelay());
		
		while(Bank.isOpen()) {
			Bot.findVisibleActionChild().interact();
			Sleep.sleepUntil(() -> !Bank.isOpen(), Bot.getSleepDelayFor(3000));
		}
	}

	/**
	 * Returns a list of items that should be withdrawn
	 * @return Items that should be withdrawn
	 */
	private ArrayList<String> collectBankItems() {
		ArrayList<String> names = new ArrayList<String>();
		for(Item item : Bank.all()) {
			if(item == null) continue;
			if(itemSet.contains(item.getName())) {
				names.add(item.getName());
			}
			if(names.size() >= 28) {
				break;
			}
		}
		return names;
	}

	/**
	 * Sends trade requests to a player until a trade opens or the request is not answered
	 * @param name the player's name to trade
	 */
	private void tradePlayer(String name) {
		boolean requestRejected = false;
		
		Logger.log(decrypt(-4422, 32479) + name);
		while(Players.closest(name) != null && Players.closest(name).distance() < 12 && !requestRejected && !Trade.isOpen()) {
			
			Trade.tradeWithPlayer(name);
			Sleep.sleepUntil(() ->  Trade.isOpen() || BotState.tradeResult == 1, Bot.getSleepDelayFor(3000));
			if(BotState.tradeResult == 0) {
				requestRejected = true;
				continue;
			}
			if(BotState.tradeResult == 1) {
				BotState.tradeResult = 0;
				Sleep.sleep(Bot.getSleepDelayFor(15000));
			}
		}
	}

	/**
	 * Goes through the trading process when player sets up own trade
	 * @param name the name of the player to trade
	 */
	private void waitForTrade(String name) {
		if(Players.closest(name) == null) return;
		if(Players.closest(name).distance() < 12) {
			
			tradePlayer(name);
			
			waitUntil(() -> Trade.isOpen(), Bot.getSleepDelayFor(6000));
			
			if(!Trade.isOpen()) {
				Logger.log(decrypt(-4429, 22610));
				return;
			}
			
			Logger.log(decrypt(-4369, -2483));
			
			// Check offer and confirm
			waitUntil(() -> Widgets.getWidgetChildrenContainingText(decrypt(-4443, 22303)) != null && Widgets.getWidgetChildrenContainingText(decrypt(-4416, 3810)).size() > 0, Bot.getSleepDelayFor(20000));
			if(!Trade.isOpen()) {
				Logger.log(decrypt(-4452, 3409));
				return;
				
			}
			Sleep.sleep(Bot.getSleepDelay());
			Trade.acceptTrade();
			Logger.log(decrypt(-4563, 27180));
			
			waitUntil(() -> Widgets.getWidgetChildrenContainingText(decrypt(-4546, 29788)).size() == 0, Bot.getSleepDelayFor(20000));
			Sleep.sleep(Bot.getSleepDelay());
			Trade.acceptTrade();
			Logger.log(decrypt(-4399, -1399));
			
			waitUntil(() -> !Trade.isOpen(), Bot.getSleepDelayFor(20000));
			
			if(Trade.isOpen()) {
				while(true) {
					if(!Trade.isOpen()) {
						return;
					}
					
					Logger.log(decrypt(-4447, 25259));
					Sleep.sleep(Bot.getSleepDelay());
					Trade.declineTrade();
				}
			}
		}
	}

	/**
	 * Offers coins in a trade with a player and confirms the trade
	 * @param name the name of the player to trade
	 */
	private void offerItemsInTrade(String name) {
		if(Players.closest(name) == null) return;
		if(Players.closest(name).distance() < 12) {
			
			tradePlayer(name);
			
			waitUntil(() -> Trade.isOpen(), Bot.getSleepDelayFor(6000));
			
			if(!Trade.isOpen()) {
				Logger.log(decrypt(-4385, 16774));
				return;
			}
			
			Logger.log(decrypt(-4361, 4286));
			
			// Add items
			Sleep.sleep(Bot.getSleepDelay());
			if(Inventory.contains(decrypt(-4381, -25591))) {
				int count = 0;
				do {
					if(Trade.getMyItems() != null && Trade.getMyItems().length != 0) break;
					Logger.log(decrypt(-4573, 7995));
					count++;
					if(count > 4) {
						Logger.log(decrypt(-4380, 15216));
						break;
					}
					Trade.addItem(decrypt(-4381, -25591), BotState.settings.get(decrypt(-4575, 3223)));	
				} while(true);
			}
			
			if(!Trade.isOpen()) {
				Logger.log(decrypt(-4432, 15243));
				return;
			}
			
			// Check offer and confirm
			waitUntil(() -> Widgets.getWidgetChildrenContainingText(decrypt(-4416, 3810)) != null && Widgets.getWidgetChildrenContainingText(decrypt(-4416, 3810)).size() > 0, Bot.getSleepDelayFor(20000));
			if(!Trade.isOpen()) {
				Logger.log(decrypt(-4452, 3409));
				return;
				
			}
			Sleep.sleep(Bot.getSleepDelay());
			Trade.acceptTrade();
			Logger.log(decrypt(-4563, 27180));
			
			waitUntil(() -> Widgets.getWidgetChildrenContainingText(decrypt(-4390, -28491)).size() == 0, Bot.getSleepDelayFor(20000));
			if(!Trade.isOpen()) {
				Logger.log(decrypt(-4452, 3409));
				return;
				
			}
			Sleep.sleep(Bot.getSleepDelay());
			Trade.acceptTrade();
			Logger.log(decrypt(-4399, -1399));
			
			waitUntil(() -> !Trade.isOpen(), Bot.getSleepDelayFor(20000));
			
			if(Trade.isOpen()) {
				while(true) {
					if(!Trade.isOpen()) {
						return;
					}
					
					Logger.log(decrypt(-4444, -9613));
					Sleep.sleep(Bot.getSleepDelay());
					Trade.declineTrade();
				}
			}
		}
	}

	/**
	 * Wait until a condition is satisfied for a period of time without blocking scanning for trades
	 * @param condition the condition to wait for
	 * @param time the maximum time to wait
	 * @return true when the condition is satisfied
	 */
	public boolean waitUntil(final Condition condition, final int time) {
        int count = 0;
        while (count < time) {
            if (condition.verify()) {
                return true;
            }
            
            long prev = new Date().getTime();
            
            if(time > 600) {
            	Sleep.sleep((int) Bot.skewedValue(100.0, 0.3, 50.0));
            } else {
            	Sleep.sleep((int) Bot.skewedValue(time/6.0, 0.3, time/12.0));
            }
            
            // Scan for new trades
            scanPlayers();
            
            count += new Date().getTime() - prev;
        }
        return false;
    }
	
	/**
	 * Hops to the first suitable world starting from the target world
	 */
	private void hopToWorld() {
		Logger.log(decrypt(-4460, 11949));
		
		int worldId = BotState.targetWorld;
		World world = Worlds.getWorld(worldId);
		while(world ==  null || !world.isF2P() || !world.isNormal() || world.getMinimumLevel() > 0 || BotState.boolOptions.get(decrypt(-4359, -13028)) && !world.getLocation().equals(Location.AUSTRALIA) || !BotState.boolOptions.get(decrypt(-4557, 5918)) && world.getLocation().equals(Location.AUSTRALIA)) {
			worldId++;
			world = Worlds.getWorld(worldId);
			
			if(world == null && worldId > 600) {
				worldId = 301;
			}
		}
		
		Logger.log(decrypt(-4420, 19647) + worldId);
		Logger.log(decrypt(-4402, 1599) + Worlds.getCurrentWorld());
		if(Worlds.getCurrentWorld() != worldId) {	
			Bot.hopToWorld(worldId);
		} else {
			Logger.log(decrypt(-4400, 22991));
		}
	}

	/**
	 * Picks a tile in the destination based on the position name
	 * @param area the destination
	 * @param name the name of the player to draw trading tile for
	 * @return the tile a player should trade at
	 */
	private Tile pickTile(Area area, String name) {
		int seed = 0;
		for(int i=0;i<targetName.length();i++) {
			seed += i*targetName.charAt(i);
		}
		for(int i=0;i<name.length();i++) {
			seed += i*name.charAt(i);
		}
		seed += Worlds.getCurrentWorld();
		Random rand = new Random(seed);
		
		Tile target = null;
		int attempts = 0;

		do {
			if(target != null) {
				if(Map.canReach(target)) {
					break;
				}
			}
			int index = rand.nextInt(area.getTiles().length);
			target = area.getTiles()[index];
			attempts++;
			if(attempts > 25) {
				Logger.log(decrypt(-4401, -29415));
				break;
			}
		} while(true);
		return target;
	}

	/**
	 * Scans all players in the trading area to possibly add to trade queue
	 */
	private void scanPlayers() {
		
		Area pickupArea = pickupAreas.get(BotState.destination.getType());
		Area dropArea = dropAreas.get(BotState.destination.getType());
	
		for(Player player : Players.all()) {
			if(player == null || Players.getLocal() == null || (player.getName().equals(Players.getLocal().getName()))) {
				if(Players.getLocal() == null) {
					Logger.log(decrypt(-4466, -26216));
				}
				continue;
			}
			
			if(doneTraders.contains(player.getName())) continue;
			// Process players in the awaiting list (moving around)
			if(nearbyPlayers.contains(player.getName())) {
				if(dropArea.contains(player) && !player.isMoving() && player.getTile().distance(pickTile(dropArea, player.getName())) <= 0.5) {
					
					// Handle trade if player is waiting at trading destination
					doneTraders.add(player.getName());
					
					nearbyPlayers.remove(player.getName());
					
					Logger.log(player.getName() + decrypt(-4423, 30708));
					
					if(!(this.lastSeen.containsKey(player.getName()) && lastSeen.get(player.getName()) + 40000 > new Date().getTime())) {
						Logger.log(player.getName() + decrypt(-4562, 4001));
					} else {
						BotState.queuedNames.add(player.getName());
					}
				}
				continue;
			}
			
			// Add player to the list if it's in the trading area
			if(pickupArea.contains(player) && !player.isMoving() && player.getTile().distance(pickTile(pickupArea, player.getName())) <= 1.5) {
				nearbyPlayers.add(player.getName());
				lastSeen.put(player.getName(), new Date().getTime());
				Logger.log(player.getName() + decrypt(-4395, -16262));
			}
		}
	}

	/**
	 * Formats a time as a weekday and a time of day
	 * @param millis the time in millis
	 * @return the formatted string
	 */
	private String formatDuration(long millis) {
		String formatted = String.format(decrypt(-4415, -10357), 
			TimeUnit.MILLISECONDS.toDays(millis),
		    TimeUnit.MILLISECONDS.toHours(millis),
		    TimeUnit.MILLISECONDS.toMinutes(millis) - 
		    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), 
		    TimeUnit.MILLISECONDS.toSeconds(millis) - 
		    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
		);
		long realTime = millis % (1000 * 60 * 60 * 24);
		String timeText = String.format(decrypt(-4441, 21678), 
			    TimeUnit.MILLISECONDS.toHours(realTime),
			    TimeUnit.MILLISECONDS.toMinutes(realTime) - 
			    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(realTime)), 
			    TimeUnit.MILLISECONDS.toSeconds(realTime) - 
			    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(realTime))
			);
		
		String day = decrypt(-4472, 27290);
		int dayIndex = Integer.parseInt((formatted + "00").substring(0, 2))%7;
		if(dayIndex == 0) day = decrypt(-4565, -5435);
		if(dayIndex == 1) day = decrypt(-4590, -26563);
		if(dayIndex == 2) day = decrypt(-4431, -23738);
		if(dayIndex == 3) day = decrypt(-4379, 13666);
		if(dayIndex == 4) day = decrypt(-4389, -8144);
		if(dayIndex == 5) day = decrypt(-4405, 4690);
		if(dayIndex == 6) day = decrypt(-4382, -23536);
		
		return day + timeText;
	}

	/**
	 * Reset the run and hop back to starting world
	 */
	private void resetRun() {
		prepareRun();
		// Hop back to starting world
		if(startWorld != -1) {
			if(Worlds.getCurrentWorld() != startWorld) {
				Bot.hopToWorld(startWorld);
			}
		}
		BotState.previousTask = BotState.currentTask;
		BotState.finishTask();	
	}
	
	/**
	 * Get whether the player is underground
	 * @return true if the player is underground
	 */
	private boolean isUnderground() {
		return Players.getLocal().getY() > 6000;
	}

	/**
	 * Exits the underground
	 */
	private void exitUnderground() {
		BotState.walkStage = -1;
		GameObject tunnel = GameObjects.closest(decrypt(-4561, 20126), decrypt(-4406, -1116));
		if(tunnel.getName().equals(decrypt(-4427, 11330))) {
			Bot.travelTo(new Tile(3058,9777), false, true);
		} else {
			Bot.travelTo(new Tile(3022,9739), false, true);
		}
		tunnel.interact();
		Sleep.sleepUntil(() -> Players.getLocal().getY() < 6000, Bot.getSleepDelayFor(20000));
		BotState.walkStage = 0;
	}
	
	/**
	 * Finds the nearest object with a certain name and action
	 * @param tile the tile to find object near
	 * @param action the action to find
	 * @param name the names to match
	 * @return the nearest game object
	 */
	private GameObject findNearestObject(Tile tile, String action, String... name) {
		GameObject nearest = null;
		double dist = 9999999;
		for(GameObject g : GameObjects.all(name)) {
			if(g.hasAction(action) && tile.distance(g) < dist) {
				dist = tile.distance(g);
				nearest = g;
			}
		}
		
		return nearest;
	}

	/**
	 * Opens the nearest bank
	 */
	private void openBank() {
		Logger.log(decrypt(-4428, 5661));
		GameObject bank = this.findNearestObject(Players.getLocal().getTile(), decrypt(-4480, 27591), decrypt(-4576, 29276), decrypt(-4355, 21528));
		if(bank != null) {
			bank.interactForceLeft(decrypt(-4568, -11920));
			Bot.waitUntilSimple(() -> Bank.isOpen() || Dialogues.inDialogue(), Bot.getSleepDelayFor(10000));
		} else {
			Logger.log(decrypt(-4393, -31139));
		}
	}

	/**
	 * Returns the decoded string stored at the given index
	 * @param index the encoded table index
	 * @param salt the value the string is decoded with
	 * @return the decoded string
	 */
	private static String decrypt(int index, int salt) {
		int slot = (index ^ 0xffffeeb3) & 0xffff;
		if(DECRYPTED_STRINGS[slot] == null) {
			char[] chars = ENCRYPTED_STRINGS[slot].toCharArray();
			int seed;
			switch(chars[0] & 0xff) {
				case 0: seed = 162; break;
				case 1: seed = 218; break;
				case 2: seed = 224; break;
				case 3: seed = 197; break;
				case 4: seed = 199; break;
				case 5: seed = 217; break;
				case 6: seed = 191; break;
				case 7: seed = 250; break;
				case 8: seed = 165; break;
				case 9: seed = 55; break;
				case 10: seed = 92; break;
				case 11: seed = 163; break;
				case 12: seed = 32; break;
				case 13: seed = 129; break;
				case 14: seed = 156; break;
				case 15: seed = 207; break;
				case 16: seed = 60; break;
				case 17: seed = 179; break;
				case 18: seed = 83; break;
				case 19: seed = 10; break;
				case 20: seed = 214; break;
				case 21: seed = 84; break;
				case 22: seed = 73; break;
				case 23: seed = 189; break;
				case 24: seed = 96; break;
				case 25: seed = 42; break;
				case 26: seed = 177; break;
				case 27: seed = 65; break;
				case 28: seed = 110; break;
				case 29: seed = 194; break;
				case 30: seed = 22; break;
				case 31: seed = 64; break;
				case 32: seed = 143; break;
				case 33: seed = 228; break;
				case 34: seed = 253; break;
				case 35: seed = 1; break;
				case 36: seed = 4; break;
				case 37: seed = 77; break;
				case 38: seed = 11; break;
				case 39: seed = 67; break;
				case 40: seed = 149; break;
				case 41: seed = 152; break;
				case 42: seed = 212; break;
				case 43: seed = 210; break;
				case 44: seed = 155; break;
				case 45: seed = 131; break;
				case 46: seed = 69; break;
				case 47: seed = 99; break;
				case 48: seed = 202; break;
				case 49: seed = 50; break;
				case 50: seed = 148; break;
				case 51: seed = 170; break;
				case 52: seed = 242; break;
				case 53: seed = 125; break;
				case 54: seed = 235; break;
				case 55: seed = 180; break;
				case 56: seed = 89; break;
				case 57: seed = 0; break;
				case 58: seed = 88; break;
				case 59: seed = 58; break;
				case 60: seed = 231; break;
				case 61: seed = 12; break;
				case 62: seed = 215; break;
				case 63: seed = 102; break;
				case 64: seed = 101; break;
				case 65: seed = 3; break;
				case 66: seed = 97; break;
				case 67: seed = 38; break;
				case 68: seed = 26; break;
				case 69: seed = 9; break;
				case 70: seed = 167; break;
				case 71: seed = 254; break;
				case 72: seed = 175; break;
				case 73: seed = 198; break;
				case 74: seed = 25; break;
				case 75: seed = 232; break;
				case 76: seed = 20; break;
				case 77: seed = 36; break;
				case 78: seed = 200; break;
				case 79: seed = 196; break;
				case 80: seed = 21; break;
				case 81: seed = 85; break;
				case 82: seed = 62; break;
				case 83: seed = 211; break;
				case 84: seed = 130; break;
				case 85: seed = 109; break;
				case 86: seed = 124; break;
				case 87: seed = 35; break;
				case 88: seed = 29; break;
				case 89: seed = 193; break;
				case 90: seed = 19; break;
				case 91: seed = 222; break;
				case 92: seed = 181; break;
				case 93: seed = 31; break;
				case 94: seed = 225; break;
				case 95: seed = 146; break;
				case 96: seed = 18; break;
				case 97: seed = 43; break;
				case 98: seed = 208; break;
				case 99: seed = 161; break;
				case 100: seed = 95; break;
				case 101: seed = 246; break;
				case 102: seed = 252; break;
				case 103: seed = 132; break;
				case 104: seed = 121; break;
				case 105: seed = 151; break;
				case 106: seed = 233; break;
				case 107: seed = 209; break;
				case 108: seed = 111; break;
				case 109: seed = 144; break;
				case 110: seed = 160; break;
				case 111: seed = 137; break;
				case 112: seed = 98; break;
				case 113: seed = 150; break;
				case 114: seed = 13; break;
				case 115: seed = 103; break;
				case 116: seed = 255; break;
				case 117: seed = 114; break;
				case 118: seed = 61; break;
				case 119: seed = 136; break;
				case 120: seed = 78; break;
				case 121: seed = 2; break;
				case 122: seed = 57; break;
				case 123: seed = 86; break;
				case 124: seed = 79; break;
				case 125: seed = 166; break;
				case 126: seed = 49; break;
				case 127: seed = 205; break;
				case 128: seed = 14; break;
				case 129: seed = 240; break;
				case 130: seed = 176; break;
				case 131: seed = 71; break;
				case 132: seed = 219; break;
				case 133: seed = 223; break;
				case 134: seed = 108; break;
				case 135: seed = 76; break;
				case 136: seed = 93; break;
				case 137: seed = 28; break;
				case 138: seed = 47; break;
				case 139: seed = 147; break;
				case 140: seed = 178; break;
				case 141: seed = 227; break;
				case 142: seed = 206; break;
				case 143: seed = 48; break;
				case 144: seed = 34; break;
				case 145: seed = 187; break;
				case 146: seed = 74; break;
				case 147: seed = 201; break;
				case 148: seed = 87; break;
				case 149: seed = 229; break;
				case 150: seed = 140; break;
				case 151: seed = 141; break;
				case 152: seed = 123; break;
				case 153: seed = 27; break;
				case 154: seed = 186; break;
				case 155: seed = 37; break;
				case 156: seed = 164; break;
				case 157: seed = 8; break;
				case 158: seed = 113; break;
				case 159: seed = 117; break;
				case 160: seed = 116; break;
				case 161: seed = 7; break;
				case 162: seed = 220; break;
				case 163: seed = 251; break;
				case 164: seed = 107; break;
				case 165: seed = 39; break;
				case 166: seed = 184; break;
				case 167: seed = 81; break;
				case 168: seed = 16; break;
				case 169: seed = 6; break;
				case 170: seed = 133; break;
				case 171: seed = 106; break;
				case 172: seed = 216; break;
				case 173: seed = 90; break;
				case 174: seed = 100; break;
				case 175: seed = 82; break;
				case 176: seed = 122; break;
				case 177: seed = 104; break;
				case 178: seed = 127; break;
				case 179: seed = 105; break;
				case 180: seed = 23; break;
				case 181: seed = 203; break;
				case 182: seed = 182; break;
				case 183: seed = 173; break;
				case 184: seed = 221; break;
				case 185: seed = 91; break;
				case 186: seed = 45; break;
				case 187: seed = 159; break;
				case 188: seed = 15; break;
				case 189: seed = 213; break;
				case 190: seed = 241; break;
				case 191: seed = 230; break;
				case 192: seed = 188; break;
				case 193: seed = 244; break;
				case 194: seed = 174; break;
				case 195: seed = 169; break;
				case 196: seed = 126; break;
				case 197: seed = 243; break;
				case 198: seed = 157; break;
				case 199: seed = 66; break;
				case 200: seed = 119; break;
				case 201: seed = 145; break;
				case 202: seed = 112; break;
				case 203: seed = 142; break;
				case 204: seed = 168; break;
				case 205: seed = 33; break;
				case 206: seed = 135; break;
				case 207: seed = 17; break;
				case 208: seed = 40; break;
				case 209: seed = 249; break;
				case 210: seed = 183; break;
				case 211: seed = 56; break;
				case 212: seed = 70; break;
				case 213: seed = 24; break;
				case 214: seed = 72; break;
				case 215: seed = 115; break;
				case 216: seed = 236; break;
				case 217: seed = 94; break;
				case 218: seed = 44; break;
				case 219: seed = 52; break;
				case 220: seed = 195; break;
				case 221: seed = 247; break;
				case 222: seed = 128; break;
				case 223: seed = 30; break;
				case 224: seed = 234; break;
				case 225: seed = 171; break;
				case 226: seed = 54; break;
				case 227: seed = 185; break;
				case 228: seed = 46; break;
				case 229: seed = 238; break;
				case 230: seed = 118; break;
				case 231: seed = 192; break;
				case 232: seed = 80; break;
				case 233: seed = 226; break;
				case 234: seed = 139; break;
				case 235: seed = 138; break;
				case 236: seed = 245; break;
				case 237: seed = 153; break;
				case 238: seed = 120; break;
				case 239: seed = 154; break;
				case 240: seed = 172; break;
				case 241: seed = 134; break;
				case 242: seed = 248; break;
				case 243: seed = 190; break;
				case 244: seed = 63; break;
				case 245: seed = 53; break;
				case 246: seed = 5; break;
				case 247: seed = 239; break;
				case 248: seed = 204; break;
				case 249: seed = 68; break;
				case 250: seed = 59; break;
				case 251: seed = 237; break;
				case 252: seed = 75; break;
				case 253: seed = 158; break;
				case 254: seed = 51; break;
				default: seed = 41; break;
			}
			int evenKey = (salt & 0xff) - seed;
			if(evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((salt & 0xffff) >>> 8) - seed;
			if(oddKey < 0) {
				oddKey += 256;
			}
			for(int i = 0; i < chars.length; i++) {
				char c = chars[i];
				if(i % 2 == 0) {
					chars[i] = (char) (c ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
				} else {
					chars[i] = (char) (c ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
				}
			}
			DECRYPTED_STRINGS[slot] = new String(chars).intern();
		}
		return DECRYPTED_STRINGS[slot];
	}
}
