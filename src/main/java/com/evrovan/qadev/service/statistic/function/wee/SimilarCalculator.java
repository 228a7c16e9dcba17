package com.evrovan.qadev.service.statistic.function.wee;

/**
 * Measures how alike a case's results are; AverageSimilar and Redundancy read its matrix.
 */
public abstract class SimilarCalculator
{
	/**
	 * Takes the function's '#'-separated parameters; each calculator reads its own keys.
	 */
	public abstract void init( String[] declareArray );

	/**
	 * Returns [i][j], the similarity of documents i and j.
	 */
	public abstract float[][] calcSimilar( String[] docArray );

	/**
	 * A result at least this similar to an earlier one counts as redundant.
	 */
	public abstract float getRedundancyThreshold();
}
