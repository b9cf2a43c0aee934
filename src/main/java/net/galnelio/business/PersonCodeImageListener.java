/*
 * Image-loading listener for the code image. On success it caches a soft reference to the bitmap
 * under its URI, then dismisses the activity's dialog. On failure it only dismisses the dialog.
 * Either way, it closes the dialog that PersonCodeCallback left open.
 */
package net.galnelio.business;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import net.vincent.utils.ImageCache;

import java.lang.ref.SoftReference;

final class PersonCodeImageListener extends SimpleImageLoadingListener
   {
       final PersonCodeCallback owner;
   
       PersonCodeImageListener(PersonCodeCallback owner)
       {
           this.owner = owner;
       }
   
       @Override
       public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
       {
           super.onLoadingComplete(imageUri, view, loadedImage);
           // The garbage collector may clear a SoftReference under memory pressure, so anything
           // reading ImageCache.cache must handle a null bitmap.
           SoftReference<Bitmap> ref = new SoftReference<>(loadedImage);
           ImageCache.cache.put(imageUri, ref);
           this.owner.activity.dismissDialog();
       }
   
   	@Override
   	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) 
   	{
   		super.onLoadingFailed(imageUri, view, failReason);
   		this.owner.activity.dismissDialog();
   	}
   }
