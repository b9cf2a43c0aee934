/*
 * Holds the five views of one comment row, looked up once in the constructor. CommentListAdapter
 * writes to these fields directly in onBindViewHolder instead of searching the view tree on each
 * bind.
 */
package net.galnelio.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.galnelio.R;
import net.vincent.utils.obj.ColoredRatingBar;
import net.vincent.utils.obj.RoundImageView;

public final class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener 
{
	public TextView contentText;
	public TextView nicknameText;
	public TextView createTimeText;
	RoundImageView avatarImage;
	ColoredRatingBar ratingBar;
	final CommentListAdapter adapter;

	public CommentViewHolder(CommentListAdapter adapter, View view) 
	{
		super(view);
		this.adapter = adapter;
		// The IDs are expected in item_business_comment, which the adapter inflates. findViewById
		// returns null for an absent ID, so a layout change would leave that field null.
		contentText = (TextView) view.findViewById(R.id.comment_content);
		nicknameText = (TextView) view.findViewById(R.id.comment_nickname);
		createTimeText = (TextView) view.findViewById(R.id.comment_time);
		avatarImage = (RoundImageView) view.findViewById(R.id.comment_avatar);
		ratingBar = (ColoredRatingBar) view.findViewById(R.id.comment_rating);
		view.setOnClickListener(this);
	}

    @Override
    public final void onClick(View view)
    {

    }
}
