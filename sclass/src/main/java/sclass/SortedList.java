package sclass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A list that sorts itself by the comparator it is given.
 */
public class SortedList extends ArrayList {
	private Comparator comparator;

	public void setComparator(Comparator comparator) {
		this.comparator = comparator;
	}

	public void sort() {
		Collections.sort(this, comparator);
	}
}
