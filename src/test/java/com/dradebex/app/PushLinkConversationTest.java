package com.dradebex.app;

import static com.dradebex.app.AppDriver.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.ui.activity.LauncherActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A push link to a conversation opens that chat from the app's start; a push's data values are strings. */
public class PushLinkConversationTest extends AppTest {
    @Test
    public void conversationLinkOpensChat() {
        AppDriver.signInAsGuest();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class).putExtra("jumpURL", "conversation").putExtra("targetId", "100004");
        AppDriver.launch(LauncherActivity.class, push);
        ConversationActivity chat = AppDriver.followTo(ConversationActivity.class, 10_000);
        assertTrue(waitUntil(() -> AppDriver.texts(chat).contains("Isabella"), 10_000));
        assertFalse(chat.isFinishing());
    }

}
