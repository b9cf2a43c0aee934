package net.galnelio.business;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.f.c_2;

import net.vincent.utils.ImageCache;

import java.lang.ref.SoftReference;

/**
 * Caches the loaded code bitmap and dismisses the loading dialog on both success and failure.
 */
final class PersonCodeImageListener extends c_2
   {
       final PersonCodeCallback owner;
   
       PersonCodeImageListener(PersonCodeCallback owner)
       {
           this.owner = owner;
       }
   
       @Override
       public final void a(String imageUri, View view, Bitmap loadedImage)
       {
           super.a(imageUri, view, loadedImage);
           // A soft reference lets the system reclaim the bitmap when memory runs low.
           SoftReference<Bitmap> ref = new SoftReference<>(loadedImage);
           ImageCache.cache.put(imageUri, ref);
           this.owner.activity.dismissDialog();
       }
   
   	@Override
   	public final void a(String imageUri, View view, com.b.a.b.a.b_2 failReason) 
   	{
   		super.a(imageUri, view, failReason);
   		this.owner.activity.dismissDialog();
   	}
   }
