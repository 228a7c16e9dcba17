/*
 * Measures pairwise similarity of text documents by cutting each into character n-grams. For each
 * gram it records where the gram first appears and how often. calcSimilar cuts every document
 * once. For each pair, it takes the grams the two documents share, sorts them by importance, and
 * compares the occurrence counts of a spread-out subset of them. It then scales that result by how
 * much of the pair's average length the shared grams cover. The result is a symmetric matrix with
 * 1 on the diagonal.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.sohu.rd.td.util.VariableInteger;
import com.sohu.rd.td.util.reference.Pair;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

class MultiGramCutSimilarCalculator extends SimilarCalculator
{
	
	public final static int defaultGramLength = 2;
	public final static float defaultUseCommonGramRatio = 1f;
	public final static float defaultRedundancyThreshold = 0.77f;
	
	public static final String gramLengthKeyStr = "gram";
	public static final String useCommonGramRatioKeyStr = "use";
	public static final String redundancyThresholdKeyStr = "threshold";
	
	protected int gramLength = defaultGramLength;//n-gram cut
	protected float useCommonGramRatio = defaultUseCommonGramRatio;//how many in common grams will be used
	protected float redundancyThreshold = defaultRedundancyThreshold;
	
	/**
	 * Each declaration is a "key=value" piece. Keys match case-insensitively, unknown keys are
	 * ignored, and a later key overrides an earlier one.
	 */
	@Override
	public void init( String[] declareArray )
	{
		for( String d : declareArray )
		{
			Pair<String,String> p = WeeFunction.parseParam(d);
			if( gramLengthKeyStr.equalsIgnoreCase( p.getFirst() ) )
				gramLength = Integer.parseInt( p.getSecond() );
			if( useCommonGramRatioKeyStr.equalsIgnoreCase( p.getFirst() ) )
				useCommonGramRatio = Float.parseFloat( p.getSecond() );
			if( redundancyThresholdKeyStr.equalsIgnoreCase( p.getFirst() ) )
				redundancyThreshold = Float.parseFloat( p.getSecond() );
		}
	}
	
	//按 n-gram 切割文档，记录每个 gram 首次出现的位置和出现次数
	public HashMap<String,Pair<Integer,VariableInteger>> cutDoc( String doc )
	{
		HashMap<String,Pair<Integer,VariableInteger>> gramMap =
				new HashMap<String,Pair<Integer,VariableInteger>>(doc.length());
		// Example with gram 2: "abab" yields "ab" at position 0 with count 2, and "ba" at position
		// 1 with count 1.
		if( gramLength < doc.length() )
		{
			int cutAccount = doc.length() - gramLength + 1;
			for( int i = 0 ; i < cutAccount ; i++ )
			{
				String gram = doc.substring(i,i+gramLength);
				
				Pair<Integer,VariableInteger> info = gramMap.get(gram);
				if( info == null )
				{
					info = new Pair<Integer,VariableInteger>( i , new VariableInteger(1) );
					gramMap.put( gram , info );
				}
				else
					info.getSecond().inc();
			}
		}
		else//doc length is shorter or just to a gramLength
		{
			// A document no longer than gramLength becomes a single gram, itself, at position 0
			// with count 1.
			gramMap.put( doc , new Pair<Integer,VariableInteger>( 0 , new VariableInteger( 1 ) ) );
		}
		return gramMap;
	}
	
	@Override
	public float[][] calcSimilar( String[] docArray )
	{
		@SuppressWarnings("unchecked")
		HashMap<String,Pair<Integer,VariableInteger>>[] gramMapArray = new HashMap[docArray.length];
		// Each document is cut once up front, and the cuts are reused for every pair it appears
		// in.
		for( int i = 0 ; i < docArray.length ; i++ )
		{
			gramMapArray[i] = cutDoc(docArray[i]);
		}
		
		float[][] similarMatrix = new float[docArray.length][docArray.length];
		for( int iDoc = 0 ; iDoc < docArray.length ; iDoc++ )
		{
			// Only pairs above the diagonal are computed, and each result is mirrored to the other
			// side.
			for( int jDoc = iDoc + 1 ; jDoc < docArray.length ; jDoc++ )
			{
				String doc1 = docArray[iDoc];
				String doc2 = docArray[jDoc];
				
				HashMap<String,Pair<Integer,VariableInteger>> gramMap1 = gramMapArray[iDoc];
				HashMap<String,Pair<Integer,VariableInteger>> gramMap2 = gramMapArray[jDoc];
				
				float similar = 0.0f;
				
				HashSet<String> commonGramSet = new HashSet<String>(gramMap1.keySet());
				for( Iterator<String> iterator = commonGramSet.iterator() ;
						iterator.hasNext() ; )
				{
					String gram = iterator.next();
					// This keeps only grams that occur in both documents.
					if( !gramMap2.keySet().contains(gram) )
						iterator.remove();
				}
				
				if( commonGramSet.size() != 0 )
				{
					float commonDocLen = 0.0f;//与长度有关
					for( String gram : commonGramSet )
					{
						commonDocLen += (float)gramMap1.get(gram).getSecond().intValue();
						commonDocLen += (float)gramMap2.get(gram).getSecond().intValue();
					}
					// This averages the shared-gram counts of the two documents. Adding gramLength
					// - 1 turns a gram count into a character length. Example with gram 2: "abc"
					// and "abd" share only "ab", so (1 + 1) / 2 + 1 = 2.
					commonDocLen /= 2.0f;
					if( commonDocLen > 0 )
						commonDocLen += (gramLength - 1);
					
					//gram array is sorted by frequent of their shared and appeared times
					class GramFreqComparatorComparator implements Comparator<String>
					{
						private HashMap<String,Pair<Integer,VariableInteger>> gramMap1 = null;
						private HashMap<String,Pair<Integer,VariableInteger>> gramMap2 = null;
						
						public GramFreqComparatorComparator ( HashMap<String,Pair<Integer,VariableInteger>> gramMap1
							, HashMap<String,Pair<Integer,VariableInteger>> gramMap2 )
						{ this.gramMap1 = gramMap1; this.gramMap2 = gramMap2; }
						
						@Override
						public int compare(String arg0, String arg1)
						{
							//sorted by frequent of thier shared and appeared times
							//then their appear pos, which means earlier will be more important
							int ret = 0;
							
							int occ0 = gramMap1.get(arg0).getSecond().intValue() + gramMap2.get(arg0).getSecond().intValue();
							int occ1 = gramMap1.get(arg1).getSecond().intValue() + gramMap2.get(arg1).getSecond().intValue();
							// The sort is ascending, so grams that occur more often end up later
							// in the array.
							ret = occ0 - occ1;//more times, more important
							if( ret != 0 ) return ret;
							
							int pos0 = gramMap1.get(arg0).getFirst().intValue() + gramMap2.get(arg0).getFirst().intValue();
							int pos1 = gramMap1.get(arg1).getFirst().intValue() + gramMap2.get(arg1).getFirst().intValue();
							// For equal counts, the gram with the smaller summed first position
							// sorts later. This puts the most important grams at the end.
							ret = pos1 - pos0;//earlier appear, more important
							return ret;
						}
						
						
						
					}
					
					String[] commonGramArray = commonGramSet.toArray(new String[commonGramSet.size()]);
					Arrays.sort( commonGramArray , new GramFreqComparatorComparator( gramMap1 , gramMap2 ) );
					
					//choose some common grams, then compare frequent between the doc pair
					// At least one shared gram is compared, so a small share never leaves none.
					int useDetermin = Math.max( 1 , (int)( (float)commonGramArray.length * useCommonGramRatio ) );
					String[] gramArray = new String[useDetermin];
					for( int i = 0 ; i < useDetermin ; i++ )
					{
						// Picks are spaced evenly from the end. With 5 grams and 2 picks, i = 0
						// takes index 4 and i = 1 takes index 4 - (int)2.5 = 2.
						gramArray[i] = commonGramArray[commonGramArray.length-1-(int)(((float)commonGramArray.length)/((float)(useDetermin))*(float)i)];
					}
					for( String gram : gramArray )
					{
						int occ1 = gramMap1.get(gram).getSecond().intValue();
						int occ2 = gramMap2.get(gram).getSecond().intValue();
						// Each gram adds 1 minus its relative count difference. Example: counts 2
						// and 3 add 1 - 1/3 ≈ 0.667.
						similar += ( 1.0 - ((float)Math.abs(occ1-occ2)) / ((float)(Math.max(occ1,occ2)) ) );
					}
					similar /= (float)gramArray.length;
					
					//similar length factor
					similar *= (commonDocLen/(((float)(doc1.length()+doc2.length()))/2f));

					similarMatrix[iDoc][jDoc] = similar;
					similarMatrix[jDoc][iDoc] = similar;
				}
				else
				{
					similarMatrix[iDoc][jDoc] = 0f;
				}
			}
			
			// The diagonal is set after the row's pairs, so every document is fully similar to
			// itself.
			similarMatrix[iDoc][iDoc] = 1f;
		}
		
		return similarMatrix;
	}

	@Override
	public String toString()
	{
		// Gram length and ratio are written only when they differ from their defaults, but the
		// threshold is always written.
		String str = "#calc=MultiGramCut";
		if( gramLength != defaultGramLength )
			str += "#" + gramLengthKeyStr + "=" + gramLength;
		if( useCommonGramRatio != defaultUseCommonGramRatio )
			str += "#" + useCommonGramRatioKeyStr + "=" + useCommonGramRatio;
		str += "#" + redundancyThresholdKeyStr + "=" + redundancyThreshold;
		
		return str;
	}

	@Override
	public float getRedundancyThreshold()
	{
		return redundancyThreshold;
	}
	
}
