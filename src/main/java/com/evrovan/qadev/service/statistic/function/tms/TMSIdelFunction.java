/*
 * Adds idle-time handling for rows that carry a last-modify time. setParam converts each
 * template's value text, such as "3天", into a limit in seconds, and isIdel compares a row's age
 * with that limit. Ages are measured against currentTimeSecond, which is fixed when the object is
 * created, not when run is called. Parsed timestamps are cached per string in timeMap, and
 * secondToString turns second counts back into text.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedList;

public abstract class TMSIdelFunction extends TMSFunction
{
	/**
	 * 259200 seconds is 3 days. This value is used wherever a template's limit is 0, meaning it
	 * had no value or only pieces that did not parse.
	 */
	protected long defaultIdelSecond = 259200L;
	/**
	 * Keyed like templateParamMap, including its null default key.
	 */
	protected HashMap<String, Long> templateIdelMap = new HashMap<String, Long>();
	protected long currentTimeSecond = System.currentTimeMillis() / 1000L;
	
	/**
	 * Caches parsed timestamps by their exact text, so each distinct string is parsed once.
	 * Nothing here removes entries.
	 */
	protected HashMap<String, Timestamp> timeMap = new HashMap<String, Timestamp>(2048);
	
	@Override
	public void setParam(String paramString)
	{
		super.setParam(paramString);
		
		for (String templateId : templateParamMap.keySet())
		{
			TMSFuncParamBean paramBean = templateParamMap.get(templateId);
			long second = 0L;
			if (paramBean.getValue() != null)
			{
				second = stringToSecond(paramBean.getValue());
			}
			templateIdelMap.put(templateId, second);
		}
	}
	
	protected Timestamp parseLastModifyTime(String task)
	{
			String lastModifyTimeString = task;
			Timestamp lastModifyTime = timeMap.get(lastModifyTimeString);
			if (lastModifyTime == null)
			{
				// Timestamp.valueOf expects the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and
				// throws IllegalArgumentException for any other text.
				lastModifyTime = Timestamp.valueOf(lastModifyTimeString);
				timeMap.put(lastModifyTimeString, lastModifyTime);
			}
			return lastModifyTime;
	}
	
	/**
	 * Idle seconds of a row "templateId&|;lastModifyTime".
	 */
	protected long idelSecond(String task)
	{
		// Age in whole seconds, e.g. a time 3600 s before currentTimeSecond gives 3600.
		return currentTimeSecond - parseLastModifyTime(task.split("&\\|;")[1]).getTime() / 1000L;
	}
	
	/**
	 * Whether a row "templateId&|;lastModifyTime" is idle longer than its limit: its template's,
	 * else the default (null-key) one, and defaultIdelSecond where that is 0.
	 */
	protected boolean isIdel(String task)
	{
		Long idelLimit = templateIdelMap.get(task.split("&\\|;")[0]);
		if (idelLimit == null)
		{
			// setParam always stores a null-key entry, so this fallback finds a limit after
			// setParam has run.
			idelLimit = templateIdelMap.get(null);
		}
		if (idelLimit == 0L)
		{
			idelLimit = defaultIdelSecond;
		}
		// The comparison is strict, so a row exactly at the limit is not idle.
		return idelSecond(task) > idelLimit;
	}
	
	/**
	 * Splits the text into pieces that each start at a run of digits or dots, then adds number ×
	 * unit for each piece, e.g. "1天2小时" gives 86400 + 7200 = 93600. An unknown unit counts as 0,
	 * and a piece with no unit or a bad number is skipped by the catch.
	 */
	protected static long stringToSecond(String str)
	{
		LinkedList<String> strList = new LinkedList<String>();
		boolean isDigit = false;
		int start = 0;
		int end = 0;
		for (int i = 0; i < str.length(); i++)
		{
			if (Character.isDigit(str.charAt(i)) || '.' == str.charAt(i))
			{
				if (isDigit == false)
				{
					end = i;
					// The end > 0 check keeps a leading number from closing an empty first piece.
					if (end > 0)
					{
						String data = str.substring(start, end);
						strList.add(data);
						start = i;
					}
					isDigit = true;
				}
			}
			else
			{
				isDigit = false;
			}
		}
		String data = str.substring(start);
		strList.add(data);
		
		long seconds = 0L;
		for (String piece : strList)
		{
			String digitStr = null;
			String timeUnitStr = null;
			for (int i = 0; i < piece.length(); i++)
			{
				if (Character.isDigit(piece.charAt(i)) == false && '.' != piece.charAt(i))
				{
					digitStr = piece.substring(0, i);
					timeUnitStr = piece.substring(i);
					break;
				}
			}
			try
			{
				float num = Float.parseFloat(digitStr);
				
				long timeUnitLen = 0L;
				if ("日".equals(timeUnitStr) || "天".equals(timeUnitStr))
				{
					timeUnitLen = 86400L;
				}
				else if ("小时".equals(timeUnitStr) || "钟头".equals(timeUnitStr))
				{
					timeUnitLen = 3600L;
				}
				else if ("分".equals(timeUnitStr) || "分钟".equals(timeUnitStr))
				{
					timeUnitLen = 60L;
				}
				else if ("秒".equals(timeUnitStr) || "秒钟".equals(timeUnitStr))
				{
					timeUnitLen = 1L;
				}
				
				// Compound assignment narrows the float product to long, e.g. 1.5 hours adds 5400.
				seconds += timeUnitLen * num;
			}
			catch (Exception e)
			{

			}
		}
		return seconds;
	}

	protected static String secondToString(long second)
	{
		// Parts that are zero are left out, so 93600 gives "1天2小时" and 0 gives "0秒".
		long day = second / 86400;
		second %= 86400;
		long hour = second / 3600;
		second %= 3600;
		long minute = second / 60;
		second %= 60;
		
		String dayString = day > 0 ? Long.toString(day) + "天" : null;
		String hourString = hour > 0 ? Long.toString(hour) + "小时" : null;
		String minuteString = minute > 0 ? Long.toString(minute) + "分钟" : null;
		String secondString = second > 0 ? Long.toString(second) + "秒" : null;
		
		String ret = "";
		if (dayString != null)
		{
			ret += dayString;
		}
		if (hourString != null)
		{
			ret += hourString;
		}
		if (minuteString != null)
		{
			ret += minuteString;
		}
		if (secondString != null)
		{
			ret += secondString;
		}
		
		if (ret.length() == 0)
		{
			ret = "0秒";
		}
		
		return ret;
	}
	
}
