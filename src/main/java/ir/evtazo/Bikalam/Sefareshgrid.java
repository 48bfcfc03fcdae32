/*
 * Adapts two parallel arrays to grid cells: position n shows title onvan[n] and image tasvir[n] in
 * a lstkesho cell. The count comes from onvan alone, so tasvir must be at least as long, or
 * getView throws for the extra positions.
 */
package ir.evtazo.Bikalam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** The main grid's adapter: one icon and one title a cell, from two parallel arrays. */
public class Sefareshgrid extends BaseAdapter {
	private final LayoutInflater mInflater;
	private final String[] onvan;
	private final int[] tasvir;

	public Sefareshgrid(Context context, String[] onvan, int[] tasvir) {
		mInflater = LayoutInflater.from(context);
		this.onvan = onvan;
		this.tasvir = tasvir;
	}

	public int getCount() {
		return onvan.length;
	}

	public Object getItem(int position) {
		return onvan[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled cell when the grid hands one back; both views are rewritten below,
		// so no stale title or image survives.
		View cell = convertView != null ? convertView : mInflater.inflate(R.layout.lstkesho, parent, false);
		((TextView) cell.findViewById(R.id.list_text)).setText(onvan[position]);
		((ImageView) cell.findViewById(R.id.list_image)).setImageResource(tasvir[position]);
		return cell;
	}
}
