/*
 * Declares a callback interface with no methods, so implementers take on no contract.
 */
package it.obvono.coverflow.components.ui.containers.base;

public interface ContainerCallback {

}
