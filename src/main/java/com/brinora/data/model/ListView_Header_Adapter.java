/*
 * Shows a mixed list of section headers and selectable rows. getView takes the item at a position,
 * asks isSection, and inflates either the header layout for a List_Header_Class or the row layout
 * for a List_Items, then fills in its text. Header visibility also depends on static values in
 * Constants, which are read on every call.
 */
package com.brinora.data.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinora.ResourceIds;
import com.brinora.utils.Constants;

import java.util.ArrayList;

import unnamed.EducationItem;

public class ListView_Header_Adapter extends ArrayAdapter<EducationItem> {
    private LayoutInflater mInflater;
    /**
     * The same list object passed to ArrayAdapter; getView indexes it directly rather than through
     * getItem.
     */
    private ArrayList<EducationItem> arrayList;
    /**
     * A separate copy of the starting items taken in the constructor, so later edits to the
     * categories list do not reach it.
     */
    private ArrayList<EducationItem> search_arrayList;
    /**
     * Reassigned on each getView call, so it only ever holds the item most recently drawn.
     */
    private EducationItem header_Interface;

    public ListView_Header_Adapter(Context context,
                                   ArrayList<EducationItem> categories) {
        super(context, 0, categories);
        mInflater = LayoutInflater.from(context);
        this.arrayList = categories;
        this.search_arrayList = new ArrayList<>();
        this.search_arrayList.addAll(arrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        header_Interface = arrayList.get(position);

        if (header_Interface != null) {
            // The casts assume an item reporting isSection true is a List_Header_Class and any
            // other item is a List_Items; a different EducationItem implementation throws
            // ClassCastException.
            if (header_Interface.isSection()) {
                List_Header_Class header_interface = (List_Header_Class) header_Interface;
                view = mInflater.inflate(ResourceIds.LayoutIds.list_section_header, null);
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                final TextView sectionView = (TextView) view.findViewById(ResourceIds.Ids.section_header_text);
                // Community 2103 hides section headers on occupation lists
                if (Constants.COMMUNITYID.equalsIgnoreCase("2103") || Constants.regCommunityKey.equalsIgnoreCase("2103")) {
                    if (Constants.isOccupation) {
                        sectionView.setVisibility(View.GONE);
                    } else {
                        sectionView.setText(header_interface.getHeader_name());
                        sectionView.setVisibility(View.VISIBLE);
                    }
                } else {
                    sectionView.setText(header_interface.getHeader_name());
                    sectionView.setVisibility(View.VISIBLE);
                }
            } else {
                List_Items list_items = (List_Items) header_Interface;

                view = mInflater.inflate(ResourceIds.LayoutIds.list_item_row, null);

                final TextView listValue = (TextView) view.findViewById(ResourceIds.Ids.list_item_value);
                // When the row layout has no view with that id, the text is left unset and the
                // bare row is still returned.
                if (listValue != null)
                    listValue.setText(list_items.value);

            }
        }

        return view;
    }
}
