/*
 * Maps each vault folder kind to a lowercase key and resolves a key back to its constant.
 */
package com.galroto.ctf.common.server.types;

/**
 * Enum for folder types in the user item vault
 */
public enum UserItemVaultFolderType {
	DOCUMENTS("documents"),
	TRACKERS("trackers");
	
	private String type;
	
	UserItemVaultFolderType(String type) {
		this.type = type;
	}
	
	public String getType() {
		return this.type;
	}
	
	public static UserItemVaultFolderType getInstance(String type) {
		for (UserItemVaultFolderType targetType : UserItemVaultFolderType
				.values()) {
			// Exact, case-sensitive match; null or unknown keys fall through to the exception.
			if (targetType.type.equals(type)) {
				return targetType;
			}
		}
		throw new IllegalArgumentException("Invalid Folder Type : " + type);
	}
}
