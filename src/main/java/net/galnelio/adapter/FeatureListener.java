/*
 * Empty listener interface; FeatureAdapter keeps one in its listener field.
 */
package net.galnelio.adapter;

public interface FeatureListener {
	
}
