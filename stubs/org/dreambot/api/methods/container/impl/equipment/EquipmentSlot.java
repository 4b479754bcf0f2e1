// Stand-in for the game client: the worn-equipment slots.
package org.dreambot.api.methods.container.impl.equipment;

public enum EquipmentSlot {
    /**
     * Lacks DreamBot's RING slot, so of(12) gives null here.
     */
    HAT(0), CAPE(1), AMULET(2), WEAPON(3), CHEST(4), SHIELD(5), LEGS(7), HANDS(9), FEET(10), ARROWS(13);

    private final int slot;

    EquipmentSlot(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    public static EquipmentSlot of(int slot) {
        for (EquipmentSlot s : values()) {
            if (s.slot == slot) {
                return s;
            }
        }
        return null;
    }
}
