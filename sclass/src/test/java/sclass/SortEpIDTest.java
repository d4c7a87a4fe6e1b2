/*
 * Runs SortEpID.main and checks that it prints one line per entry of sortMessages, starting with
 * "Event Id=0", with ids strictly ascending.
 */
package sclass;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SortEpIDTest {
	@Test
	public void printsEveryEventIdAscending() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		SortEpID.main(new String[0]);
		System.setOut(stdout);
		String[] lines = out.toString().trim().split("\\s*\n");
		assertEquals(SortEpID.sortMessages.size(), lines.length);
		assertEquals("Event Id=0", lines[0]);
		for (int i = 1; i < lines.length; i++)
			assertTrue(lines[i], Integer.parseInt(lines[i].substring(9)) > Integer.parseInt(lines[i - 1].substring(9)));
	}
}
