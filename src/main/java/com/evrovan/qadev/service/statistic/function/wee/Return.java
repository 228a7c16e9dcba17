package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerCommon;
import com.evrovan.qadev.service.statistic.data.DataItem;

/**
 * Scores 1 when the case returned any result, that is when its compact view holds an entry, and
 * 0 otherwise. AveragerCommon divides by every case, so the average is the share of cases that
 * returned something.
 */
public class Return extends WeeSimpleFunction {

	public Return() {
		averager = new AveragerCommon(this);
	}

	@Override
	public void setParam(String paramString) {}

	@Override
	protected float statOne(DataItem dataItem, int num) {
		if (dataItem.size(true) > 0) {
			return 1;
		}
		return 0;
	}

	@Override
	public String getName() {
		return "Return";
	}

	@Override
	public String getShortName() {
		return "Ret";
	}

	public String[] getAliasName() {
		return new String[]{"ret", "return"};
	}
}
