/*
 * Holds one puzzle level: its number, its world and world name, and the question, part of speech
 * and answer text.
 */
package com.altalin.wordagram.Models;

public class Level {
	public int level;
	public int world;
	public String worldName;
	public String question;
	public String part_of_speech;
	public String answer;
	
	public Level(int level, int world, String worldName, String question, String part_of_speech, String answer) {
		this.level = level;
		this.world = world;
		this.worldName = worldName;
		this.question = question;
		this.part_of_speech = part_of_speech;
		this.answer = answer;
	}
}
