package com.evrovan.qadev.service.statistic.function.tms;

import static com.evrovan.qadev.service.statistic.StatRun.cases;
import static com.evrovan.qadev.service.statistic.StatRun.hex;
import static com.evrovan.qadev.service.statistic.StatRun.out;
import static com.evrovan.qadev.service.statistic.StatRun.sheet;
import static com.evrovan.qadev.service.statistic.StatRun.stat;

import com.evrovan.qadev.service.statistic.bean.DataItem;
import com.evrovan.qadev.service.statistic.bean.OutSheet;

import java.sql.Timestamp;

/**
 * Runs TMS statistics as a caller does, each shown under the display name "<name>统计".
 */
final class TMSRun
{
	/**
	 * Runs the statistics, all with the same template parameters (e.g. "templateId:7;value:" +
	 * hex("1,2")), over one sheet of the items; gives each one's per-case results in order.
	 */
	static String[][] run(String templates, String[] names, DataItem... items)
	{
		StringBuilder command = new StringBuilder();
		for (String name : names)
		{
			command.append(name).append("#displayName:").append(hex(name + "统计")).append('#').append(templates).append(' ');
		}
		OutSheet[] outSheets = stat(command.toString(), sheet(1, "tms", items));
		String[][] results = new String[names.length][];
		for (int i = 0; i < names.length; i++)
		{
			results[i] = cases(out(outSheets, names[i] + "统计", 1));
		}
		return results;
	}

	/**
	 * The time that many days from now, as Timestamp.toString writes it.
	 */
	static String days(double days)
	{
		return new Timestamp(System.currentTimeMillis() + (long) (days * 86400000L)).toString();
	}
}
