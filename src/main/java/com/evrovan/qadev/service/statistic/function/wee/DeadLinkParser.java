/*
 * Parses one result string of the form "dead:alive" into a link status and a total check count.
 * parse resets all state on each call, so DeadLink reuses one parser for every result and reads
 * the getters straight after each parse.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.data.deadLinkStatusEnum;

class DeadLinkParser{
	public DeadLinkParser(){}
	
	protected deadLinkStatusEnum status = deadLinkStatusEnum.UnknownStatus;
	private int deadTimes = 0;
	private int aliveTimes = 0;
	
	//格式为  整数：整数
	public void parse(String data){
		status = deadLinkStatusEnum.UnknownStatus;
		deadTimes = 0;
		aliveTimes = 0;
		// Three characters is the shortest possible valid input, such as "1:0".
		if(data==null || data.length()<3)
			return;
		String[] strArray = data.split(":");
		// Rejects inputs like "3:" (split drops the trailing empty part, leaving one element),
		// ":3" and "1:2:3".
		if(strArray.length!=2 || strArray[0].length() == 0 || strArray[1].length() == 0)
			return;
		// If only the second number fails, as in "2:x", deadTimes stays 2 while the status remains
		// UnknownStatus.
		try{
			deadTimes = Integer.parseInt(strArray[0]);
			aliveTimes = Integer.parseInt(strArray[1]);
		}catch(Exception e){
			return;
		}
		// "0:0" and negative counts match no branch and stay UnknownStatus; "2:3" gives
		// TempDeadLink.
		if(deadTimes>0 && aliveTimes == 0){
			status = deadLinkStatusEnum.DeadLink;
		}else if(deadTimes>0 && aliveTimes > 0){
			status = deadLinkStatusEnum.TempDeadLink;
		}else if(deadTimes == 0 && aliveTimes > 0){
			status = deadLinkStatusEnum.AliveLink;
		}
	}
	
	public deadLinkStatusEnum getStatus(){
		return status;
	}
	
	public int getTotalTimes(){
		return deadTimes + aliveTimes;
	}
}
