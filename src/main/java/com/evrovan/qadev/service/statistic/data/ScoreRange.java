/*
 * Splits the whole int range into ordered, contiguous, non-overlapping sections, each with an
 * optional meaning, and answers which meaning a score falls under. A new ScoreRange has one
 * section [MIN_VALUE, MAX_VALUE] with a null meaning; setRange carves a closed interval out of the
 * existing sections and labels it, keeping the list sorted and gap-free. setRange and the item
 * setters are package-private, so only this package can reshape a range. Neighbouring sections
 * with the same meaning are not merged, so one meaning may own several sections.
 */
package com.evrovan.qadev.service.statistic.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ScoreRange implements Serializable {
	protected List<ScoreRangeItem> rangeList;

	/**
	 * Non-static inner class, so each item keeps a reference to its enclosing ScoreRange and
	 * serializing an item also serializes that range.
	 */
	public class ScoreRangeItem implements Serializable {
		private int highRange; // 范围上限
		private int lowRange; // 范围下限
		private String meaning; // 对应的意义

		/**
		 * Both bounds are inclusive: [3,5] contains 3, 4 and 5.
		 */
		public boolean contain(int score) {
			if (highRange >= score && score >= lowRange) {
				return true;
			}
			return false;
		}

		@Override
		public String toString() {
			StringBuffer str = new StringBuffer();
			str.append(meaning).append(":").append(rangeToString());
			return str.toString();
		}

		public String rangeToString() {
			StringBuffer str = new StringBuffer();
			str.append("[").append(lowRange).append(",").append(highRange)
					.append("]");
			return str.toString();
		}

		public int getLowRange() {
			return lowRange;
		}

		void setLowRange(int lowRange) {
			this.lowRange = lowRange;
		}

		public String getMeaning() {
			return meaning;
		}

		void setMeaning(String meaning) {
			this.meaning = meaning;
		}

		public int getHighRange() {
			return highRange;
		}

		void setHighRange(int upRange) {
			this.highRange = upRange;
		}
	}

	public ScoreRange() {
		ScoreRangeItem range = new ScoreRangeItem();
		range.setLowRange(Integer.MIN_VALUE);
		range.setHighRange(Integer.MAX_VALUE);
		range.setMeaning(null);
		rangeList = new ArrayList<ScoreRangeItem>();
		rangeList.add(range);
	}

	public ScoreRangeItem getRange(int index) {
		return rangeList.get(index);
	}

	/**
	 * Returns false for an inverted interval. Since the sections cover every int, the loop finds
	 * the one holding lowRange and returns true; the branch depends on whether that section also
	 * holds highRange.
	 */
	boolean setRange(String meaning, int lowRange, int highRange) {
		if (highRange < lowRange) {
			return false;
		}
		for (int i = 0; i < rangeList.size(); ++i) {
			ScoreRangeItem currRange = rangeList.get(i);
			if (currRange.contain(lowRange)) {
				// Both ends in one section: split it into at most three. From [MIN,MAX],
				// setRange(m,1,1) inserts [2,MAX] after it and [MIN,0] before it, then relabels
				// the original as [1,1]. The +1 and -1 run only when the bound differs from the
				// section edge, so they cannot overflow.
				if (currRange.contain(highRange)) {
					String oldMeaning = currRange.getMeaning();
					int oldLow = currRange.getLowRange();
					int oldHigh = currRange.getHighRange();
					boolean newLow = true;
					boolean newHigh = true;
					if (oldLow == lowRange) {
						newLow = false;
					}
					if (oldHigh == highRange) {
						newHigh = false;
					}
					if (newHigh) {
						ScoreRangeItem newRange = new ScoreRangeItem();
						newRange.setMeaning(oldMeaning);
						newRange.setLowRange(highRange + 1);
						newRange.setHighRange(oldHigh);
						rangeList.add(i + 1, newRange);
					}
					if (newLow) {
						ScoreRangeItem newRange = new ScoreRangeItem();
						newRange.setMeaning(oldMeaning);
						newRange.setLowRange(oldLow);
						newRange.setHighRange(lowRange - 1);
						rangeList.add(i, newRange);
						currRange = rangeList.get(i + 1);
					}
					currRange.setMeaning(meaning);
					currRange.setLowRange(lowRange);
					currRange.setHighRange(highRange);
					return true;
				} else {
					// Cuts this section to end at lowRange - 1, or drops it when it starts at
					// lowRange, and removes the sections wholly inside the new range. The section
					// holding highRange is either reused or cut to start at highRange + 1. For
					// example, [MIN,-1],[0,0],[1,1],[2,MAX] with (-5,1) gives [MIN,-6],[-5,1],[2,MAX].
					if (currRange.getLowRange() == lowRange) {
						// Removing shifts the next section into index i, so i is not advanced; the
						// else branch steps past the shortened section.
						rangeList.remove(i);
					} else {
						currRange.setHighRange(lowRange - 1);
						++i;
					}
					// Walks right, dropping sections wholly inside the new interval, until it
					// reaches the section holding highRange; the full cover guarantees this stops
					// before the list runs out.
					while (true) {
						currRange = rangeList.get(i);
						if (currRange.contain(highRange)) {
							if (currRange.getHighRange() == highRange) {
								currRange.setHighRange(highRange);
								currRange.setLowRange(lowRange);
								currRange.setMeaning(meaning);
							} else {
								currRange.setLowRange(highRange + 1);
								ScoreRangeItem newRange = new ScoreRangeItem();
								newRange.setMeaning(meaning);
								newRange.setLowRange(lowRange);
								newRange.setHighRange(highRange);
								rangeList.add(i, newRange);
							}
							break;
						} else {
							rangeList.remove(i);
						}
					}
					return true;
				}
			}
		}
		return false;
	}

	public int getSectionAccount() {
		return rangeList.size();
	}

	/**
	 * Returns each distinct meaning once, sorted by TreeSet's string order.
	 */
	public String[] getMeaningArray() {
		Set<String> meaningSet = new TreeSet<String>();
		// Sections with no meaning set are left out.
		for (int i = 0; i < getSectionAccount(); ++i) {
			if (getRange(i).getMeaning() != null)
				meaningSet.add(getRange(i).getMeaning());
		}
		Object[] tempArray = meaningSet.toArray();
		String[] meaningArray = new String[tempArray.length];
		for (int i = 0; i < meaningArray.length; ++i) {
			meaningArray[i] = (String) tempArray[i];
		}
		return meaningArray;
	}

	// Returns null when no range carries the given meaning.
	public ScoreRangeItem[] getRangeArrayOfMeaning(String meaning) {
		List<ScoreRangeItem> tempList = new LinkedList<ScoreRangeItem>();
		for (int i = 0; i < getSectionAccount(); ++i) {
			ScoreRangeItem currRange = getRange(i);
			// meaning must be non-null, since equals is called on it; a section with a null
			// meaning never matches.
			if (meaning.equals(currRange.meaning)) {
				tempList.add(currRange);
			}
		}
		ScoreRangeItem[] meaningRange = null;
		if (tempList.size() > 0) {
			meaningRange = new ScoreRangeItem[tempList.size()];
			for (int i = 0; i < meaningRange.length; ++i) {
				meaningRange[i] = tempList.get(i);
			}
			return meaningRange;
		} else {
			return meaningRange;
		}
	}

	/**
	 * Gives the meaning, "::" and every matching interval, e.g. "m::[3,5]", or just "m::" when
	 * none match.
	 */
	public String getRangeArrayToStringOfMeaning(String meaning) {
		StringBuffer str = new StringBuffer();
		ScoreRangeItem[] weeRangeArray = getRangeArrayOfMeaning(meaning);
		str.append(meaning).append("::");
		for (int i = 0; weeRangeArray != null && i < weeRangeArray.length; ++i) {
			str.append(weeRangeArray[i].rangeToString());
		}
		return str.toString();
	}

	/**
	 * True only if the section holding score carries this meaning; sections do not overlap, so at
	 * most one contains any score. A null meaning throws.
	 */
	public boolean bingo(String meaning, int score) {
		for (int i = 0; i < getSectionAccount(); ++i) {
			ScoreRangeItem currRange = getRange(i);
			if (currRange.contain(score)) {
				if (meaning.equals(currRange.getMeaning())) {
					return true;
				}
			}
		}
		return false;
	}
}
