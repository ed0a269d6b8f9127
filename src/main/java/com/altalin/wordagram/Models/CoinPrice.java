/*
 * Holds a coin pack's total, price and display price string, all as text.
 */
package com.altalin.wordagram.Models;

public class CoinPrice {
	public String total;
	public String price;
	public String price_string;
	
	public CoinPrice(String total, String price, String price_string) {
		this.total = total;
		this.price = price;
		this.price_string = price_string;
	}
}
