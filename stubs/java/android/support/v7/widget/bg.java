package android.support.v7.widget;

import android.view.ViewGroup;

/**
 * Stand-in for recyclerview-v7's RecyclerView.Adapter under its shrunk name: extends the real
 * adapter and maps the shrunk members the code overrides or calls onto the real ones.
 */
public abstract class bg extends RecyclerView.Adapter<bz> {

	/** onCreateViewHolder */
	public abstract bz a(ViewGroup parent, int viewType);

	/** onBindViewHolder */
	public abstract void a(bz holder, int position);

	/** getItemCount */
	public abstract int a();

	/** getItemViewType */
	public int a(int position) {
		return 0;
	}

	/** notifyDataSetChanged */
	public final void c() {
		notifyDataSetChanged();
	}

	@Override
	public final bz onCreateViewHolder(ViewGroup parent, int viewType) {
		return a(parent, viewType);
	}

	@Override
	public final void onBindViewHolder(bz holder, int position) {
		a(holder, position);
	}

	@Override
	public final int getItemCount() {
		return a();
	}

	@Override
	public final int getItemViewType(int position) {
		return a(position);
	}
}
