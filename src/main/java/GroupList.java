/*
 * An ArrayList of ItemCount entries that also records a Flags owner.
 */
import java.util.ArrayList;
import java.util.Collection;

class GroupList extends ArrayList<ItemCount> {
	final Flags owner;
	
	GroupList(Flags owner, Collection<? extends ItemCount> col) {
		super(col);
		this.owner = owner;
	}
}
