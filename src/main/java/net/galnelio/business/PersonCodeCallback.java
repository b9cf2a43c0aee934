/*
 * Handles the code-image reply for BPersonCodeActivity. On status "2000000" it stores the "data"
 * URL under "codeUrl" in prefs and loads it into codeImg. It leaves the dialog for
 * PersonCodeImageListener to dismiss. Other statuses show the server's message, and a null result
 * shows a network error; both dismiss the dialog first.
 */
package net.galnelio.business;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.NetworkUtils;

import org.json.JSONObject;

final class PersonCodeCallback implements ResultCallback 
{
	final BPersonCodeActivity activity;

	PersonCodeCallback(BPersonCodeActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) 
	{
		if (result != null) 
		{
			JSONObject json = (JSONObject) result;
			if (json.optString("status").equals("2000000")) 
			{
				String codeUrl = json.optString("data");
				if (codeUrl != null) 
				{
					// Clears the old bitmap so the previous image isn't shown while the new one
					// loads.
					this.activity.codeImg.setImageBitmap(null);
					this.activity.prefs.putString("codeUrl", codeUrl);
					ImageLoader.getInstance().displayImage(codeUrl, this.activity.codeImg, new PersonCodeImageListener(this));
					return;
				}
				return;
			}
			this.activity.dismissDialog();
			NetworkUtils.showToast(this.activity, json.optString("message"));
			return;
		}
		this.activity.dismissDialog();
		NetworkUtils.showNetworkError(this.activity);
	}

}
