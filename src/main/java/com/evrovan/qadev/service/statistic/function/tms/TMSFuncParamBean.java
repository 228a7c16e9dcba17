/*
 * Holds four string parameters for one template, each null until its setter is called. Functions
 * such as TMS_FieldMethodCount look a bean up by template id and test row values against getValue
 * using getMethod.
 */
package com.evrovan.qadev.service.statistic.function.tms;

/**
 * One template's parameters, as TMSFunction.setParam reads them from the command.
 */
public class TMSFuncParamBean
{
	private String templateId;
	private String fieldId;
	private String method;
	private String value;

	public String getTemplateId()
	{
		return templateId;
	}

	public void setTemplateId(String templateId)
	{
		this.templateId = templateId;
	}

	public String getFieldId()
	{
		return fieldId;
	}

	public void setFieldId(String fieldId)
	{
		this.fieldId = fieldId;
	}

	public String getMethod()
	{
		return method;
	}

	public void setMethod(String method)
	{
		this.method = method;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
