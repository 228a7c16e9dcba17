/*
 * Checks QADEV finish statistics against plan times set relative to now.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import static com.evrovan.qadev.service.statistic.StatRun.rows;
import static com.evrovan.qadev.service.statistic.function.tms.TMSRun.days;
import static com.evrovan.qadev.service.statistic.function.tms.TMSRun.run;
import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class TMSQadevTest
{
	@Test
	public void finishedAndUnfinishedAgainstPlanTime()
	{
		String onTime = days(-2);
		String[][] results = run("templateId:1", new String[] { "TMS_QadevFinishInCount", "TMS_QadevFinishInRatio",
				"TMS_QadevFinishOutCount", "TMS_QadevFinishOutRatio", "TMS_QadevUnfinishInCount",
				"TMS_QadevUnfinishInRatio", "TMS_QadevUnfinishOutCount", "TMS_QadevUnfinishOutRatio" },
				rows(1, days(-2) + "&|;" + days(-3), onTime + "&|;" + onTime, days(-3) + "&|;" + days(-1), days(-1) + "&|;"),
				rows(2, days(2) + "&|;", days(-1) + "&|;", days(-5) + "&|;"));

		// The first field is the plan time and the second the finish time: finishing by the plan
		// is in, later is out; an unfinished row is out once its plan has passed, so only case 2's
		// future plan counts as unfinished in; ratios are over each case's rows.
		assertArrayEquals(new String[][] { { "2", "0" }, { "0.500", "0.000" }, { "1", "0" }, { "0.250", "0.000" },
				{ "0", "1" }, { "0.000", "0.333" }, { "1", "2" }, { "0.250", "0.667" } }, results);
	}
}
