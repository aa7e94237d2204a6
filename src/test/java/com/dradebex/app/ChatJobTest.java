package com.dradebex.app;

import static com.dradebex.app.AppDriver.backend;
import static com.dradebex.app.AppDriver.click;
import static com.dradebex.app.AppDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Chat with an anchor from the home list: text and emoji, a gallery image, a recorded voice message, older history by page. */
public class ChatJobTest extends AppTest {
    @Test
    public void chatWithAnchor() throws Exception {
        MainActivity main = AppDriver.signInAsGuest();
        long uid = Long.parseLong(MyApp.userId);
        assertTrue(waitUntil(() -> backend().sockets().isImConnected(uid), 10_000));
        for (int i = 1; i <= 25; i++) backend().deliverIm(uid, "100003", "RC:TxtMsg", "{\"content\":\"old " + i + "\"}");
        AppDriver.pump(1000);
        click(messageIcon(main, "Valentina"));
        ConversationActivity chat = AppDriver.followTo(ConversationActivity.class, 10_000);
        RecyclerView list = chat.findViewById(R.id.ry_message_list);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20, 10_000));
        for (int i = 0; i < 50 && list.canScrollVertically(-1); i++) {
            list.scrollBy(0, -2000);
            AppDriver.pump(50);
        }
        pullDown(chat.findViewById(R.id.my_refresh));
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 25, 5_000));

        type(chat, "Hi");
        click(chat, R.id.iv_extension_emoji);
        click(first(first(chat.findViewById(R.id.rl_ext_input), RecyclerView.class).getChildAt(0), TextView.class));
        click(chat, R.id.bt_send);
        assertTrue(waitUntil(() -> shownSent(list, io.rong.message.TextMessage.class), 5_000));
        assertTrue(AppDriver.texts(chat).contains("Hi\uD83D\uDE00"));
        assertTrue(waitUntil(() -> AppDriver.texts(chat).contains("You said \"Hi\uD83D\uDE00\" - tell me more!"), 5_000));

        File picture = new File(chat.getCacheDir(), "picture.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        click(chat, R.id.iv_extension_image);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(waitUntil(() -> shownSent(list, io.rong.message.ImageMessage.class) && sent("RC:ImgMsg"), 5_000));
        String image = sentAddress("RC:ImgMsg", "imageUri");
        assertTrue(image.startsWith(backend().baseUrl() + "upload/"));
        try (java.io.InputStream in = new java.net.URL(image).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }

        shadowOf(chat.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        click(chat, R.id.iv_extension_audio);
        View hold = chat.findViewById(R.id.tv_audio_record_hint);
        long t = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        java.lang.reflect.Field f = com.dradebex.app.utils.AudioRecordManager.class.getDeclaredField("recordFile");
        f.setAccessible(true);
        Files.write(((File) f.get(com.dradebex.app.utils.AudioRecordManager.getInstance())).toPath(), new byte[64]); // what the microphone captured
        AppDriver.pump(1500);
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(waitUntil(() -> shownSent(list, io.rong.message.HQVoiceMessage.class) && sent("HQVC"), 5_000));
        assertTrue(sentAddress("RC:HQVCMsg", "remoteUrl").startsWith(backend().baseUrl() + "upload/"));
    }

    /** The remote address in the last sent message of this type: where the backend stores its file. */
    static String sentAddress(String objectName, String field) {
        String address = null;
        for (JsonObject f : backend().sockets().imFrames) {
            if (f.has("objectName") && objectName.equals(f.get("objectName").getAsString())) {
                address = com.google.gson.JsonParser.parseString(f.get("content").getAsString()).getAsJsonObject().get(field).getAsString();
            }
        }
        return address;
    }

    /** The user's last message is a content of this type and its row shows it sent (no sending or failed mark). */
    static boolean shownSent(RecyclerView list, Class<?> type) {
        AppDriver.pump(200);
        List<io.rong.imlib.model.Message> data = ((com.dradebex.app.ui.adapter.MyConversationMessageAdapter) list.getAdapter()).getMDataList();
        for (int p = data.size() - 1; p >= 0; p--) {
            if (data.get(p).getMessageDirection() != io.rong.imlib.model.Message.MessageDirection.SEND) continue;
            if (!type.isInstance(data.get(p).getContent())) return false;
            list.scrollToPosition(p);
            AppDriver.pump(100);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            return h != null && h.itemView.findViewById(R.id.iv_user_avatar).getVisibility() == View.VISIBLE
                    && h.itemView.findViewById(R.id.iv_waring).getVisibility() == View.GONE;
        }
        return false;
    }

    static <T extends View> T first(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }

    static void type(Activity a, String text) {
        EditText input = a.findViewById(R.id.et_input);
        for (char c : text.toCharArray()) input.append(String.valueOf(c));
        AppDriver.pump(100);
    }

    static boolean sent(String text) {
        for (JsonObject f : backend().sockets().imFrames) if (f.toString().contains(text)) return true;
        return false;
    }

    /** A person drags the list down past the refresh header. */
    static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 60) v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        AppDriver.pump(300);
    }

    /** The message icon of a busy or offline anchor's card on the home list. */
    static View messageIcon(Activity main, String nickname) {
        waitUntil(() -> {
            try {
                return AppDriver.homeList(main).getAdapter().getItemCount() > 0;
            } catch (RuntimeException notYet) {
                return false;
            }
        }, 10_000);
        return AppDriver.homeCard(main, nickname).findViewById(R.id.iv_anchor_state_icon);
    }
}
