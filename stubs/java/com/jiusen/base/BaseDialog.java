// Stand-in for the maker's base library module (not served): a Dialog made by a Builder.
package com.jiusen.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /** Its setters return the subclass's builder B */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {
        protected final BaseDialog mDialog;

        public Builder(Activity activity) {
            mDialog = new BaseDialog(activity);
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return (B) this;
        }

        public BaseDialog show() {
            mDialog.show();
            return mDialog;
        }
    }
}
