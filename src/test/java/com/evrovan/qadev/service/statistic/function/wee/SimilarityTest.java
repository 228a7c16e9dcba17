package com.evrovan.qadev.service.statistic.function.wee;

import static com.evrovan.qadev.service.statistic.StatRun.check;
import static com.evrovan.qadev.service.statistic.StatRun.item;
import static com.evrovan.qadev.service.statistic.StatRun.sheet;
import static com.evrovan.qadev.service.statistic.StatRun.stat;

import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.DataSheet;
import com.evrovan.qadev.service.statistic.bean.OutSheet;

import org.junit.Test;

/**
 * Functions on the similarity of a case's results (bigram calculator).
 */
public class SimilarityTest {

	/**
	 * Case 0: "abcd" is 1 alike with itself and 0.5 with "abxy" (one shared bigram, 2 of 4
	 * characters). Case 1 has no shared bigram; case 2 is empty.
	 */
	private static DataSheet sheet1() {
		return sheet(1, "se1", new DataItem[] {
				item(0, new String[] { "abcd", "abxy", "abcd" }, 0, 0, 0),
				item(1, new String[] { "abc", null, "xyz", "pq" }, 0, 0, 0, 0),
				item(2, new String[] { null }, 0) });
	}

	@Test
	public void similarityFunctions() {
		OutSheet[] out = stat("avgsimilar redun unredun", sheet1());
		check(out, "AvgSimilar#calc=MultiGramCut#threshold=0.77", 1, 1f / 3, 2f / 3, 0, 0);
		// Only the third result of case 0 reaches 0.77 against an earlier one.
		check(out, "Redun#calc=MultiGramCut#threshold=0.77", 1, 1f / 6, 1f / 3, 0, 0);
		check(out, "UnRedunInfo#calc=MultiGramCut#threshold=0.77", 1, 2.5f, 2, 3, 0);
	}

	/**
	 * Half of case 0's single shared bigram still compares one gram.
	 */
	@Test
	public void partOfFewSharedGramsComparesAtLeastOne() {
		OutSheet[] out = stat("avgsimilar#use=0.5", sheet1());
		check(out, "AvgSimilar#calc=MultiGramCut#use=0.5#threshold=0.77", 1, 1f / 3, 2f / 3, 0, 0);
	}

	@Test
	public void redundancyThresholdFromParam() {
		OutSheet[] out = stat("redun#threshold=0.5", sheet1());
		check(out, "Redun#calc=MultiGramCut#threshold=0.5", 1, 1f / 3, 2f / 3, 0, 0);
	}
}
