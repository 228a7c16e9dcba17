/*
 * Turns statistic function descriptions into function objects, runs them in rounds, then runs
 * their averagers in rounds the same way, and flattens each function that did not fail into output
 * sheets. A static block fills the alias map and opens the shared RunStatTask before any call, so
 * stat needs no setup. In stat, createFunction builds the objects and links each Autoecious
 * function to the one built just before it. Each round submits only the items that report
 * isRunAble and blocks on a RunStatConditionWait sized to that batch. dataConverte and outConverte
 * translate between the bean classes and the inner data classes on either side of stat.
 */
package com.evrovan.qadev.service.statistic.util;

import com.evrovan.qadev.service.statistic.bean.OutMataEntry;
import com.evrovan.qadev.service.statistic.data.FunctionDescription;
import com.evrovan.qadev.service.statistic.data.OutSheet;
import com.evrovan.qadev.service.statistic.frame.Autoecious;
import com.evrovan.qadev.service.statistic.frame.Averager;
import com.evrovan.qadev.service.statistic.frame.CaseRow;
import com.evrovan.qadev.service.statistic.frame.ExecRow;
import com.evrovan.qadev.service.statistic.frame.ExtendAble;
import com.evrovan.qadev.service.statistic.frame.HasAverager;
import com.evrovan.qadev.service.statistic.frame.ImeRow;
import com.evrovan.qadev.service.statistic.frame.ReferAllUnit;
import com.evrovan.qadev.service.statistic.frame.ReferOneUnit;
import com.evrovan.qadev.service.statistic.frame.ReferStatUnitType;
import com.evrovan.qadev.service.statistic.frame.ReferTwoUnit;
import com.evrovan.qadev.service.statistic.frame.RowType;
import com.evrovan.qadev.service.statistic.frame.RunAble;
import com.evrovan.qadev.service.statistic.frame.ScoreType;
import com.evrovan.qadev.service.statistic.frame.StatFunction;
import com.evrovan.qadev.service.statistic.frame.StatResultType;
import com.evrovan.qadev.service.statistic.frame.StringType;
import com.evrovan.qadev.service.statistic.function.ScoreStat;
import com.evrovan.qadev.service.statistic.function.tms.TMS_AverageCountTotal;
import com.evrovan.qadev.service.statistic.function.tms.TMS_AverageIdelTime;
import com.evrovan.qadev.service.statistic.function.tms.TMS_AverageProcessTime;
import com.evrovan.qadev.service.statistic.function.tms.TMS_CountStatusGroup;
import com.evrovan.qadev.service.statistic.function.tms.TMS_CountStatusIn;
import com.evrovan.qadev.service.statistic.function.tms.TMS_CountTotal;
import com.evrovan.qadev.service.statistic.function.tms.TMS_DescNullCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_DescNullRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_FieldInCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_FieldInRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_FieldMethodCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_FieldMethodRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_FieldSum;
import com.evrovan.qadev.service.statistic.function.tms.TMS_GroupCountTotal;
import com.evrovan.qadev.service.statistic.function.tms.TMS_IMEEpibolyWorkFactor;
import com.evrovan.qadev.service.statistic.function.tms.TMS_IMEEpibolyWorkTime;
import com.evrovan.qadev.service.statistic.function.tms.TMS_IdelAverageTime;
import com.evrovan.qadev.service.statistic.function.tms.TMS_IdelCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_IdelMaxTime;
import com.evrovan.qadev.service.statistic.function.tms.TMS_IdelRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_LastCreateStatus;
import com.evrovan.qadev.service.statistic.function.tms.TMS_OnlyOneStatusIn;
import com.evrovan.qadev.service.statistic.function.tms.TMS_QadevFinishInCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_QadevFinishInRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_QadevFinishOutCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_QadevFinishOutRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_QadevUnfinishInCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_QadevUnfinishInRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_QadevUnfinishOutCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_QadevUnfinishOutRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_RatioStatusIn;
import com.evrovan.qadev.service.statistic.function.tms.TMS_TitleDescEqualCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_TitleDescEqualRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_TitleDescLikeCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_TitleDescLikeRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_TitleMaxLengthCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_TitleMaxLengthRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_TitleMinLengthCount;
import com.evrovan.qadev.service.statistic.function.tms.TMS_TitleMinLengthRatio;
import com.evrovan.qadev.service.statistic.function.tms.TMS_TotalProcessTime;
import com.evrovan.qadev.service.statistic.function.wee.Air;
import com.evrovan.qadev.service.statistic.function.wee.AirAnchor;
import com.evrovan.qadev.service.statistic.function.wee.AirSpan;
import com.evrovan.qadev.service.statistic.function.wee.AirTitle;
import com.evrovan.qadev.service.statistic.function.wee.AverageScore;
import com.evrovan.qadev.service.statistic.function.wee.AverageSimilar;
import com.evrovan.qadev.service.statistic.function.wee.BigWord;
import com.evrovan.qadev.service.statistic.function.wee.BinaryPreference;
import com.evrovan.qadev.service.statistic.function.wee.Coverage;
import com.evrovan.qadev.service.statistic.function.wee.CoverageOther;
import com.evrovan.qadev.service.statistic.function.wee.DeadLink;
import com.evrovan.qadev.service.statistic.function.wee.EstimatePrecision;
import com.evrovan.qadev.service.statistic.function.wee.FailList;
import com.evrovan.qadev.service.statistic.function.wee.GradeAccount;
import com.evrovan.qadev.service.statistic.function.wee.HintPrecision;
import com.evrovan.qadev.service.statistic.function.wee.Lack;
import com.evrovan.qadev.service.statistic.function.wee.MAP;
import com.evrovan.qadev.service.statistic.function.wee.MRR;
import com.evrovan.qadev.service.statistic.function.wee.Order;
import com.evrovan.qadev.service.statistic.function.wee.Order2;
import com.evrovan.qadev.service.statistic.function.wee.Precision;
import com.evrovan.qadev.service.statistic.function.wee.Recall;
import com.evrovan.qadev.service.statistic.function.wee.RecallOther;
import com.evrovan.qadev.service.statistic.function.wee.Redundancy;
import com.evrovan.qadev.service.statistic.function.wee.ResultAccount;
import com.evrovan.qadev.service.statistic.function.wee.Return;
import com.evrovan.qadev.service.statistic.function.wee.Satisfaction;
import com.evrovan.qadev.service.statistic.function.wee.Success;
import com.evrovan.qadev.service.statistic.function.wee.SuccessAtAll;
import com.evrovan.qadev.service.statistic.function.wee.SuccessAtAllGood;
import com.evrovan.qadev.service.statistic.function.wee.UnGrade;
import com.evrovan.qadev.service.statistic.function.wee.UnGradeAccount;
import com.evrovan.qadev.service.statistic.function.wee.UnRedundancyInfo;
import com.evrovan.qadev.service.statistic.function.wee.ValidCaseAccount;
import com.sohu.rd.td.util.asx.MessageBlock;
import com.sohu.rd.td.util.unuselist.UnUseList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Runs statistic functions named by alias. Names map to classes at class load, and the functions
 * run in rounds on one shared pool of 8 workers. Each result row becomes one OutSheet.
 */
