/*
 * Base for TMS statistic functions. setParam reads a display name and per-template parameter beans
 * from one parameter string. run calls the subclass's statOne for every DataItem of every data
 * sheet and stores the returned strings in resultTable, one row per sheet and one cell per case.
 * resultTable stays null until run finishes, which lets isRuned report completion;
 * outputResultDataString then copies one sheet's row into a single-row table. A function that
 * implements Autoecious may run only after its host has run.
 */
package com.evrovan.qadev.service.statistic.function.tms;

import com.evrovan.qadev.service.statistic.data.DataItem;
import com.evrovan.qadev.service.statistic.frame.Autoecious;
import com.evrovan.qadev.service.statistic.frame.StatFunction;
import com.sohu.rd.td.util.text.StringTools;
import com.sohu.rd.td.util.xml.XMLUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class TMSFunction extends StatFunction
{

	public static final String fieldValueSplite = "FIELD_VALUE_SPLIT";
	
	/**
	 * Shared by every subclass for three-decimal output, e.g. 0.5 is formatted as "0.500".
	 */
	public static final DecimalFormat floatFormater = new DecimalFormat("0.000");
	/**
	 * Returned by toString; setParam fills it from the text after "displayName:" in the second
	 * '#'-separated part of the parameter string.
	 */
	protected String displayName = null;
	
	//模板参数
	protected HashMap<String, TMSFuncParamBean> templateParamMap = new HashMap<String, TMSFuncParamBean>();
	
	/**
	 * Indexed [sheet][case]. It is null until run completes, and isRuned relies on that.
	 */
	protected String[][] resultTable = null;
	
	/**
	 * Builds an empty jagged table shaped like dataSheetArray: one row per sheet, each sized to
	 * that sheet's number of cases, with every cell null.
	 */
	protected String[][] initResultTable()
	{
		String[][] ret = new String[dataSheetArray.length][];
		
		for (int iSheet = 0; iSheet < ret.length; iSheet++)
		{
			ret[iSheet] = new String[dataSheetArray[iSheet].getData().length];
		}
		
		return ret;
	}
	
	@Override
	public void setParam(String paramString)
	{
		// This is only a fallback; the block below overwrites it whenever the second '#' part
		// parses.
		displayName = getName();
		
		//解析显示名
		{
			// Expects the second '#'-separated part to begin with "displayName:" and decodes the
			// text after it with StringTools.hex2String. A string with no '#' throws
			// ArrayIndexOutOfBoundsException here.
			String hexName = paramString.split("#")[1].substring("displayName:".length());
			displayName = StringTools.hex2String(hexName);
		}
		
		//解析模板参数 
		{
			// Everything from the first "templateId:" onward is template parameters. If that
			// marker is absent, indexOf returns -1 and substring throws.
			String realParam = paramString.substring(paramString.indexOf("templateId:"));
			// Templates are separated by commas and each template's key:value pairs by semicolons,
			// e.g. "templateId:7;fieldId:3;method:m;value:...". A pair with an empty value leaves
			// that bean field unset.
			String[] templateArray = realParam.split(",");
			for (int iT = 0; iT < templateArray.length; iT++)
			{
				TMSFuncParamBean funcParamBean = new TMSFuncParamBean();
				String templateParamString = templateArray[iT];
				String[] beanParamArray = templateParamString.split(";");
				for (String beanParam : beanParamArray)
				{
					if (beanParam.startsWith("templateId:"))
					{
						String str = beanParam.substring("templateId:".length());
						if (str.length() > 0)
						{
							funcParamBean.setTemplateId(str);
						}
					}
					else if (beanParam.startsWith("fieldId:"))
					{
						String str = beanParam.substring("fieldId:".length());
						if (str.length() > 0)
						{
							funcParamBean.setFieldId(str);
						}
					}
					else if (beanParam.startsWith("method:"))
					{
						String str = beanParam.substring("method:".length());
						if (str.length() > 0)
						{
							funcParamBean.setMethod(str);
						}
					}
					else if (beanParam.startsWith("value:"))
					{
						String str = beanParam.substring("value:".length());
						if (str.length() > 0)
						{
							funcParamBean.setValue(StringTools.hex2String(str));
						}
					}
				}
				//同时登记在null键下,作为默认参数
				templateParamMap.put(funcParamBean.getTemplateId(), funcParamBean);
				// Because each bean is also stored under the null key, after the loop that key
				// holds the last template's bean and serves as the default. Subclasses that
				// iterate keySet also see this entry.
				templateParamMap.put(null, funcParamBean);
			}
		}
	}
	
	@Override
	public void run()
	{
		// Results are built in a fresh table and published only at the end, so isRuned stays false
		// until every statOne call has returned.
		String[][] tempResultTable = initResultTable();
		resultTable = null;
		for (int iSheet = 0; iSheet < dataSheetArray.length; iSheet++)
		{
			for (int iCase = 0; iCase < dataSheetArray[iSheet].getData().length; iCase++)
			{
				DataItem dataItem = dataSheetArray[iSheet].getData()[iCase];
				tempResultTable[iSheet][iCase] = statOne(dataItem);
			}
		}
		resultTable = tempResultTable;
	}

	/**
	 * The ratio step of every Ratio class: count / size() of the item with three decimals, "0.000"
	 * for an empty item.
	 */
	protected String ratio(int count, DataItem dataItem)
	{
		float ratio = 0;
		if (dataItem.size() > 0)
		{
			// This is float division, e.g. a count of 3 over 8 rows gives 0.375.
			ratio = (float) count / (float) dataItem.size();
		}

		return floatFormater.format(ratio);
	}

	//-------
	//解析字段的辅助方法
	//-------
	
	public static String parseField(String task, String fieldName)
	{
		
		// Returns task unchanged; fieldName is not read.
		return task;
	}
	
	//辅助方法,解析字段
	public static String parseFieldOld(String task, String fieldName)
	{
		// A "data_col_" prefix switches matching to the field's id attribute, e.g. "data_col_12"
		// matches id "12". Any other name is matched against the name attribute.
		String fieldId = null;
		if (fieldName.startsWith("data_col_"))
		{
			fieldId = fieldName.substring("data_col_".length());
		}
		
		String value = null;
		
		
		Document xml = null;
		try
		{
			xml = XMLUtil.stringToXmlDom(task);
		}
		catch (Exception e)
		{
			// A parse failure is printed, not rethrown.
			e.printStackTrace();
		}
		
		String path = "/root/field";
		List<Node> fieldList = XMLUtil.getNodes(xml, path);
		for (Node field : fieldList)
		{
			// Only the first matching field is used. The loop also stops when that field has no
			// value children, in which case the method returns null.
			if ((fieldId != null && XMLUtil.getAttribute(field, "id").equals(fieldId)) || (fieldId == null && XMLUtil.getAttribute(field, "name").equals(fieldName)))
			{
				List<Node> valueList = XMLUtil.getNodes(field, "value");
				if (valueList.size() == 0)
				{
					break;
				}
				Node firstValue = valueList.iterator().next();
				// If the first value has an id attribute, the ids of all values are joined by
				// commas, e.g. ids 3 and 5 give "3,5". Otherwise the first value's text content is
				// returned.
				if (XMLUtil.getAttribute(firstValue, "id") != null)
				{
					value = "";
					for (Node v : valueList)
					{
						if (value.length() > 0)
						{
							value += ",";
						}
						value += XMLUtil.getAttribute(v, "id");
					}
				}
				else
				{
					value = firstValue.getTextContent();
				}
				break;
			}
		}
		
		return value;
	}
	//模板ID
	protected Long parseTemplateId(int score)
	{
		// Boxes score as a Long; no parsing takes place.
		return new Long(score);
	}

	//-------
	//抽象方法,由子类实现
	//-------
	protected abstract String statOne(DataItem task);

	//--------
	//以下覆盖StatFunction的方法
	//--------
	@Override
	public boolean isRunAble()
	{
		// An Autoecious function may run only after its host's run has finished. Any other
		// function may run at any time.
		if (this instanceof Autoecious)
		{
			Autoecious autoecious = (Autoecious) this;
			return autoecious.getHost().isRuned();
		}
		return true;
	}

	@Override
	public boolean isRuned()
	{
		if (resultTable != null)
		{
			return true;
		}
		return false;
	}

	@Override
	public String getShortName()
	{
		return getName();
	}

	@Override
	public String[] getAliasName()
	{
		return new String[] { this.getName() };
	}

	@Override
	public String toString()
	{
		// This is null until setParam has run.
		return displayName;
	}

	@Override
	public Object[][] outputResultData(int iSheet)
	{
		return outputResultDataString(iSheet);
	}

	@Override
	public String[][] outputResultDataString(int iSheet)
	{
		// Requires a finished run, because it reads resultTable directly. The output is a single
		// row holding the sheet's per-case strings.
		String[][] outputResult = new String[1][resultTable[iSheet].length];

		for (int iCase = 0; iCase < resultTable[iSheet].length; iCase++)
		{
			outputResult[0][iCase] = resultTable[iSheet][iCase];
		}

		return outputResult;
	}
}
