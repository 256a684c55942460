/*
 * Lists the kinds of planning board updates and resolves their string values back to constants,
 * ignoring letter case.
 */
package com.galroto.ctf.common.tracker;

import java.util.Map;
import java.util.TreeMap;

public enum PlanningBoardUpdateCategory {
	PLANNING_FOLDER("planning_folder"),
	TEAM("team"),
	ASSIGNED_TO("assigned_to"),
	PRIORITY("priority"),
	PLANNING_BOARD_MOVE("planning_board_move");

	private final String value;

	/**
	 * Case-insensitive order lets "TEAM" and "team" find the same constant; filled once by the
	 * static block below.
	 */
	private static Map<String, PlanningBoardUpdateCategory> pbUpdateCategoryMap = new TreeMap<String, PlanningBoardUpdateCategory>(
			String.CASE_INSENSITIVE_ORDER);

	static {
		for (PlanningBoardUpdateCategory category : PlanningBoardUpdateCategory
				.values()) {
			pbUpdateCategoryMap.put(category.getValue(), category);
		}
	}

	private PlanningBoardUpdateCategory(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static PlanningBoardUpdateCategory getInstance(String value) {
		// A null value throws NullPointerException here, because the case-insensitive comparator
		// cannot compare null keys.
		PlanningBoardUpdateCategory result = pbUpdateCategoryMap.get(value);
		if (result == null) {
			throw new IllegalArgumentException();
		}
		return result;
	}
}
