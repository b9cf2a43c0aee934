/*
 * Holds the row views for both order layouts of OrderCommentAdapter, which writes to these fields
 * directly in onBindViewHolder. Each view is looked up once, by numeric resource ID, in the
 * constructor.
 */
package net.galnelio.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.vincent.utils.obj.RoundImageView;

public final class OrderCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
	public TextView titleText;
	public TextView nicknameText;
	public TextView createTimeText;
	RoundImageView avatarImage;
	public TextView amountText;
	public TextView phoneText;
	/**
	 * OrderCommentAdapter fills detailText and statusText just for orders whose status is not 0.
	 */
	public TextView detailText;
	public TextView statusText;
	LinearLayout actionLayout;
	private Button firstButton;
	private Button secondButton;
	final OrderCommentAdapter adapter;

	public OrderCommentViewHolder(OrderCommentAdapter adapter, View view) 
	{
		super(view);
		this.adapter = adapter;
		// findViewById returns null for an ID the inflated layout lacks, so a field can be null
		// for the placeholder layout. The adapter binds nothing for that type.
		titleText = (TextView) view.findViewById(2131493215);
		nicknameText = (TextView) view.findViewById(2131493218);
		createTimeText = (TextView) view.findViewById(2131493219);
		avatarImage = (RoundImageView) view.findViewById(2131493216);
		amountText = (TextView) view.findViewById(2131493220);
		detailText = (TextView) view.findViewById(2131493224);
		statusText = (TextView) view.findViewById(2131493225);
		phoneText = (TextView) view.findViewById(2131493217);
		actionLayout = (LinearLayout) view.findViewById(2131493221);
		firstButton = (Button) view.findViewById(2131493222);
		secondButton = (Button) view.findViewById(2131493223);
		view.setOnClickListener(this);
	}

    @Override
    public final void onClick(View view)
    {

    }
}
