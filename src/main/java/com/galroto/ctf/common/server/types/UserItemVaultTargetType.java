package com.galroto.ctf.common.server.types;

/**
 * Enum for target actions to be performed on the user item vault
 */
public enum UserItemVaultTargetType {
	RECENT("recent"),
	FAVORITE("favorite");
	
	private String type;
	
	UserItemVaultTargetType(String type) {
		this.type = type;
	}
	
	public String getType() {
		return this.type;
	}
	
	/**
	 * Matching is exact and case-sensitive. Null or an unknown action throws
	 * IllegalArgumentException instead of returning null.
	 */
	public static UserItemVaultTargetType getInstance(String type) {
		for (UserItemVaultTargetType targetType : UserItemVaultTargetType
				.values()) {
			if (targetType.type.equals(type)) {
				return targetType;
			}
		}
		throw new IllegalArgumentException("Invalid Target action : " + type);
	}
}
