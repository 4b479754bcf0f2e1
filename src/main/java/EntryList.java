/*
 * An ArrayList of ItemCount entries that also records a Flags owner.
 */
import java.util.ArrayList;
import java.util.Collection;

class EntryList extends ArrayList<ItemCount> {
	final Flags owner;
		
	EntryList(Flags owner, Collection<? extends ItemCount> col) {
		super(col);
		this.owner = owner;
	}
}
