/*
 * Orders ItemCount entries for sorting, and keeps a reference to an EquipmentSet owner that the
 * comparison itself never reads.
 */
import java.util.Comparator;

class ItemComparator implements Comparator<ItemCount> {
    final EquipmentSet owner;

    ItemComparator(EquipmentSet owner) {
        this.owner = owner;
    }

    // Higher count first, then entries with requirements, then by the first requirement's level descending.
    @Override
    public int compare(ItemCount a, ItemCount b) {
        
    	if (a.getCount() != b.getCount()) {
    		// Subtracting a from b puts larger counts first: for counts 3 and 5 this returns 2, so
    		// b sorts ahead.
    		return b.getCount() - a.getCount();
    	} else 	if (a.getRequirements().size() > 0 && b.getRequirements().size() == 0) {
    		return -1;
    	} else 	if (b.getRequirements().size() > 0 && a.getRequirements().size() == 0) {
    		return 1;
    	} else 	if (b.getRequirements().size() > 0 && a.getRequirements().size() > 0) {
    		// Only the first requirement's level is compared, so later requirements never affect
    		// the order.
    		return b.getRequirements().get(0).getLevel() - a.getRequirements().get(0).getLevel();
    	}

    	// Equal counts with no requirements on either side, or equal first levels, count as a tie.
    	return 0;
    }
}
