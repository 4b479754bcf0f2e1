/*
 * Holds a labelled, weighted group of Requirement units that can be extended with addUnit after
 * construction.
 */
import java.util.ArrayList;

public class Section {
	
	private ArrayList<Requirement> units;
	private int weight;
	private String label;
	
	
	public Section(String label, int weight, Requirement...units) {
		this.units = new ArrayList<Requirement>();
		
		this.weight = weight;
		this.label = label;

		// The varargs are copied into the section's own list, so adding units later never writes
		// into the caller's array.
		for (Requirement u : units) {
			this.units.add(u);
		}
	}
	
	public void addUnit(Requirement r) {
		units.add(r);
	}
	
	public String getLabel() {
		return label;
	}
	
	public int getWeight() {
		return weight;
	}
	
	/**
	 * Returns the live list, so callers' changes show up in this section.
	 */
	public ArrayList<Requirement> getUnits() {
		return units;
	}
	
}
