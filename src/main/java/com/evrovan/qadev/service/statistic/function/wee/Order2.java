/*
 * Computes the same per-case ranks as Order, but averages them with AveragerOrder instead of
 * AveragerCommon.
 */
package com.evrovan.qadev.service.statistic.function.wee;

import com.evrovan.qadev.service.statistic.averager.AveragerOrder;

public class Order2 extends Order
{
	public Order2() { averager = new AveragerOrder( this ); }
	
	@Override
	public String getName() { return "Order2"; }

	@Override
	public String getShortName() { return "Ord2"; }

	@Override
	public String[] getAliasName() { return new String[]{ "ord2" , "order2" }; }
	
}
