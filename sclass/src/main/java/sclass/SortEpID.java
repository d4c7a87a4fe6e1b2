/*
 * Ranks event ids into levels by their position in one static list, filled once in the static
 * initializer. getEventLevelFromID finds an id's position, and getEventLevelFromIndex turns that
 * position into level 2, 1 or 0 by comparing it with the current positions of ids 4 and 16.
 * getEpIDFromIndex maps a position back to its id, and main prints the ids after passing them
 * through a SortedList.
 */
package sclass;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public class SortEpID {

    /**
     * Position, not numeric value, decides an id's level, so reordering or inserting entries moves
     * ids between levels. Every method here reads this list and none adds to it.
     */
    public static final ArrayList sortMessages = new ArrayList();

    // Event ids ordered by level: ids before 4 give level 2, ids before 16 give level 1, the rest level 0.
    static {
        sortMessages.add(new Integer(0));
        sortMessages.add(new Integer(1));
        sortMessages.add(new Integer(2));
        sortMessages.add(new Integer(3));
        // 225 sits at position 4, just ahead of id 4 at position 5, so it shares level 2 with ids
        // 0 to 3.
        sortMessages.add(new Integer(225));

        sortMessages.add(new Integer(4));
        sortMessages.add(new Integer(5));
        sortMessages.add(new Integer(6));
        sortMessages.add(new Integer(7));
        sortMessages.add(new Integer(8));
        sortMessages.add(new Integer(9));
        sortMessages.add(new Integer(10));
        sortMessages.add(new Integer(12));
        sortMessages.add(new Integer(13));
        sortMessages.add(new Integer(11));
        sortMessages.add(new Integer(14));
        sortMessages.add(new Integer(15));

        sortMessages.add(new Integer(33));
        sortMessages.add(new Integer(35));
        sortMessages.add(new Integer(36));
        sortMessages.add(new Integer(44));
        sortMessages.add(new Integer(37));
        sortMessages.add(new Integer(38));
        sortMessages.add(new Integer(39));
        sortMessages.add(new Integer(40));
        sortMessages.add(new Integer(41));
        sortMessages.add(new Integer(42));
        sortMessages.add(new Integer(49));
        sortMessages.add(new Integer(50));
        sortMessages.add(new Integer(51));
        sortMessages.add(new Integer(34));
        sortMessages.add(new Integer(52));
        sortMessages.add(new Integer(53));
        sortMessages.add(new Integer(54));
        sortMessages.add(new Integer(55));
        sortMessages.add(new Integer(57));
        sortMessages.add(new Integer(58));
        sortMessages.add(new Integer(56));
        sortMessages.add(new Integer(43));
        sortMessages.add(new Integer(244));
        sortMessages.add(new Integer(217));
        sortMessages.add(new Integer(218));

        sortMessages.add(new Integer(130));
        sortMessages.add(new Integer(131));
        sortMessages.add(new Integer(132));
        sortMessages.add(new Integer(133));
        sortMessages.add(new Integer(134));
        sortMessages.add(new Integer(135));
        sortMessages.add(new Integer(143));
        sortMessages.add(new Integer(145));

        // Id 16 lands at position 50, which ends the level 1 range of positions 5 to 49, so ids 33
        // to 58, 217, 218, 244, 130 to 135, 143 and 145 above are all level 1.
        sortMessages.add(new Integer(16));
        sortMessages.add(new Integer(17));
        sortMessages.add(new Integer(18));
        sortMessages.add(new Integer(19));
        sortMessages.add(new Integer(20));
        sortMessages.add(new Integer(21));
        sortMessages.add(new Integer(22));
        sortMessages.add(new Integer(23));
        sortMessages.add(new Integer(24));
        sortMessages.add(new Integer(25));
        sortMessages.add(new Integer(26));
        sortMessages.add(new Integer(27));
        sortMessages.add(new Integer(28));
        sortMessages.add(new Integer(29));
        sortMessages.add(new Integer(30));
        sortMessages.add(new Integer(31));
        sortMessages.add(new Integer(32));

        sortMessages.add(new Integer(136));
        sortMessages.add(new Integer(137));
        sortMessages.add(new Integer(138));
        sortMessages.add(new Integer(139));
        sortMessages.add(new Integer(140));
        sortMessages.add(new Integer(141));
        sortMessages.add(new Integer(144));
        sortMessages.add(new Integer(146));
    }

    public static int getEventLevelFromID(int EPId) {
        // indexOf compares with equals, so a newly boxed Integer matches the stored entry of the
        // same value; an id that is not in the list yields -1.
        int index = sortMessages.indexOf(new Integer(EPId));
        return getEventLevelFromIndex(index);
    }

    public static int getEventLevelFromIndex(int index) {
        // Unknown ids get level 0, the same as ids listed after 16; for example, id 100 returns 0.
        if (index == -1) {
            return 0;
        }

        // Both boundaries are found by a linear scan on every call; with the current list,
        // position 4 (id 225) is below 5 and so gives level 2.
        if (index < sortMessages.indexOf(new Integer(4))) {
            return 2;
        }

        // For example, id 33 sits at position 17, which is not below 5 but is below 50, so it gets
        // level 1; id 20 sits at position 54 and gets level 0.
        if (index < sortMessages.indexOf(new Integer(16))) {
            return 1;
        }

        return 0;
    }

    public static int getEpIDFromIndex(int index) {
        // Valid positions run from 0 to size minus 1, currently 0 to 74; any other value, such as
        // 75, returns -1.
        if ((index < 0) || (index >= sortMessages.size())) {
            return -1;
        }

        return ((Integer) sortMessages.get(index)).intValue();
    }

    public static void main(String args[]) {
        SortedList sortedList = new SortedList();
        // The comparator orders the stored Integers by numeric value.
        sortedList.setComparator(new Comparator() {
            public int compare(Object o1, Object o2) {
                return ((Integer) o1).compareTo((Integer) o2);
            }

            public boolean equals(Object obj) {
                return false;
            }
        });

        sortedList.addAll(sortMessages);
        sortedList.sort();

        for (Iterator ir = sortedList.iterator();
                ir.hasNext();) {
            Integer sortedResult = (Integer) ir.next();
            System.out.println("Event Id=" + sortedResult);
        }
    }
}
