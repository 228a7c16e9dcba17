/*
 * Four link statuses; ordinals follow declaration order, with UnknownStatus at 0.
 */
package com.evrovan.qadev.service.statistic.data;

public enum deadLinkStatusEnum {
	UnknownStatus,
	DeadLink,
	TempDeadLink,
	AliveLink
}
