/*
 * Counts, per item, the rows whose status (the second "&|;" field) appears in the comma-separated
 * value list of the row's template (the first field).
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;

public class TMS_CountStatusIn extends TMSFunction
{

	@Override
	protected String statOne(DataItem dataItem)
	{
		return Integer.toString(count(dataItem));
	}

	/**
	 * Number of the item's rows whose status is listed for their template.
	 */
	protected int count(DataItem dataItem)
	{
		int count = 0;
		
		for(int i = 0; i < dataItem.size(); i++)
		{
			String task = dataItem.getData(i);
			String templateId = task.split("&\\|;")[0];
			String statusId = task.split("&\\|;")[1];
			// Rows whose template has no bean are skipped; this check does not fall back to the
			// null default key. For example, a value of "3,5" counts rows with status 3 or 5.
			if (templateParamMap.get(templateId) != null)
			{
				TMSFuncParamBean paramBean = templateParamMap.get(templateId);
				String[] statusIdArray = paramBean.getValue().split(",");
				
				for(String s : statusIdArray )
				{
					if(s.equals(statusId))
					{
						count++;
						break;
					}
				}
				
			}
		}
		
		return count;
	}

	@Override
	public String getName()
	{
		return "TMS_CountStatusIn";
	}
}
