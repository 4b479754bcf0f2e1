/*
 * Keeps an ordered list of string items with an index, a limit that defaults to 2, and enabled and
 * paused flags. Constructors that take an ArrayList store the caller's list itself, as does
 * setItems, so outside changes to that list show up here until trimBefore replaces it.
 */
import java.util.ArrayList;

public class Trail {
	
	private ArrayList<String> items = new ArrayList<String>();
	private int index = 0;
	private int limit = 2;
	private boolean enabled = false;
	private boolean paused = false;
	
	public Trail(String item, int index) {
		this.items.add(item);
		this.index = index;
	}
	
	public Trail(ArrayList<String> items, int index) {
		this.items = items;
		this.index = index;
	}
	
	public Trail(String item, int index, int limit) {
		this.items.add(item);
		this.index = index;
		this.limit = limit;
	}
	
	public Trail(ArrayList<String> items, int index, int limit) {
		this.items = items;
		this.index = index;
		this.limit = limit;
	}
	
	public Trail(String item, int index, int limit, boolean enabled) {
		this.items.add(item);
		this.index = index;
		this.limit = limit;
		this.enabled = enabled;
	}
	
	public Trail(ArrayList<String> items, int index, int limit, boolean enabled) {
		this.items = items;
		this.index = index;
		this.limit = limit;
		this.enabled = enabled;
	}
	
	// Drops all items before the given one; empties the list if it is absent.
	public void trimBefore(String id) {
		// indexOf matches the first equal item, so with duplicates the earliest one is kept.
		int ii = items.indexOf(id);
		
		if (ii == -1) {
			items = new ArrayList<String>();
		} else {
			// A fresh list is built from the sublist view, so the result no longer depends on the
			// old list. For example, items a, b, c trimmed before b become b, c.
			items = new ArrayList<String>(items.subList(ii,items.size()));
		}
	}
	
	public void setItems(ArrayList<String> items) {
		this.items = items;
	}
	
	public ArrayList<String> getItems() {
		return items;
	}
	
	public String getFirst() {
		if (items.size() > 0) {
			return items.get(0);
		}
		// An empty list yields null rather than throwing.
		return null;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int i) {
		index = i;
	}
	
	public int getLimit() {
		return limit;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * The Boolean is unboxed into the primitive field, so a null argument throws
	 * NullPointerException.
	 */
	public void setPaused(Boolean p) {
		paused = p;
	}
	
	public boolean isPaused() {
		return paused;
	}
	
}
