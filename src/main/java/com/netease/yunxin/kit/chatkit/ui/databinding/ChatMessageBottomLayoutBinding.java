/*
 * Gives typed access to the views of R.layout.chat_message_bottom_layout. inflate builds the tree
 * and passes its root to bind, which looks up twenty view ids beneath it and hands them, with the
 * ConstraintLayout root, to the private constructor. Instances come only from inflate or bind, so
 * every public field is non-null once one exists. A layout missing any of the ids makes bind throw
 * rather than return a partial object.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.emoji2.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.chatkit.ui.view.input.RecordView;

public final class ChatMessageBottomLayoutBinding implements ViewBinding {
    /**
     * The inflated or supplied root, cast to ConstraintLayout in bind, and exposed through getRoot
     * rather than as a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public final field below is set once by the constructor from the matching lookup in
     * bind. Callers can use them without null checks but cannot swap in other views.
     */
    @NonNull
    public final ImageView btnAdd;

    @NonNull
    public final ImageView btnEmoji;

    @NonNull
    public final TextView btnSendTv;

    @NonNull
    public final ImageView btnVoice;

    @NonNull
    public final ViewPager2 chatMessageActionsPanel;

    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views
     * it references in the layout.
     */
    @NonNull
    public final Group chatMessageEditInput;

    @NonNull
    public final EmojiPickerView chatMessageEmojiView;

    @NonNull
    public final FrameLayout chatMessageInputContainer;

    @NonNull
    public final EmojiEditText chatMessageInputEt;

    @NonNull
    public final LinearLayout chatMessageInputLayout;

    @NonNull
    public final LinearLayout chatMessageInputLayoutView;

    @NonNull
    public final RecordView chatMessageRecordView;

    @NonNull
    public final TextView chatMessageVoiceInTip;

    @NonNull
    public final ImageView ivReplyClose;

    @NonNull
    public final LinearLayout llyOrder;

    @NonNull
    public final LinearLayout llyOrderDetail;

    @NonNull
    public final LinearLayout llyOrderRule;

    @NonNull
    public final LinearLayout llyReply;

    @NonNull
    public final TextView tvHzxx;

    @NonNull
    public final TextView tvReplyContent;

    /**
     * Private, so the only way to get an instance is through bind, which has already confirmed
     * that every argument was found.
     */
    private ChatMessageBottomLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAdd,
            @NonNull ImageView btnEmoji, @NonNull TextView btnSendTv, @NonNull ImageView btnVoice,
            @NonNull ViewPager2 chatMessageActionsPanel, @NonNull Group chatMessageEditInput,
            @NonNull EmojiPickerView chatMessageEmojiView, @NonNull FrameLayout chatMessageInputContainer,
            @NonNull EmojiEditText chatMessageInputEt, @NonNull LinearLayout chatMessageInputLayout,
            @NonNull LinearLayout chatMessageInputLayoutView, @NonNull RecordView chatMessageRecordView,
            @NonNull TextView chatMessageVoiceInTip, @NonNull ImageView ivReplyClose,
            @NonNull LinearLayout llyOrder, @NonNull LinearLayout llyOrderDetail,
            @NonNull LinearLayout llyOrderRule, @NonNull LinearLayout llyReply,
            @NonNull TextView tvHzxx, @NonNull TextView tvReplyContent) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnEmoji = btnEmoji;
        this.btnSendTv = btnSendTv;
        this.btnVoice = btnVoice;
        this.chatMessageActionsPanel = chatMessageActionsPanel;
        this.chatMessageEditInput = chatMessageEditInput;
        this.chatMessageEmojiView = chatMessageEmojiView;
        this.chatMessageInputContainer = chatMessageInputContainer;
        this.chatMessageInputEt = chatMessageInputEt;
        this.chatMessageInputLayout = chatMessageInputLayout;
        this.chatMessageInputLayoutView = chatMessageInputLayoutView;
        this.chatMessageRecordView = chatMessageRecordView;
        this.chatMessageVoiceInTip = chatMessageVoiceInTip;
        this.ivReplyClose = ivReplyClose;
        this.llyOrder = llyOrder;
        this.llyOrderDetail = llyOrderDetail;
        this.llyOrderRule = llyOrderRule;
        this.llyReply = llyReply;
        this.tvHzxx = tvHzxx;
        this.tvReplyContent = tvReplyContent;
    }

    /**
     * This satisfies ViewBinding, so generic code can reach the top view without knowing the
     * concrete type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes are not resolved against any container. The
     * caller must set layout params when adding the view somewhere.
     */
    @NonNull
    public static ChatMessageBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static ChatMessageBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent without adding the view yet.
        View root = inflater.inflate(R.layout.chat_message_bottom_layout, parent, false);
        if (attachToParent) {
            // The view is attached here, before bind runs, so lookups see the same tree either
            // way.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This can be applied to any view already inflated from this layout. It fails if the root is
     * not a ConstraintLayout (ClassCastException) or lacks one of the ids.
     */
    @NonNull
    public static ChatMessageBottomLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in id before searching. A miss breaks out of the labeled block
        // with id still holding the id that failed, and the code after the block relies on that
        // value.
        missingId: {
            // Ids are checked in this fixed order, and only the first missing one is reported. If
            // btnEmoji and llyReply were both absent, the message would name btnEmoji.
            id = R.id.btnAdd;
            ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnEmoji;
            ImageView btnEmoji = ViewBindings.findChildViewById(rootView, id);
            if (btnEmoji == null) {
                break missingId;
            }

            id = R.id.btn_send_tv;
            TextView btnSendTv = ViewBindings.findChildViewById(rootView, id);
            if (btnSendTv == null) {
                break missingId;
            }

            id = R.id.btnVoice;
            ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
            if (btnVoice == null) {
                break missingId;
            }

            id = R.id.chat_message_actions_panel;
            ViewPager2 chatMessageActionsPanel = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageActionsPanel == null) {
                break missingId;
            }

            id = R.id.chat_message_edit_input;
            Group chatMessageEditInput = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageEditInput == null) {
                break missingId;
            }

            id = R.id.chat_message_emoji_view;
            EmojiPickerView chatMessageEmojiView = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageEmojiView == null) {
                break missingId;
            }

            id = R.id.chat_message_input_container;
            FrameLayout chatMessageInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageInputContainer == null) {
                break missingId;
            }

            id = R.id.chat_message_input_et;
            EmojiEditText chatMessageInputEt = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageInputEt == null) {
                break missingId;
            }

            id = R.id.chat_message_input_layout;
            LinearLayout chatMessageInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageInputLayout == null) {
                break missingId;
            }

            id = R.id.chat_message_input_layout_view;
            LinearLayout chatMessageInputLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageInputLayoutView == null) {
                break missingId;
            }

            id = R.id.chat_message_record_view;
            RecordView chatMessageRecordView = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageRecordView == null) {
                break missingId;
            }

            id = R.id.chat_message_voice_in_tip;
            TextView chatMessageVoiceInTip = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageVoiceInTip == null) {
                break missingId;
            }

            id = R.id.iv_reply_close;
            ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
            if (ivReplyClose == null) {
                break missingId;
            }

            id = R.id.llyOrder;
            LinearLayout llyOrder = ViewBindings.findChildViewById(rootView, id);
            if (llyOrder == null) {
                break missingId;
            }

            id = R.id.llyOrderDetail;
            LinearLayout llyOrderDetail = ViewBindings.findChildViewById(rootView, id);
            if (llyOrderDetail == null) {
                break missingId;
            }

            id = R.id.llyOrderRule;
            LinearLayout llyOrderRule = ViewBindings.findChildViewById(rootView, id);
            if (llyOrderRule == null) {
                break missingId;
            }

            id = R.id.llyReply;
            LinearLayout llyReply = ViewBindings.findChildViewById(rootView, id);
            if (llyReply == null) {
                break missingId;
            }

            id = R.id.tvHzxx;
            TextView tvHzxx = ViewBindings.findChildViewById(rootView, id);
            if (tvHzxx == null) {
                break missingId;
            }

            id = R.id.tvReplyContent;
            TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyContent == null) {
                break missingId;
            }

            // This is reached only when all twenty lookups succeeded, so the constructor never
            // receives null.
            return new ChatMessageBottomLayoutBinding((ConstraintLayout) rootView, btnAdd, btnEmoji, btnSendTv,
                    btnVoice, chatMessageActionsPanel, chatMessageEditInput, chatMessageEmojiView,
                    chatMessageInputContainer, chatMessageInputEt, chatMessageInputLayout, chatMessageInputLayoutView,
                    chatMessageRecordView, chatMessageVoiceInTip, ivReplyClose, llyOrder, llyOrderDetail,
                    llyOrderRule, llyReply, tvHzxx, tvReplyContent);
        }
        // getResourceName turns the numeric id into a name of the form package:id/btnVoice. For
        // example, a layout without btnVoice passes the first three checks and stops here with id
        // set to R.id.btnVoice.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException that carries the resource name, not
        // as a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
