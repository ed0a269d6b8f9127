/*
 * Holds a world's number, name, description and level count.
 */
package com.altalin.wordagram.Models;

public class World {
	public String worldNumber;
	public String worldDescription;
	public String worldName;
	public int numberOfLevels;
}
