package com.lorderel.tnatan.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;

public class RxUtils {

    /** Emits the field's text on every change; the watcher is removed on dispose. */
    public static Observable<String> getTextWatcherObservable(EditText editText) {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            editText.addTextChangedListener(watcher);
            emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
        });
    }
}
