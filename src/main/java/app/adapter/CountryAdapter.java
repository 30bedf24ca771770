/*
 * Spinner adapter that shows one flag image and one name per row, reading both from parallel
 * arrays by position. Rows in the open dropdown use the same layout and binding as the closed
 * spinner.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import trieu.phu.tv.R;

public class CountryAdapter extends ArrayAdapter {
    public Context context;
    public String[] names;
    public int[] flags;

    /**
     * The superclass gets no item list, so its own storage stays empty. The row count and row data
     * come only from names and flags, which must be indexed alike.
     */
    public CountryAdapter(Context context, String[] names, int[] flags) {
        super(context, R.layout.spinner_row_country);
        this.names = names;
        this.flags = flags;
        this.context = context;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * A row is inflated only when convertView is null, and its holder is stored as the view's tag;
     * a recycled row reuses the holder from its tag. flags needs at least names.length entries, or
     * binding throws.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CountryHolder holder = new CountryHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinner_row_country, parent, false);
            holder.flag = convertView.findViewById(R.id.ivFlag_Country);
            holder.name = convertView.findViewById(R.id.tvName_Country);

            convertView.setTag(holder);
        } else {
            holder = (CountryHolder) convertView.getTag();
        }

        holder.flag.setImageResource(flags[position]);
        holder.name.setText(names[position]);

        return convertView;
    }

    public static class CountryHolder {
        public ImageView flag;
        public TextView name;
    }
}