public final class StatUtility {

	/**
	 * The three category interfaces used to label each sheet's metadata; index i pairs with row i
	 * of funcDivideTags, so both arrays must keep the same length and order.
	 */
	@SuppressWarnings("rawtypes")
	private final static Class[] funcDivideTypes = new Class[] { StatResultType.class,
			RowType.class, ReferStatUnitType.class };

	/**
	 * Candidate marker types for each category; only the first one in a row that the function
	 * implements is recorded, so order inside a row settles ties. For example, a function
	 * implementing both ScoreType and StringType is labeled ScoreType.
	 */
	@SuppressWarnings("rawtypes")
	private final static Class[][] funcDivideTags = new Class[][] {
			{ ScoreType.class, StringType.class },
			{ CaseRow.class, ExecRow.class, ImeRow.class },
			{ ReferAllUnit.class, ReferOneUnit.class, ReferTwoUnit.class } };

	/**
	 * Metadata key under which every sheet stores the function's toString value.
	 */
	public final static String funcString = "Function";

	/**
	 * Maps a lowercase alias to its implementing class; it is filled only in the static block, and
	 * createFunction lowercases the requested name too, so lookups ignore case.
	 */
	@SuppressWarnings("rawtypes")
	private final static Map<String, Class> funcMap = new HashMap<String, Class>();

	/**
	 * Static, so every stat call, including calls from different threads, queues its work on this
	 * same pool.
	 */
	private final static RunStatTask threadPool;

