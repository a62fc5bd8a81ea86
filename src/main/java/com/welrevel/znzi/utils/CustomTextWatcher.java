/*
 * Shows the given ImageView while the given EditText holds any text and hides it once the text is
 * empty, updating it on every text change.
 */
package com.welrevel.znzi.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class CustomTextWatcher implements TextWatcher {

    private EditText editText;
    private ImageView imageView;


    public CustomTextWatcher(EditText editText,ImageView imageView){
        this.editText=editText;
        this.imageView=imageView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks the stored EditText rather than s. GONE, unlike INVISIBLE, also frees the image's
        // layout space.
        if(editText.getText().length()>0){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
