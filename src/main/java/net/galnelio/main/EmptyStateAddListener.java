package net.galnelio.main;

import android.view.View;

/**
 * The empty view opens the add form, as the add button does.
 */
final class EmptyStateAddListener implements View.OnClickListener
{
	final MyCarListActivity activity;

	EmptyStateAddListener(MyCarListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Reuses the activity's click handler with the add view, so both paths behave alike.
		activity.onClick(activity.addNewCarLayout);
	}
}
