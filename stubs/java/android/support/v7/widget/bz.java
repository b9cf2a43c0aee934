package android.support.v7.widget;

import android.view.View;

/**
 * Stand-in for recyclerview-v7's RecyclerView.ViewHolder under its shrunk name: extends the real
 * holder; c() and e() are the row's adapter position.
 */
public abstract class bz extends RecyclerView.ViewHolder {

	public bz(View itemView) {
		super(itemView);
	}

	public final int c() {
		return getAdapterPosition();
	}

	public final int e() {
		return getAdapterPosition();
	}
}
