/*
 * Conversation screen that reads its target id, Conversation, anchor data and type from the
 * launching Intent and exposes them through getters. It marks the conversation as read on
 * creation.
 */
package com.dradebex.app.ui.activity;

import android.os.Bundle;

import com.dradebex.app.R;
import com.dradebex.app.bean.anchor.AnchorDetailBean;
import com.dradebex.app.rong.RongCloudHelper;

import io.rong.imlib.model.Conversation;

/**
 * 会话界面
 */
public class ConversationActivity extends BaseActivity {

    public String mTargetId;           //会话id
    public int type;
    public Conversation conversation;
    public AnchorDetailBean.Data anchor;

    public ConversationActivity() {
    }

    public String getMTargetId() {
        return mTargetId;
    }


    public Conversation getConversation() {
        return conversation;
    }

    public AnchorDetailBean.Data getAnchor() {
        return anchor;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getIntent() != null) {
            // Missing extras leave the fields null, and type falls back to 0.
            mTargetId = getIntent().getStringExtra("targetId");
            conversation = getIntent().getParcelableExtra("Conversation");
            if (conversation != null) {
                // The conversation is marked read only when a Conversation parcelable was passed.
                RongCloudHelper.getInstance().setConversationRead(conversation);
            }
            anchor = (AnchorDetailBean.Data) getIntent().getSerializableExtra("anchor");
            type = getIntent().getIntExtra("type", 0);
        }

        setContentView(R.layout.activity_conversation);
    }
}
