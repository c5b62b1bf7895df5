/*
 * Holds one observable text value for data binding; setText pushes a new value so that bound views
 * update.
 */
package com.brireria.evcharing.json;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

public class AnswerJson extends BaseObservable {
    public ObservableField<String> content;

    /**
     * The no-argument form starts with an empty field whose value is null.
     */
    public AnswerJson(){
        content = new ObservableField<String>();
    }

    public AnswerJson(String text){
        content = new ObservableField<String>(text);
    }

    public void setText(String text){
        content.set(text);
    }
}
