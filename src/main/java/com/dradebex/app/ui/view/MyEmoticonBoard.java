/*
 * Builds an emoji picker that is not itself a View. It inflates a container, fills a six-column
 * vertical grid with one string per code point from 0x1F600 to 0x1F64F, and passes item clicks to
 * a listener the caller supplies. Callers must add getView() to their own layout.
 */
package com.dradebex.app.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.ui.adapter.EmojiAdapter;
import com.dradebex.app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyEmoticonBoard {
    private RecyclerView recyclerView;
    private Context context;
    private View mContainer;
    private ViewGroup mRoot;
    private List<String> emojiList = new ArrayList<>();
    private EmojiAdapter adapter;

    public MyEmoticonBoard(Context context, ViewGroup mRoot) {
        this.context = context;
        this.mRoot = mRoot;
        initView();
    }

    public View getView(){
        return mContainer;
    }

    private void initView() {
        // attachToRoot is false, so mRoot only supplies the layout params and the container is not
        // added to it.
        mContainer = LayoutInflater.from(context).inflate(R.layout.my_emoticon_board, mRoot, false);
        recyclerView = mContainer.findViewById(R.id.ry_emoji);
        adapter = new EmojiAdapter(context);
        init();
    }

    public void setListener(EmojiAdapter.OnItemClickListener listener) {
        adapter.setListener(listener);
    }

    private void init() {
        // An inclusive range of 80 code points, each above U+FFFF. Character.toChars returns a
        // surrogate pair for each, so every string has length 2. In six columns this gives 13 full
        // rows and a last row of 2.
        for (int i = 0x1F600; i <= 0x1F64F; i++) {
            emojiList.add(new String(Character.toChars(i)));
        }
        adapter.setData(emojiList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // These offsets apply to every item, including those in the first row and the last
                // column.
                outRect.top = DensityUtils.dip2px(context, 10);
                outRect.right = DensityUtils.dip2px(context, 20);
            }
        });
    }
}
