/*
 * Builds a BaseDialog from the dialog_message layout: a message text plus confirm and cancel
 * buttons. Each button hands the dialog to the listener given through setListener, and setSpan
 * decides whether links in the message can be tapped.
 */
package cc.pelvevia.novel.ui.dialog;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cc.pelvevia.novel.R;

import com.jiusen.base.BaseDialog;

public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {
        private final TextView mMessageView;
        private OnListener mListener;

        public Builder(Activity activity) {
            super(activity);
            mDialog.setContentView(R.layout.dialog_message);
            mMessageView = mDialog.findViewById(R.id.message);
            // mListener is read when a button is clicked, not here, so setListener may be called
            // after the constructor. It must still be called before the dialog can be clicked.
            mDialog.findViewById(R.id.confirm).setOnClickListener(v -> mListener.onConfirm(mDialog));
            mDialog.findViewById(R.id.cancel).setOnClickListener(v -> mListener.onCancel(mDialog));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /** Makes the clickable spans in the message work */
        public Builder setSpan(boolean span) {
            // A TextView passes taps on to ClickableSpans only when it has a LinkMovementMethod.
            // Passing false clears the movement method, so the spans stay inert.
            mMessageView.setMovementMethod(span ? LinkMovementMethod.getInstance() : null);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    /**
     * The builder's buttons only call these methods and do not close the dialog themselves; the
     * dialog is passed so that the listener can act on it.
     */
    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}
