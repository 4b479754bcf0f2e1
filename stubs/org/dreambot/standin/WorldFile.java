// Stand-in for the game client: reads a world file (format in the README) into the stand-in game.
package org.dreambot.standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dreambot.api.input.event.impl.keyboard.awt.Key;
import org.dreambot.api.methods.container.impl.equipment.EquipmentSlot;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.quest.book.FreeQuest;
import org.dreambot.api.methods.skills.Skill;
import org.dreambot.api.methods.world.Location;
import org.dreambot.api.methods.world.World;
import org.dreambot.api.wrappers.interactive.Entity;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.interactive.Player;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;
import org.dreambot.api.wrappers.widgets.WidgetChild;

public final class WorldFile {
    private final List<String> args = new ArrayList<>();
    private final Map<String, String> attrs = new HashMap<>();

    private WorldFile(String line) {
        StringBuilder token = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (char c : (line + " ").toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                any = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (any) {
                    String t = token.toString();
                    int eq = t.indexOf('=');
                    if (eq > 0) {
                        attrs.put(t.substring(0, eq), t.substring(eq + 1));
                    } else {
                        args.add(t);
                    }
                }
                token.setLength(0);
                any = false;
            } else {
                token.append(c);
                any = true;
            }
        }
    }

    public static void load(String path) throws IOException {
        Game.reset();
        for (String raw : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            String line = raw.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                new WorldFile(line).apply();
            }
        }
    }

    private String get(String key, String otherwise) {
        return attrs.getOrDefault(key, otherwise);
    }

    private int num(String key, int otherwise) {
        return Integer.parseInt(get(key, Integer.toString(otherwise)));
    }

    private static Tile tile(String text) {
        String[] p = text.split(",");
        return new Tile(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), p.length > 2 ? Integer.parseInt(p[2].trim()) : 0);
    }

    /** A stack of a defined item: "id" or "id:amount", with "noted" among the flags for notes. */
    private static Item stack(String ref, boolean noted) {
        String[] p = ref.split(":");
        Item def = Game.items.get(Integer.parseInt(p[0]));
        if (def == null) {
            throw new IllegalArgumentException("world file: no item line for id " + p[0]);
        }
        return def.copy(p.length > 1 ? Integer.parseInt(p[1]) : 1, noted);
    }

    private List<Item> stacks(String key) {
        List<Item> list = new ArrayList<>();
        if (attrs.containsKey(key)) {
            for (String ref : get(key, "").split(",")) {
                list.add(stack(ref, false));
            }
        }
        return list;
    }

    private <T extends Entity> T entity(T e) {
        e.name = get("name", "");
        e.kind = get("kind", "other");
        e.tile = tile(get("at", "0,0"));
        if (attrs.containsKey("actions")) {
            e.actions = get("actions", "").split(",", -1);
        }
        return e;
    }

    private void apply() {
        String type = args.get(0);
        switch (type) {
            case "player":
                entity(Game.local).kind = "player";
                Game.local.hp = num("hp", 10);
                Game.local.maxHp = Game.local.hp;
                Game.local.level = num("combat", 3);
                Game.hit = num("hit", 1);
                Game.world = num("world", 301);
                Game.memberId = num("member", 0);
                Game.runEnergy = num("run", 100);
                break;
            case "skill":
                Skill skill = Skill.valueOf(args.get(1));
                Game.levels.put(skill, Integer.parseInt(args.get(2)));
                if (skill == Skill.HITPOINTS) {
                    Game.local.hp = Game.local.maxHp = Integer.parseInt(args.get(2));
                }
                break;
            case "item":
                String slot = get("slot", null);
                Item def = new Item(num("id", 0), get("name", ""), 1, args.contains("stack"), false,
                        slot == null ? null : EquipmentSlot.valueOf(slot), num("heal", 0), num("price", 0), num("opens", -1));
                def.range = num("range", 1);
                Game.items.put(def.id, def);
                break;
            case "inventory":
                Game.add(stack(args.get(1), args.contains("noted")));
                break;
            case "equipment":
                Item worn = stack(args.get(1), false);
                Game.equipment.put(worn.slot, worn);
                break;
            case "bank":
                Game.store(stack(args.get(1), false));
                break;
            case "ground":
                Game.ground.add(new GroundItem(stack(args.get(1), false), tile(get("at", "0,0"))));
                break;
            case "object":
                GameObject o = entity(new GameObject());
                o.gives = num("gives", -1);
                o.every = num("every", 3000);
                o.to = attrs.containsKey("to") ? tile(get("to", "")) : null;
                Game.objects.add(o);
                break;
            case "npc":
                NPC n = entity(new NPC());
                n.hp = n.maxHp = num("hp", 10);
                n.level = num("level", 1);
                n.maxHit = num("maxhit", 0);
                n.drops = stacks("drops");
                n.gives = num("gives", -1);
                n.dialogue = num("dialogue", 0);
                n.respawn = num("respawn", 30000);
                n.spawn = n.tile;
                if ("random".equals(n.kind)) {
                    n.interacting = Game.local;
                }
                Game.npcs.add(n);
                break;
            case "other":
                Player p = entity(new Player());
                p.trades = args.contains("trades");
                p.offers = stacks("offers");
                p.requestAt = num("requests", -1);
                if (attrs.containsKey("moves")) {
                    String[] move = get("moves", "").split("@");
                    p.moveTo = tile(move[0]);
                    p.moveAt = Long.parseLong(move[1]);
                }
                Game.players.add(p);
                break;
            case "world":
                Game.worlds.add(new World(Integer.parseInt(args.get(1)), args.contains("f2p"), args.contains("normal"), num("min", 0),
                        Location.valueOf(get("location", "UNITED_KINGDOM"))));
                break;
            case "widget":
                String[] path = args.get(1).split(",");
                int[] ids = new int[path.length];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = Integer.parseInt(path[i]);
                }
                WidgetChild w = new WidgetChild(ids);
                w.text = get("text", null);
                if (attrs.containsKey("actions")) {
                    w.actions = get("actions", "").split(",", -1);
                }
                w.when = get("when", null);
                if (attrs.containsKey("config")) {
                    String[] c = get("config", "").split(":");
                    w.config = new int[]{Integer.parseInt(c[0]), Integer.parseInt(c[1])};
                }
                w.toggle = num("toggle", -1);
                w.closes = args.contains("closes");
                Game.widgets.add(w);
                break;
            case "config":
                Game.configs.put(Integer.parseInt(args.get(1)), Integer.parseInt(args.get(2)));
                break;
            case "quest":
                Game.finishedQuests.add(FreeQuest.valueOf(args.get(1)));
                break;
            case "hold":
                Game.heldKeys.add(Key.valueOf(args.get(1)));
                break;
            default:
                throw new IllegalArgumentException("world file: unknown line type " + type);
        }
    }
}