	/**
	 * Creates a throwaway instance only to read its alias names. Each alias is stored lowercased,
	 * and an alias already present keeps pointing at the earlier class.
	 */
	private final static void registOneFunction(@SuppressWarnings("rawtypes") Class funcClass) {
		try {
			StatFunction func = (StatFunction) funcClass.newInstance();
			for (String aliasName : func.getAliasName())
				if (!funcMap.containsKey(aliasName.toLowerCase()))
					funcMap.put(aliasName.toLowerCase(), funcClass);
		} catch (Exception e) {
			// A class that cannot be instantiated is skipped with a stack trace, and none of its
			// aliases are registered.
			e.printStackTrace();
		}
	}

	static {
		// Classes from the wee package and ScoreStat register first, then FailList, then the TMS
		// classes; on any shared alias the earlier class in this list keeps it.
		registOneFunction(Success.class);
		registOneFunction(Precision.class);
		registOneFunction(MRR.class);
		registOneFunction(Return.class);
		registOneFunction(ResultAccount.class);
		registOneFunction(UnGrade.class);
		registOneFunction(Lack.class);
		registOneFunction(EstimatePrecision.class);
		registOneFunction(AverageScore.class);
		registOneFunction(SuccessAtAll.class);
		registOneFunction(SuccessAtAllGood.class);
		registOneFunction(BinaryPreference.class);
		registOneFunction(ValidCaseAccount.class);
		registOneFunction(GradeAccount.class);
		registOneFunction(UnGradeAccount.class);
		registOneFunction(HintPrecision.class);
		registOneFunction(Redundancy.class);
		registOneFunction(UnRedundancyInfo.class);
		registOneFunction(AverageSimilar.class);
		registOneFunction(ScoreStat.class);
		registOneFunction(DeadLink.class);
		registOneFunction(MAP.class);
		registOneFunction(Recall.class);
		registOneFunction(RecallOther.class);
		registOneFunction(Coverage.class);
		registOneFunction(CoverageOther.class);
		registOneFunction(Air.class);
		registOneFunction(AirAnchor.class);
		registOneFunction(AirTitle.class);
		registOneFunction(AirSpan.class);
		registOneFunction(BigWord.class);
		registOneFunction(Order.class);
		registOneFunction(Order2.class);		
		registOneFunction(Satisfaction.class);

		registOneFunction(FailList.class);

		registOneFunction(TMS_CountTotal.class);
		registOneFunction(TMS_GroupCountTotal.class);
		registOneFunction(TMS_AverageCountTotal.class);		
		registOneFunction(TMS_AverageProcessTime.class);		
		registOneFunction(TMS_TotalProcessTime.class);		
		registOneFunction(TMS_CountStatusIn.class);
		registOneFunction(TMS_RatioStatusIn.class);
		registOneFunction(TMS_IdelCount.class);
		registOneFunction(TMS_IdelRatio.class);
		registOneFunction(TMS_AverageIdelTime.class);
		registOneFunction(TMS_IdelAverageTime.class);
		registOneFunction(TMS_IdelMaxTime.class);
		registOneFunction(TMS_FieldInCount.class);
		registOneFunction(TMS_FieldInRatio.class);
		registOneFunction(TMS_FieldMethodCount.class);
		registOneFunction(TMS_FieldMethodRatio.class);
		registOneFunction(TMS_OnlyOneStatusIn.class);
		registOneFunction(TMS_LastCreateStatus.class);
		registOneFunction(TMS_CountStatusGroup.class);
		registOneFunction(TMS_DescNullCount.class);
		registOneFunction(TMS_DescNullRatio.class);
		registOneFunction(TMS_TitleMaxLengthCount.class);
		registOneFunction(TMS_TitleMaxLengthRatio.class);
		registOneFunction(TMS_TitleMinLengthCount.class);
		registOneFunction(TMS_TitleMinLengthRatio.class);
		registOneFunction(TMS_TitleDescEqualCount.class);
		registOneFunction(TMS_TitleDescEqualRatio.class);
		registOneFunction(TMS_TitleDescLikeCount.class);
		registOneFunction(TMS_TitleDescLikeRatio.class);
		registOneFunction(TMS_FieldSum.class);
		registOneFunction(TMS_IMEEpibolyWorkFactor.class);
		registOneFunction(TMS_IMEEpibolyWorkTime.class);
		registOneFunction(TMS_QadevFinishInCount.class);
		registOneFunction(TMS_QadevFinishOutCount.class);
		registOneFunction(TMS_QadevUnfinishInCount.class);
		registOneFunction(TMS_QadevUnfinishOutCount.class);
		registOneFunction(TMS_QadevFinishInRatio.class);
		registOneFunction(TMS_QadevFinishOutRatio.class);
		registOneFunction(TMS_QadevUnfinishInRatio.class);
		registOneFunction(TMS_QadevUnfinishOutRatio.class);

		// Opened only after every function is registered; this class never closes it.
		threadPool = new RunStatTask();
		threadPool.open(8);
	}

