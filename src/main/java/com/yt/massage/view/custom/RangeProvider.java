/*
 * Gives an integer range through a minimum getter and a maximum getter.
 */
package com.yt.massage.view.custom;

public interface RangeProvider{

	int getMin();
	
	int getMax();
	
}
