/*
 * Full-window, dimmed media viewer for an anchor's media list that opens a pager on a chosen item.
 * Tapping an item either opens a VIP unlock prompt for locked private-album media or closes the
 * viewer. The report button fetches report reasons from the server and opens ReportDialog for the
 * anchor.
 */
package com.dradebex.app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.bean.ReportBean;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.databinding.DialogPreviewBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.PreviewAdapter;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;
import com.dradebex.app.ui.dialog.custom.VipUnlockDialog;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class PreviewDialog extends BaseCustomDialog {
    private DialogPreviewBinding binding;
    private int anchor_id;


    public PreviewDialog(Context context, int theme) {
        super(context, theme);
    }

    protected PreviewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PreviewDialog(Context context, int anchor_id, int position, List<AnchorDetailBean.Data.MediaList> mediaLists) {
        super(context);
        this.anchor_id = anchor_id;
        // init must run first, because setImages uses the binding it inflates.
        init();
        setImages(position, mediaLists);
    }

    private void init() {
        binding = DialogPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setDimAmount(0.5f);
        setCancelable(true);
        setFullWindow();
    }

    public void setImages(int position, List<AnchorDetailBean.Data.MediaList> mediaLists) {
        MyLog.d("mediaList size-->" + mediaLists.size());
        // The back button only dismisses; the overridden dismiss below also empties the pager.
        binding.ibBack.setOnClickListener(view -> dismiss());

        PreviewAdapter adapter = new PreviewAdapter(getContext(), mediaLists);
        adapter.setOnItemClickListener(clickedPosition -> {
            // media type 2 is a private album item, locked for non-VIP users
            if (mediaLists.get(clickedPosition).getMedia_type() == 2 && !MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
                // The viewer stays open behind the unlock prompt; only items that are not locked
                // close it.
                new VipUnlockDialog(context, LanguageManager.getText(LangKey.private_album, R.string.private_album), "unlock_album").show();
            } else {
                dismiss();
            }
        });
        binding.vpPreview.setAdapter(adapter);
        // Passing false jumps straight to the starting item without a scroll animation, so a list
        // of 5 opened at position 3 shows item 3 at once.
        binding.vpPreview.setCurrentItem(position, false);
        binding.ivReport.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getReportList();
            }
        });
    }

    private void getReportList() {
        NetworkUtils.getReportListResult(MyApp.accessToken, NetworkUtils.getUserMap()).safeSubscribe(new MyObserver<ReportBean>() {
            @Override
            public void onNext(ReportBean bean) {
                // Nothing opens when isNull flags the response.
                if (isNull(bean)) return;
                // anchor_id is sent as a string; ReportDialog parses it back to an int when the
                // report is submitted.
                new ReportDialog(context, String.valueOf(anchor_id), bean).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void dismiss() {
        // The framework dismiss runs first; swapping in an empty adapter afterwards leaves the
        // pager holding none of the old media items.
        super.dismiss();
        // 清空适配器
        binding.vpPreview.setAdapter(new PreviewAdapter(context, new ArrayList<>()));
    }
}
