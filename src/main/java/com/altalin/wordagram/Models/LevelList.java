/*
 * Holds one world's entry for a level list: current and max level, unlock value, world name and a
 * status flag.
 */
package com.altalin.wordagram.Models;

public class LevelList {
	public int world;
	public int currentLevel;
	public int maxLevel;
	public int unlock;
	public String worldName;
	public boolean status;
	
	public LevelList(int currentLevel, int world, int maxLevel,
			int unlock, String worldName, boolean status) {
		super();
		this.world = world;
		this.currentLevel = currentLevel;
		this.maxLevel = maxLevel;
		this.unlock = unlock;
		this.worldName = worldName;
		this.status = status;
	}
}