	/**
	 * Returns one OutSheet per result row of each function that did not fail, or null if any step
	 * throws, including a detected deadlock.
	 */
	@SuppressWarnings("rawtypes")
	public final static OutSheet[] stat(FunctionDescription[] functionDescriptionArray) {
		try {
			System.out.println("com.evrovan.qadev.service.statistic.util.StatUtility.stat BEGIN");

			// 将待计算功能转换为StatFunction对象
			StatFunction[] funcArray = createFunction(functionDescriptionArray, funcMap);

			// Each pass of this loop is one round of the first phase; the loop is left only
			// through the return below or an exception.
			while (true) {

				// 找出所有可直接计算的对象
				int finished = 0;
				// Rebuilt each round, since finishing one batch can make functions that were
				// waiting on it runnable.
				LinkedList<RunAble> toBeRunList = new LinkedList<RunAble>();
				for (StatFunction func : funcArray) {
					// Failed functions count as finished, so one failure does not stall the
					// rounds; they are left out of the output later.
					if (func.isRuned() || func.isRunFail()) {
						finished++;
						continue;
					}
					// Example: with five functions, of which two are done, two are runnable and
					// one is waiting, this round submits two; after they finish, the next pass
					// recounts.
					if (func.isRunAble())
						toBeRunList.add(func);
				}

				// 每轮计算的判别：所有可计算对象没有就算完了从队列中跳出
				if (finished != funcArray.length) {

					// Some functions remain but none reports it can run, so no further round could
					// make progress.
					if (toBeRunList.size() == 0)
						throw new Exception("found StatFunction DeadLock.");

					// 计算
					RunStatConditionWait conditionWait = new RunStatConditionWait();
					// Sized to this round's batch so the wait below covers exactly these items.
					conditionWait.init(toBeRunList.size());
					for (RunAble func : toBeRunList) {
						// Each item gets the shared wait object before it is queued, so it can
						// report back to this round.
						func.setConditionWait(conditionWait);
						// MessageBlock objects are obtained from UnUseList by class name and then
						// wrap the function as the queued message.
						@SuppressWarnings("unchecked")
						MessageBlock mb = (MessageBlock) UnUseList.instance().newInstance(
								"com.sohu.rd.td.util.asx.MessageBlock");
						mb.init(func);
						threadPool.put(mb, null);// 投到线程池中执行
					}
					// Blocks the caller so that the next scan sees the states this batch left
					// behind.
					conditionWait.conditionWait();

					// Jumps back to recount; only a pass in which every function is finished falls
					// through to extension.
					continue;
				}

				// 所有可计算对象没有就算完了
				// 将有扩展功能的功能抽出来扩展，然后再根据item的扩展继续进行计算
				ArrayList<StatFunction> funcList = new ArrayList<StatFunction>();
				// Each ExtendAble function is replaced in place by the functions its extend
				// returns, keeping list order; others pass through. An extension that returns an
				// empty array removes that function from the output.
				for (StatFunction func : funcArray)
					if (func instanceof ExtendAble) {
						StatFunction[] extendedFuncArray = ((ExtendAble) func).extend();
						funcList.addAll(Arrays.asList(extendedFuncArray));
					} else
						funcList.add(func);
				// From here on funcArray holds the extended list; these items are not sent through
				// the rounds above, only through the averager rounds and the output.
				funcArray = funcList.toArray(new StatFunction[funcList.size()]);

				// Second phase: the same round scheme applied to the averagers of functions that
				// did not fail.
				while (true) {

					// 找出所有可直接计算的平均结果
					int unRuned = 0;
					LinkedList<RunAble> toBeRunAveragerList = new LinkedList<RunAble>();
					for (StatFunction func : funcArray)
						if (func instanceof HasAverager)// 若Function没有出错则才可计算
							if (!func.isRunFail()) {
								// Averagers that are not RunAble are treated as ready; they are
								// neither run nor counted.
								Averager averager = ((HasAverager) func).getAverager();
								if (averager instanceof RunAble) {
									RunAble runAbleAverager = (RunAble) averager;
									// Averagers already run or failed are skipped, so a failed
									// averager does not block the break below; waiting ones are
									// counted in unRuned for deadlock detection.
									if (!runAbleAverager.isRuned() && !runAbleAverager.isRunFail())
										if (runAbleAverager.isRunAble())
											toBeRunAveragerList.add(runAbleAverager);
										else
											unRuned++;
								}
							}

					// 每轮计算的判别：所有可计算对象没有就算完了从队列中跳出
					if (unRuned == 0 && toBeRunAveragerList.isEmpty())// 若平均结果全部计算完毕跳出，或者某一个平均对象出错则跳出。
						break;
					else if (unRuned > 0 && toBeRunAveragerList.isEmpty())
						throw new Exception("found Averager DeadLock.");

					if (toBeRunAveragerList.size() == 0)
						throw new Exception("found StatFunction DeadLock.");

					// 计算
					RunStatConditionWait conditionWait = new RunStatConditionWait();
					// Same batching as the first phase, with one wait object per batch of
					// averagers.
					conditionWait.init(toBeRunAveragerList.size());
					for (RunAble avg : toBeRunAveragerList) {
						avg.setConditionWait(conditionWait);
						@SuppressWarnings("unchecked")
						MessageBlock mb = (MessageBlock) UnUseList.instance().newInstance(
								"com.sohu.rd.td.util.asx.MessageBlock");
						mb.init(avg);
						threadPool.put(mb, null);
					}
					// After this batch completes, the inner loop rescans, since finished averagers
					// can make others runnable.
					conditionWait.conditionWait();
				}

				// 至此计算结束

				// 整理计算输出
				LinkedList<OutSheet> outSheetList = new LinkedList<OutSheet>();
				// Only failed functions are dropped; a function whose averager failed still
				// produces sheets.
				for (StatFunction func : funcArray)
					if (!func.isRunFail()) {
						// One metadata map per function, passed to every sheet built from it.
						HashMap<String, String> mataMap = new HashMap<String, String>();
						mataMap.put(funcString, func.toString());
						// Example: a function implementing ScoreType, CaseRow and ReferOneUnit
						// gets StatResultType=ScoreType, RowType=CaseRow and
						// ReferStatUnitType=ReferOneUnit, next to the Function entry.
						for (int i = 0; i < funcDivideTypes.length; i++) {
							// 取该分类下第一个与func匹配的标记类
							Class tag = null;
							for (Class candidate : funcDivideTags[i])
								if (candidate.isInstance(func)) {
									tag = candidate;
									break;
								}
							// A function implementing none of a category's tags gets no key for
							// that category.
							if (tag == null)
								continue;
							// Class.toString yields text such as "interface a.b.StatResultType" or
							// "class a.b.StatResultType"; cutting after the last dot keeps the
							// simple name.
							String typeStr = funcDivideTypes[i].toString();
							typeStr = typeStr.substring(typeStr.lastIndexOf(".") + 1);
							String tagStr = tag.toString();
							// A name with no dot is kept whole, including its class or interface
							// prefix.
							if (tagStr.indexOf(".") >= 0)
								tagStr = tagStr.substring(tagStr.lastIndexOf(".") + 1);
							mataMap.put(typeStr, tagStr);
						}
						// Only the result rows a function has get a sheet: BigWord keeps one
						// combined row for its two engines.
						int sheetAccount = func instanceof ScoreType ? ((ScoreType) func)
								.getScoreTable().length : func.getDataSheetArray().length;
						// For ScoreType functions the count comes from the score table, yet each
						// id is read from the data sheet at the same index, so the score table
						// must not have more rows than there are data sheets. For example, three
						// data sheets and a one-row score table give a single sheet carrying the
						// first data sheet's id.
						for (int iSheet = 0; iSheet < sheetAccount; iSheet++) {
							OutSheet outSheet = new OutSheet();
							outSheet.setId(func.getDataSheetArray()[iSheet].getId());
							outSheet.setMata(mataMap);
							if (func instanceof HasAverager) {
								Averager averager = ((HasAverager) func).getAverager();
								// Average strings are fetched by the same sheet index as the
								// result data below, so row i of each part lines up.
								outSheet.setAverageData(averager.getAllAverageString(iSheet));
								outSheet.setCaseGroupAverageData(averager
										.getCaseGroupAverageString(iSheet));
							}
							outSheet.setResultData(func.outputResultDataString(iSheet));
							outSheetList.add(outSheet);
						}
					}

				// 返回所有计算输出结果Sheet表
				return outSheetList.toArray(new OutSheet[outSheetList.size()]);
			}
		} catch (Exception e) {
			// The stack trace is the only report; callers see only the null return.
			e.printStackTrace();
		} finally {
			// Runs on both the normal return and the exception path.
			System.out.println("com.evrovan.qadev.service.statistic.util.StatUtility.stat FINISH");
		}
		return null;
	}

