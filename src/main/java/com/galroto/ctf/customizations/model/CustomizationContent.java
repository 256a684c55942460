package com.galroto.ctf.customizations.model;

import java.nio.charset.StandardCharsets;

public class CustomizationContent {
	public static final String NAME_ENTRY = "CTF-Customization-Name";
	public static final String ENABLED_ENTRY = "CTF-Customizations-Enabled";
	public static final String PRIORITY_ENTRY = "CTF-Customizations-Priority";
	public static final String JS_ENTRY = "CTF-JS-Customization";
	public static final String CSS_ENTRY = "CTF-CSS-Customization";
	public static final String BUNDLE_ENTRY = "CTF-Bundle-Customization";
	
	private String customizationName;
	private String fileName;
	private String resourceName;
	private CustomizationType type;
	/**
	 * Not set by the constructor. Until setEnabled or setPriority is called, enabled is false and
	 * priority is 0.
	 */
	private boolean enabled;
	private int priority;
	private byte[] content;
	
	public CustomizationContent(String name, String file, String resource, CustomizationType customizationType, byte[] data) {
		this.customizationName = name;
		this.fileName = file;
		this.resourceName = resource;
		this.type = customizationType;
		this.content = data;
	}
	
	/**
	 * @return the name
	 */
	public String getCustomizationName() {
		return customizationName;
	}

	/**
	 * @param name the name to set
	 */
	public void setCustomizationName(String name) {
		this.customizationName = name;
	}

	/**
	 * @return the file
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param file the file to set
	 */
	public void setFileName(String file) {
		this.fileName = file;
	}

	/**
	 * @return the resource
	 */
	public String getResourceName() {
		return resourceName;
	}

	/**
	 * @param resource the resource to set
	 */
	public void setResourceName(String resource) {
		this.resourceName = resource;
	}

	/**
	 * @return the type
	 */
	public CustomizationType getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(CustomizationType type) {
		this.type = type;
	}

	/**
	 * @return the enable
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param enable the enable to set
	 */
	public void setEnabled(boolean enable) {
		this.enabled = enable;
	}
	/**
	 * @return the priority
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * @param priority the priority to set
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}
	/**
	 * @return the content
	 */
	public byte[] getContent() {
		// Returns the internal array, not a copy. Writing to it changes this object.
		return content;
	}
	

	/**
	 * Hash and equality use only customizationName and resourceName. File name, type, enabled
	 * flag, priority and content are ignored, so items with different content can be equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((customizationName == null) ? 0 : customizationName
						.hashCode());
		result = prime * result
				+ ((resourceName == null) ? 0 : resourceName.hashCode());
		return result;
	}



	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof CustomizationContent))
			return false;
		// The exact-class check means a BundleCustomization never equals a plain
		// CustomizationContent with the same names.
		if (getClass() != obj.getClass())
			return false;
		CustomizationContent other = (CustomizationContent) obj;
		if (customizationName == null) {
			if (other.customizationName != null)
				return false;
		} else if (!customizationName.equals(other.customizationName))
			return false;
		if (resourceName == null) {
			if (other.resourceName != null)
				return false;
		} else if (!resourceName.equals(other.resourceName))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Content, enabled flag and priority are left out. BundleCustomization compares and hashes
		// through its children's text, so this output counts there.
		return "Customization [customizationName=" + customizationName
				+ ", fileName=" + fileName + ", resourceName=" + resourceName
				+ ", type=" + type + "]";
	}

	/**
	 * getStringContent() converts the byte array content to a string
	 * @return the content as a UTF-8 string, or null if there is no content
	 */
	public String getStringContent(){
		if (this.getContent() == null){
			return null;
		}
		// Malformed UTF-8 sequences are decoded as replacement characters rather than throwing.
		return new String(this.getContent(), StandardCharsets.UTF_8);
	}

	
}
