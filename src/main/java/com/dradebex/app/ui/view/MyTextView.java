/*
 * A TextView with extra setText overloads that take a LangKey. Each one passes this view and its
 * arguments on to LanguageManager.setText.
 */
package com.dradebex.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(LangKey key){
        LanguageManager.setText(this,key);
    }

    public void setText(LangKey key,String p1){
        // With one argument, p1 goes in the last position, with null in the second and an empty
        // string in the fourth. The two- and three-argument forms fill those slots in turn.
        LanguageManager.setText(this,null,key,"",p1);
    }

    public void setText(LangKey key,String p1,String p2){
        LanguageManager.setText(this,p1,key,"",p2);
    }

    public void setText(LangKey key,String p1,String p2,String p3){
        LanguageManager.setText(this,p1,key,p2,p3);
    }

}
