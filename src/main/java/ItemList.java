import java.util.ArrayList;
import java.util.Collection;

class ItemList extends ArrayList<ItemCount> {
	final Flags owner;
	
	ItemList(Flags owner, Collection<? extends ItemCount> col) {
		// Copies col's elements now; later changes to col aren't seen.
		super(col);
		this.owner = owner;
	}
}
