/*
 * A fragment that takes focus on its root view each time it resumes, and that holds a selection
 * callback interface plus three spinner adapters. Each adapter sends both getView and
 * getDropDownView through its own buildView, so a spinner looks the same closed and open. Each
 * buildView inflates a new spinner_item row and sets its spinner_text label from the list entry at
 * that position. Each needs the fragment's activity for the inflater and returns null without it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.brinora.ResourceIds;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;

import java.util.ArrayList;

public class RefineSearchFragment extends Fragment implements View.OnClickListener, ApiResponseListener {


    /**
     * Making the root view focusable in touch mode lets requestFocus succeed while the user is
     * touching the screen; with no view yet created, the step is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
    }


    /**
     * Two callbacks: one for a chosen value with its code inside an int category, one for a
     * category chosen alone.
     */
    public interface SelectionListener
    {
        void onValueSelected(int category, String value, String code);
        void onCategorySelected(int category);

    }

    public class CheckBoxDropAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass>
    {
        /**
         * Holds the same list reference given to the constructor, so buildView reads whatever that
         * list holds when a row is drawn.
         */
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxDropAdapter(final Context context, final int resource, final ArrayList<RefineSearchCheckBox_ModelClass> data) {
            super(context, resource, data);
            this.items = data;
        }

        @NonNull
        @Override
        public View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
            return buildView(position,convertView,parent);
        }

        @Override
        public View getDropDownView(final int position, final View convertView, @NonNull final ViewGroup parent) {
            return buildView(position,convertView,parent);
        }

        // Inflates a fresh single-text row; returns null once the fragment is detached.
        public View buildView(final int position, View convertView, final ViewGroup parent)
        {
            if (getActivity() != null)
            {
                // The recycled convertView is overwritten rather than reused, so every call
                // inflates a new row; attachToRoot false takes layout params from the parent
                // without adding the row to it.
                convertView = getActivity().getLayoutInflater().inflate(ResourceIds.LayoutIds.spinner_item, parent, false);
                final TextView text = convertView.findViewById(ResourceIds.Ids.spinner_text);

                // A position outside the list throws IndexOutOfBoundsException here; the label is
                // the model's getValue text.
                text.setText(items.get(position).getValue());
                return convertView;
            }
            else
                return null;

        }
    }
    /**
     * Like CheckBoxDropAdapter, but each entry is already the label text.
     */
    public class StringAdapter extends ArrayAdapter<String>
    {
        public ArrayList<String> items;

        public StringAdapter(Context context, int resource, ArrayList<String> data) {
            super(context,resource,data);
            this.items=data;

        }
        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {

            return buildView(position,convertView,parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position,convertView,parent);
        }

        /**
         * conver is never read, so recycling is skipped and each call builds a new row.
         */
        public View buildView(int pos,View conver,ViewGroup parent)
        {
            if (getActivity() != null)
            {
                View lv = getActivity().getLayoutInflater().inflate(ResourceIds.LayoutIds.spinner_item,parent,false);
                TextView textView = lv.findViewById(ResourceIds.Ids.spinner_text);
                textView.setText(items.get(pos));
                return lv;
            }
            else
                return null;


        }
    }

    /**
     * Draws rows exactly as CheckBoxDropAdapter does: getValue text on a newly inflated
     * spinner_item.
     */
    public class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass>
    {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxAdapter(Context context, int resource, ArrayList<RefineSearchCheckBox_ModelClass> data) {
            super(context,resource,data);
            this.items=data;

        }




        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {

            return buildView(position,convertView,parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position,convertView,parent);
        }

        /**
         * Returns null once the fragment has no activity, so a caller drawing after detach gets no
         * row.
         */
        public View buildView(int pos,View conver,ViewGroup parent)
        {
            if (getActivity() != null)
            {
                View lv = getActivity().getLayoutInflater().inflate(ResourceIds.LayoutIds.spinner_item,parent,false);
                TextView textView = lv.findViewById(ResourceIds.Ids.spinner_text);
                textView.setText(items.get(pos).getValue());
                return lv;
            }
            else
                return null;

        }


    }




}
