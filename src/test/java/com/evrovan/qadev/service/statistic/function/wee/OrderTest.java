package com.evrovan.qadev.service.statistic.function.wee;

import static com.evrovan.qadev.service.statistic.StatRun.check;
import static com.evrovan.qadev.service.statistic.StatRun.item;
import static com.evrovan.qadev.service.statistic.StatRun.sheet;
import static com.evrovan.qadev.service.statistic.StatRun.stat;

import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.OutSheet;

import org.junit.Test;

/**
 * Functions that rank the sheets by the function before them in the command.
 */
public class OrderTest {

	/**
	 * P@2 per sheet: case 0 gives 1, 0.5, 0; case 1 gives 0, 0.5, 0 (sheet 3's is null only).
	 */
	@Test
	public void orderFunctions() {
		String[] ab = { "a", "b" };
		OutSheet[] out = stat("p@2 ord ord2",
				sheet(1, "se1", new DataItem[] { item(0, ab, 1, 1), item(1, ab, 0, 0) }),
				sheet(2, "se2", new DataItem[] { item(0, ab, 1, 0), item(1, ab, 1, 0) }),
				sheet(3, "se3", new DataItem[] { item(0, ab, 0, 0), item(1, new String[] { null }, 1) }));
		// Ties share the larger rank.
		check(out, "Ord-P@2", 1, 2, 1, 3);
		check(out, "Ord-P@2", 2, 1.5f, 2, 1);
		check(out, "Ord-P@2", 3, 3, 3, 3);
		// AveragerOrder ranks the mean ranks 2, 1.5 and 3 in turn, the highest first.
		check(out, "Ord2-P@2", 1, 2, 1, 3);
		check(out, "Ord2-P@2", 2, 3, 2, 1);
		check(out, "Ord2-P@2", 3, 1, 3, 3);
	}
}
