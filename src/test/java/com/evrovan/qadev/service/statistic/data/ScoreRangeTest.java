/*
 * Checks how ScoreRange sections change when a new range covers earlier ones, and which meanings
 * the websearch range lists.
 */
package com.evrovan.qadev.service.statistic.data;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The sections that the hit tests read scores through.
 */
public class ScoreRangeTest {

	@Test
	public void rangeFromASectionStartOverSeveralSectionsReplacesThem() {
		ScoreRange range = new ScoreRange();
		range.setRange("bad", 0, 0);
		range.setRange("good", 1, 1);
		// Bad [0,0] and good [1,1] lie inside [0,5] and give way to it: three sections remain,
		// any:[0,5] at index 1 and the next one from 6.
		assertTrue(range.setRange("any", 0, 5));

		assertEquals(3, range.getSectionAccount());
		assertEquals("any:[0,5]", range.getRange(1).toString());
		assertEquals(6, range.getRange(2).getLowRange());
		assertTrue(range.bingo("any", 0));
	}

	@Test
	public void meaningsLeaveOutTheUnsetSectionsAndUnknownMeaningsHaveNoRanges() {
		ScoreRange range = ScoreRangeTray.getWebsearchRange();
		assertArrayEquals(new String[] { ScoreRangeTray.meaningSpan, ScoreRangeTray.meaningGood,
				ScoreRangeTray.meaningBad }, range.getMeaningArray());
		// An unknown meaning prints with empty parts.
		assertEquals("x::", range.getRangeArrayToStringOfMeaning("x"));
	}
}
