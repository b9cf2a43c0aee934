/*
 * Receives the Bank whose row was tapped in SimpleTextAdapter.
 */
package net.galnelio.adapter;

import greendao.Bank;

public interface SimpleTextListener {
	public void onTextItemClicked(Bank item);
}