	/**
	 * Builds function objects in input order. Entries whose name matches no registered alias are
	 * dropped, and an Autoecious entry is kept only if the entry just before it produced a
	 * function, which becomes its host.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static StatFunction[] createFunction(FunctionDescription[] functionDescriptionArray,
			Map<String, Class> funcMap) {
		LinkedList<StatFunction> funcList = new LinkedList<StatFunction>();
		// Holds the function built from the previous entry, or null when that entry was dropped;
		// an Autoecious entry attaches to it.
		StatFunction lastFunc = null;
		for (FunctionDescription funcDesc : functionDescriptionArray) {
			String funcName = funcDesc.getName();
			// A null name throws NullPointerException here, outside the try, and so aborts the
			// whole stat call.
			Class funcClass = funcMap.get(funcName.toLowerCase());
			StatFunction func = null;
			try {
				// An unknown alias leaves funcClass null, so this throws and the catch skips the
				// entry.
				func = (StatFunction) funcClass.newInstance();
			} catch (Exception e) {
				// Resetting lastFunc means an Autoecious entry right after an unknown name has no
				// host and is dropped too.
				lastFunc = null;
				continue;
			}
			func.setNum(funcDesc.getNum());
			func.setCompactSourceData(funcDesc.isCompact());
			func.setParam(funcDesc.getParamString());
			func.setDataSheetArray(funcDesc.getDataSheetArray());
			// Example: for entries Precision, A and B, where A and B are Autoecious, A's host is
			// the Precision object and B's host is A; if the first entry were unknown, both A and
			// B would be dropped.
			if (func instanceof Autoecious)
				if (lastFunc != null) {
					Autoecious autoecious = (Autoecious) func;
					autoecious.setHost(lastFunc);
				} else
					func = null;
			if (func != null)
				funcList.add(func);
			// Set even when func was dropped to null, so a dropped entry breaks the host chain for
			// the next one.
			lastFunc = func;
		}
		return funcList.toArray(new StatFunction[funcList.size()]);
	}

	/**
	 * Builds one inner description per bean description, keeping the same length and order.
	 */
	public static FunctionDescription[] dataConverte(
			com.evrovan.qadev.service.statistic.bean.FunctionDescription[] beenFuncDescArray) {
		FunctionDescription[] funcDescArray = new FunctionDescription[beenFuncDescArray.length];
		for (int iFunc = 0; iFunc < funcDescArray.length; iFunc++) {
			funcDescArray[iFunc] = new FunctionDescription(beenFuncDescArray[iFunc]);
		}
		return funcDescArray;
	}

