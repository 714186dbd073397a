/*
 * Shows a chat-style text input dialog that hands the trimmed text to an OnTextSendListener and
 * then closes itself. The constructor sets the layout, binds the views with ButterKnife and only
 * then wires every handler, because the handlers use the bound fields. Text leaves through the
 * send button or editor actions. The dialog also closes on taps on either surrounding layout, or
 * when the layout listener sees the soft keyboard go away. mLastDiff carries the keyboard-height
 * estimate from one layout pass to the next, and dismiss resets it.
 */
package com.cn.quadelia.view.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cn.quadelia.R;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.SystemUtils;

/**
 * 自定义弹出输入窗口
 */
public class InputTextMsgDialog extends Dialog {

    private static final String TAG = InputTextMsgDialog.class.getSimpleName();
    private Context mContext;
    private InputMethodManager imm;
    private OnTextSendListener mOnTextSendListener;
    /**
     * Last estimated keyboard height in pixels; a drop from a positive value to zero or below is
     * what signals that the keyboard closed.
     */
    private int mLastDiff = 0;

    EditText editTextDialogLivePullChat;
    RelativeLayout relativeLayoutDialogLivePullChat;
    TextView textViewDialogLivePullChat;
    RelativeLayout relativeLayoutDialogLivePullBottom;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        setContentView(R.layout.module_dialog_input_text);
        //绑定控件
        ButterKnife.bind(this);

        // Requests the soft keyboard whenever this window takes input focus, so the keyboard comes
        // up with the dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editTextDialogLivePullChat.setInputType(InputType.TYPE_CLASS_TEXT);
        // 获取InputMethodManager
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        textViewDialogLivePullChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send button: non-empty trimmed text goes to the listener, then the keyboard is
                // hidden, the field cleared and the dialog dismissed, while blank input only shows
                // a toast. The field is cleared again afterwards in both cases, so whitespace-only
                // input is wiped too.
                String content = editTextDialogLivePullChat.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mOnTextSendListener.onTextSend(content);


                    imm.showSoftInput(editTextDialogLivePullChat, InputMethodManager.SHOW_FORCED);
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(editTextDialogLivePullChat.getWindowToken(), 0);

                    editTextDialogLivePullChat.setText("");
                    dismiss();

                } else {
                    Toast.makeText(mContext, "input can not be empty!", Toast.LENGTH_LONG).show();
                }

                editTextDialogLivePullChat.setText(null);
            }
        });

        relativeLayoutDialogLivePullBottom.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                //判断窗口可见性，软件盘弹起键盘高度自定义
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();

                //estimate the keypad`s height by using the diff between screen height and visible size
                //将真实的高度减去可视的高度，得到键盘的高度
                int heightDifference = (int) (screenHeight - r.bottom - context.getResources().getDimension(R.dimen.y140));

                // Only a change from a positive estimate to zero or below dismisses, so layout
                // passes before the keyboard first appears do not close the dialog.
                if (heightDifference <= 0 && mLastDiff > 0) {
                    imm.hideSoftInputFromWindow(editTextDialogLivePullChat.getWindowToken(), 0);
                    dismiss();
                }

                mLastDiff = heightDifference;
            }
        });

        relativeLayoutDialogLivePullBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the bottom area closes the keyboard and the dialog together.
                imm.hideSoftInputFromWindow(editTextDialogLivePullChat.getWindowToken(), 0);
                dismiss();
            }
        });

        editTextDialogLivePullChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On done or 66 with any text, the trimmed text is passed to the send listener and
                // the dialog closes. With no text a toast is shown instead. Returning true consumes the
                // action either way.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == 66) {
                    if (editTextDialogLivePullChat.getText().toString().trim().length() > 0) {
                        mOnTextSendListener.onTextSend(editTextDialogLivePullChat.getText().toString().trim());
                        imm.hideSoftInputFromWindow(editTextDialogLivePullChat.getWindowToken(), 0);
                        editTextDialogLivePullChat.setText("");
                        dismiss();
                    } else {
                        CustomToast.showLong("请输入信息");
                    }
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = editTextDialogLivePullChat.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        mOnTextSendListener.onTextSend(content);
                        editTextDialogLivePullChat.setText("");
                    }
                    dismiss();
                    return false;
                } else {
                    return false;
                }
            }
        });


        editTextDialogLivePullChat.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Log.d("My test",
                        "onKey " + event.getCharacters());


                return false;
            }
        });


        relativeLayoutDialogLivePullChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chat area also dismisses, hiding the keyboard through SystemUtils
                // first.
                SystemUtils.hideKeyboard(mContext, editTextDialogLivePullChat);
                dismiss();
            }
        });
    }

    /**
     * Must be set before the user can send, because every send path calls the listener without
     * checking it.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reset so a dialog shown again starts without a stale positive estimate; otherwise its
        // first layout pass without the keyboard would dismiss it at once.
        mLastDiff = 0;

    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * 发送文本消息的监听
     */
    public interface OnTextSendListener {
        /**
         * Receives the trimmed, non-empty text of a send.
         */
        void onTextSend(String msg);
    }
}
