/*
 * Click handler that dismisses MyCarListActivity's edit dialog when it exists and is showing. No
 * change is sent.
 */
package net.galnelio.main;

import android.view.View;

/**
 * The cancel button only closes the edit dialog.
 */
final class DialogCancelListener implements View.OnClickListener
{
	final MyCarListActivity activity;

	DialogCancelListener(MyCarListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		if (activity.editCarDialog != null && activity.editCarDialog.isShowing())
			activity.editCarDialog.dismiss();
	}
}
