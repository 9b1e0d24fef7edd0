// Stand-in for SocialView (com.hendraanggrian.appcompat.widget), not served here: lists hashtag suggestions as "#id".
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class HashtagArrayAdapter<T extends Hashtag> extends ArrayAdapter<T> {

    public HashtagArrayAdapter(@NonNull Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line, android.R.id.text1);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText("#" + getItem(position));
        return view;
    }
}
