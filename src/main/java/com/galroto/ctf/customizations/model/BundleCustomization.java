package com.galroto.ctf.customizations.model;

import java.util.Map;

public class BundleCustomization extends CustomizationContent {
	private Map<String, CustomizationContent> children;
	
	public BundleCustomization(String customizationName, String fileName, String resourceName, Map<String, CustomizationContent> childCustomizations) {
		// A bundle holds no bytes of its own. Content is looked up per child through
		// getContent(String).
		super(customizationName, fileName, resourceName, CustomizationType.BUNDLE, null);
		this.children = childCustomizations;
	}
	
	/**
	 * Description - Returns the content of the customization with the
	 * given resource name or <code>null</code> if no such customization exists.
	 * 
	 * @param resourceName the resource name of the customization to find
	 * @return the byte[] of the customization or <code>null</code>
	 */
	public byte[] getContent(String resourceName) {
		// Children are keyed by this bundle's resource name followed by the child's name. Callers
		// pass only the child part.
		CustomizationContent customization = children.get(this.getResourceName() + resourceName);
		return customization != null ? customization.getContent() : null;
	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		if (null == children) {
			buff.append(super.toString());
		} else {
			buff.append("\n");
			for (Map.Entry<String, CustomizationContent> entry : children
					.entrySet()) {
				buff.append(entry.getKey());
				buff.append(":");
				buff.append(entry.toString());
			}
		}
		return buff.toString();			
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Equality and hashCode rely on toString. Two bundles match when their children render the
		// same text, even if their content bytes differ.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		} else
			return toString().equals(obj.toString());
	}
	
	@Override
	public int hashCode() {
		return this.toString().hashCode();
	}
}
