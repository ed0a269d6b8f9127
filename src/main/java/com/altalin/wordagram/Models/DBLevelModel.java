/*
 * Holds one world's level progress: current level, total levels, the level needed to unlock it,
 * and its name.
 */
package com.altalin.wordagram.Models;

public class DBLevelModel {
	public int currentLevel;
	public int world;
	public int totalLevel;
	public int levelRequiredToUnlock;
	public String worldName;
	
	public DBLevelModel(int currentLevel, int world, int totalLevel, int levelRequiredToUnlock, String worldName) {
		this.currentLevel = currentLevel;
		this.world = world;
		this.totalLevel = totalLevel;
		this.levelRequiredToUnlock = levelRequiredToUnlock;
		this.worldName = worldName;
	}
}
