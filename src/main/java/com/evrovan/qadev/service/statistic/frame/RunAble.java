/*
 * Base for runnable statistic units: subclasses supply the run-state checks, the failure flag and
 * the run body, while finish reports one completion to a RunStatConditionWait that callers inject
 * beforehand.
 */
package com.evrovan.qadev.service.statistic.frame;

import com.evrovan.qadev.service.statistic.util.RunStatConditionWait;

/**
 * Stat Function实现的运行单元
 * 
 * 最基本的可运行功能包括
 * 
 * 1.用setConditionWait注入等待条件
 * 
 * 2.finish发出完成通知
 * 
 * 3.isRuned返回是否已运行
 * 
 * 4.run要将主要统计工作置于其中
 * 
 * 5.isRunFail告知调用者是否正常运行
 * 
 * 
 */
public abstract class RunAble {
	/**
	 * Used until setConditionWait replaces it; since the field is private with no getter, a finish
	 * sent before injection reaches an object no other code can see.
	 */
	private RunStatConditionWait conditionWait = new RunStatConditionWait();

	/**
	 * 注入等待条件
	 */
	public void setConditionWait(RunStatConditionWait wait) {
		this.conditionWait = wait;
	}

	/**
	 * 返回是否能运行
	 * 
	 */
	public abstract boolean isRunAble();

	/**
	 * 返回是否已经运行
	 * 
	 */
	public abstract boolean isRuned();

	/**
	 * 用来开启统计
	 * 
	 */
	public abstract void run();

	/**
	 * 标记运行失败
	 */
	public abstract void setRunFail();
	
	/**
	 * 返回是否运行失败
	 */
	public abstract boolean isRunFail();

	/**
	 * 针对有向无环图的节点完成通知，告知已经完成
	 */
	public void finish() {
		conditionWait.oneFinishSigal();
	}
}
