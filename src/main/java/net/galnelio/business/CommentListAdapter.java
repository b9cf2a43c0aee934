/*
 * Shows comment records in a RecyclerView, one item_business_comment row per BComment, through
 * CommentViewHolder. Callers append records with addComments or empty the list with clear. Neither
 * method calls notifyDataSetChanged, so the caller must notify the adapter after changing data.
 * Each bind copies the record's string fields into the row's text views, avatar image and rating
 * bar.
 */
package net.galnelio.business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import greendao.BComment;

import net.galnelio.R;
import net.vincent.utils.DateUtils;
import net.vincent.utils.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public final class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> 
{
	/**
	 * Starts as an empty list, so there are no rows until comments are added. addComments appends,
	 * so duplicate records show twice.
	 */
	private List comments;
	private Context context;
	private DisplayImageOptions placeholderImage;

	public CommentListAdapter(Context context) 
	{
		this.comments = new ArrayList();
		// Image options built from the default head drawable; every avatar load uses them.
		this.placeholderImage = ImageOptions.forResource(R.drawable.ic_person_default_head);
		this.context = context;
	}

	@Override
	public final int getItemCount() 
	{
		return this.comments.size();
	}

	public final void addComments(List list) 
	{
		this.comments.addAll(list);
	}

	public final void clear() 
	{
		this.comments.clear();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) 
	{
		// The cast holds because onCreateViewHolder always builds a CommentViewHolder.
		CommentViewHolder viewHolder = (CommentViewHolder) vh;
		try 
		{
			BComment comment = (BComment) this.comments.get(position);
			// CommentLoadCallback stores JSON "content" in updateTime, "createTime" in nickname,
			// "nickname" in reply, "avatarUrl" in images and "stars" in createTime. For those
			// records, each view here shows the matching JSON value.
			viewHolder.contentText.setText(comment.getUpdateTime());
			// The value must parse as a long. A non-numeric string throws, the catch below logs
			// it, and this row's time, nickname, avatar and rating stay as they were.
			long createTime = Long.valueOf(comment.getNickname()).longValue();
			viewHolder.createTimeText.setText(DateUtils.formatTime(createTime));
			viewHolder.nicknameText.setText(comment.getReply());
			String avatarUrl = comment.getImages();
			ImageLoader.getInstance().displayImage(avatarUrl, viewHolder.avatarImage, placeholderImage);
			// Example: "4.5" sets a rating of 4.5. An empty or non-numeric string throws and is
			// caught, leaving the rating unchanged.
			float score = Float.parseFloat(comment.getCreateTime());
			viewHolder.ratingBar.setRating(score);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_comment, parent, false);
		return new CommentViewHolder(this, view);
	}
}
