/*
 * Spinner adapter that draws every ItemData as a row with an icon and a text. The closed spinner
 * and its open drop-down list use the same layout, so both look alike.
 */
package mobile.fibra.canarybelga;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<ItemData> {

    Activity context;
    LayoutInflater inflater;
    ArrayList<ItemData> list;
    /**
     * Layout resource inflated for each row; it must contain the imagespinner and textspinner
     * views.
     */
    int groupid;

    public SpinnerAdapter(Activity context, int groupid, int id, ArrayList<ItemData> list) {
        super(context, id, list);
        this.list = list;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.groupid = groupid;
    }

/*
    Menu como deve ser visto sem clicar no spinner

*/
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from groupid and fills it with the image and text of the
        // item at position.
        View itemView = inflater.inflate(groupid, parent, false);
        ImageView imageView = itemView.findViewById(R.id.imagespinner);
        imageView.setImageResource(list.get(position).getImageId());
        TextView textView = itemView.findViewById(R.id.textspinner);
        textView.setText(list.get(position).getText());
        return itemView;
    }

   /*
   Menu como deve ser visto ao clicar sobre o spinner
    */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The open list reuses getView, so its rows look the same as the closed spinner.
        return getView(position, convertView, parent);
    }



}