	/**
	 * Copies each inner sheet field by field into a bean sheet; a null array, as stat returns on
	 * failure, throws NullPointerException when its length is read.
	 */
	public static com.evrovan.qadev.service.statistic.bean.OutSheet[] outConverte(
			OutSheet[] innerOutSheet) {
		com.evrovan.qadev.service.statistic.bean.OutSheet[] beanOutSheetArray = new com.evrovan.qadev.service.statistic.bean.OutSheet[innerOutSheet.length];
		for (int iSheet = 0; iSheet < beanOutSheetArray.length; iSheet++) {
			// Next free slot in this sheet's entry array, reset for every sheet.
			int count = 0;
			beanOutSheetArray[iSheet] = new com.evrovan.qadev.service.statistic.bean.OutSheet();
			beanOutSheetArray[iSheet].setAverageData(innerOutSheet[iSheet].getAverageData());
			beanOutSheetArray[iSheet].setCaseGroupAverageData(innerOutSheet[iSheet]
					.getCaseGroupAverageData());
			beanOutSheetArray[iSheet].setId(innerOutSheet[iSheet].getId());
			beanOutSheetArray[iSheet].setResultData(innerOutSheet[iSheet].getResultData());

			// The metadata map is flattened into key/value entries whose order follows the map's
			// iteration order.
			OutMataEntry[] ome = new OutMataEntry[innerOutSheet[iSheet].getMata().size()];
			for (Map.Entry<String, String> entry : innerOutSheet[iSheet].getMata().entrySet()) {
				ome[count] = new OutMataEntry();
				ome[count].setKey(entry.getKey());
				ome[count].setValue(entry.getValue());
				count++;
			}
			beanOutSheetArray[iSheet].setMata(ome);
		}
		return beanOutSheetArray;
	}
}
